/*
 * Shows the user's trade fills (成交) in a list, with empty and error states. onResume registers for
 * OrderEvent and asks the view model for the default load. The view model answers through
 * transactionList and errorState, which are observed in observeLiveData. Both answers work on
 * items, the same list the adapter draws from, so items is changed in place and every change is
 * followed by a notify. OrderEvent flags posted elsewhere trigger further reloads, but only
 * between onResume and onPause.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderTransactionBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.OrderTransactionAdapter
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.OrderTransactionVM
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderTransactionFragment : BaseVMFragment<FragmentOrderTransactionBinding, OrderTransactionVM>() {
    /**
     * The adapter gets this exact instance in initAdapter, so it is cleared and refilled, never
     * reassigned.
     */
    private val items: MutableList<TransactionItemEntity> = ArrayList()
    private lateinit var mAdapter: OrderTransactionAdapter
    override fun getViewModelClass(): Class<OrderTransactionVM> {
        return OrderTransactionVM::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderTransactionBinding {
        return FragmentOrderTransactionBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        // Load-more only asks the view model for more rows; the rows arrive later through the
        // transactionList observer.
        mBinding.listView.setOnLoadMoreListener {
            viewModel.onLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause pairs every register with one unregister,
        // so events are handled only while the fragment is resumed.
        EventBus.getDefault().register(this)
        // The fragment reloads every time it becomes visible again.
        viewModel.onLoadDefault()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(e: OrderEvent) {
        when (e.flag) {
            // Flag 1000 reloads after a delay of 1000 ms.
            1000 -> Handler(Looper.getMainLooper()).postDelayed({
                // 刷新成交
                viewModel.onLoadDefault()
            }, 1000)
            // Flag 1200 reloads at once; any other flag is ignored.
            1200 -> viewModel.onLoadDefault()
        }
    }


    /**
     * This is only called from the empty branch, after items was cleared, so items.size is 0 and
     * state 5 is chosen there. The click handler is set again on each call.
     */
    fun showEmptyState(){
        mBinding.stateView.setOnClick {
            QueryTransactionActivity.start(requireActivity())
        }
        mBinding.stateView.setState(
            when (items.size == 0) {
                true -> {
                    5
                }

                else -> {
                    0
                }
            }, "暂无成交", R.mipmap.ic_state_nothing, "查看历史成交"
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.transactionList.observe(this) {
            rspQueryTransactionSucceeded(it)
        }
        viewModel.errorState.observe(this) {
            rspTransactionQueryError()
        }
    }

    override fun initAdapter() {
        mAdapter = OrderTransactionAdapter(
            requireActivity(),
            items
        )
        mBinding.listView.adapter = mAdapter
    }

    /**
     * 查询成交成功回调
     *
     * @param data 成交列表
     */
    fun rspQueryTransactionSucceeded(data: List<TransactionItemEntity>?) {
        // Clearing first means a null or empty response leaves no stale rows behind.
        items.clear()
        if (!CollectionUtil.isEmpty(data)) {
            items.addAll(data!!)
            mBinding.listView.stopLoad()
            mBinding.stateView.setState(0)
            mBinding.listView.loadFinish(false)
        } else {
            showEmptyState()
        }
        // This runs in both branches, so the adapter always matches items.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 查询成交错误回调
     */
    fun rspTransactionQueryError() {
        // The error state appears only when nothing is listed, so a failed reload keeps rows that
        // were already shown.
        if (CollectionUtil.isEmpty(items)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }

    companion object {
        fun newInstance(): OrderTransactionFragment {
            return OrderTransactionFragment()
        }
    }
}
