/*
 * Lists the orders that can still be revoked and lets the user revoke one after a confirmation
 * dialog. initData calls refresh, which asks the view model for the list. The reply comes back
 * through revokableListData into rspDelegationListSucceeded, which refills the item list the
 * adapter shares. A confirmed revoke goes through reqRevoke2, and revokeResultData then triggers a
 * success alert. Two seconds later the list reloads and an OrderEvent is posted.
 */
package cn.renmetix.ones.pages.trade.td.ui.history

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityRevokeDeclarationBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.adapter.RevokeDeclarationAdapter
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.vm.RevokeDeclarationViewModel
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.utils.DialogUtils

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

class RevokeDeclarationActivity : BaseLoadActivity<ActivityRevokeDeclarationBinding, RevokeDeclarationViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RevokeDeclarationActivity::class.java)
            context.startActivity(intent)
        }
    }

    var currPage = 0
    /**
     * Built in initView, and initListener registers on it, so initView has to run before
     * initListener.
     */
    private lateinit var mAdapter: RevokeDeclarationAdapter
    var reqCount = 20
    var defaultFirstPageIndex = 1
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll,
     * never reassigned, and each change is followed by a notify.
     */
    private val delegationItems = mutableListOf<DelegationItemEntity>()

    override fun getViewModel(): Class<RevokeDeclarationViewModel> {
        return RevokeDeclarationViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivityRevokeDeclarationBinding {
        return ActivityRevokeDeclarationBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    /**
     * Returns false so no load-more footer is shown, and the whole list comes from the one request
     * made in refresh.
     */
    override fun hasLoadMoreView(): Boolean {
        return false
    }

    override fun initData() {
        refresh()
    }

    override fun initListener() {
        super.initListener()
        mTitleBar!!.setTitle("撤单")
        mAdapter.setOnRevokeListener(object : ItemClickListener {
            override fun onItemClick(position: Int, v: View?, tag: String?) {
                // Returns early when ClickFilter reports a double click, so a quick second tap
                // opens no second dialog.
                if (ClickFilter.isDoubleClick()) return
                val clicked = delegationItems.getOrNull(position)
                // which is the index of the pressed button in the array, and 0 is its single
                // confirm entry.
                DialogUtils.showMessage(mActivity, getString(R.string.trade_revoke_tips_whether_revoke_declaration), arrayOf(getString(R.string.common_sure))) {  which ->
                    if (which == 0) {
                        // The row is looked up when clicked; an index past the end yields no item.
                        if (clicked == null) {
                            showToast("该单号状态已变更,请重新刷新页面")
                            return@showMessage
                        }
                        // The item is taken when the row is clicked, so a refresh while the
                        // dialog is open does not change which order is revoked.
                        mViewModel.reqRevoke2(clicked.orderRef, clicked.orderSysID,clicked.exchangeID,clicked.instrumentID )
                    }
                }.show()
            }
        })
    }

    override fun initObservable() {
        super.initObservable()
        // The observers are tied to this activity's lifecycle and call the two response methods
        // below by reference.
        mViewModel.revokableListData.observe(this, Observer(::rspDelegationListSucceeded))
        mViewModel.revokeResultData.observe(this, Observer(::rspRevokeSucceeded))
    }

    override fun initView() {
        super.initView()
        reqCount = 9999
        mAdapter = RevokeDeclarationAdapter(mContext, delegationItems)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadMore() {
        reqListData()
    }

    override fun onAttachLoadStatusView(): View? {
        return mBinding.refreshLayout
    }

    /**
     * Resets the page counter and requests the full list. The result arrives later through
     * revokableListData, not as a return value.
     */
    override fun refresh() {
        currPage = defaultFirstPageIndex
        mViewModel.reqDelegationList()
    }

    fun reqListData()  {
        loadPage(currPage)
    }

    fun loadPage(page: Int) {
    }

    /**
     * Replaces the list rather than appending to it, so a null or empty reply clears every row
     * from the screen.
     */
    fun rspDelegationListSucceeded(entities: List<DelegationItemEntity>?) {
        delegationItems.clear()
        if (!CollectionUtil.isEmpty(entities)) {
            delegationItems.addAll(entities!!)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The flag is not read here. Each emission shows the success alert and schedules the reload.
     */
    fun rspRevokeSucceeded(isRevoke:Boolean) {
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        // Posted to the main looper, so it runs on the UI thread 2000 ms after the alert is shown.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            refreshAndPostOrderEvent(this)
        }, 2000L)
    }

    private fun refreshAndPostOrderEvent(activity: RevokeDeclarationActivity) {
        activity.refresh()
        // Posted right after the reload request is sent, before its reply arrives. Subscribers to
        // code 1001 can therefore receive it before this list updates.
        EventBus.getDefault().post(OrderEvent(1001))
    }
}
