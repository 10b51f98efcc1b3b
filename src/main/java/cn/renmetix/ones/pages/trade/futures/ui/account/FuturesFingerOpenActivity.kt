/*
 * Lets a futures account holder re-enter the trading password, log in again, and then enrol a
 * biometric prompt for that account. A tap checks the input and sends local broadcast 1010. A
 * FuturesEvent with flag 1010 then starts the view model login. A successful login stores the
 * session id and opens the biometric prompt. When the prompt succeeds, the screen records the
 * bound account, posts FingerEvent(1000) and closes.
 */
package cn.renmetix.ones.pages.trade.futures.ui.account

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFuturesFingerOpenBinding
import cn.renmetix.ones.lib.event.FuturesEvent
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.FuturesBroadcastManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricCheckCallback
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.event.FingerEvent
import cn.renmetix.ones.pages.trade.futures.vm.FuturesFingerOpenViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FuturesFingerOpenActivity : BaseVMActivity<ActivityFuturesFingerOpenBinding, FuturesFingerOpenViewModel>() {
    /**
     * Index into loginTimeList, replaced from FuturesCacheManager in initView. It must stay within
     * 0..4 or the lookup in onEventBus throws; with 3, the value sent is "120".
     */
    var loginTimeIndex = 3
    private lateinit var loginTimeList : MutableList<String>

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFuturesFingerOpenBinding {
        return ActivityFuturesFingerOpenBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<FuturesFingerOpenViewModel> {
        return FuturesFingerOpenViewModel::class.java
    }

    /**
     * Returning true opts into the base class's EventBus handling, which onEventBus relies on to
     * receive the 1010 event.
     */
    override fun hasEventBus(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvLogin.setOnClickListener {
            handleCheck()
        }
    }

    override fun initObservable() {
        super.initObservable()
        // Login success continues into storing the session and the biometric step in
        // rspLoginSuccess.
        mViewModel.rspLoginSuccess.observe(this, this::rspLoginSuccess)
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle(R.string.gold_finger_open_title)
        loginTimeIndex = FuturesCacheManager.loginTimeIndex
        // The session length goes to the server in minutes, as FuturesLoginFragment sends it.
        loginTimeList = mutableListOf("15", "30", "60", "120", "240")

        val userId = FuturesAccountManager.getUserId()
        // The account shown is the stored user id; handleCheck refuses to continue if it is blank.
        mBinding.tvFingerAccount.setText(userId)
    }

    /**
     * Both fields are trimmed before the checks, so whitespace-only input counts as empty and only
     * shows a toast. Login does not start here: it waits for the 1010 event, and onEventBus reads
     * both fields again at that point.
     */
    fun handleCheck() {
        if (mBinding.tvFingerAccount.text.toString().trim().isEmpty()) {
            showToast("账号获取失败")
            return
        }
        if (mBinding.etPwd.text.toString().trim().isEmpty()) {
            showToast("请输入期货交易密码")
            return
        }
        FuturesBroadcastManager.sendLocal(mContext, 1010, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: FuturesEvent) {
        // Other flags are ignored; event.dateString is passed to login together with the trimmed
        // account and password.
        if (event.flag == 1010) {
            val account = mBinding.tvFingerAccount.text.toString().trim()
            val pwd = mBinding.etPwd.text.toString().trim()
            mViewModel.login(account, pwd, event.dateString, loginTimeList[loginTimeIndex])
        }
    }

    fun rspLoginSuccess(entity: FuturesLoginEntity) {
        // A null session id is stored as an empty string, and it is saved before the biometric
        // step, so it remains even if no prompt opens.
        FuturesAccountManager.setSessionId(entity.sessionId.orEmpty())

        showSetFinger(entity)
    }

    fun showSetFinger(entity: FuturesLoginEntity) {
        val result = BiometricHelper.check(mContext)
        // The prompt opens only when check returns 0; any other result leaves the screen open with
        // no message.
        if (result == 0) {
            BiometricHelper.show(
                this,
                1,
                200,
                entity.pwd!!,
                object : BiometricCheckCallback {
                    override fun onError(errorCode: Int, errString: CharSequence) {
                    }

                    override fun onSucceeded(result: String?) {
                        ToastUtil.showToast("指纹设置成功")

                        // Records which account the biometric binding belongs to; the !! throws if
                        // the response carried no account.
                        BiometricCache.futuresBindUserName = entity.account!!
                        // FingerEvent(1000) notifies other subscribers that enrolment finished,
                        // before this screen closes.
                        EventBus.getDefault().post(
                            FingerEvent(
                                1000
                            )
                        )
                        finish()
                    }
                })
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FuturesFingerOpenActivity::class.java)
            context.startActivity(intent)
        }
    }
}
