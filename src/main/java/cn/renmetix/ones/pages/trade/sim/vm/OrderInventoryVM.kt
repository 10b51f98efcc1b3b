package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

/**
 * Placeholder view model: the inventory request is not implemented and always yields an empty
 * list.
 */
class OrderInventoryVM : BaseViewModel() {

    var inventory = MutableLiveData<ArrayList<Any>>()
    var inventoryDetail = MutableLiveData<ArrayList<Any>>()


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
