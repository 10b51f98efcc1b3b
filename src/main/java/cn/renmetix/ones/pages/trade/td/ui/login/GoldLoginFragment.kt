/*
 * A login screen for a gold trading account, with three modes held in loginWay: password for the
 * cached trade code (0), fingerprint (1), or a typed account plus password (2). initView restores
 * the last mode from TradeCacheManager and calls initLoginWay, which shows the views for that
 * mode. attemptLogin checks the personal login, reads the account and password for the current
 * mode and calls the view model's reqLogin. The view model's investorInfoUpdated and passwordError
 * data are routed to showLoginSuccess and rspLoginPasswordError, which save the mode for next time
 * and can switch fingerprint login off.
 */
package cn.renmetix.ones.pages.trade.td.ui.login

import android.app.Dialog
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentTradeLoginBinding
import cn.renmetix.ones.lib.manage.TradeCacheManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricCheckCallback
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.lib.view.IMarketPushFragment
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.td.vm.GoldLoginViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.ImageLoader
import cn.renmetix.ones.uitls.ChannelUtil
import org.greenrobot.eventbus.EventBus

class GoldLoginFragment : BaseVMFragment<FragmentTradeLoginBinding, GoldLoginViewModel>(), IMarketPushFragment {
    // 0: password login, 1: fingerprint login, 2: account + password login
    var loginWay = 0
    companion object {
        fun newInstance():GoldLoginFragment{
            return GoldLoginFragment()
        }
    }

    override fun getViewModelClass(): Class<GoldLoginViewModel> = GoldLoginViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTradeLoginBinding= FragmentTradeLoginBinding.inflate(inflater,container,false)

    override fun getMarketPush(): Boolean = false

    override fun initListener() {
        super.initListener()
        // The keyboard Go action submits just like the login button; other actions return false so
        // default handling continues.
        mBinding.etPwd.setOnEditorActionListener { view: TextView, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_GO) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.btnLogin.setOnClickListener{
            attemptLogin()
        }
        mBinding.tvForgetPwd.setOnClickListener {
        }
        mBinding.tvChangeLoginAccount.setOnClickListener {
            // Switches between typed-account mode and password mode; from fingerprint mode (1) the
            // result is 2.
            loginWay = if (loginWay==2) 0 else 2
            initLoginWay()
        }
        mBinding.tvPwdLogin.setOnClickListener {
            loginWay = 0
            initLoginWay()
        }
        mBinding.tvFingerLogin.setOnClickListener(View.OnClickListener {
            // Fingerprint mode is entered only when a fingerprint binding is cached; otherwise a
            // message explains how to enable it and the mode is left unchanged.
            if (!BiometricCache.getTradeBindFingerprintStatus()) {
                DialogUtils.showMessage(mActivity, "您尚未设置指纹登录,请登录后在[我的]-[黄金账户]页面开启").show()
                return@OnClickListener
            } else {
                loginWay = 1
                initLoginWay()
            }
        })
        mBinding.btnFingerLogin.setOnClickListener(View.OnClickListener {
            attemptLogin()
        })

    }
    /**
     * A trade login needs a personal login first; the dialog's confirm button opens
     * UserLoginActivity and the attempt ends there.
     */
    fun attemptLogin(){
        if (!UserAccountManager.isLogin()) {
            DialogUtil.showDialog(mContext,
                "提示",
                "您尚未进行个人登录，无法进行交易登录",
                "取消",
                "去登录",
                object : OnDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        UserLoginActivity.start(mContext)
                    }
                }, true)
            return
        }
        hideSoftInput()
        // Modes 0 and 1 read the read-only tvAccount filled by initLoginWay, and mode 2 reads the
        // editable etAccount; any other mode yields "" and hits the empty-account toast.
        val account = if (loginWay==1)mBinding.tvAccount.text.toString().trim() else
            if (loginWay==0)mBinding.tvAccount.text.toString().trim() else
            if (loginWay==2)mBinding.etAccount.text.toString().trim() else ""
        // 取值
        if (TextUtils.isEmpty(account)) {
            showToast("账号不能为空")
            return
        }

        // Fingerprint mode skips the password check, and the fingerprint result stands in as the
        // password.
        if (loginWay==1) {
            loginWithFingerprint(account)
            return
        }

        val pwd = mBinding.etPwd.text.toString().trim()
        if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空")
            return
        }
        mViewModel.reqLogin(account, pwd)
    }

    /**
     * Fingerprint views appear only if mode is 1 and a binding is still cached; mode 0 shows the
     * trade code read-only.
     */
    fun initLoginWay(){
        if (loginWay==1 && BiometricCache.getTradeBindFingerprintStatus())
        {
            mBinding.ivFingerLogo.visibility=View.VISIBLE
            mBinding.etAccount.visibility=View.GONE
            mBinding.llAccount.visibility=View.VISIBLE
            mBinding.llPwd.visibility=View.GONE
            mBinding.btnLogin.visibility=View.GONE
            mBinding.tvFingerLogin.visibility=View.GONE
            mBinding.tvPwdLogin.visibility=View.VISIBLE
            mBinding.btnFingerLogin.visibility=View.VISIBLE

            val account= BiometricCache.getTradeBindUserName()
            mBinding.tvAccount.text=account
        } else  if (loginWay==0){
            mBinding.ivFingerLogo.visibility=View.GONE
            mBinding.etAccount.visibility=View.GONE
            mBinding.llAccount.visibility=View.VISIBLE
            mBinding.llPwd.visibility=View.VISIBLE
            mBinding.btnLogin.visibility=View.VISIBLE
            mBinding.tvFingerLogin.visibility=View.VISIBLE
            mBinding.tvPwdLogin.visibility=View.GONE
            mBinding.btnFingerLogin.visibility=View.GONE

            val account=UserAccountManager.tradeCode
            mBinding.tvAccount.text=account
        }else  {
            // Reached when mode 1 was restored but the binding is gone: the mode is forced to 2
            // and 0 is saved, so the typed-account form appears.
            if (loginWay==1)
            {
                loginWay=2
                TradeCacheManager.setTradeLastLoginWay(0);
            }

            mBinding.ivFingerLogo.visibility=View.GONE
            mBinding.etAccount.visibility=View.VISIBLE
            mBinding.llAccount.visibility=View.GONE
            mBinding.llPwd.visibility=View.VISIBLE
            mBinding.btnLogin.visibility=View.VISIBLE
            mBinding.tvPwdLogin.visibility=View.GONE
            mBinding.tvFingerLogin.visibility=View.VISIBLE
            mBinding.btnFingerLogin.visibility=View.GONE
        }
    }
    /**
     * Nothing happens unless BiometricHelper.check returns 0, and no message is shown in that
     * case; on success the callback's result string goes to reqLogin as the password, and errors
     * are ignored.
     */
    fun loginWithFingerprint(account: String) {
        val code = BiometricHelper.check(mContext)
        if (code == 0) {
            // 检测设备支持的生物指纹类型是否正常
            val activity: FragmentActivity = requireActivity()
            BiometricHelper.show(
                activity,
                2,
                100,
                "",
                object : BiometricCheckCallback {
                        override fun onSucceeded(result: String?) {
                            mViewModel.reqLogin(account, result)
                        }
                        override fun onError(errorCode: Int, errString: CharSequence) {
                            // 这里可以加入处理指纹失败的逻辑，比如显示错误消息
                        }
                    }
                )
        }
    }
    override fun onResume() {
        super.onResume()
    }

    override fun initObservable() {
        super.initObservable()
        // Both observers use the fragment as lifecycle owner, so callbacks stop when it is
        // destroyed.
        mViewModel.investorInfoUpdated.observe(this, Observer { v: Void? -> showLoginSuccess(v) })
        mViewModel.passwordError.observe(this, Observer { v: Void? -> rspLoginPasswordError(v) })
    }

    override fun initView() {
        super.initView()
        // The channel decides whether the logo loads plain or cropped to a circle.
        if (ChannelUtil.hasJinQu()) {
            ImageLoader.loadImage(mContext, ChannelUtil.logo, mBinding.ivLogo)
        } else {
            ImageLoader.loadCircleImage(mContext, ChannelUtil.logo, mBinding.ivLogo)
        }
        mBinding.tvSecurityTips.setText(ChannelUtil.name + "全力保障您的账户安全")
        // The saved mode is restored here but only applied by initLoginWay at the end, after
        // etAccount is prefilled with the trade code for mode 2.
        loginWay= TradeCacheManager.getTradeLastLoginWay()
        mBinding.llLogo.visibility=View.VISIBLE
        mBinding.tvForgetPwd.visibility=View.GONE
        mBinding.llPwd.setBackgroundResource(R.drawable.divider_bottom_gray)

        val turnAccountByInvestorAccount = UserAccountManager.tradeCode
        if (!TextUtils.isEmpty(turnAccountByInvestorAccount)) {
            mBinding.etAccount.setText(turnAccountByInvestorAccount)
        }


        // Links the password check view to the password field.
        mBinding.pwdCheckView.setEditText(mBinding.etPwd)
        initLoginWay()
    }
    /**
     * Acts only in fingerprint mode: clears the binding and its cache, resets both the saved and
     * the current mode to 0, redraws the form and tells the user to re-enable fingerprint login;
     * in password modes this method does nothing.
     */
    fun rspLoginPasswordError(v: Void?) {
        // 登录密码错误的时候，指纹登录自动关闭
        if (loginWay==1) {
            BiometricCache.setTradeBindFingerPrintStatus(false);
            BiometricHelper.clearTradeCache();
            TradeCacheManager.setTradeLastLoginWay(0)
            this.loginWay=0
            initLoginWay();
            DialogUtils.showMessage(mActivity, "密码已经变更，指纹登录已关闭，请前往[我的]-[黄金账户]页面开启").show()
        }
    }
    /**
     * Mode 1 saves 1, while modes 0 and 2 both save 0, so a typed-account login reopens in
     * password mode next time.
     */
    fun showLoginSuccess(v: Void?) {
        if (loginWay==1) {
            TradeCacheManager.setTradeLastLoginWay(1);
        } else if (loginWay==0 || loginWay==2) {
            TradeCacheManager.setTradeLastLoginWay(0);
        }

        // The password field is cleared before LoginOutEvent with 2000 is posted on the default
        // EventBus.
        mBinding.etPwd.setText("")
        EventBus.getDefault().post(LoginOutEvent(2000));
    }
}
