/*
 * Loads the day's orders for the cancel-order page and cancels a single order, reporting which row
 * was cancelled. Results flow from the AssetApi and OrderApi observers into two LiveData fields.
 * The caller can then act on the cancelled row using the position that arrives on
 * revokeResultLiveData.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import com.alibaba.fastjson.JSONObject

class QueryDelegationViewModel: BaseLoadViewModel() {

    var delegationLiveData = MutableLiveData<List<DelegationItemEntity>>()
    var revokeResultLiveData = MutableLiveData<Int>()

    private var dataList: List<DelegationItemEntity?>? = null

    /**
     * 我的-资金管理-当日委托（撤单页面）
     */
    fun reqDelegationList(){
        compositeDisposable.add(AssetApi.reqDelegationList(null, object :
            CustomObserver<List<DelegationItemEntity>?>(this@QueryDelegationViewModel) {

            override fun loadSucceeded(t: List<DelegationItemEntity>?) {
                // The no-data flag is set from the raw result, true for a null or empty list,
                // before that same list is published.
                setNoData(CollectionUtil.isEmpty(t))
                delegationLiveData.value = t
            }
        }))
    }

    /**
     * 撤单请求，成功后回传所撤条目的位置
     */
    fun reqRevoke2(orderRef:String?, orderSysID:String?, exchangeID:String?, instrumentID:String?,position:Int){
        // The position argument is not sent to the server. On success it is echoed into
        // revokeResultLiveData, so the emitted value is the row index the caller supplied and
        // nothing taken from the response.
        val jsonObject = JSONObject()
        jsonObject.put("orderRef", orderRef)
        jsonObject.put("orderSysID", orderSysID)
        jsonObject.put("exchangeID", exchangeID)
        jsonObject.put("instrumentID", instrumentID)
        val params = jsonObject.toString()
        compositeDisposable.add(OrderApi.reqRevokeDeclaration(params, object :
            CustomObserver<BaseRspBean?>(this@QueryDelegationViewModel) {

            override fun loadSucceeded(bean: BaseRspBean?) {
                revokeResultLiveData.value = position
            }
        }))
    }

    fun setDataList(dataList: List<DelegationItemEntity>?) {
        this.dataList = dataList
    }

}
