/*
 * Fetches the position list through AssetApi and posts it to positions, null included. Each call
 * adds a new subscription to compositeDisposable, and each result replaces the previous list.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class OrderPositionVM : BaseViewModel() {
    var positions = MutableLiveData<List<PositionItemEntity>>()
    fun reqQueryPositionList() {
        compositeDisposable.add(AssetApi.reqPositionList(null, object : CustomObserver<List<PositionItemEntity>?>(this){
            override fun loadSucceeded(list: List<PositionItemEntity>?) {
               positions.value = list
            }
        })
        )

    }
}
