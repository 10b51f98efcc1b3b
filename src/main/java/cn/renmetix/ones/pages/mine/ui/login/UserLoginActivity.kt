/*
 * Logs a user in with a phone number and an SMS code. Tapping the send button checks the number
 * and asks UserLoginVm for a code. When the verificationCode LiveData emits, the send button shows
 * a 60-second countdown. Login starts from the button or the keyboard's GO/DONE action. It first
 * needs the agreement checkbox ticked, or the user must confirm the dialog. doLogin then checks
 * the number and code and calls getLogin. When userInfo emits, an EventBus event is posted and the
 * activity finishes.
 */
package cn.renmetix.ones.pages.mine.ui.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityUserLoginBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.IdentityUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.mine.data.UserBaseInfoEntity
import cn.renmetix.ones.pages.mine.data.VerificationCodeEntity
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.mine.manage.MineCacheHelper
import cn.renmetix.ones.pages.mine.vm.UserLoginVm
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.WebActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class UserLoginActivity : BaseVMActivity<ActivityUserLoginBinding, UserLoginVm>() {
    /**
     * Read once when the activity object is created, then sent unchanged with both the code
     * request and the login request.
     */
    var mechanism = ChannelUtil.mechanism
    /**
     * Holds the countdown subscriptions started in rspVerificationCodeSuccess; each code response
     * adds one more.
     */
    var mCompositeDisposable = CompositeDisposable()
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityUserLoginBinding {
        return ActivityUserLoginBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<UserLoginVm> {
        return UserLoginVm::class.java
    }

    override fun initListener() {
        super.initListener()
        //点击登录按钮
        mBinding.btnLogin.setOnClickListener {
            // When the box is unchecked this returns false, so the login goes on only through the
            // dialog's confirm button.
            if (ensureAgreementAccepted()) {
                doLogin()
            }
        }
        //点击同意文字切换勾选状态
        mBinding.tvAgreeLabel.setOnClickListener {
            mBinding.cbAgree.isChecked = !mBinding.cbAgree.isChecked

        }
        //点击查看隐私政策
        mBinding.tvProtocol.setOnClickListener{
            val channelUtil = ChannelUtil
            val strU = "${channelUtil.name}用户隐私政策"
            WebActivity.startWebActivity(mContext, strU, channelUtil.privacyAgreementLink)

        }
        //点击查看用户协议
        mBinding.tvProtocolUser.setOnClickListener {
            val channelUtil = ChannelUtil
            val strU = "${channelUtil.name}用户协议"
            WebActivity.startWebActivity(mContext, strU, channelUtil.userAgreementLink)
        }
        //点击发送验证码按钮
        mBinding.btnSendVcode.setOnClickListener {

            val strMobile = mBinding.etName.text.toString()
            // The length check runs first, so a short number gets the 11-digit message rather than
            // the format message.
            if (strMobile.length < 11) {
                ToastUtil.showToast(R.string.plaese_input_11_bit_phone)
                return@setOnClickListener
            }
            if (!IdentityUtil.isMobileNO(strMobile)) {
                ToastUtil.showToast(R.string.please_check_phone_format)
                return@setOnClickListener
            }
            // The checks above use the raw text, but the request sends it with every leading and
            // trailing character at or below a space trimmed off.
            mViewModel.getVerificationCode(mBinding.etName.text.toString().trim { it <= ' ' }, mechanism)

        }

    }

    override fun initObservable() {
        super.initObservable()
        // Each code response restarts the button countdown, and each user info response closes the
        // login screen.
        mViewModel.verificationCode.observe(this) { result: VerificationCodeEntity? ->
            rspVerificationCodeSuccess(result)
        }
        mViewModel.userInfo.observe(this) { result: UserBaseInfoEntity? ->
            rspLoginSuccess(result)

        }
    }



    override fun initView() {
        super.initView()
        mBinding.tvLoginHint.setText("登录${ChannelUtil.name}")
        // 3 is InputType.TYPE_CLASS_PHONE, so the phone number field gets a phone keypad.
        mBinding.etName.inputType=3
        mBinding.etName.setText(UserAccountManager.mobile)
        // Puts the cursor after the prefilled number, so typing goes on from its end.
        mBinding.etName.setSelection(mBinding.etName.length())
        // The checkbox starts from the cached agreement flag rather than unchecked.
        mBinding.cbAgree.isChecked = MineCacheHelper.agreeLoginPrivacy
        mBinding.etVcode.setOnEditorActionListener(TextView.OnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                if (ensureAgreementAccepted()) {
                    doLogin()
                }
                // Returns true for GO and DONE even when the agreement dialog holds the login
                // back, so the action is consumed. Other actions return false and keep their
                // default handling.
                return@OnEditorActionListener true
            }
            false
        })

    }
    /**
     * 是否已同意协议，未同意时弹窗提示
     */
    fun ensureAgreementAccepted(): Boolean {
        if (!mBinding.cbAgree.isChecked) {
            val channelUtil = ChannelUtil
            val name = channelUtil.name

            // 显示确认对话框
            DialogUtil.showDialog(mContext, "提示", "您需要同意${name}用户协议", "取消", "同意并登录", object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    // Confirming calls doLogin directly and leaves the checkbox as it is, so the
                    // same prompt appears on the next unchecked attempt.
                    doLogin()
                }

            })
            return false
        }
        return true
    }


    //执行登录
    fun doLogin() {
        //获取手机号
        val strMobile = mBinding.etName.text.toString()
        // Same checks and messages as the send-code button, in the same order. The first failure
        // returns before any ViewModel call.
        if (strMobile.length < 11) {
            showToast(R.string.plaese_input_11_bit_phone)
            return
        }
        if (!IdentityUtil.isMobileNO(strMobile)) {
            showToast(R.string.please_check_phone_format)
            return
        }
        //获取验证码
        val strVcode = mBinding.etVcode.text.toString()
        // The code must pass checkForSixVCode; its result is the only gate on the code text.
        if (!IdentityUtil.checkForSixVCode(strVcode)) {
            showToast(R.string.please_input_six_bit_vcode)
            return
        }
        // The response comes back through the userInfo observer, not as a return value.
        mViewModel.getLogin(strMobile, strVcode, mechanism)

    }

    /**
     * 接收发送验证码返回，开启计时器
     */
    fun rspVerificationCodeSuccess(result: VerificationCodeEntity?) {

        // The response body is not read; only its arrival starts the countdown.
        showToast(R.string.already_send_vcode_please_receive)
        //禁止点击
        mBinding.btnSendVcode.setEnabled(false)
        //文字修改
        mBinding.btnSendVcode.setText("60 秒")
        mBinding.btnSendVcode.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5E5E6A))
        mBinding.btnSendVcode.setBackground(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.baseui_send_btn_waiting
            )
        )
        // 启动计时器减少秒数
        mCompositeDisposable.add(
            Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(60)
                .map {t ->60-(t+1) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // 0 is the last value take(60) lets through, so this branch runs once per
                    // countdown and restores the button's enabled state, text, color and
                    // background.
                    if (it == 0L) {
                        // 重置状态
                        mBinding.btnSendVcode.setEnabled(true)
                        mBinding.btnSendVcode.setText(R.string.send_again)
                        mBinding.btnSendVcode.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.baseui_text_btn_normal
                            )
                        )
                        val background: Drawable? = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.baseui_main_confirm_btn_normal
                        )
                        mBinding.btnSendVcode.setBackground(background)
                    } else {
                        mBinding.btnSendVcode.setText(String.format("%d 秒", it))
                    }
                }
        )
    }
    fun rspLoginSuccess(result: UserBaseInfoEntity?) {
        //通知登录成功
        EventBus.getDefault().post(LoginOutEvent(1000))
        finish()
    }

}
