/*
 * Shows a kLineFragment in R.id.fragment_container, built from the value 2 and a MarketEntity
 * whose instID is set to "Ag(T+D)". start opens the screen from any Context, getViewBinding
 * inflates the layout and initView attaches the fragment.
 */
package cn.renmetix.ones.pages.mine.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityTestBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.pages.market.ui.kLineFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class TestActivity : BaseVbActivity<ActivityTestBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))

        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityTestBinding {
        return ActivityTestBinding.inflate(inflater, parent, attach2Parent)

    }

    override fun initView() {
        super.initView()
        // Only instID is set on the new entity before it is passed to kLineFragment.newInstance.
        val entity = MarketEntity()
        entity.instID = "Ag(T+D)"

        val mFragment = kLineFragment.newInstance(2, entity)
        switchFragment(R.id.fragment_container, mFragment)
    }


}
