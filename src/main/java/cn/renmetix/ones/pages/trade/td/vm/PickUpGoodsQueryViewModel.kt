/*
 * Supports the pick-up query screen with three PickUpGoodsApi calls: list pick-up sheets for a
 * date range, revoke one sheet, and fetch trade dates. Each call builds a Gson JSON string with
 * the logged-in user's id and an oper_flag, and posts its result to its own LiveData. The list and
 * revoke calls share reqPickUpGoods and differ only in oper_flag and their other fields.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.td.api.PickUpGoodsApi
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.TradeDateBean
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.google.gson.JsonObject

class PickUpGoodsQueryViewModel : BaseLoadViewModel() {
    var tradeDateLiveData = MutableLiveData<TradeDateBean?>()
    /**
     * Set only to false, and only when the trade-date request fails with a server error status.
     * Other errors go through the base handling and leave it unchanged.
     */
    var tradeDateErrorLiveData = MutableLiveData<Boolean>()
    var pickUpDetailLiveData = MutableLiveData<List<PickUpGoodsQueryListBean.PickUpGoodsQueryBean>?>()
    var revokeLiveData = MutableLiveData<PickUpGoodsQueryListBean?>()

    /**
     * 查询
     */
    fun reqPickUpGoodsQuery(startDate: String?, endDate: String?) {
        val json = JsonObject().apply {
            addProperty("oper_flag", "1")
            addProperty("acct_no", GoldAccountManager.getUserId())
            addProperty("start_date", startDate)
            addProperty("end_date", endDate)
        }.toString()
        compositeDisposable.add(
            PickUpGoodsApi.reqPickUpGoods(json, object : CustomObserver<PickUpGoodsQueryListBean?>(this) {
                override fun loadSucceeded(resultBean: PickUpGoodsQueryListBean?) {
                    // The detail list is posted first, and then setNoData turns on the empty state
                    // when CollectionUtil.isEmpty reports that list as empty.
                    pickUpDetailLiveData.value = resultBean!!.htm_take_sheet_detail
                    setNoData(CollectionUtil.isEmpty(resultBean.htm_take_sheet_detail))
                }
            })
        )
    }

    /**
     * 撤单
     */
    fun reqPickUpGoodsRevoke(localSheetNo: String?) {
        val json = JsonObject().apply {
            // oper_flag "3" with local_sheet_no picks the sheet to revoke, on the same endpoint
            // the "1" query uses.
            addProperty("oper_flag", "3")
            addProperty("acct_no", GoldAccountManager.getUserId())
            addProperty("local_sheet_no", localSheetNo)
        }.toString()
        compositeDisposable.add(
            PickUpGoodsApi.reqPickUpGoods(json, object : CustomObserver<PickUpGoodsQueryListBean?>(this) {
                override fun loadSucceeded(resultBean: PickUpGoodsQueryListBean?) {
                    // The whole response bean is posted here, not its detail list, and
                    // pickUpDetailLiveData is left as it was.
                    revokeLiveData.value = resultBean
                }
            })
        )
    }

    /**
     * 查询交易日期
     */
    fun reqTradeDate() {
        // This oper_flag "3" is sent to reqTradeDate, a different endpoint from the revoke call,
        // so it does not request a revoke.
        val json = JsonObject().apply {
            addProperty("acct_no", GoldAccountManager.getUserId())
            addProperty("oper_flag", "3")
        }.toString()
        compositeDisposable.add(
            PickUpGoodsApi.reqTradeDate(json, object : CustomObserver<TradeDateBean?>(this) {
                override fun loadSucceeded(resultBean: TradeDateBean?) {
                    tradeDateLiveData.value = resultBean
                }

                override fun loadFailed(e: ServerErrorStatusException) {
                    super.loadFailed(e)
                    tradeDateErrorLiveData.value = false
                }
            })
        )
    }
}
