/*
 * Shows the logged-in user's pending delegations in a load-more list and lets each row be revoked
 * after a confirmation dialog. This fragment asks OrderDelegateVM to load through onLoadDefault
 * and onLoadMore. The results come back through the observed delegationList, orderList and
 * revokeSuccess LiveData, which drive the adapter and the state view. EventBus delivery is active
 * only between onResume and onPause, so events posted while paused are missed.
 */
package cn.renmetix.ones.pages.trade.td.ui.order

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderDelegateBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.td.adapter.OrderDelegateAdapter
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.ui.history.QueryDelegationActivity
import cn.renmetix.ones.pages.trade.td.vm.OrderDelegateVM
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uitls.ChannelUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDelegateFragment : BaseVMFragment<FragmentOrderDelegateBinding, OrderDelegateVM>() {

    /**
     * Rows shown by the adapter. It is handed to the adapter in init and afterwards only cleared
     * and refilled in place, with a notify call after each change.
     */
    val delegationItems: MutableList<DelegationItemEntity> = mutableListOf()
    /**
     * Null until init runs; initListener dereferences it with !!, so init must come first.
     */
    var adapter : OrderDelegateAdapter? = null


    companion object {
        fun newInstance() = OrderDelegateFragment()
    }

    override fun getViewModelClass(): Class<OrderDelegateVM> {
        return OrderDelegateVM::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderDelegateBinding {
        return FragmentOrderDelegateBinding.inflate(inflater, container, false)
    }

    override fun init() {
        adapter = OrderDelegateAdapter(getHostContext(), delegationItems)
        mBinding.listView.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event : OrderEvent) {
        val eventFlag = event.flag
        // Flag 1000 reloads after a one-second delay and 1200 reloads at once. Every other flag is
        // ignored, including the 1001 this fragment posts itself.
        when (eventFlag) {
            1000 -> {
                // Reload after a short delay
                Handler(Looper.getMainLooper()).postDelayed(this::requestLoadDefault, 1000)
            }
            1200 -> {
                requireViewModel().onLoadDefault()
            }
            else -> {}
        }
    }

    override fun initListener() {
        super.initListener()
        // Taps that ClickFilter reports as double clicks are dropped. Any dialog callback index
        // other than -1 sends reqRevoke with the captured entity and its row position.
        adapter!!.revokeClickListener = object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                if (ClickFilter.isDoubleClick()) {
                    return
                }
                // The entry is taken when the row is tapped, so a reload before confirming does not
                // change which delegation is revoked.
                val entity = delegationItems[position]
                DialogUtils.showMessage(mActivity, getString(R.string.trade_revoke_tips_whether_revoke_declaration), arrayOf("确定")) { which ->
                    if (which != -1) {
                        requireViewModel().reqRevoke(entity, position)
                    }
                }.show()
            }
        }
        mBinding.listView.setOnLoadMoreListener { requestLoadMore() }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each resume registers for events again and calls onLoadDefault, but only while
     * GoldAccountManager reports a login.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        if (GoldAccountManager.isLogin()) {
            requireViewModel().onLoadDefault()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event : LoginOutEvent) {
        val eventFlag = event.flag
        when (eventFlag) {
            // Flags 1100 and 2100 stop event delivery at once rather than at onPause; the next
            // onResume registers again.
            1100, 2100 -> {
                EventBus.getDefault().unregister(this)
            }
            else -> {

            }
        }
    }

    private fun requestLoadMore() {
        requireViewModel().onLoadMore()
    }

    private fun requestLoadDefault() {
        requireViewModel().onLoadDefault()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().delegationList.observe(this) { entities -> rspDelegationListSucceeded(entities) }
        // Any emission of orderList, whatever its value, is handled as a load failure.
        requireViewModel().orderList.observe(this) { rspDelegateListError() }
        requireViewModel().revokeSuccess.observe(this) { position -> rspRevokeSucceeded(position!!) }
    }

    fun rspRevokeSucceeded(position: Int) {
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        // The reload waits one second after the success alert; the revoked row's position is not
        // used.
        Handler(Looper.getMainLooper()).postDelayed(this::reloadAfterRevoke, 1000)
    }

    fun rspDelegationListSucceeded(entities: List<DelegationItemEntity>?) {
        // A non-empty result replaces every row and ends loading with loadFinish(false). A null or
        // empty result clears the rows and shows an empty state, so 3 rows followed by an empty
        // response leaves 0.
        if (!CollectionUtil.isEmpty(entities)) {
            delegationItems.clear()
            delegationItems.addAll(entities!!)
            adapter?.notifyDataSetChanged()
            mBinding.listView.stopLoad()
            mBinding.stateView.setState(0)
            mBinding.listView.loadFinish(false)
        } else {
            delegationItems.clear()
            adapter?.notifyDataSetChanged()
            // When ChannelUtil.hasYanLian() is true, the empty state also gets a button that opens
            // QueryDelegationActivity; otherwise it shows only text and an image.
            if (ChannelUtil.hasYanLian()) {
                mBinding.stateView.setOnClick { position ->
                    startQueryDelegation(position)
                }
                mBinding.stateView.setState(if (delegationItems.size == 0) 5 else 0,
                    "暂无委托", R.mipmap.ic_state_nothing, "查看历史委托")
            } else {
                mBinding.stateView.setState(4, "暂无委托", R.mipmap.ic_state_nothing)
            }
        }
    }

    private fun startQueryDelegation(position: Int) {
        QueryDelegationActivity.start(getHostContext())
    }

    fun rspDelegateListError() {
        // The error state appears only when no rows are held, so rows from an earlier load stay
        // visible after a failed reload.
        if (CollectionUtil.isEmpty(delegationItems)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }


    private fun reloadAfterRevoke() {
        requireViewModel().onLoadDefault()
        // This fragment posts OrderEvent(1001) only after a revoke, and its own handler ignores
        // that flag.
        EventBus.getDefault().post(OrderEvent(1001))
    }
}
