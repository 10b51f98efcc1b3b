/*
 * Holds one instrument's long and short margin settings, each by money and by volume, as nullable
 * strings that need parsing before use. isRelative is a nullable Boolean defaulting to false, so
 * null and false stay distinct.
 */
package cn.renmetix.ones.pages.trade.td.data

import androidx.annotation.Keep

/**
 * 保证金
 */
@Keep
class InstrumentMarginRateEntity  {
    var investorRange: String? = null
    var brokerID: String? = null
    var investorID: String? = null

    /**
     * 合约id
     */
    var instrumentID: String? = null
    var hedgeFlag: String? = null

    /**
     * 多头保证金率(按金额)
     */
    var longMarginRatioByMoney: String? = null

    /**
     * 多头保证金费(按手数)
     */
    var longMarginRatioByVolume: String? = null

    /**
     * 空头保证金率(按金额)
     */
    var shortMarginRatioByMoney: String? = null

    /**
     * 空头保证金费(按手数)
     */
    var shortMarginRatioByVolume: String? = null

    /**
     * 是否是相对保证金
     */
    var isRelative: Boolean? = false
}
