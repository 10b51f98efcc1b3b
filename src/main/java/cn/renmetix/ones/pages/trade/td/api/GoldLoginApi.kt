/*
 * Handles trade login, logout and investor lookup. Each call turns a JSON string into a trade body
 * for GoldLoginService and hands the result to RxUtil.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.mine.data.LoginEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorEntity
import cn.renmetix.ones.uitls.ChannelUtil

import io.reactivex.disposables.Disposable

/**
 * 交易登录退出模块
 *
 */
object GoldLoginApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Declared as a var, so assigning a new service here redirects every later login, logout and
     * investor query. Observables already built keep the service they came from.
     */
    var mService: GoldLoginService = ChannelUtil.getTradeClientService(GoldLoginService::class.java)

    fun reqLogin(json: String?, httpObserver: HttpObserver<in LoginEntity>): Disposable {
        val call = mService.tradeLogin(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * The payload type is Void, which has no instances, so any payload the observer receives is
     * null.
     */
    fun reqLoginOut(json: String?, httpObserver: HttpObserver<in Void>): Disposable {
        val call = mService.tradeLoginOut(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * Uses the same obTradeOnly plus subscribeWith pattern as the commission-rate query, so the
     * Disposable returned is httpObserver itself.
     */
    fun reqQueryInvestor(json: String?, httpObserver: HttpObserver<in InvestorEntity>): Disposable {
        return RxUtil.obTradeOnly(
            mService.queryInvestor(ReqParamsCreator.toTradeBody(json))
        )
            .subscribeWith(
                httpObserver
            )
    }

}
