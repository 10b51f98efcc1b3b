package cn.renmetix.ones.pages.trade.td.data

import androidx.annotation.Keep

/**
 * 贵金属延期买入买出实体
 */
@Keep
class DeferredDirectionEntity  {

    /**
     * 买入多 做多
     */
    var bidLot: Int = 0

    /**
     * 卖出空 做空
     */
    var askLot: Int = 0

    /**
     * 多享买或做多过滤 0表示可以做多
     */
    var midbidLot: Int = 0

    /**
     * 多享卖或做空过滤 0表示可以做空
     */
    var midaskLot: Int = 0

    /**
     * 交易日
     */
    var tradingDay: String? = null

    /**
     * Numeric row id, kept apart from instrumentId, which is the text contract id.
     */
    var id: Int = 0

    /**
     * 合约id
     */
    var instrumentId: String? = null
}
