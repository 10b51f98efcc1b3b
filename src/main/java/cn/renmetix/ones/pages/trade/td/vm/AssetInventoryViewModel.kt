/*
 * Fetches the user's held contracts and publishes them through inventoryLiveData. onResume
 * triggers refresh only when GoldAccountManager reports a login, and refresh calls
 * reqTradeInventory, which picks one of two list requests by channel. Both requests keep only the
 * contracts that TransformManager.isContainSpotProdeCode accepts before publishing.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.uitls.TransformManager

class AssetInventoryViewModel : BaseViewModel() {
    var inventoryLiveData = MutableLiveData<List<InventoryItemEntity>?>()


    override fun onResume() {
        super.onResume()

        // Logged-out users trigger no request, so inventoryLiveData keeps its last value.
        if (GoldAccountManager.isLogin()) {
            refresh()
        }
    }

    override fun refresh() {
        super.refresh()
        reqTradeInventory()
    }


    fun reqFeiShu() {
        compositeDisposable.add(
            AssetApi.reqInventoryList(
                null,
                object : CustomObserver<List<InventoryItemEntity>?>(this@AssetInventoryViewModel) {
                    override fun loadSucceeded(responses: List<InventoryItemEntity>?) {

                        // A null or empty response is published as is. Otherwise only accepted
                        // contracts are kept, so the published list can be empty even when the
                        // server returned items.
                        responses?.let {
                            if (!CollectionUtil.isEmpty(responses)) {
                                val newList: MutableList<InventoryItemEntity> = mutableListOf()
                                responses?.forEach {
                                    if (TransformManager.isContainSpotProdeCode(it.instrumentID)) {
                                        // Only this request copies position into canUseVolume;
                                        // reqJinShiDa leaves canUseVolume as received.
                                        it.canUseVolume = it.position
                                        newList?.add(it)
                                    }
                                }
                                inventoryLiveData.setValue(newList)
                                // return ends loadSucceeded, so the unfiltered response below is
                                // not published over the filtered list.
                                return
                            }
                        }
                        inventoryLiveData.setValue(responses)
                    }
                })
        )
    }

    fun reqJinShiDa() {
        compositeDisposable.add(
            AssetApi.reqJinShiDaInventoryList(
                null,
                object : CustomObserver<List<InventoryItemEntity>?>(this@AssetInventoryViewModel) {
                    override fun loadSucceeded(responses: List<InventoryItemEntity>?) {

                        // Filters the same way as reqFeiShu, but without setting canUseVolume.
                        responses?.let {
                            if (!CollectionUtil.isEmpty(responses)) {
                                val newList: MutableList<InventoryItemEntity> = mutableListOf()
                                responses?.forEach {
                                    if (TransformManager.isContainSpotProdeCode(it.instrumentID)) {
                                        newList?.add(it)
                                    }
                                }
                                inventoryLiveData.setValue(newList)
                                return
                            }
                        }
                        inventoryLiveData.setValue(responses)
                    }
                })
        )
    }

    /**
     * 请求我的持仓合约列表
     */
    fun reqTradeInventory() {
        // hasCuiLv is checked first, so a channel that passes both checks uses reqFeiShu.
        // reqJinShiDa runs only when hasJinQu alone holds, and every other channel falls back to
        // reqFeiShu.
        if (ChannelUtil.hasCuiLv()) {
            reqFeiShu()
        } else if (ChannelUtil.hasJinQu()) {
            reqJinShiDa()
        } else {
            reqFeiShu()
        }


    }
}
