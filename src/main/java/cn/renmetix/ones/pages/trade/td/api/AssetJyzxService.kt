/*
 * Retrofit declaration of the gateway call that returns deferred directions. It posts form-encoded
 * fields to the single webgate/json path.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AssetJyzxService {

    /**
     * 交易中心获取延期合约
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getDeferredDirection(
        @FieldMap paramsMap: Map<String, String>
    ): Observable<ResultBean<DeferredDirectionListBean>>


}
