/*
 * Declares the Retrofit endpoints for gold simulated-trading account queries: orders, trades,
 * position details, trading account funds, instrument commission and margin rates, and deferred
 * delivery quotes. Every method POSTs a JSON RequestBody and returns an RxJava Observable of a
 * ResultBean wrapping the typed payload, which AssetApi builds, wraps and subscribes to. Paths
 * have no leading slash, so Retrofit resolves them relative to the base URL of the client.
 */
package cn.renmetix.ones.pages.trade.sim.api

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionEntity
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 仿真交易资产相关的api
 * 查询订单列表     查询成交列表      查询持仓列表    查询资金账户
 * gold模拟交易的服务
 */
interface AssetService {
    /**
     * Order list query, consumed by AssetApi.reqDelegationList through RxUtil.obSim.
     */
    @POST("open/gold/v1/qryOrder")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryDelegation(@Body body: RequestBody): Observable<ResultBean<List<DelegationItemEntity>>>

    @POST("open/gold/v1/qryTrade")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryTransaction(@Body body: RequestBody): Observable<ResultBean<List<TransactionItemEntity>>>

    /**
     * The payload is a non-null List here, while AssetApi.reqPositionList accepts an observer of a
     * nullable list.
     */
    @POST("open/gold/v1/qryInvestorPositionDetail")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryPositionList(@Body body: RequestBody): Observable<ResultBean<List<PositionItemEntity>>>

    /**
     * Trading account funds come back as one object, not a list.
     */
    @POST("open/gold/v1/qryTradingAccount")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryAsset(@Body body: RequestBody): Observable<ResultBean<InvestorAssetEntity>>

    /**
     * Commission and margin rate queries share the InvestorEntity payload type.
     */
    @POST("open/gold/v1/qryInstrumentCommissionRate")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryInstrumentCommissionRate(@Body body: RequestBody): Observable<ResultBean<InvestorEntity>>

    @POST("open/gold/v1/qryInstrumentMarginRate")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryInstrumentMarginRate(@Body body: RequestBody): Observable<ResultBean<InvestorEntity>>

    /**
     * AssetApi sends this one through RxUtil.obTradeOnly and subscribeWith rather than obSim.
     */
    @POST("open/gold/v1/getDeferDeliveryQuo")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun queryDeferredDirection(@Body body: RequestBody): Observable<ResultBean<List<DeferredDirectionEntity>>>
}
