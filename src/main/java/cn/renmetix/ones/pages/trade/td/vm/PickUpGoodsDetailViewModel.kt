/*
 * Asks PickUpGoodsApi which warehouses the given storId can pick up goods from, and posts the
 * result bean unchanged to warehousesLiveData.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.pages.trade.td.api.PickUpGoodsApi
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.google.gson.JsonObject

class PickUpGoodsDetailViewModel : BaseViewModel() {
    var warehousesLiveData = MutableLiveData<PickUpGoodsWarehousesListBean?>()

    fun reqCanPickUpGoodsWarehouse(storId: String?) {
        // The body is a JSON string with oper_flag "1" and stor_id. Gson's addProperty writes a
        // null storId as a JSON null.
        val json = JsonObject().apply {
            addProperty("oper_flag", "1")
            addProperty("stor_id", storId)
        }.toString()
        compositeDisposable.add(
            PickUpGoodsApi.reqCanPickUpGoodsWarehouse(json, object : CustomObserver<PickUpGoodsWarehousesListBean>(this) {
                override fun loadSucceeded(resultBean: PickUpGoodsWarehousesListBean?) {
                    warehousesLiveData.value = resultBean
                }
            })
        )
    }
}
