/*
 * Shows the futures account: its id, the chosen login validity and a fingerprint-login switch, all
 * read from caches when the screen opens, plus a logout button. The switch never turns itself on.
 * Toggling it on opens FuturesFingerOpenActivity, and only a FingerEvent with flag 1000 arriving
 * over EventBus makes the screen re-read BiometricCache.futuresBindFingerprintStatus. Toggling it
 * off clears the futures biometric cache at once. Logout, after a confirm dialog, drops the
 * futures session and closes the screen.
 */
package cn.renmetix.ones.pages.trade.futures.ui.account

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ActivityFuturesAccountInfoBinding
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.trade.futures.event.FingerEvent
import cn.renmetix.ones.pages.trade.futures.vm.FuturesAccountInfoViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.widget.SwitchView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 期货账户：账号，登录有效时间，指纹登录，退出期货账户。
 */
class FuturesAccountInfoActivity : BaseVMActivity<ActivityFuturesAccountInfoBinding, FuturesAccountInfoViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FuturesAccountInfoActivity::class.java))
        }
    }

    /**
     * The login time choices of the futures login screen, indexed by FuturesCacheManager.loginTimeIndex.
     */
    private val loginTimeList = mutableListOf("15分钟", "30分钟", "1小时", "2小时", "4小时")

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivityFuturesAccountInfoBinding.inflate(inflater, parent, attach2Parent)

    override fun getViewModel() = FuturesAccountInfoViewModel::class.java

    /**
     * Registered so the FingerEvent posted when fingerprint login is bound turns the switch on.
     */
    override fun hasEventBus() = true

    override fun initView() {
        mTitleBar?.setTitle("期货账户")
        // The app has no futures screens behind these rows.
        mBinding.llBindAccount.visibility = View.GONE
        mBinding.llModifyLoginPwd.visibility = View.GONE
        mBinding.llModifyTransferPwd.visibility = View.GONE
        mBinding.llSecurityCenter.visibility = View.GONE
        mBinding.llCommonHandSet.visibility = View.GONE
        mBinding.tvAccount.text = FuturesAccountManager.instance.getUserId()
        // getOrNull keeps a bad index from crashing: loginTimeIndex 2 shows "1小时", while 5 or -1
        // gives null and the row shows no text.
        mBinding.tvLoginValidTime.text = loginTimeList.getOrNull(FuturesCacheManager.loginTimeIndex)
        // The switch starts from the stored binding flag, the same value onEventBus reads later.
        mBinding.switchFingerprintLogin.setState(BiometricCache.futuresBindFingerprintStatus)
    }

    override fun initListener() {
        super.initListener()
        mBinding.switchFingerprintLogin.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            /**
             * Binding needs the futures password, asked on FuturesFingerOpenActivity; the switch
             * stays off until the binding succeeds.
             */
            override fun toggleToOn() {
                mBinding.switchFingerprintLogin.setState(false)
                FuturesFingerOpenActivity.start(mContext)
            }

            override fun toggleToOff() {
                // Turning the switch off takes effect immediately, with no confirmation and no
                // password.
                BiometricHelper.clearFuturesCache()
            }
        })
        mBinding.tvLogout.setOnClickListener {
            // Fast repeated taps are dropped so that only one confirm dialog opens.
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            DialogUtil.showDialog(mContext, null, "确定退出期货账户？", "取消", "退出", object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    // The futures API has no logout request; the session is dropped here.
                    FuturesAccountManager.instance.logout()
                    // The screen closes because every row it shows belongs to the session that
                    // just ended.
                    finish()
                }
            })
        }
    }

    /**
     * Delivered on the main thread because the handler changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: FingerEvent) {
        // Other FingerEvent flags are ignored. The state is re-read from the cache rather than set
        // to true, so the switch shows what the binding actually stored.
        if (event.flag == 1000) {
            mBinding.switchFingerprintLogin.setState(BiometricCache.futuresBindFingerprintStatus)
        }
    }
}
