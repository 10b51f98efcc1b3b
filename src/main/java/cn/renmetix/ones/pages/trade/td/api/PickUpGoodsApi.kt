/*
 * Wraps the pick-up-goods trade queries as RxJava calls. Each method turns the caller's JSON
 * string into a request body with ReqParamsCreator.toTradeBody and calls the matching
 * PickUpGoodsService method on the one shared service. It then hands that observable and the
 * caller's HttpObserver to RxUtil.obTrade. The returned Disposable lets the caller cancel the
 * request, for example when its screen goes away.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsCityListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean
import cn.renmetix.ones.pages.trade.td.data.temp.TradeDateBean
import cn.renmetix.ones.uitls.ChannelUtil
import io.reactivex.disposables.Disposable

object PickUpGoodsApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Created as soon as the object is first touched, not lazily, so the trade client from
     * ChannelUtil must be ready before any member of PickUpGoodsApi is used.
     */
    val mService: PickUpGoodsService = ChannelUtil.getTradeClientService(PickUpGoodsService::class.java)

    /**
         * 请求提货
         */
        fun reqPickUpGoods(json: String?,httpObserver: HttpObserver<in PickUpGoodsQueryListBean>
            ): Disposable {
            return RxUtil.obTrade(mService.getPickUpGoods(ReqParamsCreator.toTradeBody(json)), httpObserver)
        }

    /**
     * 请求可提货交割仓库所在城市列表
     */
    fun reqCanPickUpGoodsCity(json: String?,httpObserver: HttpObserver<in PickUpGoodsCityListBean>
    ): Disposable {
        return RxUtil.obTrade(mService.getCanPickUpGoodsCity(ReqParamsCreator.toTradeBody(json)), httpObserver)
    }

    /**
     * 请求可提货的交割仓库
     */
    fun reqCanPickUpGoodsWarehouse(json: String?,httpObserver: HttpObserver<in PickUpGoodsWarehousesListBean>
    ): Disposable {
        return RxUtil.obTrade(mService.getCanPickUpGoodsWarehouse(ReqParamsCreator.toTradeBody(json)), httpObserver)
    }

    /**
     * 获取交易日期与日程列表
     */
    fun reqTradeDate(json: String?,httpObserver: HttpObserver<in TradeDateBean>
    ): Disposable {
        return RxUtil.obTrade(mService.getTradeDate(ReqParamsCreator.toTradeBody(json)), httpObserver)
    }
}
