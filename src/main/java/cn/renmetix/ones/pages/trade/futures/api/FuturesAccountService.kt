package cn.renmetix.ones.pages.trade.futures.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.data.SettleInfoEntity
import cn.renmetix.ones.pages.trade.futures.data.temp.FuturesAccountInfo
import cn.renmetix.ones.pages.trade.futures.data.temp.SettleConfirmInfoEntity

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * description: 期货账号相关Service
 *
 */
interface FuturesAccountService {

    /**
     * 交易终端：登录
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun login(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<FuturesLoginEntity>>

    /**
     * 交易终端：获取短信验证码
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun getSms(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseRspBean>>

    /**
     * 交易终端：查询签约信息
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun querySignInfo(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<FuturesAccountInfo>>

    /**
     * 确认结算单
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun confirmSettleInfo(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseRspBean>>

    /**
     * 查询结算信息
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun getSettleInfo(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<SettleInfoEntity>>

    /**
     * 查询结算确认信息
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun querySettleConfirmInfo(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<SettleConfirmInfoEntity>>
}
