/*
 * Shows a titled trade login screen that hosts a login fragment, and closes with RESULT_OK when a
 * LoginOutEvent with flag 2000 arrives. initView creates the fragment and puts it into
 * fragment_container. hasEventBus returns true, which opts the activity into event delivery, and
 * the main-thread subscriber relies on that.
 */
package cn.renmetix.ones.pages.trade.td.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityTradeLoginBinding
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldLoginActivity : BaseVbActivity<ActivityTradeLoginBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GoldLoginActivity::class.java))
        }
    }

    private lateinit var loginFragment: GoldLoginFragment

    override fun hasEventBus(): Boolean {
        return true
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivityTradeLoginBinding {
        return ActivityTradeLoginBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        mTitleBar?.setTitle("交易登录")
        // A new fragment instance is created each time initView runs.
        loginFragment = GoldLoginFragment.newInstance()
        switchFragment(R.id.fragment_container, loginFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: LoginOutEvent) {
        // Events with any other flag are ignored and the activity stays open.
        if (event.flag == 2000) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
