/*
 * Loads the user's order delegations and revokes single orders. onLoadDefault resets selectedType
 * to 1 and reloads the list into delegations. reqRevoke sends a JSON body built from the entry's
 * order reference, system id, exchange and instrument. On success it posts the given list position
 * to revokeResult.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.sim.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.alibaba.fastjson.JSONObject

class OrderDelegateVM : BaseViewModel() {

    private val defaultType = 1
    val selectedType = MutableLiveData(defaultType)
    var delegations = MutableLiveData<List<DelegationItemEntity>>()
    var delegationStatus = MutableLiveData<Any>()
    var revokeResult = MutableLiveData<Int>()


    fun onLoadDefault() {
        selectedType.value = defaultType
        reqDelegationList()
    }

    fun onLoadMore() {

    }

    fun reqDelegationList() {
        compositeDisposable.add(AssetApi.reqDelegationList(
            null,
            object : CustomObserver<List<DelegationItemEntity>>(this) {
                override fun loadSucceeded(list: List<DelegationItemEntity>?) {
                   // A null list is posted as-is.
                   delegations.value = list
                }
            })
        )
    }

    fun reqRevoke(entity: DelegationItemEntity, position: Int) {
        val jsonObject = JSONObject()
        jsonObject["orderRef"] = (entity.orderRef)
        jsonObject["orderSysID"] = (entity.orderSysID)
        jsonObject["exchangeID"] = (entity.exchangeID)
        jsonObject["instrumentID"] = (entity.instrumentID)
        var jsonString = jsonObject.toString()
        compositeDisposable.add(OrderApi.reqRevokeDeclaration(jsonString, object : CustomObserver<BaseRspBean?>(this){
            override fun loadSucceeded(bean: BaseRspBean?) {
                // The value is the caller's position, not anything from the reply, so a row index
                // that has shifted since the call is posted unchanged.
                revokeResult.value = position
            }
        })
        )
    }
}
