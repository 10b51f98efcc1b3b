/*
 * Loads the user's inventory and posts to inventoryList only the items whose instrumentID passes
 * TransformManager.isContainSpotProdeCode. reqTradeInventory picks one of two AssetApi endpoints
 * from the ChannelUtil flags, and onLoadDefault just starts that choice. Both callbacks filter the
 * response the same way before posting it. Each request's subscription is added to the base view
 * model's compositeDisposable.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.uitls.TransformManager

class OrderInventoryVM : BaseViewModel() {

    /**
     * Set once per successful load. An empty response is posted as received; otherwise a new list
     * holding only the kept items is posted.
     */
    var inventoryList = MutableLiveData<List<InventoryItemEntity>?>()
    fun onLoadDefault() {
        reqTradeInventory()
    }

    fun reqFeiShu() {
        compositeDisposable.add(
            AssetApi.reqInventoryList(
                null,
                object : CustomObserver<List<InventoryItemEntity>>(this) {
                    override fun loadSucceeded(list: List<InventoryItemEntity>?) {
                        // Starts as the raw response, so a result that CollectionUtil.isEmpty
                        // reports as empty is posted as received instead of being replaced by a
                        // new list.
                        var newList = list
                        if (!CollectionUtil.isEmpty(list)) {
                            val spotList = mutableListOf<InventoryItemEntity>()
                            list?.forEach {
                                addSpotItem(spotList, it)
                            }
                            newList = spotList
                        }
                        inventoryList.value = newList
                    }

                    private fun addSpotItem(
                        newList: MutableList<InventoryItemEntity>,
                        it: InventoryItemEntity
                    ) {
                        // Kept items are changed in place: canUseVolume is overwritten with
                        // position (position "10" makes canUseVolume "10") before the item is
                        // added.
                        if (TransformManager.isContainSpotProdeCode(it.instrumentID)) {
                            it.canUseVolume = it.position
                            newList.add(it)
                        }
                    }


                })
        )
    }

    fun reqJinShiDa() {
        compositeDisposable.add(
            AssetApi.reqJinShiDaInventoryList(
                null,
                object : CustomObserver<List<InventoryItemEntity>>(this) {
                    override fun loadSucceeded(list: List<InventoryItemEntity>?) {
                        var newList = list
                        if (!CollectionUtil.isEmpty(list)) {
                            val spotList = mutableListOf<InventoryItemEntity>()
                            list?.forEach {
                                addSpotItem(spotList, it)
                            }
                            newList = spotList
                        }
                        inventoryList.value = newList
                    }

                    private fun addSpotItem(
                        newList: MutableList<InventoryItemEntity>,
                        it: InventoryItemEntity
                    ) {
                        // Uses the same filter as reqFeiShu, but canUseVolume keeps whatever value
                        // the response supplied.
                        if (TransformManager.isContainSpotProdeCode(it.instrumentID)) {
                            newList.add(it)
                        }
                    }


                })
        )
    }

    fun reqTradeInventory() {
        // hasCuiLv is checked first, so reqFeiShu runs when both flags are set; reqJinShiDa runs
        // only when hasJinQu alone is true.
        if (ChannelUtil.hasCuiLv()) {
            reqFeiShu()
        } else if (ChannelUtil.hasJinQu()) {
            reqJinShiDa()
        } else {
            reqFeiShu()
        }
    }
}
