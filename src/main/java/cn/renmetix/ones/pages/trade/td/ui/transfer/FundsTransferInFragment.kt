/*
 * Deposits money from the bound bank card into the gold account. showAccountInfo() creates the
 * CompositeDisposable and fills the bank name and icon from GoldAccountManager, and it runs again
 * on a TransferEvent with flag 1. The amount is capped at two decimals, and the submit button is
 * enabled only while the amount and the password are both non-empty. The button or the keyboard's
 * go action runs submitTransfer(), which checks the amount against maxBalance and the password
 * length before calling transferInFunds. A successful transfer clears both fields and offers the
 * detail page.
 */
package cn.renmetix.ones.pages.trade.td.ui.transfer

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentFundsTransferInBinding
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.enums.OpenBankListEnum
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferResultEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferTimeAndQuotaEntity
import cn.renmetix.ones.pages.trade.td.event.TransferEvent
import cn.renmetix.ones.pages.trade.td.vm.FundsTransferInVM
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.utils.StyleControlUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe

/**
 * 资金中心-黄金入金: moves money from the bound bank card into the gold account.
 */
class FundsTransferInFragment : BaseVMFragment<FragmentFundsTransferInBinding, FundsTransferInVM>() {
    companion object {
        fun newInstance(): FundsTransferInFragment {
            return FundsTransferInFragment()
        }
    }

    /**
     * Single deposit limit, replaced by max_bal once the time and quota query answers.
     */
    private var maxBalance = "50000"
    /**
     * Holds the enable-button subscription. While it is null, the ?.apply block below is skipped
     * and the button state never follows the inputs.
     */
    var mCompositeDisposable: CompositeDisposable? = null
    private var goldAccount: GoldAccountEntity? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFundsTransferInBinding {
        return FragmentFundsTransferInBinding.inflate(inflater, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        // The keyboard's go action on the password field submits too, without the ClickFilter
        // check that the button has. Returning true consumes the action; any other action returns
        // false, so the default handling runs.
        mBinding.etTransferPassword.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitTransfer()
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.etInAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val disDot = s.toString()
                //最多输入两位小数
                val index = disDot.indexOf(".")
                // No dot gives -1 and a leading dot gives 0. Both cases return, so ".123" is not
                // trimmed.
                if (index <= 0) {
                    return
                }
                // Counts the digits after the dot. For "12.345" the index is 2 and the length is 6
                // - 2 - 1 = 3, so the character at index 5 is deleted, leaving "12.34".
                val length = disDot.length - index - 1
                if (length > 2) {
                    // Each pass removes one excess digit; the delete triggers this watcher again.
                    s.delete(index + 3, index + 4)
                }
            }
        })
        // mCompositeDisposable is created in showAccountInfo(), which the base runs before
        // initListener().
        mCompositeDisposable?.apply {
            val inChange = RxTextView.textChanges(mBinding.etInAmount)
            val pwdChange = RxTextView.textChanges(mBinding.etTransferPassword)
            // textChanges emits each field's current text on subscribe, so combineLatest computes
            // the button state at once instead of waiting for typing.
            val combine = Observable.combineLatest(
                inChange,
                pwdChange
            ) { resultIn, resultPwd ->
                mBinding.etInAmount.paint.isFakeBoldText = !TextUtils.isEmpty(resultIn)
                mBinding.etTransferPassword.paint.isFakeBoldText = !TextUtils.isEmpty(resultPwd)
                // The button is enabled only when both the amount and the password are non-empty.
                !TextUtils.isEmpty(resultIn) && !TextUtils.isEmpty(resultPwd)
            }
            // The returned Disposable is added to mCompositeDisposable by the trailing apply.
            combine.subscribe { flag ->//订阅
                StyleControlUtil.setButtonStatus(mContext, mBinding.btnSubmit, flag)
            }.apply { add(this) }
        }

        mBinding.btnSubmit.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            submitTransfer()
        }

        mBinding.llParent.setOnClickListener {
            hideSoftInput()
        }
    }

    private fun submitTransfer() {
        mBinding.etTransferPassword.clearFocus()
        //入金金额
        val amount = mBinding.etInAmount.text.toString()
            .trim { it <= ' ' }
        // The amount is compared as a double but is sent to the view model as the trimmed text.
        val doAmount = MathUtil.convertToDouble(amount)

        //密码
        val pass = mBinding.etTransferPassword.text.toString()
            .trim { it <= ' ' }
        // The limit is checked before the password, so an over-limit amount shows only this toast.
        // With the default maxBalance "50000", 50000.01 is refused and 50000 passes.
        if (doAmount > MathUtil.convertToDouble(maxBalance)) {
            ToastUtil.showToast(
                String.format(
                    "单笔入金不能超过%s万", maxBalance
                )
            )
            return
        }

        // The length is counted after trimming spaces and control characters from both ends, so "
        // 12345 " counts as five characters and is refused.
        if (pass.length < 6 || pass.length > 16) {
            //非法密码
            ToastUtil.showToast("请输入6-16位资金密码")
            return
        }

        //提交资金转入
        mViewModel.transferInFunds(amount, pass)
    }

    override val eventBusEnabled: Boolean
        get() = true

    @Subscribe
    fun onEventBus(event: TransferEvent) {
        // Only flag 1 rereads the account; other TransferEvent flags are ignored.
        if (event.flag == 1) {
            showAccountInfo()
        }
    }

    override fun getViewModelClass(): Class<FundsTransferInVM> {
        return FundsTransferInVM::class.java
    }

    override fun loadData() {
        super.loadData()
        mViewModel.onLoadDefault()
    }

    override fun initObservable() {
        super.initObservable()
        // Observed with the fragment as owner, so answers arrive only while it is active.
        mViewModel.rspTransferTimeAndQuotaSucceeded.observe(this) {
            onTransferTimeAndQuotaLoaded(it)
        }
        mViewModel.rspFundsTransferInSucceeded.observe(this) {
            rspFundsTransferInSucceeded(it)
        }
        // Error 999: the gold account is not opened yet; the server's message says so.
        mViewModel.showAddOpenInfoDialog.observe(this) {
            showAlert(it)
        }
    }

    /**
     * 转账完成
     */
    private fun rspFundsTransferInSucceeded(resultBean: FundsTransferResultEntity?) {
        // Emptying the fields makes the combined check false again, which disables the submit
        // button.
        mBinding.etInAmount.setText("")
        mBinding.etTransferPassword.setText("")
        // The detail page opens only when a result with serial_no was returned.
        DialogUtil.showDialog(mActivity, "入金已受理", "银行处理中，预计2分钟内返回结果", "完成", null, "查看详情",
            object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    // A null result shows the same dialog, but its detail button opens nothing.
                    resultBean?.let {
                        FundsTransferSeriesDetailActivity.start(mContext, it.serial_no)
                    }
                }
            })
    }

    private fun onTransferTimeAndQuotaLoaded(entity: TransferTimeAndQuotaEntity?) {
        // A null answer keeps the current hints and limit.
        if (entity == null) {
            return
        }
        mBinding.tvHint.text = entity.limit_info
        mBinding.tvTipsInOutTime.text = entity.time_info
        // A null max_bal falls back to the same 50000 default that the field starts with.
        maxBalance = entity.max_bal ?: "50000"
    }

    override fun showAccountInfo() {
        // Makes a fresh CompositeDisposable on every call. Only the one present when
        // initListener() runs receives the subscription.
        mCompositeDisposable = CompositeDisposable()
        goldAccount = GoldAccountManager.instance.account
        // The !! throws a NullPointerException if GoldAccountManager has no account at this point.
        goldAccount!!.apply {
            mBinding.tvBindBankName.text = bank_name ?: getString(R.string.funds_transfer_tips_not_bind_bank_card)
            val bankEnum: OpenBankListEnum = OpenBankListEnum.getBankByBankNo(td_bank_no)
            mBinding.ivPayBankIcon.setImageResource(bankEnum.icon)
        }
    }
}
