/*
 * Lists the user's spot inventory through OrderInventoryVM. Data reaches the screen only through
 * the observed inventoryList, which loads on each resume while logged in and again on OrderEvent
 * 1200. Tapping a row's show control publishes that row as a sticky InventoryEvent carrying the
 * SPOT_SELL exchange code. EventBus registration covers only the resumed period and ends early on
 * LoginOutEvent 1100 or 2100.
 */
package cn.renmetix.ones.pages.trade.td.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderInventoryBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.td.adapter.OrderInventoryAdapter
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.event.InventoryEvent
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.vm.OrderInventoryVM
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uitls.ChannelUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderInventoryFragment : BaseVMFragment<FragmentOrderInventoryBinding, OrderInventoryVM>() {

    /**
     * Handed to the adapter in init; refreshes clear and refill it in place instead of reassigning
     * it.
     */
    val inventoryItems : MutableList<InventoryItemEntity> = mutableListOf()
    var adapter : OrderInventoryAdapter? = null


    companion object {
        fun newInstance() = OrderInventoryFragment()
    }

    override fun getViewModelClass(): Class<OrderInventoryVM> {
        return OrderInventoryVM::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderInventoryBinding {
        return FragmentOrderInventoryBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each resume re-registers for events and calls onLoadDefault, but only when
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
    fun onEventBus(event: OrderEvent) {
        val eventFlag = event.flag
        when (eventFlag) {
            // Only flag 1200 triggers a reload here, through reqTradeInventory rather than
            // onLoadDefault.
            1200 -> {
                requireViewModel().reqTradeInventory()
            }
            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: LoginOutEvent) {
        val eventFlag = event.flag
        when (eventFlag) {
            1100, 2100 -> {
                EventBus.getDefault().unregister(this)
            }
            else -> {}
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().inventoryList.observe(this) { entities -> rspQueryInventorySucceeded(entities) }
    }

    override fun init() {
        // When ChannelUtil.hasJinQu() is true, the three column headers get replacement labels
        // before the list is set up.
        if (ChannelUtil.hasJinQu()) {
            mBinding.tv1.text = "库存总量"
            mBinding.tv2.text = "可用库存"
            mBinding.tv3.text = "冻结库存"
        }
        adapter = OrderInventoryAdapter(getHostContext(), inventoryItems)
        mBinding.listView.adapter = adapter

        adapter?.setItemClickListener(object : OrderInventoryAdapter.AssetItemClickListener{
            override fun onItemClick(position: Int) {

            }

            override fun onItemShowClick(position: Int, isShow: Boolean) {
                // The row is read at tap time. The event carries the SPOT_SELL code, the row's
                // available volume ("0" when null), its instrument ID and deal type 1; isShow is
                // not used.
                val entity = inventoryItems[position]
                val event = InventoryEvent(2000)
                event.mDirection = ExchTypeEnum.SPOT_SELL.exchCode
                event.mAmount = entity.canUseVolume ?: "0"
                event.mProdCode = entity.instrumentID
                event.mDealType = 1
                // Because the event is sticky, EventBus keeps the latest InventoryEvent and also
                // delivers it to subscribers that register later.
                EventBus.getDefault().postSticky(event)
            }

        })
    }

    fun rspQueryInventorySucceeded(entities: List<InventoryItemEntity>?) {
        // A non-empty result replaces every row and resets the state view. A null or empty result
        // clears the rows and shows the no-inventory empty state.
        if (!CollectionUtil.isEmpty(entities)) {
            inventoryItems.clear()
            inventoryItems.addAll(entities!!)
            adapter?.notif()
            mBinding.stateView.setState(0)
        } else {
            inventoryItems.clear()
            adapter?.notifyDataSetChanged()
            mBinding.stateView.setState(4, "暂无现货库存", R.mipmap.ic_state_nothing)
        }
    }
}
