package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

/**
 * 期货投资者持仓
 */
@Keep
class PositionEntity {

    /**
     * / 合约代码
     */
    var instrumentID: String? = null
    /**
     * /持仓多空方向 1.多 0.空
     */
    var posiDirection: String? = null
    /**
     * 结算持仓
     */
    var position: String? = null
    /**
     * /持仓均价
     */
    var positionAverage: String? = null
    /**
     * /下单数量
     */
    var openAmount: String? = null
    /**
     * /平仓数量
     */
    var closeAmount: String? = null
    /**
     * /开仓均价
     */
    var openPositionAverage: String? = null
    /**
     * /持仓成本
     */
    var positionCost: String? = null
    /**
     * /开仓成本
     */
    var openPositionCost: String? = null
    /**
     * /持仓盈亏 持仓的盈亏
     */
    var positionProfit: String? = null
    /**
     * /投机套保标志
     */
    var hedgeFlag: String? = null
    /**
     * /今日持仓
     */
    var todayPosition: String? = null
    /**
     * /昨日持仓
     */
    var ydPosition: String? = null
    /**
     * /当日平仓是否有锁单待交付
     */
    var hasCloseTodayPosi: String? = null
    /**
     * /今日锁仓数
     */
    var todayPositionFrozen: String? = null
    /**
     * /昨日锁仓数
     */
    var ydPositionFrozen: String? = null
    /**
     * 剩余
     */
    var surplus: String? = null
}
