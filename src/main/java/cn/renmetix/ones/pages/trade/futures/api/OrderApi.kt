/*
 * Submits futures order declarations. The object holds one OrderService from HttpFuturesClient.
 * reqDeclaration turns the JSON payload into form fields tagged with the FUTURES_DECLARATION
 * request code, posts them through getDeclaration and passes the resulting Observable with the
 * caller's observer to RxUtil.obFutures, returning its Disposable.
 */
package cn.renmetix.ones.pages.trade.futures.api

import cn.renmetix.ones.net.client.HttpFuturesClient
import cn.renmetix.ones.net.enums.HttpReqCodeEnum
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity

import io.reactivex.disposables.Disposable

/**
 * description: 期货委托相关API
 *
 */
object OrderApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Built once when the object is first used, so every call shares this one service.
     */
    private val orderService: OrderService =
        HttpFuturesClient.getService(OrderService::class.java)


    fun getMService(): OrderService {
        return orderService
    }

    /**
     * 请求报单指令
     */
    fun reqDeclaration(
        json: String?,
        ob: HttpObserver<in DeclarationEntity>
    ): Disposable {
        return RxUtil.obFutures(
            orderService.getDeclaration(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_DECLARATION, json
                )
            ),
            ob
        )
    }
}
