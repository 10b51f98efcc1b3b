/*
 * Loads the day's orders, keeps only those whose status allows cancellation, and sends cancel
 * requests. The list response is copied, filtered by filterRevokable, and then both the no-data
 * flag and revokableListData are set from the filtered result. A successful cancel posts true to
 * revokeResultData. The list is not reloaded here, so showing the change needs another
 * reqDelegationList call.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import com.alibaba.fastjson.JSONObject

class RevokeDeclarationViewModel: BaseLoadViewModel() {

    var revokeResultData = MutableLiveData<Boolean>()
    var revokableListData = MutableLiveData<List<DelegationItemEntity>>()

    /**
     * 我的-资金管理-可撤单列表
     */
    fun reqDelegationList(){
        compositeDisposable.add(
            AssetApi.reqDelegationList(null, object :
                CustomObserver<List<DelegationItemEntity>?>(this@RevokeDeclarationViewModel) {

                override fun loadSucceeded(t: List<DelegationItemEntity>?) {
                    // toMutableList copies the response, so filtering never changes the list the
                    // observer received.
                    val list = filterRevokable(t?.toMutableList())
                    setNoData(CollectionUtil.isEmpty(list))
                    revokableListData.value = list
                }
            })
        )
    }

    /**
     * 撤单请求
     */
    fun reqRevoke2(orderRef:String?, orderSysID:String?, exchangeID:String?, instrumentID:String?){
        val jsonObject = JSONObject()
        jsonObject.put("orderRef", orderRef)
        jsonObject.put("orderSysID", orderSysID)
        jsonObject.put("exchangeID", exchangeID)
        jsonObject.put("instrumentID", instrumentID)
        val params = jsonObject.toString()
        compositeDisposable.add(OrderApi.reqRevokeDeclaration(params, object :
            CustomObserver<BaseRspBean?>(this@RevokeDeclarationViewModel) {

            override fun loadSucceeded(bean: BaseRspBean?) {
                revokeResultData.value = true
            }
        }))
    }

    fun filterRevokable(list:MutableList<DelegationItemEntity>?):MutableList<DelegationItemEntity>?{
        // 如果原来的list不为空，则筛选出可撤单的item
        if(!CollectionUtil.isEmpty(list)){
            if (list != null) {
                // 遍历list中的元素，如果orderStatus不可撤，则删掉
                for (i in list.indices.reversed()) {
                    val orderStatus: String = list[i].orderStatus
                    if(!GoldTradeHelper.getShowRevokeState(orderStatus)){
                        list.removeAt(i)
                    }
                }
            }
        }
        // A null or empty input is returned unchanged.
        return list
    }

}
