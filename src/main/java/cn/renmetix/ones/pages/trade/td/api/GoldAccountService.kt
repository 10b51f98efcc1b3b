/*
 * Retrofit declaration of the trade password update. It posts a UTF-8 JSON body and reads a
 * BaseRspBean wrapped in ResultBean.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GoldAccountService {

    /**
     * 修改交易密码
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/gold/v1/passwordUpdate")
    fun getModifyLoginPassword(@Body body: RequestBody): Observable<ResultBean<BaseRspBean>>


}
