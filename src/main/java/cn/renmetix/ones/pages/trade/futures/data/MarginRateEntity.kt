/*
 * Holds one product's long and short margin ratios, each given by money and by volume, as strings.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

/**
 * 保证金率实体类
 */
@Keep
class MarginRateEntity {
    var longMarginRatioByMoney: String? = null
    var longMarginRatioByVolume: String? = null
    var productCode: String? = null
    var shortMarginRatioByMoney: String? = null
    var shortMarginRatioByVolume: String? = null
}
