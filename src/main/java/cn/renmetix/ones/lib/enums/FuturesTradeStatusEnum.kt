/*
 * Maps the trading-status codes "0" to "6" to Chinese labels. getStatusDesc returns the label
 * whose code equals the argument, and returns null for a null or unknown code such as "7".
 */
package cn.renmetix.ones.lib.enums

import android.text.TextUtils

/**
 * 期货交易状态
 */
enum class FuturesTradeStatusEnum constructor(var code: String, var desc: String) {
    BEFORE_TRADING("0", "开盘前"),
    NO_TRADING("1", "非交易"),
    CONTINOUS_TRADING("2", "连续交易"),
    AUCTION_ORDERING("3", "集合竞价报单"),
    AUCTION_BALANCE("4", "集合竞价价格平衡"),
    AUCTION_MATCH("5", "集合竞价撮合"),
    CLOSED("6", "收盘");

    companion object {
        fun getStatusDesc(code: String?): String? {
            for (ftse in values()) {
                if (TextUtils.equals(code, ftse.code)) {
                    return ftse.desc
                }
            }
            return null
        }
    }
}
