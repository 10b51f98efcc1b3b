/*
 * Declares the Retrofit interface for the pick-up goods, warehouse, city and trade date queries.
 * Each method POSTs a ready-made JSON body and returns an Observable of ResultBean wrapping the
 * typed result, which PickUpGoodsApi passes on to RxUtil.obTrade.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsCityListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean
import cn.renmetix.ones.pages.trade.td.data.temp.TradeDateBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations, and
 * ChannelUtil.getTradeClientService hands it to PickUpGoodsApi. A new query therefore needs both a
 * method here and a matching wrapper there.
 */
interface PickUpGoodsService {

    /**
     * 提货
     */
    @POST("open/gold/v1/qryInvestorPositionDetail")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getPickUpGoods(@Body body: RequestBody): Observable<ResultBean<PickUpGoodsQueryListBean>>

    /**
     * 查询投资者可提货的交割仓库
     */
    @POST("open/gold/v1/qryInvestorPositionDetail")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCanPickUpGoodsWarehouse(@Body body: RequestBody): Observable<ResultBean<PickUpGoodsWarehousesListBean>>

    /**
     * 获取可提货交割仓库所在城市列表
     */
    @POST("open/gold/v1/qryInvestorPositionDetail")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCanPickUpGoodsCity(@Body body: RequestBody): Observable<ResultBean<PickUpGoodsCityListBean>>

    /**
     * 获取交易日期与日程列表
     */
    @POST("open/gold/v1/qryInvestorPositionDetail")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTradeDate(@Body body: RequestBody): Observable<ResultBean<TradeDateBean>>
}
