/*
 * Declares the Retrofit calls for the precious-metals account's fund and transfer queries. Every
 * method is a suspend call that posts a caller-built RequestBody to the same path with a JSON
 * content-type header. Because the path never changes, the body alone tells the server which query
 * or transfer is meant. The methods differ only in the type that HttpResult is parsed into.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.HttpResult
import cn.renmetix.ones.pages.trade.td.data.TodayFundsEntity
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferResultEntity
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferSeriesListBean
import cn.renmetix.ones.pages.trade.td.data.temp.StatisticsTheDurationTransferMoneyEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferTimeAndQuotaEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TransferService {

    /**
     * 贵金属账户-资金统计相关查询接口
     */

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    suspend fun getTodayFunds(@Body body: RequestBody): HttpResult<TodayFundsEntity>

    /**
     * This call shares the path of getTodayFunds, so the request body must select the quota query;
     * whatever reply comes back is parsed as TransferTimeAndQuotaEntity.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    suspend fun getTransferTimeAndQuota(@Body body: RequestBody): HttpResult<TransferTimeAndQuotaEntity>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    suspend fun getStatisticsTheDurationTransferMoney(@Body body: RequestBody): HttpResult<StatisticsTheDurationTransferMoneyEntity>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    suspend fun getFundsTransferSeries(@Body body: RequestBody): HttpResult<FundsTransferSeriesListBean>

    /**
     * getTransferIn and getTransferOut both parse into FundsTransferResultEntity, so a caller can
     * tell the two results apart only by which method it called.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    suspend fun getTransferIn(@Body body: RequestBody): HttpResult<FundsTransferResultEntity>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/qryTradingAccount")
    suspend fun getTransferOut(@Body body: RequestBody): HttpResult<FundsTransferResultEntity>
}
