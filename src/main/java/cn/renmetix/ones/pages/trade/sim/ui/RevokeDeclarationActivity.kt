/*
 * Lists simulated pending orders and lets the user revoke one. refresh asks the view model for
 * orders, and each delegationData emission replaces the contents of mList, the same object the
 * adapter draws from. Tapping an item's revoke control opens a confirm dialog. On confirm, the
 * order is looked up again in mList by orderRef and orderSysID, and reqRevoke2 is sent only if it
 * is still there. A revokeResult emission shows an alert, then 2 s later reloads the list and
 * posts an OrderEvent on the EventBus.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityRevokeDeclarationBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.RevokeDeclarationAdapter
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.RevokeDeclarationViewModel
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.utils.DialogUtils

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

class RevokeDeclarationActivity : BaseLoadActivity<ActivityRevokeDeclarationBinding, RevokeDeclarationViewModel>() {

    lateinit var mAdapter: RevokeDeclarationAdapter
    var currPage: Int = 0

    var reqCount = 20

    var defaultFirstPageIndex = 1
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned; the revoke
     * callback also reads it by the tapped position.
     */
    var mList : MutableList<DelegationItemEntity> = mutableListOf()
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityRevokeDeclarationBinding {
        return ActivityRevokeDeclarationBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return getMBinding().refreshLayout
    }

    override fun initListener() {
        super.initListener()
        // mAdapter is lateinit and is assigned in initView, so this listener setup only works once
        // initView has run.
        mTitleBar!!.title = "模拟撤单"

        mAdapter.setOnRevokeListener(object :ItemClickListener{
            override fun onItemClick(position: Int, view: View?, type: String?) {

                // Taps that the filter treats as repeats return before the list is read or a
                // dialog opens.
                if (ClickFilter.isDoubleClick()) return

                // The entity is taken from the list as it is when the row is tapped.
                val entity = mList[position]

                // Only one button is passed, so index 0 in the callback is the confirm button.
                DialogUtils.showMessage(mActivity,
                    getString(R.string.trade_revoke_tips_whether_revoke_declaration),
                    arrayOf(getString(R.string.common_sure))){i->
                    if (i==0){
                        // The list may have changed since the dialog was opened
                        if (mList.none { it.orderRef == entity.orderRef && it.orderSysID == entity.orderSysID }){
                            // Both orderRef and orderSysID must match. If a reload while the
                            // dialog was open dropped the order, the user is told to refresh and
                            // no revoke is sent.
                            showToast("该单号状态已变更,请重新刷新页面")
                            return@showMessage
                        }
                        // The tapped entity is revoked even if the list has been reloaded meanwhile.
                        mViewModel.reqRevoke2(entity.orderRef,entity.orderSysID,entity.exchangeID,entity.instrumentID)
                    }
                }.show()


            }
        })
    }

    override fun initData() {
        refresh()
    }

    override fun initObservable() {
        super.initObservable()

        mViewModel.delegationData.observe(this) {
            rspDelegationListSucceeded(it)
        }

        mViewModel.revokeResult.observe(this) {
            rspRevokeSucceeded(it)
        }
    }

    override fun initView() {
        super.initView()
        reqCount = 9999
        mAdapter = RevokeDeclarationAdapter(mContext, mList)
        getMBinding().recyclerView.layoutManager = LinearLayoutManager(mContext)
        getMBinding().recyclerView.adapter = mAdapter
    }





    override fun onAttachLoadStatusView(): View {
        return getMBinding().refreshLayout
    }

    override fun refresh() {
        currPage = defaultFirstPageIndex
        // Resets the page index and re-requests the whole list; the result arrives through
        // delegationData.
        mViewModel.reqDelegationList()

    }

    override fun loadMore() {
        reqListData()
    }

    override fun hasLoadMoreView(): Boolean {
        return false
    }

    // Load-more is disabled, so there is nothing to request here.
    fun loadPage(page : Int) {

    }

    fun reqListData() {
        // With load-more off, this only forwards currPage to loadPage, which does nothing.
        loadPage(currPage)
    }


    fun rspDelegationListSucceeded(items: List<DelegationItemEntity>?) {
        mList.clear()

        if (!CollectionUtil.isEmpty(items)){
            mList.addAll(items!!)
        }

        mAdapter.notifyDataSetChanged()
    }


    override fun getViewModel(): Class<RevokeDeclarationViewModel> {
        return RevokeDeclarationViewModel::class.java
    }

    fun rspRevokeSucceeded(succeeded: Boolean) {
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))

        // After 2000 ms on the main looper, the list is reloaded and an OrderEvent with code 1001
        // is posted on the default EventBus.
        Handler(mainLooper).postDelayed({
            refresh()
            EventBus.getDefault().post(OrderEvent(1001))
        }, 2000)

    }

    companion object{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RevokeDeclarationActivity::class.java))
        }
    }


}
