/*
 * Retrofit declarations for order insert, order cancel and instrument query on the open/gold/v1
 * paths. All three post a UTF-8 JSON body and wrap the reply in ResultBean.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InstrumentItemEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * OrderApi gets an instance of this interface through ChannelUtil.getTradeClientService.
 */
interface OrderService {

    /**
     * 报单
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/orderInsert")
    fun getDeclaration(@Body body: RequestBody): Observable<ResultBean<DeclarationEntity>>

    /**
     * 合约查询
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryInstrument")
    fun getQueryInstrument(@Body body: RequestBody): Observable<ResultBean<List<InstrumentItemEntity>>>

    /**
     * 撤单
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/orderAction")
    fun revokeDeclaration(@Body body: RequestBody): Observable<ResultBean<BaseRspBean>>

}
