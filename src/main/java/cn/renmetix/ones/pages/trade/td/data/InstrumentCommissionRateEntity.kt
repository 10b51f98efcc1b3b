/*
 * Holds one instrument's commission settings as received: open, close and close-today fees, each
 * given both by money and by volume. Every value is a nullable string, so callers must null-check
 * and parse it before any arithmetic.
 */
package cn.renmetix.ones.pages.trade.td.data

import androidx.annotation.Keep

/**
 * 合约手续费
 */
@Keep
class InstrumentCommissionRateEntity  {
    var investorRange: String? = null
    var brokerID: String? = null
    var investorID: String? = null

    /**
     * 合约ID
     */
    var instrumentID: String? = null

    /**
     * 开仓手续费按金额
     */
    var openRatioByMoney: String? = null

    /**
     * 开仓手续费按手数
     */
    var openRatioByVolume: String? = null

    /**
     * 平仓手续费按金额
     */
    var closeRatioByMoney: String? = null

    /**
     * 平仓手续费按手数
     */
    var closeRatioByVolume: String? = null

    /**
     * 平今手续费按金额
     */
    var closeTodayRatioByMoney: String? = null

    /**
     * 平今手续费按手数
     */
    var closeTodayRatioByVolume: String? = null
}
