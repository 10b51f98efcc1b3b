/*
 * Hosts one AssetFragment in R.id.fragment_container under a title bar, and start() opens it with
 * no extras.
 */
package cn.renmetix.ones.pages.trade.td

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivitySimAssetBinding
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class AssetActivity : BaseVbActivity<ActivitySimAssetBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivitySimAssetBinding.inflate(inflater, parent, attach2Parent)

    override fun initView() {
        super.initView()
        // mTitleBar is nullable, so the title is set only when the base activity supplies a bar.
        mTitleBar?.setTitle("模拟资产")
        // A new AssetFragment is built each time initView runs.
        switchFragment(R.id.fragment_container, AssetFragment.newInstance())
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AssetActivity::class.java)
            context.startActivity(intent)
        }
    }

}
