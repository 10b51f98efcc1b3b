package cn.renmetix.ones.pages.market.helper

import cn.renmetix.ones.lib.enums.FuturesTradeStatusEnum

/**
 * Trade state and quote time as the quote screens show them. The quote's tradeState uses the
 * codes of FuturesTradeStatusEnum.
 */
object MarketHelper {

    /**
     * The name of a trade state, "" for a code without one.
     */
    @JvmStatic
    fun getMarketStat(tradeState: String): String {
        // An unknown code gives "", never null, so callers can set the text directly.
        return FuturesTradeStatusEnum.getStatusDesc(tradeState) ?: ""
    }

    /**
     * Whether the exchange takes orders in this state: continuous trading and the call auction
     * phases.
     */
    @JvmStatic
    fun canTrade(tradeState: String): Boolean {
        // Any other state, an unknown code included, counts as not tradable.
        return tradeState == FuturesTradeStatusEnum.CONTINOUS_TRADING.code
                || tradeState == FuturesTradeStatusEnum.AUCTION_ORDERING.code
                || tradeState == FuturesTradeStatusEnum.AUCTION_BALANCE.code
                || tradeState == FuturesTradeStatusEnum.AUCTION_MATCH.code
    }

    /**
     * The quote time as HH:mm:ss. Only its digits are read, the last six as HHmmss after padding
     * with leading zeros, so "93000" and "09:30:00" both give "09:30:00"; null or no digits give "".
     */
    fun getMarketTime(quoteTime: String?): String {
        val digits = quoteTime?.filter { it.isDigit() } ?: ""
        if (digits.isEmpty()) return ""
        // More than six digits keep only the last six, so "1093000" gives "09:30:00".
        val time = digits.padStart(6, '0').takeLast(6)
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6)
    }
}
