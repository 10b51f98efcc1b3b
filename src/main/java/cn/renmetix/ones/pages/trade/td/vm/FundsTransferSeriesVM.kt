/*
 * Pages through fund transfer records for a chosen number of days and, with every list load, also
 * fetches the totals moved in and out over the same span. Default load, refresh and load-more all
 * go through getFundsTransferSeries with a type code that picks which LiveData gets the page, and
 * each one also calls reqStatisticsTheDurationTransferMoney. currentPage and days are shared by
 * both requests, so the last days value passed in is reused by later load-more and statistics
 * calls.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.api.TransferApi
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferSeriesListBean
import cn.renmetix.ones.pages.trade.td.data.temp.StatisticsTheDurationTransferMoneyEntity
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.alibaba.fastjson.JSONObject

class FundsTransferSeriesVM : BaseLoadViewModel() {
    var onRefreshSuccess = MutableLiveData<List<FundsTransferSeriesListBean.FundsTransferSeriesBean>>()
    var onLoadMoreSuccess = MutableLiveData<List<FundsTransferSeriesListBean.FundsTransferSeriesBean>>()
    var showTransferInOutTotalMoney = MutableLiveData<StatisticsTheDurationTransferMoneyEntity>()
    /**
     * Next page to request: it is set to the requested page before sending and raised by one on
     * success, so after page 1 loads it holds 2 for onLoadMore.
     */
    private var currentPage = 1
    private val pageSize = 20
    private var days = "7"
    fun getFundsTransferSeries(type: Int, page: Int, days: String) {
        currentPage = page
        // Stored so that load-more and the statistics request use the same span as this list.
        this.days = days
        netLaunch({
            val params = JSONObject()
            params["query_type"] = 1
            params["acct_no"] = GoldAccountManager.account.investorID
            params["branch_id"] = GoldAccountManager.account.branch_id
            params["user_id"] = GoldAccountManager.account.uid
            params["days"] = this.days
            params["paginal_num"] = pageSize.toString()
            params["curr_page"] = page
            TransferApi.reqFundsTransferSeries(params.toJSONString())
        }) {
            setOnSuccess {
                val list = it?.query_value
                // This runs even when the page is empty, while a failed request leaves the value
                // at the page just asked for, so a retry asks for that page again.
                currentPage++
                if (!CollectionUtil.isEmpty(list)) {
                    // 1 = default load, 2 = refresh; any other type appends a page
                    when (type) {
                        1, 2 -> onRefreshSuccess.setValue(list)
                        else -> onLoadMoreSuccess.setValue(list)
                    }
                    setNoData(false)
                } else {
                    setNoData(true)
                }
                // With pageSize 20, a page of 20 rows keeps load-more on, and a page of 7 rows or
                // a null list turns it off.
                setHasMore(list != null && list.size >= pageSize)
            }
        }
    }

    fun onLoadDefault() {
        getFundsTransferSeries(1, 1, days)
        reqStatisticsTheDurationTransferMoney()
    }

    fun onLoadMore() {
        getFundsTransferSeries(3, currentPage, days)
        reqStatisticsTheDurationTransferMoney()
    }

    // The pull and the load-more of BaseLoadFragment call refresh() and loadMore().
    override fun refresh() = onRefresh()

    override fun loadMore() = onLoadMore()

    fun onRefresh() {
        getFundsTransferSeries(2, 1, days)
        reqStatisticsTheDurationTransferMoney()
    }

    fun reqStatisticsTheDurationTransferMoney() {
        netLaunch({
            var jsonObject = JSONObject()
            jsonObject["oper_flag"] = "1"
            jsonObject["acct_no"] = GoldAccountManager.account.investorID
            jsonObject["days"] = days
            TransferApi.reqStatisticsTheDurationTransferMoney(jsonObject.toJSONString())
        }) {
            setOnSuccess {
                showTransferInOutTotalMoney.setValue(it)
            }
        }
    }

}
