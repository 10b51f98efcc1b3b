/*
 * Lets the user change either the trade login password or the funds password, chosen by an integer
 * type passed in the launch intent. The type decides the title, the hint for the current password
 * and which error messages appear. Three text fields feed a combined Rx stream that switches the
 * confirm button on and off. Both the button and the keyboard's go or done action run the same
 * local checks before handing the old and new passwords to the view model. A success event from
 * the view model shows a message dialog, and dismissing it closes the screen.
 */
package cn.renmetix.ones.pages.trade.td.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityModifyPasswordBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.trade.td.vm.ModifyPasswordVM
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.ResUtil
import cn.renmetix.ones.uikit.utils.StyleControlUtil
import cn.renmetix.ones.uikit.widget.PwdCheckView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ModifyPasswordActivity : BaseVMActivity<ActivityModifyPasswordBinding, ModifyPasswordVM>() {

    companion object {
        /**
         * These values travel as the "type" extra. Any other value gets the funds title but the
         * trade hint and the trade error messages.
         */
        const val TYPE_MODIFY_TRADE_PASSWORD = 0
        const val TYPE_MODIFY_FUNDS_PASSWORD = 1

        /**
         * Puts the type under the "type" key, which initIntentBundle reads back.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, ModifyPasswordActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("type", type)
                })
            })
        }
    }

    /**
     * Defaults to 0, so a missing bundle or extra leaves the screen in trade password mode.
     */
    var mType: Int = 0

    /**
     * Created in initView and holds the button-state subscription set up in initListener.
     */
    var mCompositeDisposable: CompositeDisposable? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<ModifyPasswordVM> =
        ModifyPasswordVM::class.java

    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        bundle?.let {
            mType = it.getInt("type")
        }
    }

    /**
     * The text-change subscription is added through a safe call, so it is registered only if
     * initView has already created mCompositeDisposable.
     */
    override fun initListener() {
        super.initListener()

        // Only go and done submit. Returning false for other actions lets the keyboard handle them
        // as usual.
        mBinding.confirmNewPasswordInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_DONE -> {
                    submitModifyPassword()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // Disable the confirm button while any of the three fields is empty
        mCompositeDisposable?.add(Observable.combineLatest(
            RxTextView.textChanges(mBinding.oldPasswordInput),
            RxTextView.textChanges(mBinding.newPasswordInput),
            RxTextView.textChanges(mBinding.confirmNewPasswordInput)
        ) { old: CharSequence, new: CharSequence, confirm: CharSequence ->
            return@combineLatest TextUtils.isEmpty(old) || TextUtils.isEmpty(new) || TextUtils.isEmpty(confirm)
        }.subscribe { it: Boolean ->
            StyleControlUtil.setButtonStatus(mContext, mBinding.confirmText, !it)
        })

        // The view is hidden in initView, so this listener only matters if it is made visible
        // again.
        mBinding.forgetPwdText.setOnClickListener(View.OnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@OnClickListener
            // No action is wired up for either password type
            when (mType) {
                TYPE_MODIFY_FUNDS_PASSWORD -> {}
                TYPE_MODIFY_TRADE_PASSWORD -> {}
            }
        })

        mBinding.confirmText.setOnClickListener(View.OnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@OnClickListener
            submitModifyPassword()
        })
    }

    override fun initObservable() {
        super.initObservable()
        // Each success value from the view model opens the confirmation dialog. The emitted type
        // is passed along but does not change the message.
        mViewModel.rspModifyPasswordSucceeded.observe(this) {
            rspModifyPasswordSucceeded(it)
        }
    }

    override fun initView() {
        when (mType) {
            TYPE_MODIFY_TRADE_PASSWORD -> mTitleBar?.setTitle(R.string.modify_password_modify_trade_login_pwd)
            else -> mTitleBar?.setTitle(R.string.modify_password_modify_fund_pwd)
        }

        // Must exist before initListener adds the text-change subscription.
        mCompositeDisposable = CompositeDisposable()

        // The current password field gets the same toggle setup as the other two, written inline
        // instead of through bindPwdCheckView.
        mBinding.currentPwdCheck.setEditText(mBinding.oldPasswordInput)
        mBinding.currentPwdCheck.setPwdChecked(false)
        bindPwdCheckView(mBinding.newPwdCheck, mBinding.newPasswordInput)
        bindPwdCheckView(mBinding.confirmNewPwdCheck, mBinding.confirmNewPasswordInput)

        if (mType == TYPE_MODIFY_FUNDS_PASSWORD) {
            mBinding.oldPasswordInput.setHint(R.string.current_money_pwd_hint)
        } else {
            mBinding.oldPasswordInput.setHint(R.string.current_trade_pwd_hint)
        }

        mBinding.forgetPwdText.visibility = View.GONE
    }

    /**
     * Links the toggle view to its field and starts it unchecked.
     */
    fun bindPwdCheckView(pwdCheckView: PwdCheckView, editText: EditText) {
        pwdCheckView.setEditText(editText)
        pwdCheckView.setPwdChecked(false)
    }

    fun rspModifyPasswordSucceeded(type: Int) {
        val dialog = DialogUtils.showMessage(
            mActivity,
            ResUtil.getString(R.string.modify_pwd_success)
        )
        // Any dismissal, including back, finishes the activity, so the user leaves the screen only
        // after the message closes.
        dialog.setOnDismissListener { dialogInterface ->
            finish()
        }
        dialog.show()
    }

    fun submitModifyPassword() {
        // Trimming drops leading and trailing characters at or below space. For example, "  abc123
        // " becomes "abc123", whose length of 6 passes the 6 to 16 check.
        val oldPassword = mBinding.oldPasswordInput.text.toString().trim { it <= ' ' }
        val newPassword = mBinding.newPasswordInput.text.toString().trim { it <= ' ' }
        val confirmNewPassword = mBinding.confirmNewPasswordInput.text.toString().trim { it <= ' ' }
        if (mType == TYPE_MODIFY_FUNDS_PASSWORD) {
            // Length is checked before the match, so a too-short new password reports the length
            // error even when the confirmation differs.
            if (newPassword.length < 6 || newPassword.length > 16) {
                ToastUtil.showToast(R.string.new_money_pwd_error_hint)
                return
            }
            if (newPassword != confirmNewPassword) {
                ToastUtil.showToast(getString(R.string.new_money_pwd_and_confirm_pwd_error_hint))
                return
            }
        } else {
            if (newPassword.length < 6 || newPassword.length > 16) {
                ToastUtil.showToast(R.string.new_trade_pwd_error_hint)
                return
            }
            if (newPassword != confirmNewPassword) {
                ToastUtil.showToast(getString(R.string.new_trade_pwd_and_confirm_pwd_error_hint))
                return
            }
        }
        // The old password is sent trimmed but without any length check.
        mViewModel.reqModifyPassword(mType, oldPassword, newPassword)
    }

}
