package cn.renmetix.ones.pages.trade.sim.api

import cn.renmetix.ones.net.client.HttpSimClient
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionEntity
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import io.reactivex.disposables.Disposable

/**
 * 资产相关的api
 * 同一个服务全部用一个service
 * 包含查询成交列表      查询持仓列表    查询资金账户
 */
object AssetApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * One service instance is shared by every request in this object, created once when the object
     * is first accessed.
     */
    val mService: AssetService = HttpSimClient.getService(AssetService::class.java)

    /**
     * Unlike most methods here, this goes through obTradeOnly and the caller's observer is
     * attached with subscribeWith, so the returned Disposable is that observer.
     */
    fun reqDeferredDirection(json: String?, httpObserver: HttpObserver<in List<DeferredDirectionEntity>>): Disposable {
        return RxUtil.obTradeOnly(mService.queryDeferredDirection(ReqParamsCreator.toSimBody(json)))
            .subscribeWith(httpObserver)
    }

    /**
     * The body is built by toSimBody from the given JSON string, which may be null.
     */
    fun reqDelegationList(json: String?, httpObserver: HttpObserver<List<DelegationItemEntity>>): Disposable {
        return RxUtil.obSim(mService.queryDelegation(ReqParamsCreator.toSimBody(json)), httpObserver)
    }


    /**
     * Uses obTradeOnly like reqDeferredDirection, while the margin-rate query below uses obSim;
     * keep the choice when editing either.
     */
    fun reqInstrumentCommissionRate(json: String?, httpObserver: HttpObserver<InvestorEntity>)
            : Disposable {
        return RxUtil.obTradeOnly(
            mService.queryInstrumentCommissionRate(ReqParamsCreator.toSimBody(json))
        ).subscribeWith(httpObserver)
    }

    fun reqInstrumentMarginRate(json: String?, httpObserver: HttpObserver<InvestorEntity>)
            : Disposable {
        return RxUtil.obSim(mService.queryInstrumentMarginRate(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

    /**
     * The result is the position detail list from qryInvestorPositionDetail.
     * Unlike the other list requests, the list elements here are typed non-null and the list
     * itself is nullable.
     */
    fun reqPositionList(json: String?, httpObserver: HttpObserver<List<PositionItemEntity>?>): Disposable {
        return RxUtil.obSim(mService.queryPositionList(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

    /**
     * 投资者资产
     * Returns the trading account funds as one InvestorAssetEntity, not a list.
     */
    fun reqQueryAsset(json: String?, httpObserver: HttpObserver<in InvestorAssetEntity>): Disposable {
        return RxUtil.obSim(mService.queryAsset(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

    fun reqTransactionList(json: String?, httpObserver: HttpObserver<List<TransactionItemEntity>>): Disposable {
        return RxUtil.obSim(mService.queryTransaction(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

}
