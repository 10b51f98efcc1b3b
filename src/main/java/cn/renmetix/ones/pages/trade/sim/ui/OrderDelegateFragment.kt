/*
 * Shows the open delegations in a list and lets the user revoke one. OrderDelegateVM does the
 * loading: onResume registers for OrderEvent and calls onLoadDefault, and the delegations,
 * delegationStatus and revokeResult LiveData drive the rsp* methods, which refill the delegations
 * list and switch stateView. A revoke goes from an item click through a confirm dialog to
 * reqRevoke. On success the list reloads after a second and an OrderEvent is posted. Events only
 * arrive between onResume and onPause, while the fragment is registered on the default EventBus.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderDelegateBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.OrderDelegateAdapter
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.OrderDelegateVM
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDelegateFragment : BaseVMFragment<FragmentOrderDelegateBinding, OrderDelegateVM>() {
    /**
     * Rows behind the list. They are changed in place and then notifyDataSetChanged is called, and
     * item clicks look rows up here by position.
     */
    val delegations = mutableListOf<DelegationItemEntity>()
    /**
     * 自定义成员变量
     */
    lateinit var mAdapter: OrderDelegateAdapter

    override fun getViewModelClass(): Class<OrderDelegateVM> {
        return OrderDelegateVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDelegateBinding {
        return FragmentOrderDelegateBinding.inflate(inflater, container, false)
    }

    /**
     * 自定义成员函数
     */
    override fun initListener() {
        super.initListener()
        // mAdapter is lateinit, so initAdapter must have run before this line or the access throws
        // UninitializedPropertyAccessException.
        mAdapter.revokeClickListener = object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                if (ClickFilter.isDoubleClick()) {
                    return
                }
                // If a reload has shrunk the list, a stale position makes getOrNull return null
                // and the click is dropped.
                val delegation = delegations.getOrNull(position) ?: return
                DialogUtils.showMessage(mActivity,
                    getString(R.string.trade_revoke_tips_whether_revoke_declaration), arrayOf("确定")
                ) { index ->
                    if (index != -1) {
                        // The revoke is sent only when the dialog reports an index other than -1,
                        // and the row's position goes along with the entity.
                        requireViewModel().reqRevoke(delegation, position)
                    }
                }.show()
            }
        }
        mBinding.listView.setOnLoadMoreListener { requireViewModel().onLoadMore() }
    }

    /**
     * 自定义事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Flag 1000 waits 1000 ms on stateView before reloading, while 1200 reloads at once. Any
        // other flag is ignored, including the 1001 that reloadAfterRevoke posts.
        when (event.flag) {
            1000 -> {
                // 处理延时加载委托逻辑
                mBinding.stateView.postDelayed({ requireViewModel().onLoadDefault() }, 1000)
            }
            1200 -> {
                // 处理加载委托逻辑
                requireViewModel().onLoadDefault()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with register in onResume, so each resume registers once and no events are
        // delivered while paused.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Reloads on every resume, not only the first one.
        requireViewModel().onLoadDefault()
    }

    /**
     * 自定义LiveData方法
     */
    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().delegations.observe(this, Observer { data ->
            rspDelegationListSucceeded(data)
        })
        // Any change on delegationStatus, whatever its value, is treated as a failed load.
        requireViewModel().delegationStatus.observe(this, Observer {
            rspDelegateListError()
        })
        requireViewModel().revokeResult.observe(this, Observer { data ->
            rspRevokeSucceeded(data!!.toInt())
        })
    }

    /**
     * 自定义数据处理
     */

    fun rspDelegateListError() {
        // The error state shows only when nothing is listed, so a failed refresh leaves the rows
        // already shown on screen.
        if (CollectionUtil.isEmpty(delegations)) mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
    }

    fun rspDelegationListSucceeded(data: List<DelegationItemEntity>?) {
        // A non-empty result replaces all rows and ends paging with loadFinish(false). A null or
        // empty result goes to the else branch.
        if (!CollectionUtil.isEmpty(data)) {
            delegations.clear()
            delegations.addAll(data!!)
            mAdapter.notifyDataSetChanged()
            mBinding.listView.stopLoad()
            mBinding.stateView.setState(0)
            mBinding.listView.loadFinish(false)
        } else {
            delegations.clear()
            mAdapter.notifyDataSetChanged()
            mBinding.stateView.setOnClick { index -> openQueryDelegation(index) }
            // delegations was cleared just above, so the size check always picks state 5 here. Its
            // button opens QueryDelegationActivity through openQueryDelegation.
            mBinding.stateView.setState(if (delegations.size == 0) 5 else 0,
                "暂无委托",
                R.mipmap.ic_state_nothing,
                "查看历史委托")
        }
    }

    fun rspRevokeSucceeded(position: Int) {
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        // Runs reloadAfterRevoke 1000 ms after the success alert, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { reloadAfterRevoke() },
            1000)
    }

    override fun initAdapter() {
        // The adapter gets the delegations list that the rsp* methods clear and refill.
        mAdapter = OrderDelegateAdapter(getHostContext(), delegations);
        mBinding.listView.setAdapter(mAdapter)
    }

    private fun openQueryDelegation(index: Int) {
        QueryDelegationActivity.start(getHostContext())
    }

    private fun reloadAfterRevoke() {
        // Reloads this list, then posts OrderEvent(1001) for other subscribers.
        requireViewModel().onLoadDefault()
        // 刷新数据
        EventBus.getDefault().post(OrderEvent(1001))
    }

    companion object {

        fun newInstance(): OrderDelegateFragment {
            return OrderDelegateFragment()
        }

    }

}
