/*
 * Changes the trade password. The JSON becomes a trade body, goes through GoldAccountService to
 * passwordUpdate, and the result reaches the observer through RxUtil.obTrade.
 */
package cn.renmetix.ones.pages.trade.td.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.client.HttpCuiLvClient
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil

import io.reactivex.disposables.Disposable

/**
 * 交易资金账户的一些设置
 *
 */
object GoldAccountApi {

    /**
     * Built from HttpCuiLvClient rather than ChannelUtil, unlike the other trade APIs here, so
     * this call does not follow ChannelUtil's client choice.
     */
    val mService: GoldAccountService = HttpCuiLvClient.getService(GoldAccountService::class.java)
    /**
     * 修改交易密码
     */
    fun reqModifyTradeLoginPassword(json: String?, httpObserver: HttpObserver<in BaseRspBean>): Disposable {
        val call = mService.getModifyLoginPassword(ReqParamsCreator.toTradeBody(json))
        return RxUtil.obTrade(
            call, httpObserver
        )
    }

}
