/*
 * Shows the user's spot inventory as a list, with an empty-state message when there is none.
 * initView builds the adapter over the fragment's own items list, and initListener attaches row
 * clicks through that adapter. Rows come from the view model's inventoryLiveData, which
 * rspQueryInventorySucceeded copies into items. An OrderEvent with flag 2000 asks the view model
 * to reload. A row click either hands a sell order to another trade tab through EventBus or opens
 * the pick-up screen for that instrument.
 */
package cn.renmetix.ones.pages.trade.td.ui.asset

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetInventoryBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.adapter.AssetInventoryAdapter
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.event.ChangeTradeTabEvent
import cn.renmetix.ones.pages.trade.td.event.InventoryEvent
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.ui.pick.PickUpGoodsActivity
import cn.renmetix.ones.pages.trade.td.vm.AssetInventoryViewModel
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uitls.ChannelUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 现货持仓tab界面
 */
class AssetInventoryFragment : BaseVMFragment<FragmentAssetInventoryBinding, AssetInventoryViewModel>() {

    companion object {
        fun newInstance() = AssetInventoryFragment()
    }

    /**
     * Created in initView. The listener is attached with adapter?, so it is only set if initView
     * has already run.
     */
    private var adapter: AssetInventoryAdapter? = null
    /**
     * This is the list object handed to the adapter. It is cleared and refilled in place, never
     * reassigned, so the object the adapter received stays the one being updated.
     */
    private var items: MutableList<InventoryItemEntity> = ArrayList()

    override fun getViewModelClass(): Class<AssetInventoryViewModel> =
        AssetInventoryViewModel::class.java

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAssetInventoryBinding {
        return FragmentAssetInventoryBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        adapter?.setOnItemClickListener(object : TypeItemClickListener {
            override fun onItemClick(position: Int, type: Int) {
                // The position indexes the same items list the adapter was built with, so a row
                // maps to its entity.
                val entity = items[position]
                // Type 1 switches the trade tab with code 1000, then posts the sell details. Any
                // other type opens pick-up for that instrument.
                if (type == 1) {
                    EventBus.getDefault().post(ChangeTradeTabEvent(1000))
                    val event = InventoryEvent(1000)
                    event.mProdCode = entity.instrumentID
                    event.mDirection = ExchTypeEnum.SPOT_SELL.exchCode
                    // A null usable volume becomes "0", so the event always carries a string
                    // amount.
                    event.mAmount = entity.canUseVolume ?: "0"
                    event.mDealType = 1
                    // The event is posted sticky, so a subscriber that registers after the tab
                    // switch still receives it.
                    EventBus.getDefault().postSticky(event)
                } else {
                    PickUpGoodsActivity.start(getHostContext(), items[position].instrumentID)
                }
            }

            override fun onItemShowClick(position: Int) {
                adapter?.hideView(position)
            }
        })
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * 交易订单刷新，刷新库存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Only flag 2000 triggers an inventory reload. Other order events are ignored.
        if (event.flag == 2000) {
            requireViewModel().refresh()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Observing with the fragment as owner stops delivery once the fragment is destroyed.
        requireViewModel().inventoryLiveData.observe(this) {
            rspQueryInventorySucceeded(it)
        }
    }

    override fun initView() {
        super.initView()
        // For this channel, the three column headers are replaced with inventory-specific labels.
        if (ChannelUtil.hasJinQu()) {
            mBinding.tv1.text = "库存总量"
            mBinding.tv2.text = "可用库存"
            mBinding.tv3.text = "冻结库存"
        }

        adapter = AssetInventoryAdapter(getHostContext(), items)
        mBinding.recyclerView.adapter = adapter
    }

    fun rspQueryInventorySucceeded(inventorys: List<InventoryItemEntity>?) {
        // A null list and an empty list both take the else branch. That branch clears any old rows
        // and shows the empty-state message and icon.
        if (!CollectionUtil.isEmpty(inventorys)) {
            items.clear()
            items.addAll(inventorys!!)
            adapter?.notifyDataSetChanged()
            mBinding.stateView.setState(0)
        } else {
            items.clear()
            adapter?.notifyDataSetChanged()
            mBinding.stateView.setState(
                4,
                "您目前暂无现货库存",
                R.mipmap.ic_state_nothing
            )
        }
    }
}
