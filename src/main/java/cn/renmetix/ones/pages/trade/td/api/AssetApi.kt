/*
 * Wraps the asset, position, order, trade, statement and rate queries of AssetService in one
 * callback-style call each. Every method turns the caller's JSON string into a request body with
 * ReqParamsCreator.toTradeBody and gets the matching Observable from the shared mService. It then
 * hands that Observable and the observer to RxUtil and returns a Disposable the caller can keep to
 * cancel the request. Apart from mService the object holds no state, so no call here depends on
 * another.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.data.InstrumentCommissionRateEntity
import cn.renmetix.ones.pages.trade.td.data.InstrumentMarginRateEntity
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementDetailEntity
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementListEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransactionListEntity
import cn.renmetix.ones.uitls.ChannelUtil

import io.reactivex.disposables.Disposable

/**
 * 资产，资产详情，持仓
 **/
object AssetApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Created through ChannelUtil.getTradeClientService the first time AssetApi is accessed, and
     * never reassigned. Whatever client that call returns then serves every request of this
     * object.
     */
    val mService: AssetService = ChannelUtil.getTradeClientService(AssetService::class.java)

    /**
     * 日结单明细
     */
    fun reqDayStatementDetail(json: String?, httpObserver: HttpObserver<in DayStatementDetailEntity>): Disposable {
        // Retrofit's RxJava Observable is cold, so building the call here sends nothing until the
        // Observable is subscribed.
        val call = mService.getDayStatementDetail(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }


    /**
     * 委托单列表
     */
    fun reqDelegationList(json: String?, httpObserver: HttpObserver<in List<DelegationItemEntity>>): Disposable {
        // Sends the same queryDelegation call as reqHistoryDelegationList, so anything that
        // separates current orders from history ones has to travel in json.
        val call = mService.queryDelegation(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 历史委托单
     */
    fun reqHistoryDelegationList(json: String?, httpObserver: HttpObserver<in List<DelegationItemEntity>>): Disposable {
        // Same service method as reqDelegationList, so a change to queryDelegation or its response
        // type affects both.
        val call = mService.queryDelegation(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 历史日结单
     */
    fun reqHistoryFundsStatement(json: String?, httpObserver: HttpObserver<in DayStatementListEntity>): Disposable {
        val call = mService.getHistoryFundsStatement(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 查历史成交列表
     */
    fun reqHistoryTransactionList(json: String?, httpObserver: HttpObserver<in TransactionListEntity>): Disposable {
        // Posts to the same qryTrade path as queryTransaction, but the response is typed as
        // TransactionListEntity rather than a plain list. The two calls therefore parse one path
        // into different shapes.
        val call = mService.getHistoryTransactionList(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 合约手续费率
     */
    fun reqInstrumentCommissionRate(json: String?, httpObserver: HttpObserver<in List<InstrumentCommissionRateEntity>>): Disposable {
        // Unlike most methods here, this one gets an Observable back from RxUtil.obTradeOnly and
        // subscribes the observer itself. subscribeWith returns the observer it is given, so the
        // Disposable handed back is httpObserver.
        return RxUtil.obTradeOnly(
            mService.queryInstrumentCommissionRate(ReqParamsCreator.toTradeBody(json))
        )
            .subscribeWith(
                httpObserver
            )
    }

    /**
     * 当前合约保证金率
     */
    fun reqInstrumentMarginRate(json: String?, httpObserver: HttpObserver<in List<InstrumentMarginRateEntity>>): Disposable {
        val call = mService.queryInstrumentMarginRate(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 库存查询
     */
    fun reqInventoryList(json: String?, httpObserver: HttpObserver<in List<InventoryItemEntity>>): Disposable {
        val call = mService.getInventoryList(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 查金士达库存
     */
    fun reqJinShiDaInventoryList(json: String?, httpObserver: HttpObserver<in List<InventoryItemEntity>>): Disposable {
        // Same item type as reqInventoryList, but fetched from the separate qryStorage path.
        val call = mService.getJinShiDaInventoryList(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }
    /**
     * 标准的持仓查询
     */
    fun reqPositionList(json: String?, httpObserver: HttpObserver<in List<PositionItemEntity>>): Disposable {
        // The standard position query reads PositionItemEntity items from
        // qryInvestorPositionDetail. The V2 query below reads InventoryItemEntity items from
        // qryInvestorPosition instead.
        val call = mService.queryPositionList(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 查持仓 V2版本
     */
    fun reqPositionListV2(json: String?, httpObserver: HttpObserver<in List<InventoryItemEntity>>): Disposable {
        // Reuses getInventoryList, so for the same json it returns exactly what reqInventoryList
        // returns.
        val call = mService.getInventoryList(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 查资产
     */
    fun reqQueryAsset(json: String?, httpObserver: HttpObserver<in InvestorAssetEntity>): Disposable {
        val call = mService.queryAsset(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 查成交
     */
    fun reqTransactionList(json: String?, httpObserver: HttpObserver<in List<TransactionItemEntity>>): Disposable {
        val call = mService.queryTransaction(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

}
