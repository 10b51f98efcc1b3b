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

object AssetApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Shared service for every request below; each request's json string goes through
     * ReqParamsCreator.toSimBody before it is sent.
     */
    val mService: AssetService = HttpSimClient.getService(AssetService::class.java)

    /**
     * Subscribes the observer through RxUtil.obTradeOnly, unlike most calls here, which go through
     * RxUtil.obSim; keep the wrapper each endpoint uses when editing.
     */
    fun reqDeferredDirection(json: String?, httpObserver: HttpObserver<List<DeferredDirectionEntity?>>): Disposable {
        return RxUtil.obTradeOnly(
            mService.queryDeferredDirection(ReqParamsCreator.toSimBody(json))
        ).subscribeWith(httpObserver)
    }

    fun reqDelegationList(
        json: String?,
        httpObserver: HttpObserver<List<DelegationItemEntity?>>
    ): Disposable {
        // Returns the Disposable from RxUtil.obSim, so the caller can dispose it to drop the
        // response.
        return RxUtil.obSim(mService.queryDelegation(ReqParamsCreator.toSimBody(json)), httpObserver)
    }

    fun reqInstrumentCommissionRate(json: String?, httpObserver: HttpObserver<InvestorEntity?>):
            Disposable {
        // Like reqDeferredDirection, this goes through obTradeOnly and subscribeWith rather than
        // obSim, while the margin-rate request below uses obSim.
        return RxUtil.obTradeOnly(
            mService.queryInstrumentCommissionRate(
                ReqParamsCreator.toSimBody(json)
            )
        )
            .subscribeWith(httpObserver)
    }

    fun reqInstrumentMarginRate(json: String?, httpObserver: HttpObserver<InvestorEntity?>):
            Disposable {
        return RxUtil.obSim(
            mService.queryInstrumentMarginRate(
                ReqParamsCreator.toSimBody(json)
            ),
            httpObserver
        )
    }

    /**
     * Unlike the other list requests, the list elements here are typed non-null and the list
     * itself is nullable.
     */
    fun reqPositionList(json: String?, httpObserver: HttpObserver<List<PositionItemEntity>?>):
            Disposable {
        return RxUtil.obSim(
            mService.queryPositionList(
                ReqParamsCreator.toSimBody(json)
            ),
            httpObserver
        )
    }

    /**
     * 投资者资产
     */
    fun reqQueryAsset(json: String?, httpObserver: HttpObserver<InvestorAssetEntity?>):
            Disposable {
        return RxUtil.obSim(
            mService.queryAsset(ReqParamsCreator.toSimBody(json)),
            httpObserver
        )
    }

    fun reqTransactionList(
        json: String?,
        httpObserver: HttpObserver<List<TransactionItemEntity?>>
    ): Disposable {
        return RxUtil.obSim(mService.queryTransaction(ReqParamsCreator.toSimBody(json)), httpObserver)
    }
}
