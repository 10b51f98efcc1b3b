package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.ResultBean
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

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 资产，持仓，日结单
 **/
interface AssetService {

    /**
     * 查询日结单明细
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInvestorPositionDetail")
    fun getDayStatementDetail(@Body body: RequestBody): Observable<ResultBean<DayStatementDetailEntity>>

    /**
     * 查询日结单列表
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInvestorPositionDetail")
    fun getDayStatementList(@Body body: RequestBody): Observable<ResultBean<DayStatementListEntity>>

    /**
     * 查历史日结单列表
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInvestorPositionDetail")
    fun getHistoryFundsStatement(@Body body: RequestBody): Observable<ResultBean<DayStatementListEntity>>

    /**
     * 查成交列表
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTrade")
    fun getHistoryTransactionList(@Body body: RequestBody): Observable<ResultBean<TransactionListEntity>>

    /**
     * 查持仓库存列表
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInvestorPosition")
    fun getInventoryList(@Body body: RequestBody): Observable<ResultBean<List<InventoryItemEntity>>>

    /**
     * 查持仓库存列表，金士达的
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryStorage")
    fun getJinShiDaInventoryList(@Body body: RequestBody): Observable<ResultBean<List<InventoryItemEntity>>>

    /**
     * 查资产
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    fun queryAsset(@Body body: RequestBody): Observable<ResultBean<InvestorAssetEntity>>

    /**
     * 日结查询
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInvestorPositionDetail")
    fun queryDayStatementDetail(@Body body: RequestBody): Observable<ResultBean<DayStatementDetailEntity>>

    /**
     * 查委托单
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryOrder")
    fun queryDelegation(@Body body: RequestBody): Observable<ResultBean<List<DelegationItemEntity>>>


    /**
     * 合约手续费率
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInstrumentCommissionRate")
    fun queryInstrumentCommissionRate(@Body body: RequestBody): Observable<ResultBean<List<InstrumentCommissionRateEntity>>>

    /**
     * 当前合约保证金率
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInstrumentMarginRate")
    fun queryInstrumentMarginRate(@Body body: RequestBody): Observable<ResultBean<List<InstrumentMarginRateEntity>>>

    /**
     * 查持仓
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInvestorPositionDetail")
    fun queryPositionList(@Body body: RequestBody): Observable<ResultBean<List<PositionItemEntity>>>

    /**
     * 查成交
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTrade")
    fun queryTransaction(@Body body: RequestBody): Observable<ResultBean<List<TransactionItemEntity>>>

}
