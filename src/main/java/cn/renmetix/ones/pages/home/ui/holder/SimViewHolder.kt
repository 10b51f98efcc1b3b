/*
 * Shows the simulated trading balance on the home page and opens the simulated asset screen on
 * tap. setNewData writes the balance formatted with two decimals, and onResume puts back the "- -"
 * placeholder while logged out. Tapping while logged out shows a prompt whose listener starts the
 * login screen instead.
 */
package cn.renmetix.ones.pages.home.ui.holder

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.renmetix.ones.databinding.LayoutSimBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.home.vm.HomeViewModel
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.sim.SimAssetActivity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener

/**
 * 首页模拟交易入口模块
 */
class SimViewHolder(
    private val viewModel: HomeViewModel
) : BlockViewHolder<InvestorAssetEntity, LayoutSimBinding>() {

    override fun setNewData(data: InvestorAssetEntity) {
        mBinding.tvMoney.text = MarketUtil.getFormatRealPriceStr(data.balance,2)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutSimBinding {
        return LayoutSimBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initView() {
        super.initView()
        mBinding.simItem.setOnClickListener(::onSimClick)
    }

    override fun onResume() {
        super.onResume()
        if (!UserAccountManager.isLogin()) {
            mBinding.tvMoney.text = "- -"
        } else if (UserAccountManager.isLogin() && "- -" == mBinding.tvMoney.text.toString()) {
            // Reached only when logged in and the text is still the placeholder, which marks that
            // no balance has been written since a logged-out resume.
            viewModel.sim
        }
    }

    private fun onSimClick(view: View) {
        // Login is checked at tap time, so a logout after the last resume still leads to the
        // prompt.
        if (UserAccountManager.isLogin()) {
            SimAssetActivity.start(mContext)
        } else {
            // The listener given to DialogUtil only starts the login screen; whether the user
            // returns logged in is picked up by the next onResume.
            DialogUtil.showDialog(mContext, "提示", "您尚未登录，请先登录", "取消", "去登录", object : OnDialogClickListener{
                override fun onClick(dialog: Dialog, view: View) {
                    UserLoginActivity.start(mContext)
                }
            })
        }
    }
}
