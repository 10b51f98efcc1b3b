/*
 * Describes one futures or option contract, with every attribute held as a nullable String that
 * stays null until set, so callers must parse numbers such as priceTick, volumeMultiple, the
 * margin ratios and the order-volume limits themselves. Identification fields such as
 * instrumentID, exchangeInstID, exchangeID and productID sit beside trading limits, delivery dates
 * and option fields such as strikePrice and optionsType. @Keep stops code shrinking from removing
 * or renaming these properties.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

/**
 * 期货合约实体类
 */
@Keep
class ProdCodeEntity {
    // 组合类型
    var combinationType: String? = null
    // 创建日期
    var createDate: String? = null
    // 交割月份
    var deliveryMonth: String? = null
    // 交割年份
    var deliveryYear: String? = null
    // 最后交割日
    var endDelivDate: String? = null
    // 交易所ID
    var exchangeID: String? = null
    // 合约在交易所的代码
    var exchangeInstID: String? = null
    // 合约生命周期状态
    var instLifePhase: String? = null
    // 合约代码
    var instrumentID: String? = null
    // 合约名称
    var instrumentName: String? = null
    // 多头保证金率
    var longMarginRatio: String? = null
    // 限价单最大下单量
    var maxLimitOrderVolume: String? = null
    // 获取最大的保证金算法
    var maxMarginSideAlgorithm: String? = null
    // 市价单最大下单量
    var maxMarketOrderVolume: String? = null
    // 限价单最小下单量
    var minLimitOrderVolume: String? = null
    // 市价单最小下单量
    var minMarketOrderVolume: String? = null
    // 开始交割日
    var startDelivDate: String? = null
    // 空头保证金率
    var shortMarginRatio: String? = null
    // 最小变动价位
    var priceTick: String? = null
    // 产品类型
    var productClass: String? = null
    // 品种代码
    var productID: String? = null
    /**
     * Kept as an unparsed string like the other date fields such as createDate and startDelivDate.
     */
    var openDate: String? = null
    // 期权类型
    var optionsType: String? = null
    // 持仓日期类型
    var positionDateType: String? = null
    // 持仓类型
    var positionType: String? = null
    // 执行价
    var strikePrice: String? = null
    // 基本标的代码
    var underlyingInstrID: String? = null
    // 基础标的乘数
    var underlyingMultiple: String? = null
    // 合约数量乘数
    var volumeMultiple: String? = null
    // 是否可交易
    var isTrading: String? = null
}
