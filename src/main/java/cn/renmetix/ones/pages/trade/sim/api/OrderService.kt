/*
 * Retrofit endpoints for order placement, instrument query and order cancelling in simulated gold
 * trading. Each POSTs a JSON body and returns an Observable of ResultBean.
 */
package cn.renmetix.ones.pages.trade.sim.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InstrumentItemEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrderService {
    @POST("open/gold/v1/orderInsert")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun orderInsert(@Body body: RequestBody): Observable<ResultBean<DeclarationEntity>>

    @POST("open/gold/v1/qryInstrument")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun getQueryInstrument(@Body body: RequestBody): Observable<ResultBean<List<InstrumentItemEntity>>>

    /**
     * The cancel payload is a plain BaseRspBean.
     */
    @POST("open/gold/v1/orderAction")
    @Headers("Content-Type: application/json;charset=utf-8")//请求头
    fun revokeDeclaration(@Body body: RequestBody): Observable<ResultBean<BaseRspBean>>

}
