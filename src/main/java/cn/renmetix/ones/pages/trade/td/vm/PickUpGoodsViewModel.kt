/*
 * Builds JSON request bodies for counter pick-up of goods and sends them through PickUpGoodsApi.
 * Each successful response is published into its own MutableLiveData for the page to observe. The
 * city and warehouse queries send an identical body and differ only in the endpoint called. The
 * application call assembles the full form from user input and the logged-in account. The calls do
 * not depend on each other, and each subscription is added to the inherited compositeDisposable.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.pages.trade.td.api.PickUpGoodsApi
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsCityListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class PickUpGoodsViewModel: BaseViewModel() {

    /**
     * Holds the latest successful city list. Within this class only loadSucceeded writes these
     * fields, so a failed request leaves the previous value in place.
     */
    var cityListData = MutableLiveData<PickUpGoodsCityListBean>()
    var warehouseListData = MutableLiveData<PickUpGoodsWarehousesListBean>()

    var pickUpResultData = MutableLiveData<PickUpGoodsQueryListBean>()

    /**
     * 柜台交收自提可用城市查询
     */
    fun reqCanPickUpGoodsCity(prodCode:String?){
        val jsonObject = JsonObject()
        jsonObject.addProperty("oper_flag", "1")
        // prodCode must be non-null because the !! throws before any request is built. Its enum id
        // is sent as variety_type.
        jsonObject.addProperty("variety_type", ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdCodeId)
        val params = jsonObject.toString()
        compositeDisposable.add(PickUpGoodsApi.reqCanPickUpGoodsCity(params, object : CustomObserver<PickUpGoodsCityListBean>(this@PickUpGoodsViewModel) {

            override fun loadSucceeded(resultBean: PickUpGoodsCityListBean?) {
                cityListData.value = resultBean
            }
        }))
    }

    /**
     * 柜台交收自提可用提货仓库查询
     */
    fun reqCanPickUpGoodsWarehouse(prodCode:String?){
        val jsonObject = JsonObject()
        jsonObject.addProperty("oper_flag", "1")
        jsonObject.addProperty("variety_type", ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdCodeId)
        val params = jsonObject.toString()
        compositeDisposable.add(PickUpGoodsApi.reqCanPickUpGoodsWarehouse(params, object : CustomObserver<PickUpGoodsWarehousesListBean>(this@PickUpGoodsViewModel) {

            override fun loadSucceeded(resultBean: PickUpGoodsWarehousesListBean?) {
                warehouseListData.value = resultBean
            }
        }))
    }

    /**
     * 柜台交收自提申请
     */
    fun reqPickUpGoods(prodCode:String?,quantum:String?,cityCode:String?,storId:String?,realName:String?,idCard:String?,password:String?){
        val jsonObject = JsonObject()
        jsonObject.addProperty("oper_flag","2")
        jsonObject.addProperty("local_sheet_no","")
        jsonObject.addProperty("sheet_no","")
        // acct_no and cust_id both take the same user id from GoldAccountManager. variety_id
        // carries the same enum id that the queries send as variety_type.
        jsonObject.addProperty("acct_no",GoldAccountManager.getUserId())
        jsonObject.addProperty("cust_id",GoldAccountManager.getUserId())
        jsonObject.addProperty("variety_id",ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdCodeId)
        // Quantity, city, warehouse, name, id number and password are passed through as given. A
        // null argument is added as a JSON null rather than being omitted.
        jsonObject.addProperty("app_amount",quantum)
        jsonObject.addProperty("city_code",cityCode)
        jsonObject.addProperty("stor_id",storId)
        jsonObject.addProperty("take_man",realName)
        jsonObject.addProperty("cert_type_id","s")
        jsonObject.addProperty("cert_num",idCard)
        jsonObject.addProperty("app_pwd",password)
        jsonObject.addProperty("app_record","")
        jsonObject.addProperty("lend_check_no","")
        val params = jsonObject.toString()
        compositeDisposable.add(PickUpGoodsApi.reqPickUpGoods(params, object : CustomObserver<PickUpGoodsQueryListBean>(this@PickUpGoodsViewModel) {

            override fun loadSucceeded(resultBean: PickUpGoodsQueryListBean?) {
                pickUpResultData.value = resultBean
            }
        }))
    }

}
