package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 持仓列表实体
 */
@Keep
public class PositionItemEntity {

    /**
     * The quote fields and trade date default to "0" so they show a value before quote data
     * arrives; every other field stays null until it is filled.
     */
    public String tradeID;               // 成交编号
    public String volume;                // 数量
    public String openPrice;             // 开仓价格
    public String tradeDate = "0";       // 成交日期
    public String tradeType;             // 成交类型
    public String last = "0";            // 最新价
    public String upDownRate = "0";      // 涨跌幅
    public String upDown = "0";          // 涨跌
    public String quoteDate = "0";       // 行情日期
    public String hedgeFlag;             // 投机套保标志
    public String direction;             // 买卖方向
    public String instrumentID;          // 合约代码
    public String exchangeID;            // 交易所代码
    public String investorID;            // 投资者代码
    public String brokerID;              // 经纪公司代码
    public String settlementID;          // 结算编号
    public String lastSettlementPrice;   // 上次结算价
    public String positionProfitByTrade; // 逐笔对冲持仓盈亏
    public String tradingDay;            // 交易日
    public String combInstrumentID;      // 组合合约代码
    public String positionProfitByDate;  // 盯市持仓盈亏
    /**
     * canVolume can be smaller than volume; closing should be checked against canVolume.
     */
    public String canVolume;             // 可用持仓张数
    public String closeProfitByTrade;    // 逐笔对冲平仓盈亏
    public String margin;                // 保证金
    public String settlementPrice;       // 结算价
    public String closeAmount;           // 平仓金额
    public String closeVolume;           // 平仓量
    public String closeProfitByDate;     // 逐日对冲平仓盈亏
    public String marginRateByMoney;     // 保证金率（按金额）
    public String marginRateByVolume;    // 保证金率（按手数）
    public String surplus;               // 收益
    public String exchMargin;            // 交易所交易保证金
    public String openDate;              // 开仓日期
    public String ask1 = "0";            // 卖一档价
    public String bid1 = "0";            // 买一档价
}
