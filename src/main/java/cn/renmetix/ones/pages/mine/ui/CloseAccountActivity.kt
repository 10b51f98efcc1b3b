/*
 * Runs the account closure flow. The user must tick the agreement box and then confirm in a dialog
 * before the view model's closeAccount runs. When showCloseAccountSucceed emits, the user, gold
 * and futures accounts are logged out locally and the server's message is shown. Tapping the
 * button posts CloseAccountEvent(1000) so the account and security screen closes too, then this
 * screen finishes.
 */
package cn.renmetix.ones.pages.mine.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ActivityCloseAccountBinding
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.event.CloseAccountEvent
import cn.renmetix.ones.pages.mine.vm.CloseAccountViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.WebActivity
import org.greenrobot.eventbus.EventBus

class CloseAccountActivity : BaseVMActivity<ActivityCloseAccountBinding,CloseAccountViewModel>(){

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,CloseAccountActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivityCloseAccountBinding.inflate(inflater,parent,attach2Parent)

    override fun getViewModel() = CloseAccountViewModel::class.java

    /**
     * This screen only posts events and has no subscriber method, so it returns false.
     */
    override fun hasEventBus() = false

    override fun initListener() {
        super.initListener()
        mBinding.applyCloseButton.setOnClickListener {
            // Without the ticked box only a toast appears. closeAccount runs only from the second
            // dialog's positive button.
            if (mBinding.agreeCheckBox.isChecked){
                DialogUtil.showDialog(mContext, null, "再次确认是否申请注销？", "申请注销", object : OnDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        mViewModel.closeAccount()
                    }
                }, "再想想")
            }else{
                showToast("请先阅读并同意${ChannelUtil.instance.name}账户注销须知")
            }
        }
        mBinding.protocolText.setOnClickListener {
            WebActivity.startWebActivity(mContext, "${ChannelUtil.instance.name}账户注销须知", ChannelUtil.instance.closeAccountAgreementLink)
        }
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.apply {
            // Observing with this activity as owner ties the success handler to its lifecycle.
            showCloseAccountSucceed.observe(this@CloseAccountActivity){showCloseAccountSucceed(it)}
        }
    }

    override fun initView() {
        mTitleBar?.setTitle("账户注销")
        mBinding.protocolText.text = "《${ChannelUtil.instance.name}账户注销须知》"
        mBinding.browserLayout.loadUrl(ChannelUtil.instance.closeAccountExplainLink)
    }


    fun showCloseAccountSucceed(msg:String?){
        // The logouts happen before the dialog, so the accounts are cleared even if the user never
        // taps the button.
        UserAccountManager.logout()
        GoldAccountManager.instance.logout()
        FuturesAccountManager.instance.logout()
        DialogUtil.showDialog(mContext, null, msg,
            "我知道了", object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    // Posting before finish lets AccountAndSecurityActivity, which acts on flag
                    // 1000, close as well, so the user doesn't land back on it.
                    EventBus.getDefault().post(CloseAccountEvent(1000))
                    finish()
                }
            },
            false, false
        )
    }


}
