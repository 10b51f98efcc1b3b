/*
 * Shows the account and security screen. Its close-account entry opens CloseAccountActivity for a
 * logged-in user and the login screen otherwise. The screen subscribes to EventBus so that the
 * closure success event, carrying flag 1000, also finishes it.
 */
package cn.renmetix.ones.pages.mine.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityAccountAndSecurityBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.event.CloseAccountEvent
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity
import org.greenrobot.eventbus.Subscribe

/**
 * 账户与安全
 */
class AccountAndSecurityActivity : BaseVbActivity<ActivityAccountAndSecurityBinding> (){

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,AccountAndSecurityActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivityAccountAndSecurityBinding.inflate(inflater,parent,attach2Parent)

    /**
     * Returning true is what lets onEventBus below receive CloseAccountEvent.
     */
    override fun hasEventBus() = true

    override fun initListener() {
        super.initListener()
        mBinding.closeAccountLayout.setOnClickListener {
            if(UserAccountManager.isLogin())
                CloseAccountActivity.start(mContext)
            else
                UserLoginActivity.start(mContext)
        }
    }

    override fun initView() {
        mTitleBar?.setTitle(R.string.account_and_security)
    }

    @Subscribe
    fun onEventBus(event:CloseAccountEvent){
        // Only flag 1000, which CloseAccountActivity posts after a successful closure, finishes
        // the screen; other flags are ignored.
        if(event.flag == 1000)
            finish()
    }
}
