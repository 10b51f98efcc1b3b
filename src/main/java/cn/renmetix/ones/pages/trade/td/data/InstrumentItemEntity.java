/*
 * Describes one tradable contract: its exchange and product codes, name, delivery period,
 * order-volume limits, multiplier, price tick, lifecycle dates and state, position types, margin
 * ratios and option attributes. Every value is held as a string, so an unset field stays null.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

@Keep
public class InstrumentItemEntity {

    public String exchangeID;                 // 交易所代码
    public String exchangeInstID;             // 合约在交易所的代码
    public String instrumentID;               // 合约代码
    public String instrumentName;             // 合约名称
    public String productID;                  // 品种代码
    public String productClass;               // 产品类型
    public String deliveryYear;               // 交割年份
    public String deliveryMonth;              // 交割月
    public String maxMarketOrderVolume;       // 市价最大下单量
    public String minMarketOrderVolume;       // 市价最小下单量
    public String maxLimitOrderVolume;        // 限价最大下单量
    public String minLimitOrderVolume;        // 限价最小下单量
    /**
     * Numeric fields such as this and priceTick arrive as strings and must be parsed before any
     * arithmetic; a null or malformed value fails at that parse.
     */
    public String volumeMultiple;             // 合约数量乘数
    public String priceTick;                  // 最小变动价位
    public String createDate;                 // 创建日
    public String openDate;                   // 上市日
    public String expireDate;                 // 到期日
    public String startDelivDate;             // 开始交割日
    public String endDelivDate;               // 结束交割日
    public String instLifePhase;              // 合约生命周期状态
    public String isTrading;                  // 当前是否交易
    public String positionType;               // 持仓类型
    public String positionDateType;           // 持仓日期类型
    /**
     * The long and short margin ratios are separate strings, so each side is read and parsed on
     * its own.
     */
    public String longMarginRatio;            // 多头保证金率
    public String shortMarginRatio;           // 空头保证金率
    public String maxMarginSideAlgorithm;     // 是否使用大额单边保证金算法
    public String underlyingInstrID;          // 基础商品代码
    public String optionsType;                // 期权类型
    public String underlyingMultiple;         // 合约基础商品乘数
    public String combinationType;            // 组合类型
    public String strikePrice;                // 执行价
}
