/*
 * Retrofit endpoints for trade login, logout and investor query, each posting a JSON body. Their
 * Content-Type header leaves out the charset that the other trade services declare.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.mine.data.LoginEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GoldLoginService {

    /**
     * 交易登录
     */
    @Headers("Content-Type: application/json")
    @POST("open/gold/v1/login")
    fun tradeLogin(@Body body: RequestBody): Observable<ResultBean<LoginEntity>>

    /**
     * 交易退出
     */
    @Headers("Content-Type: application/json")
    @POST("open/gold/v1/loginOut")
    fun tradeLoginOut(@Body body: RequestBody): Observable<ResultBean<Void>>

    /**
     * 查投资者信息
     */
    @Headers("Content-Type: application/json")
    @POST("open/gold/v1/qryInvestor")
    fun queryInvestor(@Body body: RequestBody): Observable<ResultBean<InvestorEntity>>

}
