/*
 * Shows a single, unpaged list of simulated trade fills. Opening or refreshing the screen resets
 * the page index and asks the view model for fills. Each value that transactionData emits goes to
 * rspQueryTransactionSuccess, which empties mList, refills it and tells the adapter to redraw. The
 * adapter is built in initView around this same mList object, so the list is only ever changed in
 * place. Load-more is switched off, so loadMore reaches an empty method.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.databinding.ActivityTransactionImproveBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.QueryTransactionAdapter
import cn.renmetix.ones.pages.trade.sim.vm.QueryTransactionViewModel
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class QueryTransactionActivity : BaseLoadActivity<ActivityTransactionImproveBinding, QueryTransactionViewModel>() {

    lateinit var mAdapter: QueryTransactionAdapter
    var currPage: Int = 0
    private val firstPage = 1
    private val pageSize = 15

    var reqCount = 20

    var defaultFirstPageIndex = 1
    /**
     * The adapter holds this same object, so responses must clear and refill it; assigning a new
     * list would leave the adapter showing the old rows.
     */
    var mList: MutableList<TransactionItemEntity> = mutableListOf()
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityTransactionImproveBinding {
        return ActivityTransactionImproveBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return getMBinding().refreshLayout
    }


    override fun initData() {
        refresh()
    }

    override fun initObservable() {
        super.initObservable()

        // Observed with the activity as lifecycle owner; every emission replaces the whole list
        // rather than appending to it.
        mViewModel.transactionData.observe(this) {
            rspQueryTransactionSuccess(it)
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.title = "模拟成交单"
        // mAdapter is lateinit, so a response reaching rspQueryTransactionSuccess before this line
        // runs would throw.
        mAdapter = QueryTransactionAdapter(mContext, mList)
        getMBinding().recyclerView.layoutManager = LinearLayoutManager(mContext)
        getMBinding().recyclerView.adapter = mAdapter
    }





    override fun onAttachLoadStatusView(): View {
        return getMBinding().refreshLayout
    }

    override fun refresh() {
        currPage = defaultFirstPageIndex
        mViewModel.reqQueryTransaction()

    }

    override fun loadMore() {
        reqListData()
    }

    override fun hasLoadMoreView(): Boolean {
        return false
    }

    // Load-more is disabled, so there is nothing to request here.
    fun reqListData() {
    }

    override fun getViewModel(): Class<QueryTransactionViewModel> {
        return QueryTransactionViewModel::class.java
    }

    fun rspQueryTransactionSuccess(items: List<TransactionItemEntity>?) {
        // Clearing first means a null or empty response empties the screen: five rows shown before
        // become zero.
        mList.clear()

        if (!CollectionUtil.isEmpty(items)){
            mList.addAll(items!!)
        }

        mAdapter.notifyDataSetChanged()
    }

    companion object{
        fun start(context: Context) {
            context.startActivity(Intent(context, QueryTransactionActivity::class.java))
        }
    }


}
