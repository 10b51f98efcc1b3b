/*
 * Entry screen for account opening: it sets a fixed title, places a new FuturesOpenGuideFragment
 * in its container, and listens on the event bus so that a logout event can close it.
 */
package cn.renmetix.ones.pages.trade.futures.ui.open

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFragmentContainerBinding
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

import org.greenrobot.eventbus.Subscribe

class FuturesOpenGuideActivity : BaseVbActivity<ActivityFragmentContainerBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Returning true is how this activity asks its base class for event bus delivery, which
     * onEventBus relies on to receive anything.
     */
    override fun hasEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mTitleBar?.setTitle("开户")
        switchFragment(R.id.fragment_container, FuturesOpenGuideFragment.newInstance())
    }

    @Subscribe
    fun onEventBus(event: LoginOutEvent){
        // Only a LoginOutEvent whose flag equals 3000 finishes the screen; any other flag leaves
        // it open.
        if (event.flag == 3000){
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FuturesOpenGuideActivity::class.java)
            context.startActivity(intent)
        }
    }
}
