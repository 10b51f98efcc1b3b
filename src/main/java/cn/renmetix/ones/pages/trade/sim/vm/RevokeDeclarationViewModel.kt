/*
 * Loads delegations, keeps only those whose status is in a fixed set, and sends revoke requests.
 * reqDelegationList filters the server list in place through filterActiveDelegations, sets the
 * no-data flag from what remains and posts the result to delegationData. reqRevoke2 sends four
 * identifiers and posts true to revokeResult on success; nothing is posted on failure.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.sim.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.alibaba.fastjson.JSONObject

class RevokeDeclarationViewModel : BaseLoadViewModel() {

    var revokeResult = MutableLiveData<Boolean>()
    var delegationData = MutableLiveData<List<DelegationItemEntity>>()

    // 只保留状态为 1~5 或 c 的委托
    fun filterActiveDelegations(list: MutableList<DelegationItemEntity>?):MutableList<DelegationItemEntity>?{
        // A null or empty list is returned unchanged.
        if(CollectionUtil.isEmpty(list)){
            return list
        }
        // Walks from the end, so removeAt never shifts an element that has not been checked yet.
        // For example, statuses [1, 0, c] keep index 2, drop index 1 and keep index 0, which gives
        // [1, c]. The input list itself is changed and then returned.
        var i = list!!.size-1
        while (i>=0){
            val orderStatus = list[i].orderStatus
            if(TextUtils.equals(orderStatus,"1")
                    || TextUtils.equals(orderStatus,"2")
                    || TextUtils.equals(orderStatus,"3")
                    || TextUtils.equals(orderStatus,"4")
                    || TextUtils.equals(orderStatus,"5")
                    || TextUtils.equals(orderStatus,"c")
                    ){
            }else{
                list.removeAt(i)
            }
            i--
        }
        return list
    }

    fun reqDelegationList() {
        val observer = object : CustomObserver<List<DelegationItemEntity>>(this) {
            override fun loadSucceeded(list: List<DelegationItemEntity>?) {
                // The cast requires the server list to be mutable, because filtering removes items
                // from that same list.
                val resultList=filterActiveDelegations(list as MutableList<DelegationItemEntity>?)
                setNoData(CollectionUtil.isEmpty(resultList))
                delegationData.value=resultList
            }
        }
        compositeDisposable.add(AssetApi.instance.reqDelegationList(null,observer))
    }

    fun reqRevoke2(orderRef: String?,orderSysID: String?,exchangeID: String?,instrumentID: String?){
        val jsonObject = JSONObject().apply {
            put("orderRef", orderRef)
            put("orderSysID", orderSysID)
            put("exchangeID", exchangeID)
            put("instrumentID", instrumentID)
        }
        val param = jsonObject.toString()
        val observer = object : CustomObserver<BaseRspBean>(this) {
            override fun loadSucceeded(bean: BaseRspBean?) {
                revokeResult.value=true
            }
        }
        compositeDisposable.add(OrderApi.instance.reqRevokeDeclaration(param, observer))
    }
}
