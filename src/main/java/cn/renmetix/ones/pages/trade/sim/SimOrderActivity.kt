/*
 * Shows the simulated order screen in the same way. It is a view-bound activity that asks for a
 * title bar, sets the title text and fills fragment_container with a new OrderFragment. The static
 * start opens it through an explicit intent.
 */
package cn.renmetix.ones.pages.trade.sim

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivitySimOrderBinding
import cn.renmetix.ones.pages.trade.sim.ui.OrderFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class SimOrderActivity : BaseVbActivity<ActivitySimOrderBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivitySimOrderBinding {
        return ActivitySimOrderBinding.inflate(inflater, parent, attach2Parent)
    }

    /**
     * Returning true asks the base class for a title bar, which initView then sets through a
     * null-safe call.
     */
    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("下单(模拟)")

        switchFragment(R.id.fragment_container, OrderFragment.newInstance())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SimOrderActivity::class.java)
            context.startActivity(intent)
        }
    }
}
