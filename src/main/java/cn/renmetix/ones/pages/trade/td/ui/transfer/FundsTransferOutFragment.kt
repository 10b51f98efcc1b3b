/*
 * Lets the user move funds out of a gold trading account to the bound bank card: it shows the
 * transferable balance and limits, checks the amount and password, and submits through
 * FundsTransferOutVM. Three LiveData results from the view model drive the screen: quota data sets
 * maxBalance, which submitTransfer later checks, and today's funds fill tvTransAvailable, which
 * submitTransfer reads back as the available amount. A successful transfer clears the inputs and
 * schedules a balance refresh. The submit button's enabled state is bound through Rx only if
 * mCompositeDisposable, created in showAccountInfo, already exists when initListener runs.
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
import cn.renmetix.ones.databinding.FragmentFundsTransferOutBinding
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.enums.OpenBankListEnum
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.trade.td.data.TodayFundsEntity
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferResultEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferTimeAndQuotaEntity
import cn.renmetix.ones.pages.trade.td.event.TransferEvent
import cn.renmetix.ones.pages.trade.td.vm.FundsTransferOutVM
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.utils.StyleControlUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

/**
 * 资金中心-黄金转账
 *
 */
class FundsTransferOutFragment : BaseVMFragment<FragmentFundsTransferOutBinding, FundsTransferOutVM>() {
    companion object {
        fun newInstance(): FundsTransferOutFragment {
            return FundsTransferOutFragment()
        }
    }

    /**
     * Per-transfer upper limit as a numeric string; starts at "50000" and is replaced by the quota
     * response's max_bal, falling back to the same value when max_bal is null.
     */
    private var maxBalance = "50000";
    /**
     * Holds the Rx subscription for the button state; it stays null until showAccountInfo creates
     * it, and initListener skips the whole Rx block while it is null.
     */
    var mCompositeDisposable: CompositeDisposable? = null
    private var goldAccount: GoldAccountEntity? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFundsTransferOutBinding {
        return FragmentFundsTransferOutBinding.inflate(inflater, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        // The keyboard's Go action on the password field submits the same way as the button; other
        // actions return false so the system handles them.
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
                // index <= 0 skips both text with no dot (-1) and a leading dot (0), so ".123" is
                // not trimmed.
                if (index <= 0) {
                    return
                }
                // For "12.345", index is 2 and length is 3, so the character at 5 is deleted,
                // leaving "12.34"; the deletion re-runs this watcher, which checks the shorter
                // text again.
                val length = disDot.length - index - 1
                if (length > 2) {
                    s.delete(index + 3, index + 4)
                }
            }
        })
        mCompositeDisposable?.apply {
            val inChange = RxTextView.textChanges(mBinding.etInAmount)
            val pwdChange = RxTextView.textChanges(mBinding.etTransferPassword)
            // combineLatest emits once both fields have produced a value, and textChanges emits
            // the current text on subscribe, so the button state is set at once. Each field turns
            // bold when it is not empty, and the flag is true only when both are filled.
            val combine = Observable.combineLatest(
                inChange,
                pwdChange
            ) { resultIn, resultPwd ->
                mBinding.etInAmount.paint.isFakeBoldText = !TextUtils.isEmpty(resultIn)
                mBinding.etTransferPassword.paint.isFakeBoldText = !TextUtils.isEmpty(resultPwd)
                !TextUtils.isEmpty(resultIn) && !TextUtils.isEmpty(resultPwd)
            }
            combine.subscribe { flag ->//订阅
                StyleControlUtil.setButtonStatus(mContext, mBinding.btnSubmit, flag)
            }.apply { add(this) }
        }

        mBinding.btnSubmit.setOnClickListener {
            // Repeated taps that ClickFilter reports as a double click are dropped.
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            submitTransfer()
        }

        mBinding.mainView.setOnClickListener {
            hideSoftInput()
        }

        mBinding.tvForgetPassword.setOnClickListener {
        }
    }

    private fun submitTransfer() {
        mBinding.etTransferPassword.clearFocus()
        val availableToTransfer = mBinding.tvTransAvailable.text.toString()
            .trim { it <= ' ' }
        // The literal "--" in the available label stops submission with a toast;
        // onTodayFundsLoaded replaces the label with a formatted number.
        if (availableToTransfer == "--") {
            ToastUtil.showToast(getString(R.string.funds_transfer_tips_can_not_obtain_funds))
            return
        }
        //出金金额
        val amount = mBinding.etInAmount.text.toString()
            .trim { it <= ' ' }
        val doAmount = MathUtil.convertToDouble(amount)
        val doAvailable = MathUtil.convertToDouble(availableToTransfer)
        // With available "100.00" and amount "150", 150.0 > 100.0, so the toast shows and nothing
        // is sent.
        if (doAmount > doAvailable) {
            ToastUtil.showToast(getString(R.string.funds_transfer_out_fund_not_more_than_residue))
            return
        }

        //密码
        val pass = mBinding.etTransferPassword.text.toString()
            .trim { it <= ' ' }
        // Runs after the balance check: the amount is compared with maxBalance's numeric value,
        // while the toast inserts the raw maxBalance string.
        if (doAmount > MathUtil.convertToDouble(maxBalance)) {
            ToastUtil.showToast(
                String.format(
                    "单笔出金不能超过%s万", maxBalance
                )
            )
            return
        }

        // Length is counted after trimming; anything outside 6–16 is rejected, otherwise the
        // trimmed amount string and password go to reqFundsTransferOut.
        if (pass.length < 6 || pass.length > 16) {
            //非法密码
            ToastUtil.showToast("请输入6-16位资金密码")
            return
        }

        //提交资金转出
        mViewModel.reqFundsTransferOut(amount, pass)
    }

    override val eventBusEnabled: Boolean
        get() = true

    @Subscribe
    fun onEventBus(event: TransferEvent) {
        // Only flag 1 reloads the account and bank display; other flags are ignored.
        if (event.flag == 1) {
            showAccountInfo()
        }
    }

    override fun getViewModelClass(): Class<FundsTransferOutVM> {
        return FundsTransferOutVM::class.java
    }

    override fun loadData() {
        super.loadData()
        mViewModel.onLoadDefault()
    }

    override fun initObservable() {
        super.initObservable()
        // Each response is routed to its handler, tied to this fragment as the lifecycle owner.
        mViewModel.rspTransferTimeAndQuotaOut.observe(this) {
            onTransferTimeAndQuotaLoaded(it)
        }
        mViewModel.rspTodayFundsQuerySucceeded.observe(this) {
            onTodayFundsLoaded(it)
        }
        mViewModel.rspFundsTransferOutSucceeded.observe(this) {
            rspFundsTransferOutSucceeded(it)
        }
    }

    /**
     * 转账完成
     *
     */
    private fun rspFundsTransferOutSucceeded(resultBean: FundsTransferResultEntity?) {
        mBinding.etInAmount.setText("")
        mBinding.etTransferPassword.setText("")
        // After the inputs are cleared, a separate coroutine waits 3000 ms and then re-queries
        // today's funds on the main thread, so the available balance shown can reflect the
        // transfer.
        CoroutineScope(Job()).launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                mViewModel.reqTodayFundsQuery()
            }
        }
        DialogUtil.showDialog(mActivity, "出金已受理", "银行处理中，预计2分钟内返回结果", "完成", null, "查看详情",
            object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    // The click listener opens the serial detail page with the result's serial_no,
                    // and does nothing when resultBean is null.
                    resultBean?.let {
                        FundsTransferSeriesDetailActivity.start(mContext, it.serial_no)
                    }
                }
            })
    }

    private fun onTodayFundsLoaded(data: TodayFundsEntity?) {
        if (data == null) {
            return
        }
        // curr_can_use only gates the update; the value shown is curr_can_get, with an empty value
        // treated as "0".
        if (!TextUtils.isEmpty(data.curr_can_use)) {
            val can = if (TextUtils.isEmpty(data.curr_can_get))
                "0"
            else
                data.curr_can_get
            val value = MathUtil.convertToDouble(can)
            // "#0.00" always shows two decimals and at least one integer digit: 1234.5 becomes
            // "1234.50", 0.5 becomes "0.50".
            val df: NumberFormat = DecimalFormat("#0.00")
            mBinding.tvTransAvailable.text = df.format(value)
            // The amount field becomes focusable only once a real balance is shown.
            mBinding.etInAmount.isFocusable = true
        }
    }

    private fun onTransferTimeAndQuotaLoaded(entity: TransferTimeAndQuotaEntity?) {
        if (entity == null) {
            return
        }
        mBinding.tvHint.text = entity.limit_info
        mBinding.tvTipsInOutTime.text = entity.time_info
        // Only null falls back to "50000"; an empty max_bal is stored as it is.
        maxBalance = entity.max_bal ?: "50000"
    }

    override fun showAccountInfo() {
        // A new CompositeDisposable is created on each call, including each flag-1 TransferEvent.
        mCompositeDisposable = CompositeDisposable()
        goldAccount = GoldAccountManager.instance.account
        // The !! throws if GoldAccountManager has no account at this point.
        goldAccount!!.apply {
            mBinding.tvBindBankName.text = bank_name ?: getString(R.string.funds_transfer_tips_not_bind_bank_card)
            // The bank icon comes from the enum entry matched to td_bank_no.
            val bankEnum: OpenBankListEnum = OpenBankListEnum.getBankByBankNo(td_bank_no)
            mBinding.ivPayBankIcon.setImageResource(bankEnum.icon)
        }
    }
}
