/*
 * Places orders, cancels them and lists instruments. Each call converts the caller's JSON to a
 * trade body and calls the matching OrderService method on the shared mService. It then passes the
 * Observable and the observer to RxUtil.obTrade and returns the resulting Disposable.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InstrumentItemEntity
import cn.renmetix.ones.uitls.ChannelUtil

import io.reactivex.disposables.Disposable

/**
 * 报单，撤单，合约查询
 *
 */
object OrderApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Resolved once through ChannelUtil the first time OrderApi is used, then shared by all three
     * calls.
     */
    val mService: OrderService = ChannelUtil.getTradeClientService(OrderService::class.java)

    /**
     * 报单
     */
    fun reqDeclaration(json: String?, httpObserver: HttpObserver<in DeclarationEntity>): Disposable {
        // An order insert answers with a DeclarationEntity, while a cancellation gets only a
        // BaseRspBean.
        val call = mService.getDeclaration(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 合约查询
     */
    fun reqQueryInstrument(json: String?, httpObserver: HttpObserver<in List<InstrumentItemEntity>>): Disposable {
        val call = mService.getQueryInstrument(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

    /**
     * 撤单
     */
    fun reqRevokeDeclaration(json: String?, httpObserver: HttpObserver<in BaseRspBean>): Disposable {
        val call = mService.revokeDeclaration(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

}
