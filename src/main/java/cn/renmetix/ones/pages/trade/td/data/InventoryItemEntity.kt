package cn.renmetix.ones.pages.trade.td.data

import androidx.annotation.Keep
import kotlin.jvm.JvmField

/**
 * 持仓合集条目
 */
@Keep
data class InventoryItemEntity(
    var abandonFrozen: String?,
    var cashIn: String?,
    var closeAmount: String?,
    var closeProfit: String?,
    var closeProfitByDate: String?,
    var closeProfitByTrade: String?,
    var closeVolume: String?,
    var combLongFrozen: String?,
    var combPosition: String?,
    var combShortFrozen: String?,
    var commission: String?,
    var exchangeMargin: String?,
    var frozenCash: String?,
    var frozenCommission: String?,
    var frozenMargin: String?,
    var hedgeFlag: String?,
    @JvmField var instrumentID: String?,

    var longFrozen: String?,
    var longFrozenAmount: String?,
    var marginRateByMoney: String?,
    var marginRateByVolume: String?,
    var openAmount: String?,
    var openCost: String?,
    var openVolume: String?,
    var posiDirection: String?,
    // 持仓
    @JvmField var position: String?,

    @JvmField var positionCost: String?,
    var positionDate: String?,
    var positionProfit: String?,
    var preMargin: String?,
    var preSettlementPrice: String?,
    var settlementID: String?,
    var settlementPrice: String?,
    var shortFrozen: String?,
    var shortFrozenAmount: String?,
    var strikeFrozen: String?,
    var strikeFrozenAmount: String?,
    var todayPosition: String?,
    var tradingDay: String?,
    var useMargin: String?,
    var ydPosition: String?,
    var volume: String?,
    var canUseVolume: String?,
    var frozenVolume: String?
) {
    // 可平
    var canClose: String? = null

    // 方向
    @JvmField
    var direction: String? = null

    // 可用
    @JvmField
    var surplus: String? = null

    // 总仓
    var totalVolume: String? = null

    // 现价
    var last: String = "0"

    // 涨跌幅
    var upDownRate: String = "0"

    // 涨跌
    var upDown: String = "0"

    // 行情日期
    var quoteDate: String = "0"

    // 交易日期
    var tradeDate: String = "0"

    // 卖价
    var ask1: String = "0"

    // 买价
    var bid1: String = "0"

}
