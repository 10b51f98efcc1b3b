/*
 * Offers futures asset and order queries as one-call helpers. Each method pairs a HttpReqCodeEnum
 * code with the caller's JSON string through ReqParamsCreator.toMap, producing the form field map.
 * It passes that map to the matching AssetService call on the shared service and hands the
 * resulting observable, with the caller's HttpObserver, to RxUtil.obFutures. Every AssetService
 * endpoint posts to the same "webgate/json" path, so the request code, not the URL, selects the
 * operation. The returned Disposable lets callers cancel a pending request.
 */
package cn.renmetix.ones.pages.trade.futures.api

import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.client.HttpFuturesClient
import cn.renmetix.ones.net.enums.HttpReqCodeEnum
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateListEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeListEntity
import io.reactivex.disposables.Disposable

/**
 *描述：资产相关
 */
object AssetApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Built from HttpFuturesClient on the object's first use and shared by every request method
     * here.
     */
    val mService: AssetService = HttpFuturesClient.getService(
        AssetService::class.java)

    /**
     * 请求资产
     */
    fun reqAsset(json: String?, ob: HttpObserver<in AssetEntity>): Disposable {
        // The json argument goes to ReqParamsCreator.toMap together with FUTURES_TRADE_ASSET. The
        // result arrives as an AssetEntity through ob.
        return RxUtil.obFutures(
            mService.queryAsset(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_TRADE_ASSET,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求手续费率
     */
    fun reqCommRate(json: String?, ob: HttpObserver<in CommRateListEntity>): Disposable {
        // Pairs FUTURES_COMM_RATE with the same field map pattern and delivers a
        // CommRateListEntity.
        return RxUtil.obFutures(
            mService.getCommRate(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_COMM_RATE,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求委托列表
     */
    fun reqDelegationList(
        json: String?,
        ob: HttpObserver<in BaseListEntity<FuturesDelegationEntity>>
    ): Disposable {
        // Uses FUTURES_DELEGATION_LIST. The result is wrapped in BaseListEntity, which supplies
        // the rows for the delegation list.
        return RxUtil.obFutures(
            mService.getDelegationList(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_DELEGATION_LIST,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求保证金率
     */
    fun reqMarginRate(
        json: String?,
        ob: HttpObserver<in BaseListEntity<MarginRateEntity>>
    ): Disposable {
        // Uses FUTURES_MARGIN_RATE and delivers margin rates wrapped in BaseListEntity.
        return RxUtil.obFutures(
            mService.getMarginRate(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_MARGIN_RATE,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求持仓列表
     */
    fun reqPositionList(
        json: String?,
        ob: HttpObserver<in BaseListEntity<PositionEntity>>
    ): Disposable {
        // Uses FUTURES_POSITION_LIST and goes through getPositionList, not queryInventoryList, so
        // positions arrive as PositionEntity items.
        return RxUtil.obFutures(
            mService.getPositionList(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_POSITION_LIST,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求合约代码信息
     */
    fun reqProdCodeInfo(json: String?, ob: HttpObserver<in ProdCodeListEntity>): Disposable {
        // Uses FUTURES_INSTRUMENT to fetch instrument information as a ProdCodeListEntity.
        return RxUtil.obFutures(
            mService.getProdCodeInfo(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_INSTRUMENT,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求撤单
     */
    fun reqRevoke(json: String?, ob: HttpObserver<in BaseRspBean>): Disposable {
        // Sends the revoke through AssetService.getRevoke with FUTURES_REVOKE. The observer
        // receives only a BaseRspBean.
        return RxUtil.obFutures(
            mService.getRevoke(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_REVOKE,
                    json
                )
            ), ob
        )
    }


    /**
     * 请求成交列表
     */
    fun reqTransactionList(json: String?, ob: HttpObserver<in BaseListEntity<FuturesTransactionEntity>>): Disposable {
        // Uses FUTURES_TRANSACTION_LIST and delivers trades wrapped in BaseListEntity.
        return RxUtil.obFutures(
            mService.getTransactionList(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_TRANSACTION_LIST,
                    json
                )
            ), ob
        )
    }
}
