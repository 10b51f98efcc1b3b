/*
 * Hosts the futures login screen: it sets the title, places a new FuturesLoginFragment into
 * fragment_container, and closes itself when a LoginOutEvent with flag 3000 arrives.
 */
package cn.renmetix.ones.pages.trade.futures.ui.login

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFragmentContainerBinding
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity
import org.greenrobot.eventbus.Subscribe

class FuturesLoginActivity : BaseVbActivity<ActivityFragmentContainerBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun hasEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mTitleBar?.setTitle("期货登录")

        switchFragment(R.id.fragment_container, FuturesLoginFragment.newInstance())
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread, so finish() runs on whichever
     * thread posted the 3000 event; every other flag is ignored.
     */
    @Subscribe
    fun onEventBus(event: LoginOutEvent) {
        when (event.flag) {
            3000 -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * Opens the screen with no extras; the fragment is created in initView.
         */
        fun start(context: Context) {
            val intent = Intent(context, FuturesLoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
