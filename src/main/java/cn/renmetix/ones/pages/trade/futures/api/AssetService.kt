package cn.renmetix.ones.pages.trade.futures.api

import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateListEntity
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeListEntity
import cn.renmetix.ones.pages.trade.futures.data.temp.RiskStatusEntity
import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *描述：资产相关
 */
interface AssetService {

    /**
     * 获取资产
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun queryAsset(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<AssetEntity>>


    /**
     * 获取持仓列表
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun queryInventoryList(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<TradeInventoryListEntity>>


    /**
     * 获取委托列表
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getDelegationList(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseListEntity<FuturesDelegationEntity>>>


    /**
     * 获取成交列表
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getTransactionList(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseListEntity<FuturesTransactionEntity>>>


    /**
     * 获取手续费率
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getCommRate(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<CommRateListEntity>>


    /**
     * 获取持仓列表
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getPositionList(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseListEntity<PositionEntity>>>


    /**
     * 获取合约代码信息
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getProdCodeInfo(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<ProdCodeListEntity>>


    /**
     * 获取保证金率
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getMarginRate(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseListEntity<MarginRateEntity>>>


    /**
     * 撤单
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun reqRevoke(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseRspBean>>


    /**
     * 撤销挂单
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun getRevoke(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<BaseRspBean>>

    /**
     * 查询报单错误信息
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun declaration(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<DeclarationEntity>>


    /**
     * 查询风控状态
     */
    @FormUrlEncoded
    @POST("webgate/json")
    fun queryRiskStatus(@FieldMap paramsMap: Map<String, String>): Observable<ResultBean<RiskStatusEntity>>

}
