/*
 * Shows the simulated asset screen: a view-bound activity that sets its title bar text during init
 * and puts a new AssetFragment into fragment_container. The static start opens it from any Context
 * through an explicit intent.
 */
package cn.renmetix.ones.pages.trade.sim

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivitySimAssetBinding
import cn.renmetix.ones.pages.trade.sim.ui.AssetFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class SimAssetActivity : BaseVbActivity<ActivitySimAssetBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivitySimAssetBinding {
        return ActivitySimAssetBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("资产(模拟)")

        // Runs after super.initView(), so the base setup is finished before the fragment is
        // swapped in.
        switchFragment(R.id.fragment_container, AssetFragment.newInstance())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SimAssetActivity::class.java)
            context.startActivity(intent)
        }
    }
}
