package cn.renmetix.ones.pages.trade.futures.api

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * description: 期货委托相关Service
 *
 */
interface OrderService {
    /**
     * 报单指令
     */
    @POST("webgate/json")
    @FormUrlEncoded
    fun getDeclaration(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<DeclarationEntity>>

}
