/*
 * Loads the delegation list and revokes a single delegation on request. reqDelegationList posts
 * the server's list to delegationList. reqRevoke sends the entry's order reference, system ID,
 * exchange ID and instrument ID, and on success posts the caller's successCode to revokeSuccess.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.alibaba.fastjson.JSONObject

class OrderDelegateVM : BaseViewModel() {
    private val defaultState = 1
    private val loadState2 = MutableLiveData(defaultState)
    var delegationList = MutableLiveData<MutableList<DelegationItemEntity>>()
    var orderList = MutableLiveData<Any>()
    var revokeSuccess = MutableLiveData<Int>()

    fun onLoadDefault() {
        // Each default load resets loadState2 to defaultState before asking for the list.
        loadState2.setValue(defaultState)
        reqDelegationList()
    }

    fun onLoadMore() {

    }


    fun reqDelegationList() {
        compositeDisposable.add(
            AssetApi.reqDelegationList(
                null,
                object : CustomObserver<List<DelegationItemEntity>?>(this) {
                    override fun loadSucceeded(list: List<DelegationItemEntity>?) {
                        // A null response is posted as null, since the cast targets a nullable
                        // type.
                        delegationList.setValue(list as MutableList<DelegationItemEntity>?)
                    }
                })
        )
    }

    fun reqRevoke(entity: DelegationItemEntity, successCode: Int) {
        val jsonObject = JSONObject()
        jsonObject["orderRef"] = entity.orderRef
        jsonObject["orderSysID"] = entity.orderSysID
        jsonObject["exchangeID"] = entity.exchangeID
        jsonObject["instrumentID"] = entity.instrumentID
        // With fastjson, toString yields the same JSON text as toJSONString.
        val paramsJson: String = jsonObject.toString()
        compositeDisposable.add(
            OrderApi.reqRevokeDeclaration(
                paramsJson,
                object : CustomObserver<BaseRspBean?>(this) {
                    override fun loadSucceeded(bean: BaseRspBean?) {
                        // successCode is passed through unchanged, so a single observer can tell
                        // apart revokes started from different places.
                        revokeSuccess.setValue(successCode)
                    }
                })
        )

    }
}
