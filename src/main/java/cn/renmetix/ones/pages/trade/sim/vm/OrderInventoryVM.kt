package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

/**
 * Placeholder view model: the inventory request is not implemented and always yields an empty
 * list.
 */
class OrderInventoryVM : BaseViewModel() {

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
     * Assigns a fresh empty list so that observers are still notified.
     */
    fun reqTradeInventory() {
        //todo 数据请求
        inventory.value = ArrayList()
    }
}
