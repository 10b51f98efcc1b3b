/*
 * Loads a paged list of daily fund statements for the logged-in account, covering the last 365
 * days with three entries per page. refresh resets page to 1 and replaces dayStatementList.
 * loadMore reuses the page counter that each successful response advances, and appends through
 * moreDayStatementList. Paging state is reported through setHasMore and setNoData of the base
 * class.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementListEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.google.gson.JsonObject

class DayStatementVM : BaseLoadViewModel() {
    /**
     * Starts at 1, so a loadMore before any refresh asks for page 1. After a successful refresh it
     * holds 2.
     */
    private var page = 1
    /**
     * Sent as paginal_num and also used to detect the last page, so changing it keeps both in
     * step.
     */
    val pageSize = 3
    var dayStatementList = MutableLiveData<List<DayStatementListEntity.DayStatementEntity>>()
    var moreDayStatementList = MutableLiveData<List<DayStatementListEntity.DayStatementEntity>>()

    override fun loadMore() {
        reqDayStatementList(3, page)
    }

    override fun refresh() {
        page = 1
        reqDayStatementList(1, 1)
    }

    fun reqDayStatementList(loadType: Int, curPage: Int) {
        val param = JsonObject()
        param.addProperty("acct_no", GoldAccountManager.getUserId())
        param.addProperty("days", "365") //默认请求一年内的
        param.addProperty("query_type", "1")
        param.addProperty("paginal_num", pageSize.toString()) //每页数量
        param.addProperty("curr_page", curPage) //当前页码

        val body = param.toString()
        compositeDisposable.add(
            AssetApi.instance.reqHistoryFundsStatement(
                body,
                object : CustomObserver<DayStatementListEntity?>() {
                    override fun loadSucceeded(data: DayStatementListEntity?) {
                        // Advanced on any successful response, even when the data is null or
                        // empty.
                        page++
                        if (data != null) {
                            val entityList = data.dayStatementEntities
                            when (loadType) {
                                1 -> {
                                    if (CollectionUtil.isEmpty(entityList)) {
                                        setNoData(true)
                                    } else {
                                        setNoData(false)
                                        dayStatementList.setValue(entityList)
                                        // With pageSize 3, a page of 3 rows allows another request
                                        // and a page of 2 rows ends paging.
                                        if (entityList.size < pageSize) {
                                            setHasMore(false)
                                        } else {
                                            setHasMore(true)
                                        }
                                    }
                                }

                                3 -> {
                                    if (!CollectionUtil.isEmpty(entityList)) {
                                        moreDayStatementList.setValue(entityList)
                                        if (entityList.size < pageSize) {
                                            setHasMore(false)
                                        } else {
                                            setHasMore(true)
                                        }
                                    } else {
                                        setHasMore(false)
                                    }
                                }

                                else -> {}
                            }
                        } else {
                            // A null body is treated as the end of the list for both load types.
                            setHasMore(false)
                        }
                    }
                })
        )
    }
}
