/*
 * Screen that re-authenticates the trading account with its trade password and then enrolls
 * biometric confirmation for it. initView fills the account field from
 * UserAccountManager.tradeCode. The login button runs handleCheck, which validates the fields and
 * asks the view model to log in. The observed login response stores the session id and opens the
 * biometric prompt. On success, that prompt records the bound account, posts a FingerEvent and
 * closes the screen.
 */
package cn.renmetix.ones.pages.trade.td.ui.account

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFuturesFingerOpenBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricCheckCallback
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.mine.data.LoginEntity
import cn.renmetix.ones.pages.trade.futures.event.FingerEvent
import cn.renmetix.ones.pages.trade.td.vm.FingerOpenViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

import org.greenrobot.eventbus.EventBus

class FingerOpenActivity : BaseVMActivity<ActivityFuturesFingerOpenBinding, FingerOpenViewModel>() {

    companion object {
        /**
         * Passes no extras, so the shown account always comes from UserAccountManager.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FingerOpenActivity::class.java))
        }
    }

    override fun getViewModel(): Class<FingerOpenViewModel> {
        return FingerOpenViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFuturesFingerOpenBinding {
        return ActivityFuturesFingerOpenBinding.inflate(inflater, parent, attach2Parent)

    }

    override fun initListener() {
        super.initListener()
        mBinding.tvLogin.setOnClickListener {
            handleCheck()
        }
    }

    /**
     * Stops at the first empty field with a toast, checking the account before the password; both
     * values are trimmed, so whitespace-only input counts as empty.
     */
    fun handleCheck() {
        val finerAccount = mBinding.tvFingerAccount.text.toString().trim()
        if (TextUtils.isEmpty(finerAccount)) {
            showToast("账号获取失败")
            return
        }
        val pwd = mBinding.etPwd.text.toString().trim()
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入交易密码")
            return
        }
        mViewModel.reqLogin(finerAccount, pwd)
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.rspLoginSuccess.observe(this) {
            rspLoginSuccess(it)
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle(R.string.gold_finger_open_title)
        val act = UserAccountManager.tradeCode
        mBinding.tvFingerAccount.text = act
    }


    fun rspLoginSuccess(loginEntity: LoginEntity) {
        // A null session id is stored as an empty string, so any previous value is always
        // overwritten.
        GoldAccountManager.sessionId = loginEntity.sessionID ?: ""
        showSetFinger(loginEntity)
    }


    /**
     * When the check fails, no prompt appears and the screen stays open, although the session id
     * is already saved.
     */
    fun showSetFinger(loginEntity: LoginEntity) {
        // Only offer fingerprint binding when biometrics are available
        if (BiometricHelper.check(mContext) == 0) {

            // Hands over the password from the login response, not the text typed into etPwd.
            BiometricHelper.show(
                this, 1, 100,
                loginEntity.pwd!!, object : BiometricCheckCallback {
                    override fun onSucceeded(result: String?) {
                        ToastUtil.showToast("指纹设置成功")
                        // Only this success path records the account as bound and closes the
                        // screen.
                        BiometricCache.setTradeBindUserName(loginEntity.account!!)
                        EventBus.getDefault().post(FingerEvent(1000))
                        finish()
                    }

                    // Errors are ignored, so the screen stays open and the user can press login
                    // again.
                    override fun onError(errorCode: Int, errString: CharSequence) {

                    }
                })
        }

    }
}
