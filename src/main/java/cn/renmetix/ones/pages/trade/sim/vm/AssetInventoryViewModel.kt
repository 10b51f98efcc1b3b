package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

/**
 * The inventory request is not wired yet; loading always yields an empty list and inventoryDetail
 * is never set.
 */
class AssetInventoryViewModel : BaseViewModel() {

    var inventory = MutableLiveData<List<TradeInventoryListEntity.TradeInventoryBean>>()
    var inventoryDetail = MutableLiveData<ArrayList<Any>>()
    /**
     * The inventory fragment shows its network-error state on this; with no request behind
     * reqTradeInventory yet, nothing posts to it.
     */
    var inventoryError = MutableLiveData<Any>()


    fun onLoadDefault() {
        reqTradeInventory()
    }

    /**
     * Assigns a fresh empty list so observers still receive an update and can render an empty
     * state.
     */
    fun reqTradeInventory() {
        //todo 数据请求
        inventory.value = ArrayList()
    }

}
