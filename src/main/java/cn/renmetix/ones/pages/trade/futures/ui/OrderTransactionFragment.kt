/*
 * Lists today's futures trades, loaded through OrderTransactionVM. onResume registers for events
 * and asks for the default load; the view model's LiveData sends results to
 * rspQueryTransactionSucceeded or rspTransactionQueryError, which update the transactions list the
 * adapter shares and switch the state view. Pulling the list up asks the view model for more, and
 * OrderEvent flags 1000 and 1200 trigger a reload.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderTransactionBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.adapter.OrderTransactionAdapter
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.vm.OrderTransactionVM
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 当日成交
 */
class OrderTransactionFragment : BaseVMFragment<FragmentOrderTransactionBinding, OrderTransactionVM>() {

    lateinit var mAdapter: OrderTransactionAdapter

    val transactions: MutableList<FuturesTransactionEntity> = mutableListOf()

    override fun getViewModelClass(): Class<*> {
        return OrderTransactionVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderTransactionBinding {
        return FragmentOrderTransactionBinding.inflate(inflater, container, false)
    }

    /**
     * 显示空状态
     */
    fun showEmptyState() {
        // The empty-state button opens the history trades screen.
        mBinding.stateView.setOnClick {
            openQueryTransaction()
        }
        // State 5 when the list is empty, otherwise 0; rspQueryTransactionSucceeded only calls
        // this after clearing the list, so there it is always 5.
        mBinding.stateView.setState(
            if (transactions.size == 0) 5 else 0,
            "暂无成交",
            R.mipmap.ic_state_nothing,
            "查看历史成交"
        )
    }

    private fun openQueryTransaction() {
        QueryTransactionActivity.start(getHostContext())
    }

    override fun initListener() {
        super.initListener()
        // Each success response replaces the whole list, so what the view model emits after
        // onLoadMore is exactly what is shown.
        mBinding.listView.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore() {
        requireViewModel().onLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        if (event.flag == 1000) {
            // Flag 1000 reloads after 1000 ms; posting on the root view runs the reload on the
            // main thread.
            mBinding.root.postDelayed({
                loadDefault()
            }, 1000)
        } else if (event.flag == 1200) {
            // Flag 1200 reloads at once; other flags are ignored.
            requireViewModel().onLoadDefault()
        }
    }

    private fun loadDefault() {
        requireViewModel().onLoadDefault()
    }

    override fun onPause() {
        super.onPause()
        // Events are handled only while the fragment is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Every resume reloads from the default page.
        requireViewModel().onLoadDefault()
    }

    override fun initObservable() {
        super.initObservable()

        requireViewModel().rspQueryTransactionSucceeded.observe(this) {
            rspQueryTransactionSucceeded(it ?: emptyList())
        }

        // The error value itself is not used; only the list's emptiness decides what is shown.
        requireViewModel().rspTransactionQueryError.observe(this) {
            rspTransactionQueryError()
        }
    }

    override fun initView() {
        mAdapter = OrderTransactionAdapter(getHostContext(), transactions)
        mBinding.listView.adapter = mAdapter
    }

    /**
     * 加载数据失败
     */
    fun rspTransactionQueryError() {
        // The network error state appears only when no trades are displayed.
        if (CollectionUtil.isEmpty(transactions)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }

    /**
     * 加载数据成功
     */
    fun rspQueryTransactionSucceeded(data: List<FuturesTransactionEntity>) {
        // Cleared first so an empty response removes old rows before the empty state shows.
        transactions.clear()
        if (CollectionUtil.isEmpty(data)) {
            showEmptyState()
        } else {
            transactions.addAll(data)
            // Load-more and state handling are only updated when data arrived; the empty branch
            // leaves the list view's loading state untouched.
            mBinding.listView.stopLoad()
            mBinding.stateView.setState(0)
            mBinding.listView.loadFinish(false)
        }
        // Runs for both branches so the cleared or refilled list is redrawn.
        mAdapter.notifyDataSetChanged()
    }

    companion object {

        @JvmStatic
        fun newInstance(): OrderTransactionFragment {
            return OrderTransactionFragment()
        }
    }
}
