/*
 * Fetches the futures trade list once through AssetApi and exposes it as LiveData, sorted newest
 * first, with no paging. onLoadDefault resets currentPage and calls reqQueryTransaction, whose
 * subscription is kept in compositeDisposable. On success the sorted list goes to
 * rspQueryTransactionSucceeded. A network error or a server failure first runs the base handling,
 * then signals rspTransactionQueryError.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 *成交查询 只加载第一页数据,没有loadmore
 */
class OrderTransactionVM : BaseViewModel() {
    val firstPage = 1
    val currentPage = MutableLiveData(firstPage)
    /**
     * Receives null when the response entity itself is null.
     */
    var rspQueryTransactionSucceeded = MutableLiveData<List<FuturesTransactionEntity>?>()
    /**
     * Carries no data; setting it to null only signals that the query failed, from either failure
     * path.
     */
    var rspTransactionQueryError = MutableLiveData<Void?>()

    fun onLoadDefault() {
        currentPage.value = firstPage
        reqQueryTransaction()
    }

    fun onLoadMore() {
    }

    fun reqQueryTransaction() {
        val jsonObject = JSONObject()
        jsonObject.put("instrumentID", "")

        val requestJson = jsonObject.toString()
        compositeDisposable.add(AssetApi.instance.reqTransactionList(requestJson,
            object : CustomObserver<BaseListEntity<FuturesTransactionEntity>>() {
                // The list is replaced by a sorted copy before publishing; sortedWith is stable,
                // so ties keep the server's order.
                override fun loadSucceeded(entity: BaseListEntity<FuturesTransactionEntity>?) {
                    // newest trades first
                    entity?.list = entity?.list?.sortedWith { entry1, entry2 -> compareByTradeTime(entry1, entry2) }
                    rspQueryTransactionSucceeded.value = entity?.list
                }

                override fun loadError(e: Throwable) {
                    super.loadError(e)
                    rspTransactionQueryError.value = null
                }

                override fun loadFailed(e: ServerErrorStatusException) {
                    super.loadFailed(e)
                    rspTransactionQueryError.value = null
                }
            }))
    }

    private fun compareByTradeTime(
        entry1: FuturesTransactionEntity,
        entry2: FuturesTransactionEntity
    ): Int {
        // Parses tradeDate joined directly to tradeTime: eight date digits followed by a
        // colon-separated time.
        val sdf = SimpleDateFormat("yyyyMMddHH:mm:ss")
        val tradeTime1 = entry1.tradeDate + entry1.tradeTime
        val tradeTime2 = entry2.tradeDate + entry2.tradeTime
        try {
            val date1: Date = sdf.parse(tradeTime1)
            val date2: Date = sdf.parse(tradeTime2)
            // A later first entry returns -1 so it sorts ahead, giving newest-first order.
            if (date1.time > date2.time) {
                return -1
            } else if (date1.time < date2.time) {
                return 1
            }
        } catch (_: java.lang.Exception) {
        }
        // Reached for equal times or when either string fails to parse, so such entries count as
        // ties.
        return 0
    }
}
