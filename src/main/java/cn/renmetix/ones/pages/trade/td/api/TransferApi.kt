/*
 * Exposes the fund transfer trade requests as suspend functions. Each wraps the caller's JSON
 * string into a request body and calls the matching TransferService method. The call runs through
 * executeWithType1, inherited from BaseRepository, whose result is what the caller receives.
 * Unlike PickUpGoodsApi this uses coroutines rather than RxJava, so callers must invoke these from
 * a coroutine.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.BaseRepository
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.uitls.ChannelUtil

object TransferApi : BaseRepository() {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Created on the first request rather than when the object loads, so touching instance does
     * not require the trade client to exist yet.
     */
    private val mService: TransferService by lazy {
        ChannelUtil.getTradeClientService(TransferService::class.java)
    }

    /**
     * 转入
     */
    suspend fun reqTransferIn(
        json: String?,
    ) = executeWithType1 {
        mService.getTransferIn(ReqParamsCreator.toTradeBody(json))
    }

    /**
     * 转出
     */
    suspend fun reqTransferOut(
        json: String?,
    ) = executeWithType1 {
        mService.getTransferOut(ReqParamsCreator.toTradeBody(json))
    }

    /**
     * 当天资金调拨统计
     */
    suspend fun reqTodayFunds(json: String?) = executeWithType1 {
        mService.getTodayFunds(ReqParamsCreator.toTradeBody(json))
    }

    /**
     * 资金调拨流水接口
     */
    suspend fun reqFundsTransferSeries(json: String?) = executeWithType1 {
        mService.getFundsTransferSeries(ReqParamsCreator.toTradeBody(json))
    }

    /**
     * 时间段转账金额统计
     */
    suspend fun reqStatisticsTheDurationTransferMoney(json: String?) = executeWithType1 {
        mService.getStatisticsTheDurationTransferMoney(ReqParamsCreator.toTradeBody(json))
    }

    /**
     * 获取限定的时间和额度
     */
    suspend fun reqTransferTimeAndQuota(json: String?) = executeWithType1 {
        mService.getTransferTimeAndQuota(ReqParamsCreator.toTradeBody(json))
    }

}
