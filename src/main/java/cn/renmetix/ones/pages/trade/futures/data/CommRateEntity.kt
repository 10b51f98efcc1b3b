/*
 * Holds one product code's commission rates, with open, close and close-today rates each given by
 * volume and by money.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class CommRateEntity {
    var closeTodayRatioByVolume: String? = null
    var closeTodayRatioByMoney: String? = null
    var openRatioByMoney: String? = null
    var closeRatioByVolume: String? = null
    var openRatioByVolume: String? = null
    var productCode: String? = null
    var closeRatioByMoney: String? = null
}
