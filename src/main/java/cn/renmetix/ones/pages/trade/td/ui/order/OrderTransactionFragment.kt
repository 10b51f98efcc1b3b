/*
 * Shows the account's trade records in a paged list backed by OrderTransactionVM. A default page
 * is requested in onResume and on EventBus flags 1000 (after a delay) and 1200, and the next page
 * is requested on load-more. Each transactionList emission replaces the shared transactions list
 * and refreshes the adapter, while a transactionError emission shows an error state only if the
 * list is empty. EventBus registration lasts from onResume to onPause, or ends earlier on a logout
 * flag.
 */
package cn.renmetix.ones.pages.trade.td.ui.order

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderTransactionBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.sim.adapter.OrderTransactionAdapter
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.ui.history.QueryTransactionActivity
import cn.renmetix.ones.pages.trade.td.vm.OrderTransactionVM
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uitls.ChannelUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderTransactionFragment : BaseVMFragment<FragmentOrderTransactionBinding, OrderTransactionVM>() {

    /**
     * The adapter holds this list by reference, so updates clear and refill it in place.
     */
    private val transactions: MutableList<TransactionItemEntity> = arrayListOf()
    private var adapter: OrderTransactionAdapter? = null

    companion object {
        fun newInstance(): OrderTransactionFragment {
            return OrderTransactionFragment()
        }
    }

    override fun getViewModelClass(): Class<*> {
        return OrderTransactionVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderTransactionBinding {
        return FragmentOrderTransactionBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        adapter = OrderTransactionAdapter(getHostContext(), transactions)
        mBinding.listView.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        // Load-more only asks the VM for more data; the rows come back through transactionList.
        mBinding.listView.setOnLoadMoreListener { (requireViewModel() as OrderTransactionVM)?.onLoadMore() }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // No query is made when logged out, so the shown list is left unchanged.
        if (GoldAccountManager.isLogin()) {
            (requireViewModel() as OrderTransactionVM)?.onLoadDefault()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        (requireViewModel() as OrderTransactionVM)?.transactionList?.observe(this) {
            rspQueryTransactionSucceeded(it)
        }
        (requireViewModel() as OrderTransactionVM)?.transactionError?.observe(this) {
            rspTransactionQueryError()
        }
    }

    /**
     * Each emission replaces the list rather than appending to it. The load-more footer is reset
     * with stopLoad and loadFinish(false) only when the data is non-empty.
     */
    fun rspQueryTransactionSucceeded(data: List<TransactionItemEntity>?) {
        transactions.clear()
        if (!CollectionUtil.isEmpty(data)) {
            transactions.addAll(data!!)
            mBinding.listView.stopLoad()
            mBinding.stateView.setState(0)
            mBinding.listView.loadFinish(false)
        } else {
            showEmptyState()
        }
        adapter?.notifyDataSetChanged()
    }

    private fun showEmptyState() {
        // When ChannelUtil.hasYanLian() is true, the empty state gets a tap action that opens
        // QueryTransactionActivity along with a link label; otherwise it shows a plain empty
        // state.
        if (ChannelUtil.hasYanLian()) {
            mBinding.stateView.setOnClick {
                QueryTransactionActivity.start(getHostContext())
            }
            // This is reached only after the list was cleared and given no data, so
            // transactions.size is 0 here and state 5 is chosen.
            mBinding.stateView.setState(if (transactions.size == 0) 5 else 0,
                "暂无成交",
                R.mipmap.ic_state_nothing,
                "查看历史成交"
            )
        } else {
            mBinding.stateView.setState(4, "暂无成交", R.mipmap.ic_state_nothing)
        }
    }

    fun rspTransactionQueryError() {
        // An error leaves a list that is already shown in place; only an empty list switches to
        // the error state.
        if (CollectionUtil.isEmpty(transactions)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(data: OrderEvent) {
        when (data.flag) {
            // reload a second after an order went through
            1000 ->Handler(Looper.getMainLooper()).postDelayed({
                (requireViewModel() as OrderTransactionVM)?.onLoadDefault()
            }, 1000)

            // Flag 1200 reloads immediately, unlike the delayed reload for flag 1000.
            1200 -> (requireViewModel() as OrderTransactionVM)?.onLoadDefault()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(data: LoginOutEvent) {
        when (data.flag) {
            // Either logout flag ends event handling, so later order events no longer trigger
            // reloads.
            1100, 2100-> EventBus.getDefault().unregister(this@OrderTransactionFragment)
        }
    }
}
