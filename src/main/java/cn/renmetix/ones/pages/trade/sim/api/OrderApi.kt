/*
 * Wraps OrderService for simulated gold trading orders: placing an order, querying instruments and
 * cancelling an order. Each method turns the caller's JSON string into a body with
 * ReqParamsCreator.toSimBody, passes the Observable and observer to RxUtil.obSim, and returns the
 * Disposable so the caller can cancel the request.
 */
package cn.renmetix.ones.pages.trade.sim.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.client.HttpSimClient
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InstrumentItemEntity
import io.reactivex.disposables.Disposable

object OrderApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Built once, when the object is first initialised, from HttpSimClient.
     */
    val mService: OrderService = HttpSimClient.getService(OrderService::class.java)

    /**
     * The observer is typed in DeclarationEntity, so an observer of a supertype is accepted.
     */
    fun reqDeclaration(json: String?, httpObserver: HttpObserver<in DeclarationEntity>): Disposable {
        return RxUtil.obSim(mService.orderInsert(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

    fun reqQueryInstrument(json: String?, httpObserver: HttpObserver<List<InstrumentItemEntity>>): Disposable {
        return RxUtil.obSim(mService.getQueryInstrument(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

    /**
     * Cancelling an order goes to the orderAction endpoint.
     */
    fun reqRevokeDeclaration(json: String?, httpObserver: HttpObserver<in BaseRspBean>): Disposable {
        return RxUtil.obSim(mService.revokeDeclaration(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

}
