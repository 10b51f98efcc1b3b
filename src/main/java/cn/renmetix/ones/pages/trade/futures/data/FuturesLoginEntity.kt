/*
 * Holds a futures login result as nullable strings: account, broker, password, session, settlement
 * info and trading day.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class FuturesLoginEntity {
    // 用户代码
    var account: String? = null
    // 经纪公司代码
    var brokderID: String? = null
    // 密码过期消息
    var changePwdTips: String? = null
    //密码
    var pwd: String? = null
    var sessionId: String? = null
    var settleInfo: String? = null
    // 交易日
    var tradingDay: String? = null
}
