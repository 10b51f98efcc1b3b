/*
 * Shows the user's filled trades as a read-only list, with no per-row actions. `refresh` calls
 * `reqQueryTransaction` on the view model, and the result comes back through `transactionListData`
 * to `rspQueryTransactionSuccess`. That handler replaces the contents of `mList` in place and
 * tells the adapter to redraw. The adapter is built in `initView` around this same `mList`
 * instance, so the list must be changed in place rather than reassigned.
 */
package cn.renmetix.ones.pages.trade.td.ui.history

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.databinding.ActivityTransactionImproveBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.adapter.QueryTransactionAdapter
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.pages.trade.td.vm.QueryTransactionViewModel
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class QueryTransactionActivity : BaseLoadActivity<ActivityTransactionImproveBinding, QueryTransactionViewModel>() {
    /**
     * `lateinit`: set in `initView`, and dereferenced by `rspQueryTransactionSuccess`, so a
     * response must not be handled before `initView` has run.
     */
    lateinit var mAdapter: QueryTransactionAdapter
    var currPage = 0
    private val initialPageNo = 1
    private val pageSize = 15
    var reqCount = 20
    var defaultFirstPageIndex = 1
    /**
     * Shared by reference with the adapter; every update clears and refills it.
     */
    var mList = mutableListOf<TransactionItemEntity>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QueryTransactionActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean
    ): ActivityTransactionImproveBinding = ActivityTransactionImproveBinding.inflate(inflater, parent, attach2Parent)

    override fun getRefreshLayout(): SmartRefreshLayout? = mBinding.refreshLayout

    override fun getViewModel(): Class<QueryTransactionViewModel> = QueryTransactionViewModel::class.java

    override fun hasLoadMoreView() = false

    /**
     * The first load uses the same path as pull-to-refresh.
     */
    override fun initData() {
        refresh()
    }

    override fun initObservable() {
        super.initObservable()
        // Lifecycle-scoped, so no results are delivered to this activity once it is destroyed.
        mViewModel.transactionListData.observe(this) { rspQueryTransactionSuccess(it) }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("成交单")

        mAdapter = QueryTransactionAdapter(mContext, mList)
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
     * Requests the full list again; the rows change only when `transactionListData` emits.
     */
    override fun refresh() {
        currPage = defaultFirstPageIndex
        mViewModel.reqQueryTransaction()
    }

    fun reqListData() {

    }

    /**
     * A null or empty list leaves `mList` empty and the screen blank, instead of showing the
     * previous trades.
     */
    fun rspQueryTransactionSuccess(list: List<TransactionItemEntity>?) {
        mList.clear()
        if (!CollectionUtil.isEmpty(list)) {
            mList.addAll(list!!)
        }
        mAdapter.notifyDataSetChanged()
    }
}
