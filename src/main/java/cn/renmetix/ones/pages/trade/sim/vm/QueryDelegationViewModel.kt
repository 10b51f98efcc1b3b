/*
 * Loads the delegation list into delegationData, flags the empty state through setNoData and sends
 * revoke requests for single delegations. A successful revoke posts back the row position passed
 * in, so the screen knows which item was withdrawn. delegationList is a separate holder that is
 * set only through setDataList; the request never fills it.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.sim.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.alibaba.fastjson.JSONObject

class QueryDelegationViewModel : BaseLoadViewModel() {

    var delegationList: List<DelegationItemEntity>? = null
    var delegationData = MutableLiveData<List<DelegationItemEntity>>()
    var revokeResult = MutableLiveData<Int>()

    fun reqDelegationList() {
        val observer = object : CustomObserver<List<DelegationItemEntity>>(this) {
            override fun loadSucceeded(list: List<DelegationItemEntity>?) {
                // A null or empty list sets the no-data state. The list is still posted
                // afterwards, so observers can also receive null.
                setNoData(CollectionUtil.isEmpty(list))
                delegationData.value=list
            }
        }
        compositeDisposable.add(AssetApi.instance.reqDelegationList(null,observer))
    }

    /**
     * The four identifiers go into the JSON body. pos is not sent; it is only echoed back through
     * revokeResult on success.
     */
    fun reqRevoke2(orderRef: String?,orderSysID: String?,exchangeID: String?,instrumentID: String?, pos: Int){
        val jsonObject = JSONObject().apply {
            put("orderRef", orderRef)
            put("orderSysID", orderSysID)
            put("exchangeID", exchangeID)
            put("instrumentID", instrumentID)
        }
        val param = jsonObject.toString()
        val observer = object : CustomObserver<BaseRspBean>(this) {
            override fun loadSucceeded(bean: BaseRspBean?) {
                revokeResult.value=pos
            }
        }
        compositeDisposable.add(OrderApi.instance.reqRevokeDeclaration(param, observer))
    }

    fun setDataList(dataList: List<DelegationItemEntity>?){
        delegationList=dataList
    }
}
