/*
 * Drives a daily settlement detail screen for the logged-in gold account. A date, chosen by the
 * user or started from the latest trading date, leads to two independent requests: one for the
 * day's settlement tables and one for paged cash-flow rows. queryDayStatement turns the first
 * fund-detail, fund and risk rows into earnings, net-transfer and asset summaries, and publishes
 * the surplus and defer tables. queryTransactionList shares the page counter with onLoadMore, so a
 * date change or default load must reset that counter to 1 before more pages are fetched. Every
 * request is added to compositeDisposable.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.PickUpGoodsApi
import cn.renmetix.ones.pages.trade.td.data.temp.Asset3Entity
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementDetailEntity
import cn.renmetix.ones.pages.trade.td.data.temp.EarningsEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TradeDateBean
import cn.renmetix.ones.pages.trade.td.data.temp.TransactionListEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferMoneyEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject

class DayStatementDetailViewModel : BaseLoadViewModel() {
    /**
     * Next page number for transaction rows. Each successful transaction response increments it,
     * so after a first page loaded with page 1 it holds 2, and onLoadMore then asks for page 2.
     */
    private var page = 0

    /**
     * Date used by the detail queries. While it is null, onLoadDefault only fetches the latest
     * trading date and loads no statement data.
     */
    var selectedDate = MutableLiveData<String>()

    /**
     * Latest trading date returned by queryTradeDate and published for observers. This class does
     * not load statements from it by itself.
     */
    var lastExchDate = MutableLiveData<String>()

    //日结盈亏数据
    var earningsData = MutableLiveData<EarningsEntity>()

    //日结净入出金数据
    var transferMoneyData = MutableLiveData<TransferMoneyEntity>()

    //日结资产数据
    var asset3Data = MutableLiveData<Asset3Entity>()

    //日结资金流水数据
    var transactionList = MutableLiveData<List<TransactionListEntity.TransactionEntity>>()

    //更多资金流水
    var moreTransactionList = MutableLiveData<List<TransactionListEntity.TransactionEntity>>()

    //日内静态平盈储备
    var surplusList = MutableLiveData<List<DayStatementDetailEntity.AcctSettleSurplusEntity>>()

    //日内延期费相关
    var deferList = MutableLiveData<List<DayStatementDetailEntity.AcctSettleDeferEntity>>()


    //修改查询日期，更新数据
    fun changeQueryDate(date: String?) {
        // Stored first so that a later onLoadMore reuses the same date as both the start and the
        // end of the range.
        selectedDate.value = date
        queryDayStatement(date)
        // The statement and the first transaction page are requested together, and their responses
        // may arrive in either order. The reset has to come before the call because the callback
        // increments page.
        page = 1
        queryTransactionList(1, date, date, page)
    }

    fun onLoadDefault() {
        // When no date has been chosen yet, only the latest trading date is requested. Otherwise
        // the same statement and first-page reload as in changeQueryDate runs for the stored date.
        if (selectedDate.value == null) {
            queryTradeDate()
        } else {
            queryDayStatement(selectedDate.value)
            page = 1
            queryTransactionList(1, selectedDate.value, selectedDate.value, page)
        }
    }

    fun onLoadMore() {
        // Load type 3 appends: results go to moreTransactionList instead of transactionList, using
        // the page left by the previous successful response.
        queryTransactionList(3, selectedDate.value, selectedDate.value, page)
    }

    fun queryDayStatement(date: String?) {
        val para = JSONObject()
        para["oper_flag"] = "1"
        para["acct_no"] = GoldAccountManager.getUserId()
        para["exch_date"] = date
        // Names the five settlement tables wanted in one call. The response fields read in the
        // callback correspond to these names.
        val alm_ds_list = JSONArray()
        alm_ds_list.add("AcctSettleFund")
        alm_ds_list.add("AcctSettleFundDetail")
        alm_ds_list.add("AcctSettleRisk")
        alm_ds_list.add("AcctSettleSurplus")
        alm_ds_list.add("AcctSettleDefer")
        para["alm_ds_list"] = alm_ds_list

        val body = para.toString()

        compositeDisposable.add(AssetApi.instance.reqDayStatementDetail(body, object : CustomObserver<DayStatementDetailEntity?>() {
            override fun loadSucceeded(data: DayStatementDetailEntity?) {
                data!!.let {
                    val tableFunds = it.acctSettleFundEntities
                    val tableFundSub = it.acctSettleFundDetailEntities
                    val tableRisk = it.acctSettleRiskEntities
                    val tableSurplus = it.acctSettleSurplusEntities
                    val tableDelay = it.acctSettleDeferEntities
                    // Earnings and transfer summaries come only from the first fund-detail row. If
                    // that table is empty, neither LiveData is updated and observers keep whatever
                    // they held before.
                    if (!CollectionUtil.isEmpty(tableFundSub)) {
                        //日结盈亏数据上层
                        val settleFundDetail = tableFundSub[0]
                        val surplus = MathUtil.convert2Double(settleFundDetail.surplus)
                        val exchFare = MathUtil.convert2Double(settleFundDetail.exchFare)
                        val deferFee = MathUtil.convert2Double(settleFundDetail.deferFee)
                        val otherFee = MathUtil.convert2Double(settleFundDetail.otherFee)
                        val earningsEntity = EarningsEntity()
                        // Total earnings is the plain sum of the four parts, with signs taken from
                        // the server values as received. For example, surplus 100.0 with exchFare
                        // 5.0, deferFee 2.0 and otherFee 0.0 gives 107.0.
                        earningsEntity.earnings = FormatUtils.formatPrice(surplus + exchFare + deferFee + otherFee)
                        earningsEntity.profit = FormatUtils.formatPrice(surplus)
                        earningsEntity.serviceCharge = FormatUtils.formatPrice(exchFare)
                        earningsEntity.deferFee = FormatUtils.formatPrice(deferFee)
                        earningsEntity.otherFee = FormatUtils.formatPrice(otherFee)
                        earningsData.setValue(earningsEntity)

                        //日结净入出金
                        val inCash = settleFundDetail.inBal
                        val outCash = settleFundDetail.outBal
                        // Net transfer subtracts the absolute outflow, so the result is the same
                        // whether outBal arrives signed or not. inBal 500 with outBal -200 or 200
                        // gives 300 either way.
                        val jcRjwResult = MathUtil.convert2Double(inCash) - Math.abs(
                            MathUtil.convert2Double(
                                outCash
                            )
                        )
                        val transferMoneyEntity = TransferMoneyEntity()
                        transferMoneyEntity.transferInMoney = FormatUtils.formatPrice(inCash)
                        transferMoneyEntity.transferOutMoney = FormatUtils.formatPrice(outCash)
                        transferMoneyEntity.netTransferMoney = FormatUtils.formatPrice(jcRjwResult)
                        transferMoneyData.setValue(transferMoneyEntity)
                    }
                    // Asset figures need the first fund row. The risk row is optional; when it is
                    // absent, needBalStr stays null and is passed to formatPrice as null.
                    if (!CollectionUtil.isEmpty(tableFunds)) {
                        //日结资金结算
                        var needBalStr: String? = null
                        if (!CollectionUtil.isEmpty(tableRisk)) {
                            //追保逼仓
                            needBalStr = tableRisk[0].needBal
                        }
                        val tableFund = tableFunds[0]
                        //保证金数据
                        val jsbzjStr = tableFund.margin
                        // Margin is shown as a positive amount, so a value of -3000 becomes 3000.
                        val jsbzj = Math.abs(MathUtil.convert2Double(jsbzjStr))

                        //日结资产
                        val asset3Entity = Asset3Entity()
                        //日结净资产,当前余额
                        asset3Entity.netAsset = FormatUtils.formatPrice(tableFund.currBal)
                        //当前保证金
                        asset3Entity.earnestMoney = FormatUtils.formatPrice(jsbzj)
                        //可用资金
                        asset3Entity.canUseMoney = FormatUtils.formatPrice(tableFund.currCanUse)
                        //可取资金
                        asset3Entity.canGetMoney = FormatUtils.formatPrice(tableFund.currCanUse)
                        //追保逼仓
                        asset3Entity.afterwardsMoney = FormatUtils.formatPrice(needBalStr)
                        asset3Data.value = asset3Entity
                    }
                    // Both lists are replaced with this response's tables whether or not the fund
                    // tables above had rows.
                    surplusList.setValue(tableSurplus)
                    deferList.setValue(tableDelay)
                }
            }
        })
        )
    }

    //获取最近交易日期，返回值last_exch_date
    fun queryTradeDate() {
        val para = JsonObject()
        // oper_flag 3 requests the trade date, and last_exch_date is the only field read from the
        // reply.
        para.addProperty("oper_flag", "3")
        val body = para.toString()
        compositeDisposable.add(PickUpGoodsApi.instance.reqTradeDate(
            body,
            object : CustomObserver<TradeDateBean?>() {
                override fun loadSucceeded(data: TradeDateBean?) {
                    lastExchDate.setValue(data!!.last_exch_date)
                }
            })
        )
    }

    /**
     * loadType 1 replaces the list and 3 appends to it; any other value still advances page but
     * publishes nothing. startDate and endDate are sent as a range, and the callers here pass the
     * same day for both.
     */
    fun queryTransactionList(
        loadType: Int,
        startDate: String?,
        endDate: String?,
        curPage: Int
    ) {
        val para = JSONObject()
        para["oper_flag"] = "1"
        para["acct_no"] = GoldAccountManager.getUserId()
        para["start_date"] = startDate
        para["end_date"] = endDate
        // The page size is fixed at 10 here and must match the checks against 10 in the callback,
        // which treat a shorter page as the last one.
        para["paginal_num"] = "10"
        para["curr_page"] = curPage

        val body = para.toString()

        compositeDisposable.add(AssetApi.instance.reqHistoryTransactionList(
            body,
            object : CustomObserver<TransactionListEntity?>() {
                override fun loadSucceeded(data: TransactionListEntity?) {
                    // Incremented on every successful response, including empty ones, before the
                    // rows are inspected.
                    page++
                    data!!.let {
                        val transactionEntityList = data.transactionEntities
                        when (loadType) {
                            1 -> {
                                // An empty first page marks the screen as having no data and stops
                                // further paging.
                                if (CollectionUtil.isEmpty(transactionEntityList)) {
                                    setNoData(true)
                                    setHasMore(false)
                                } else {
                                    transactionList.setValue(transactionEntityList)
                                    // A page of 10 rows keeps paging on, while 7 rows end it, so
                                    // no extra request is needed just to find an empty page.
                                    if (transactionEntityList.size < 10) {
                                        setHasMore(false)
                                    } else {
                                        setHasMore(true)
                                    }
                                }
                            }

                            3 -> {
                                if (!CollectionUtil.isEmpty(transactionEntityList)) {
                                    moreTransactionList.setValue(transactionEntityList)
                                    if (transactionEntityList.size < 10) {
                                        setHasMore(false)
                                    } else {
                                        setHasMore(true)
                                    }
                                } else {
                                    // An empty appended page only stops paging; the rows already
                                    // shown are not touched.
                                    setHasMore(false)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            })
        )
    }

    companion object
}
