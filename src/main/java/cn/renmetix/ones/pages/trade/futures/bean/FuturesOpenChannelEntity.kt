/*
 * Holder for one futures account-opening channel's settings, each a nullable string; @Keep stops
 * code shrinking from removing or renaming these fields.
 */
package cn.renmetix.ones.pages.trade.futures.bean

import androidx.annotation.Keep

/**
 * 功能描述:期货开户渠道设置
 */
@Keep
class FuturesOpenChannelEntity {
    //开户链接
    var open_url: String? = null

    var allow_open: String? = null

    //渠道
    var channel: String? = null

    //厂商名称
    var channel_name: String? = null

    //渠道描述
    var channel_desc: String? = null

    //厂商标识
    var broker_id: String? = null

    //渠道类型
    var type: String? = null

    //开户风险告知
    var open_risk_protocol: String? = null
}
