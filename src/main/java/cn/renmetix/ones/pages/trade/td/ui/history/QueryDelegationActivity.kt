/*
 * Shows the user's open orders in a list and lets them revoke one after a confirmation dialog.
 * `refresh` asks the view model for the list, and `delegationLiveData` delivers it to
 * `rspDelegationListSucceeded`, which refills `mList` in place for the adapter. A revoke runs from
 * a row tap through the dialog to `reqRevoke2`, which carries the row index.
 * `revokeResultLiveData` hands that index back to `rspRevokeSucceeded`, which drops the row and
 * then schedules a full reload. The adapter, this activity and the view model all share the one
 * `mList` instance.
 */
package cn.renmetix.ones.pages.trade.td.ui.history

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityDelegationImproveBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.adapter.QueryDelegationAdapter
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.vm.QueryDelegationViewModel
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.utils.DialogUtils

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

class QueryDelegationActivity : BaseLoadActivity<ActivityDelegationImproveBinding, QueryDelegationViewModel>() {
    /**
     * Created in `initView`, and `lateinit`, so `initListener` and the response handlers must not
     * run before `initView` has run.
     */
    lateinit var mAdapter: QueryDelegationAdapter
    var currPage = 0
    private val initialPageNo = 1
    private val pageSize = 15
    var reqCount = 20
    var defaultFirstPageIndex = 1
    /**
     * This same instance is given to the adapter and, through `setDataList`, to the view model, so
     * it is cleared and refilled, never reassigned, to keep all three pointing at the same rows.
     */
    var mList = mutableListOf<DelegationItemEntity>()

    companion object {
        // Starts the screen with a plain `Intent` carrying no extras; the list itself is fetched
        // later by `initData`.
        fun start(context: Context) {
            context.startActivity(Intent(context, QueryDelegationActivity::class.java))
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean
    ): ActivityDelegationImproveBinding = ActivityDelegationImproveBinding.inflate(inflater, parent, attach2Parent)

    override fun getRefreshLayout(): SmartRefreshLayout? = mBinding.refreshLayout

    override fun getViewModel(): Class<QueryDelegationViewModel> = QueryDelegationViewModel::class.java

    override fun hasLoadMoreView() = false

    /**
     * The first load goes through the same path as pull-to-refresh.
     */
    override fun initData() {
        refresh()
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setRevokeClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Drops a repeat tap that `ClickFilter` reports as a double click, so one quick
                // double tap opens a single dialog.
                if (ClickFilter.isDoubleClick()) return
                // Rejects a stale adapter position, such as -1 for a row that is no longer bound,
                // or an index past the end after the list has shrunk (for example, position 5 when
                // `mList.size` is 5).
                if (position == -1 || position >= mList.size) {
                    showToast("条目信息获取异常，请刷新后再试")
                    return
                }
                val bean = mList[position]
                DialogUtils.showMessage(
                    getMActivity(),
                    getString(R.string.trade_revoke_tips_whether_revoke_declaration),
                    arrayOf("确定")
                ) { which ->
                    if (which == -1) return@showMessage
                    // The list may have changed while the dialog was open, so the tapped order is
                    // looked up again by its references.
                    val index = mList.indexOfFirst { it.orderRef == bean.orderRef && it.orderSysID == bean.orderSysID }
                    // Shows the same toast if the order has disappeared, for example after a
                    // refresh replaced the list, so no revoke is sent for a row that is gone.
                    if (index == -1) {
                        showToast("条目信息获取异常，请刷新后再试")
                        return@showMessage
                    }
                    // The current index is passed along so the success callback can drop the same
                    // row locally.
                    mViewModel.reqRevoke2(bean.orderRef, bean.orderSysID, bean.exchangeID, bean.instrumentID, index)
                }.show()
            }
        })
    }

    override fun initObservable() {
        super.initObservable()
        // Each response stream is routed to its handler, scoped to this activity's lifecycle.
        mViewModel.delegationLiveData.observe(this) { rspDelegationListSucceeded(it) }
        mViewModel.revokeResultLiveData.observe(this) { rspRevokeSucceeded(it) }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("委托单")

        mAdapter = QueryDelegationAdapter(mContext, mList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mViewModel.setDataList(mList)
    }

    override fun loadMore() {

    }

    override fun onAttachLoadStatusView(): View {
        return mBinding.refreshLayout
    }

    override fun refresh() {
        currPage = defaultFirstPageIndex
        // Resets the page counter and asks for the whole list; the result arrives asynchronously
        // through `delegationLiveData`.
        mViewModel.reqDelegationList()
    }

    /**
     * A null or empty response still clears `mList`, so the adapter shows no rows instead of
     * keeping the old ones.
     */
    fun rspDelegationListSucceeded(list: List<DelegationItemEntity>?) {
        this.mList.clear()
        if (!CollectionUtil.isEmpty(list)) {
            this.mList.addAll(list!!)
        }
        mAdapter.notifyDataSetChanged()
    }
    /**
     * `position` is the index that `reqRevoke2` received. If the list changed in the meantime,
     * `removeAt` can throw `IndexOutOfBoundsException`; it is caught and printed, so the alert and
     * the delayed refresh still happen.
     */
    fun rspRevokeSucceeded(position: Int) {
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        try {
            mList.removeAt(position)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CollectionUtil.isEmpty(this.mList)
        // After 2000 ms on the main thread, the list is reloaded from the view model and
        // `OrderEvent(1001)` is posted on the default `EventBus`, so other subscribers can update
        // their own order data.
        Handler(Looper.getMainLooper()).postDelayed({
            refresh()
            EventBus.getDefault().post(OrderEvent(1001))
        }, 2000)
    }
}
