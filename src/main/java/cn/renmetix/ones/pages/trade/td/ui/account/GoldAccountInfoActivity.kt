/*
 * Shows the gold trade account's number and bound bank card once the view model answers, and links
 * to the trade and funds password pages and the common hands setting. The fingerprint switch is
 * first set from BiometricCache. Switching it on flips it back off and opens FingerOpenActivity,
 * and only a FingerEvent with flag 1000 sets it from the cache again; switching it off clears the
 * trade biometric cache. Logout asks for confirmation first.
 */
package cn.renmetix.ones.pages.trade.td.ui.account

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityTradeAccountInfoBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.mine.bean.GoldAccountInfoBean
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.mine.ui.CommonUsedHandsSettingActivity
import cn.renmetix.ones.pages.mine.vm.TradeAccountInfoVM
import cn.renmetix.ones.pages.trade.futures.event.FingerEvent
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.widget.SwitchView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 黄金账户：账号与绑定银行卡，修改密码，指纹登录，常用手数，退出交易账户。
 */
class GoldAccountInfoActivity : BaseVMActivity<ActivityTradeAccountInfoBinding, TradeAccountInfoVM>() {

    companion object {
        /**
         * Needs no extras; the page reads everything it shows from the view model and
         * BiometricCache.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GoldAccountInfoActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivityTradeAccountInfoBinding.inflate(inflater, parent, attach2Parent)

    override fun getViewModel() = TradeAccountInfoVM::class.java

    /**
     * Registered so the FingerEvent posted when fingerprint login is bound turns the switch on.
     */
    override fun hasEventBus() = true

    override fun initView() {
        mTitleBar?.setTitle("黄金账户")
        // Nothing in the app backs these two rows for the gold account.
        mBinding.llLoginValidTime.visibility = View.GONE
        mBinding.llSecurityCenter.visibility = View.GONE
        // The switch opens showing the cached binding status, not a default.
        mBinding.switchFingerprintLogin.setState(BiometricCache.getTradeBindFingerprintStatus())
    }

    override fun initListener() {
        super.initListener()
        mBinding.llModifyLoginPwd.setOnClickListener {
            // Each row ignores a click that ClickFilter reports as a double click, so one tap
            // opens one page.
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            // Both password rows open the same activity; only the type constant chooses which
            // password is changed.
            ModifyPasswordActivity.start(mContext, ModifyPasswordActivity.TYPE_MODIFY_TRADE_PASSWORD)
        }
        mBinding.llModifyTransferPwd.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            ModifyPasswordActivity.start(mContext, ModifyPasswordActivity.TYPE_MODIFY_FUNDS_PASSWORD)
        }
        mBinding.llCommonHandSet.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            CommonUsedHandsSettingActivity.start(mContext)
        }
        mBinding.switchFingerprintLogin.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            /**
             * Binding needs the trade password, asked on FingerOpenActivity; the switch stays off
             * until the binding succeeds.
             */
            override fun toggleToOn() {
                mBinding.switchFingerprintLogin.setState(false)
                FingerOpenActivity.start(mContext)
            }

            // The cache is cleared at once, with no confirmation asked.
            override fun toggleToOff() {
                BiometricHelper.clearTradeCache()
            }
        })
        mBinding.tvLogout.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            // The title is null, and logout() runs from the dialog's click listener rather than
            // directly from the tap.
            DialogUtil.showDialog(mContext, null, "确定退出交易账户？", "取消", "退出", object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    logout()
                }
            })
        }
    }

    override fun initObservable() {
        super.initObservable()
        // Each account-info answer refills the account and bank card rows.
        mViewModel.rspTradeAccountInfoSucceeded.observe(this) { showAccountInfo(it) }
    }

    override fun initData() {
        mViewModel.onLoadDefault()
    }

    private fun showAccountInfo(bean: GoldAccountInfoBean?) {
        // A null answer leaves both rows as they are.
        bean ?: return
        mBinding.tvAccount.text = bean.accountno
        // TextUtils.isEmpty covers null too, so a null or empty card number shows the not-bound
        // text.
        mBinding.tvBindAccount.text = if (TextUtils.isEmpty(bean.bankcardno)) {
            getString(R.string.funds_transfer_tips_not_bind_bank_card)
        } else {
            bean.bankcardno
        }
    }

    /**
     * Ends the trade session on the server and here; 2100 tells the trade pages that the gold
     * account logged out.
     */
    private fun logout() {
        mViewModel.serverLogout()
        GoldAccountManager.instance.logout()
        EventBus.getDefault().post(LoginOutEvent(2100))
        finish()
    }

    /**
     * MAIN mode delivers on the main thread, so the switch can be changed here whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: FingerEvent) {
        // Other flags are ignored. The state is read from the cache rather than set to on, so a
        // binding that did not succeed leaves the switch off.
        if (event.flag == 1000) {
            mBinding.switchFingerprintLogin.setState(BiometricCache.getTradeBindFingerprintStatus())
        }
    }
}
