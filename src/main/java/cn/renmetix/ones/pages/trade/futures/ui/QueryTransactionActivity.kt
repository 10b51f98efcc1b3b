/*
 * Shows today's futures trades as one list fetched in a single request rather than page by page.
 * refresh asks the view model for all trades. The transactionResult observer then replaces the
 * contents of mList, which the adapter built in initView shares, and redraws.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renmetix.ones.databinding.ActivityFuturesTransactionBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.adapter.QueryTransactionAdapter
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.vm.QueryTransactionViewModel
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 今日成交单
 */
class QueryTransactionActivity :
    BaseLoadActivity<ActivityFuturesTransactionBinding, QueryTransactionViewModel>() {

    lateinit var mAdapter: QueryTransactionAdapter

    /**
     * 当前页
     */
    var currPage: Int = 0

    /**
     * 起始页
     */
    private val pageStart: Int = 1

    /**
     * 每页数量
     */
    private val pageSize: Int = 15

    var reqCount: Int = 20

    /**
     * 默认起始页码
     */
    var defaultFirstPageIndex: Int = 1

    /**
     * The adapter keeps this same instance, so it is cleared and refilled rather than reassigned.
     */
    var mList = mutableListOf<FuturesTransactionEntity>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QueryTransactionActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFuturesTransactionBinding =
        ActivityFuturesTransactionBinding.inflate(inflater, parent, attach2Parent)

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun getViewModel(): Class<QueryTransactionViewModel> =
        QueryTransactionViewModel::class.java

    override fun hasLoadMoreView(): Boolean {
        return false
    }

    override fun initData() {
        refresh()
    }

    override fun initObservable() {
        super.initObservable()
        // A null result is handled as an empty list, so the screen is cleared instead of keeping
        // old rows.
        mViewModel.transactionResult.observe(this){ list: List<FuturesTransactionEntity>? ->
            rspQueryTransactionSuccess(list ?: emptyList())
        }
    }

    override fun initView() {
        super.initView()

        mTitleBar?.setTitle("今日成交单")

        mAdapter = QueryTransactionAdapter(mContext, mList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadMore() {
        reqListData()
    }

    override fun onAttachLoadStatusView(): View = mBinding.refreshLayout

    override fun refresh() {
        currPage = defaultFirstPageIndex
        // currPage is reset, but the request takes no page argument, so the whole day's trades
        // come back at once.
        mViewModel.reqQueryTransaction()
    }

    fun rspQueryTransactionSuccess(list: List<FuturesTransactionEntity>) {
        // Clearing first means each response replaces the whole list; an empty response leaves the
        // screen empty.
        mList.clear()

        if (!CollectionUtil.isEmpty(list)){
            mList.addAll(list)
        }

        mAdapter.notifyDataSetChanged()
    }

    fun reqListData(){
        // 目前一次拉取全部
    }
}
