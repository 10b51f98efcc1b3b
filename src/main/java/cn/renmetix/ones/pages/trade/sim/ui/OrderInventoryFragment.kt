/*
 * Shows the spot inventory list in a fragment backed by OrderInventoryVM. On resume it registers
 * on EventBus and asks the view model for its default load. The view model's inventory LiveData
 * feeds rspTradeInventorySucceeded, which refills the inventories list that the adapter shares.
 * inventoryError shows a network message, but only when nothing is on screen. While resumed, an
 * OrderEvent with flag 1200 triggers a new inventory request. Toggling an item's show control
 * posts a sticky ClosePositionEvent built from that item.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderInventoryBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.OrderInventoryAdapter
import cn.renmetix.ones.pages.trade.sim.event.ClosePositionEvent
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.OrderInventoryVM
import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity.TradeInventoryBean
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderInventoryFragment : BaseVMFragment<FragmentOrderInventoryBinding, OrderInventoryVM>() {
    /** 现货库存列表 */
    val inventories: MutableList<TradeInventoryBean> = mutableListOf()
    /**
     * Assigned in initView. Any rsp callback that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderInventoryAdapter

    override fun getViewModelClass(): Class<OrderInventoryVM> {
        return OrderInventoryVM::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderInventoryBinding {
        return FragmentOrderInventoryBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /** 收到委托事件（1200）时刷新库存数据 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Only flag 1200 is acted on. Every other flag is ignored.
        when (event.flag) {
            1200 -> {
                requireViewModel().reqTradeInventory()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the register call in onResume, so events are received only while the
        // fragment is resumed. It also avoids a second register, which EventBus rejects with an
        // exception.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // The data is reloaded on every resume, not just the first display.
        requireViewModel().onLoadDefault()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().inventory.observe(this, Observer {
            rspTradeInventorySucceeded(it)
        })
        requireViewModel().inventoryError.observe(this, Observer {
            rspTradeInventoryError()
        })
    }

    override fun initView() {
        // The adapter gets the same list instance. Later clear and addAll calls on inventories
        // change what it shows once it is notified.
        adapter = OrderInventoryAdapter(getHostContext(), inventories)
        mBinding.listView.adapter = adapter
        adapter.itemClickListener = object :
            OrderInventoryAdapter.AssetItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onItemShowClick(position: Int, isShow: Boolean) {
                // hideView receives the tapped position when isShow is true and -1 when it is
                // false.
                adapter.hideView(if (isShow) position else -1)
                val inventoryBean: TradeInventoryBean = inventories[position]
                // The event is sticky, so a subscriber that registers later still receives the
                // latest one. The product code is looked up from variety_id, and the quantity is
                // curr_can_use.
                EventBus.getDefault().postSticky(
                    ClosePositionEvent(
                        ProdCodeEnum.getEnumByProdCodeId(inventoryBean.variety_id).mProdCode,
                        ExchTypeEnum.SPOT_SELL.exchCode,
                        inventoryBean.curr_can_use,
                        1,
                        isShow
                    )
                )
            }
        }
    }

    companion object {
        fun newInstance(): OrderInventoryFragment {
            return OrderInventoryFragment()
        }
    }

    /** 现货库存请求失败 */
    fun rspTradeInventoryError() {
        // When earlier inventory is already displayed, a failed request leaves it visible instead
        // of showing the no-access state.
        if (CollectionUtil.isEmpty(inventories)) {
            mBinding.stateView.setState(
                2,
                getString(R.string.net_tips_net_no_access)
            )

        }
    }

    /** 现货库存请求成功回调 */
    fun rspTradeInventorySucceeded(inventoryList: List<TradeInventoryBean>?) {
        // A null list counts as empty. For example, three items shown followed by an empty
        // response clears the list to zero and shows state 4 with "暂无现货库存".
        val isEmpty: Boolean = CollectionUtil.isEmpty(inventoryList)
        if (!isEmpty) {
            inventories.clear()
            inventoryList?.let { inventories.addAll(it) }
            // The non-empty path refreshes through notif(), while the empty path uses
            // notifyDataSetChanged().
            adapter.notif()
            mBinding.stateView.setState(0)
        } else {
            inventories.clear()
            adapter.notifyDataSetChanged()
            mBinding.stateView.setState(
                4,
                "暂无现货库存",
                R.mipmap.ic_state_nothing
            )
        }
    }
}
