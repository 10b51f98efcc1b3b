/*
 * Drives the futures account login screen, where the user logs in either with an account and trade
 * password or with a stored fingerprint credential. Clicks pass through local checks and then send
 * a local broadcast with flag 1010. The actual login request is made only in the flag-1010 branch
 * of onEventBus, which reads the event's dateString and the chosen session length. View-model
 * LiveData results then finish the login, show the settlement dialog, or drop fingerprint mode
 * after a password error. The login mode and the session-length index are saved in
 * FuturesCacheManager, so the next launch starts in the same state.
 */
package cn.renmetix.ones.pages.trade.futures.ui.login

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentFuturesLoginBinding
import cn.renmetix.ones.lib.bean.PopListItemBean
import cn.renmetix.ones.lib.event.FuturesEvent
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.FuturesBroadcastManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricCheckCallback
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.ui.open.FuturesOpenGuideActivity
import cn.renmetix.ones.pages.trade.futures.vm.FuturesLoginViewModel
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.base.utils.StatusBarUtil
import cn.renmetix.ones.uikit.helper.DialogHelper
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.widget.pop.ListSheetPop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FuturesLoginFragment : BaseVMFragment<FragmentFuturesLoginBinding, FuturesLoginViewModel>() {

    /**
     * Credential returned by a successful biometric check; onEventBus uses it in place of the
     * typed password when loginWay is 1, and a null value is sent as an empty string.
     */
    private var fingerPassword: String? = null

    /**
     * 登录方式.Password=密码0；Fingerprint=指纹1
     * 需要缓存到本地当前的登录方式作为下一次启动的初始状态
     */
    private var loginWay: Int = 0

    /**
     * 是否带有导航栏
     */
    private var hasTitleBar = true

    companion object {
        fun newInstance(): FuturesLoginFragment {
            return FuturesLoginFragment()
        }

        /**
         * Stores the flag under "isHasTitleBar", which readArguments reads back; the no-argument
         * overload sets no arguments, so hasTitleBar keeps its default of true.
         */
        fun newInstance(isHasTitleBar: Boolean): FuturesLoginFragment {
            return FuturesLoginFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("isHasTitleBar", isHasTitleBar)
                arguments = bundle
            }
        }
    }

    override fun getViewModelClass(): Class<FuturesLoginViewModel> {
        return FuturesLoginViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFuturesLoginBinding {
        return FragmentFuturesLoginBinding.inflate(inflater, container, false)
    }

    /**
     * Only checks that both fields are non-blank, showing a toast for the first empty one; it does
     * not send the login itself, which happens later in onEventBus.
     */
    private fun attemptLogin() {
        if (TextUtils.isEmpty(mBinding.accountEdit.text.toString().trim())) {
            showToast(R.string.futures_input_money_account_hint)
            return
        } else if (TextUtils.isEmpty(mBinding.pwdEdit.text.toString().trim())) {
            showToast(R.string.futures_input_trade_pwd_hint)
            return
        } else {
            //目的是提交时获取时间
            FuturesBroadcastManager.sendLocal(mContext, 1010, "")
        }
    }

    /**
     * A user who is not logged into the app is sent to the app login screen first, and no futures
     * login is attempted.
     */
    private fun onLoginButtonClick(view: View) {
        if (UserAccountManager.isLogin()) {
            attemptLogin()
        } else {
            UserLoginActivity.start(mContext)
        }

    }

    private fun onLoginTimeClick(view: View) {
        showLoginTimePop()
    }

    private fun onLoginTimeTextClick(view: View) {
        showLoginTimePop()
    }

    private fun onOpenAccountClick(view: View) {
        FuturesOpenGuideActivity.start(mContext)
    }

    //弹窗列表为，15分钟，30分钟，1小时，2小时，4小时 列表序号及对应弹窗内容如下：
    //0-15分钟
    //1-30分钟
    //2-1小时
    //3-2小时
    //4-4小时
    private lateinit var loginTimeList3: MutableList<PopListItemBean>
    /**
     * The three lists are parallel and share loginTimeIndex, so they must keep the same length and
     * order; for example, index 2 shows "1小时" and sends "60" to the server.
     */
    private lateinit var loginTimeList: MutableList<String>
    private lateinit var loginTimeList2: MutableList<String>
    /**
     * The default of 3 is replaced by the cached index in initLoginTime before any list lookup.
     */
    private var loginTimeIndex = 3
    private fun initLoginTime() {
        loginTimeList = mutableListOf("15分钟", "30分钟", "1小时", "2小时", "4小时")
        loginTimeList3 = mutableListOf(
            PopListItemBean("15分钟"),
            PopListItemBean("30分钟"),
            PopListItemBean("1小时"),
            PopListItemBean("2小时"),
            PopListItemBean("4小时")
        )
        //传给服务器分钟
        loginTimeList2 = mutableListOf("15", "30", "60", "120", "240")
        // The cached index is used as is; it must lie within 0 to 4 for these list lookups.
        loginTimeIndex = FuturesCacheManager.loginTimeIndex
        mBinding.selectTime.setText(loginTimeList[loginTimeIndex])

    }

    private fun showLoginTimePop() {
        mActivity?.let {
            ListSheetPop(it, loginTimeList3).setTitle("选择").setListener(object : ItemClickListener {
                override fun onItemClick(position: Int, view: View?, type: String?) {
                    // The picked position is shown, kept for the next login request, and saved to
                    // the cache at once, so the choice survives even if no login follows.
                    loginTimeIndex = position
                    mBinding.selectTime.setText(loginTimeList3[loginTimeIndex].title)
                    FuturesCacheManager.loginTimeIndex = loginTimeIndex//自动保存登录时间选择
                }
            }).show()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.login.setOnClickListener(this::onLoginButtonClick)
        // The forgetPassword view opens the session-length picker, the same as selectTime.
        mBinding.forgetPassword.setOnClickListener(this::onLoginTimeClick)
        mBinding.selectTime.setOnClickListener(this::onLoginTimeTextClick)
        mBinding.gotoOpen.setOnClickListener(this::onOpenAccountClick)
        mBinding.pwdLogin.setOnClickListener(this::onPasswordLoginClick)
        mBinding.fingerLogin.setOnClickListener(this::onFingerprintLoginClick)
        mBinding.fingerLoginButton.setOnClickListener(this::onCheckFingerClick)
    }

    /**
     * Fingerprint mode is shown only when it is requested and a fingerprint binding exists;
     * otherwise the password layout is shown, and a requested fingerprint mode is downgraded to 0
     * and saved, so the next launch does not try it again.
     */
    private fun initLoginWay() {
        if (loginWay == 1 && BiometricCache.futuresBindFingerprintStatus) {
            mBinding.run {
                pwdLayout.visibility = View.GONE
                login.visibility = View.GONE
                fingerLogin.visibility = View.GONE
                pwdLogin.visibility = View.VISIBLE
                fingerLayout.visibility = View.VISIBLE
                fingerLoginButton.visibility = View.VISIBLE
                val string = BiometricCache.futuresBindUserName
                fingerAccount.text = string
            }
        } else {
            if (loginWay == 1) {
                //自动从指纹切回来普通登录
                loginWay = 0
                FuturesCacheManager.futuresLastLoginWay = 0
            }
            mBinding.run {
                pwdLayout.visibility = View.VISIBLE
                login.visibility = View.VISIBLE
                fingerLogin.visibility = View.VISIBLE
                pwdLogin.visibility = View.GONE
                fingerLayout.visibility = View.GONE
                fingerLoginButton.visibility = View.GONE
            }

        }
    }

    private fun onPasswordLoginClick(view: View) {
        loginWay = 0//密码登陆
        initLoginWay()
    }

    /**
     * Refuses to switch to fingerprint mode and explains how to enable it when no fingerprint
     * binding is cached.
     */
    private fun onFingerprintLoginClick(view: View) {
        if (!BiometricCache.futuresBindFingerprintStatus) {
            DialogUtils.showMessage(
                mActivity,
                "您尚未设置指纹登录,请登录后在[我的]-[期货账户]页面开启",
            ).show()
            return
        }
        loginWay = 1//指纹登陆
        initLoginWay()
    }

    private fun onCheckFingerClick(view: View) {
        showCheckFinger()
    }

    /**
     * Takes the same broadcast path as attemptLogin but skips its field checks; onEventBus still
     * requires a non-empty account id.
     */
    fun onFingerPasswordReceived(fingerPwd: String?) {
        fingerPassword = fingerPwd
        FuturesBroadcastManager.sendLocal(mContext, 1010, "")
    }
    /**
     * Returns true whatever hasTitleBar holds; hasTitleBar only affects the status-bar colour in
     * onResume.
     */
    override fun needsTitleBar(): Boolean = true

    override fun useEventBus(): Boolean = true

    /**
     * Saves the login mode that succeeded, copies the session id into the current futures account,
     * stores the returned account id, and marks the account logged in; it then posts LoginOutEvent
     * with code 3000 for other subscribers.
     */
    fun onLoginSuccess(b: FuturesLoginEntity) {
        val account = FuturesAccountManager.getAccount()
        //变更模块中原有的登录方式，通知模块主页
        FuturesCacheManager.futuresLastLoginWay = loginWay
        account.sessionId = b.sessionId
        FuturesAccountManager.setUserId(b.account)
        FuturesAccountManager.login(account)

        val event = LoginOutEvent(3000)
        EventBus.getDefault().post(event);
    }

    fun onUserIdReceived(b: FuturesLoginEntity) {
        FuturesAccountManager.setUserId(b.account)
    }

    /**
     * getBoolean returns false when the key is absent from a non-null bundle.
     */
    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        bundle?.apply {
            hasTitleBar = getBoolean("isHasTitleBar")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: FuturesEvent) {
        when (event.flag) {
            1010 -> {
                // The account id is checked again here because onFingerPasswordReceived reaches
                // this branch without attemptLogin's checks.
                val userId = mBinding.accountEdit.text.toString().trim()
                if (TextUtils.isEmpty(userId)) {
                    showToast(R.string.futures_input_money_account_hint)
                    return
                }
                var pwd = ""
                // Password mode requires a typed password; fingerprint mode sends whatever the
                // biometric check returned, and it may be empty.
                if (loginWay == 0) {//密码登录
                    pwd = mBinding.pwdEdit.text.toString().trim()
                    if (TextUtils.isEmpty(pwd)) {
                        showToast(R.string.futures_input_trade_pwd_hint)
                        return
                    }
                } else {//指纹登录
                    pwd = fingerPassword ?: ""
                }
                //发送登录请求
                mViewModel.login(
                    userId,
                    pwd,
                    event.dateString,
                    loginTimeList2[loginTimeIndex]
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The status bar is recoloured on every resume only when the fragment was created without
        // a title bar.
        if (!hasTitleBar) {
            mActivity?.let { StatusBarUtil.initStatusBar(it, R.color.futures_blue_banner) }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // All three observers ignore null values, so a null post from the view model triggers no
        // UI action.
        mViewModel.rspSettleConfirm.observe(this) {
            if (null != it) {
                onLoginSuccess(it)
            }
        }
        mViewModel.rspChangePwdTips.observe(this) {
            if (null != it) {
                onUserIdReceived(it)
            }
        }

        mViewModel.rspSettleInfo.observe(this) {
            if (null != it) {
                showSettleInfoDialog(it)
            }

        }

        // Calls rspLoginPasswordError with the error entity; that handler acts only in fingerprint
        // mode.
        mViewModel.rspLoginPasswordError.observe(this, ::rspLoginPasswordError)
    }

    /**
     * Shows the settlement text in a scrollable layout; tapping outside does not close the dialog,
     * but back does, and only the confirm button passes the entity to confirmInfo.
     */
    private fun showSettleInfoDialog(b: FuturesLoginEntity) {
        // 1. 加载布局
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_scroll_content, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = b.settleInfo
        // 3. 创建对话框
        DialogHelper.create(mContext).cancelable(true).canceledOnTouchOutside(false)
            .title("结算信息确认")

            // 设置自定义布局
            .customView(view)
            .bottomButton("确认", ContextCompat.getColor(mContext, R.color.baseui_text_theme_color_deep)).bottomBtnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {//点击确认按钮的回调
                    mViewModel.confirmInfo(b)
                }
            })
            .show()
    }

    /**
     * Order matters: the session-length lists must exist before selectTime is set, and loginWay
     * must be read from the cache before initLoginWay decides which layout to show.
     */
    override fun initData() {
        mBinding.pwdCheckView.setPwdChecked(false)
        mBinding.accountEdit.setText(FuturesAccountManager.getUserId())
        initLoginTime()
        loginWay = FuturesCacheManager.futuresLastLoginWay
        mBinding.pwdCheckView.setEditText(mBinding.pwdEdit)
        initLoginWay()
    }

    /**
     * A password error during fingerprint login means the stored credential no longer works, so
     * the binding flag and the biometric cache are cleared and the screen falls back to password
     * login; in password mode nothing happens here.
     */
    private fun rspLoginPasswordError(loginEntity: FuturesLoginEntity?) {
        if (loginWay == 1) {
            DialogUtils.showMessage(
                mActivity,
                "密码已经变更，指纹登录已关闭，请前往[我的]-[期货账户]页面开启"
            ).show()
            BiometricCache.setFuturesBindFingerPrintStatus(false)
            BiometricHelper.clearFuturesCache()//清理缓存
            loginWay = 0 //切回普通登录
            initLoginWay()
        }
    }

    /**
     * The prompt opens only when BiometricHelper.check returns 0; any other code, and any error
     * reported to onError, is silently ignored, so the user stays on the fingerprint layout.
     */
    fun showCheckFinger() {
        val code = BiometricHelper.check(mContext)
        if (code == 0) {
            val activity = requireActivity()
            BiometricHelper.show(
                activity,
                2,
                200,
                "",
                object : BiometricCheckCallback {
                    override fun onSucceeded(result: String?) {
                        onFingerPasswordReceived(result)
                    }

                    override fun onError(errorCode: Int, errString: CharSequence) {
                    }
                })
        }
    }


    fun test(){
        mBinding.accountEdit.setText("12345678")
    }

}
