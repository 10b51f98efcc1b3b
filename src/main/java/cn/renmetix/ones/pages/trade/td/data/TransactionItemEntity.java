package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 当日成交的订单实体
 */
@Keep
public class TransactionItemEntity {

    /**
     * Fill record; price and volume are strings, and direction with offsetFlag together give the
     * side and whether it opens or closes.
     */
    public String businessUnit;          // 业务单元
    public String instrumentID;          // 合约代码
    public String exchangeInstID;        // 合约在交易所的代码
    public String investorID;            // 投资者代码
    public String hedgeFlag;             // 投机套保标志
    public String tradeType;             // 成交类型
    public String tradeSource;           // 成交来源
    public String orderRef;              // 报单引用
    public String tradingRole;           // 交易角色
    public String tradingDay;            // 交易日
    public String offsetFlag;            // 开平标志
    public String traderID;              // 交易所交易员代码
    public String tradeID;               // 成交编号
    public String clientID;              // 交易编码
    public String orderSysID;            // 报单编号
    public String tradeDate;             // 成交时期
    public String exchangeID;            // 交易所代码
    public String tradeTime;             // 成交时间
    public String participantID;         // 参与者代码
    public String priceSource;           // 成交价来源
    public String volume;                // 数量
    public String direction;             // 买卖方向
    public String orderLocalID;          // 本地报单编号
    public String settlementID;          // 结算编号
    public String brokerID;              // 经纪公司代码
    public String clearingPartID;        // 结算会员编号
    public String sequenceNo;            // 序号
    public String price;                 // 价格
    public String brokerOrderSeq;        // 经纪公司报单编号
    public String userID;                // 用户代码

}
