/*
 * Fetches the deferred direction list from the trading-centre gateway. Unlike the trade APIs, it
 * builds form fields with ReqParamsCreator.toMap keyed by the DEFERRED_DIRECTION request code and
 * routes the call through RxUtil.obJYZX.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.client.HttpAppGoldvClient
import cn.renmetix.ones.net.enums.HttpReqCodeEnum
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean

import io.reactivex.disposables.Disposable

/**
 * 交易中心接口
 */
object AssetJyzxApi {

    val mService: AssetJyzxService = HttpAppGoldvClient.getService(AssetJyzxService::class.java)

    /**
     * 交易中心获取延期方向
     */
    fun reqDeferredDirection(json: String?, httpObserver: HttpObserver<in DeferredDirectionListBean>): Disposable {
        val call = mService.getDeferredDirection(ReqParamsCreator.toMap(HttpReqCodeEnum.DEFERRED_DIRECTION, json))
        return RxUtil.obJYZX(
            call, httpObserver
        )
    }

}
