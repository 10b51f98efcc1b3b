package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 委托订单实体
 */
@Keep
public class DelegationItemEntity {

    /**
     * Every numeric, flag and time field is kept as the raw string from the server; parse before
     * comparing or doing arithmetic, and expect null for any field that is missing.
     */
    public String businessUnit;          // 业务单元
    public String orderType;             // 定单类型
    public String orderSource;           // 定单来源
    public String instrumentID;          // 合约代码
    public String investorID;            // 投资者代码
    public String traderID;              // 交易所交易员代码
    public String orderPriceType;        // 报单价格条件
    public String tradingDay;            // 交易日
    public String insertTime;            // 插入时间
    public String orderStatus;           // 报单状态
    public String activeUserID;          // 激活用户
    public String orderSysID;            // 报单编号
    public String minVolume;             // 最小成交量
    public String orderRef;              // 报单引用
    public String orderSubmitStatus;     // 报单提交状态
    public String userID;                // 用户代码
    public String brokerID;              // 经纪公司代码
    public String direction;             // 买卖方向
    public String userProductInfo;       // 用户端产品信息
    public String relativeOrderSysID;    // 相关报单
    public String zcetotalTradedVolume;  // ZCE总成交量
    public String combOffsetFlag;        // 组合开平标志
    public String sequenceNo;            // 序号
    public String limitPrice;            // 委托价格
    public String userForceClose;        // 用户强平标志
    public String participantID;         // 参与者代码
    public String activeTraderID;        // 激活交易员
    public String orderLocalID;          // 本地报单编号
    public String notifySequence;        // 报单提示序号
    public String volumeCondition;       // 成交量类型
    public String combHedgeFlag;         // 组合投机套保标志
    public String timeCondition;         // 有效期类型
    public String clearingPartID;        // 结算会员编号
    public String clientID;              // 交易编码
    public String gtddate;               // GTD日期
    public String forceCloseReason;      // 强平原因
    public String contingentCondition;   // 触发条件
    public String statusMsg;             // 状态信息
    public String stopPrice;             // 止损价
    public String exchangeInstID;        // 合约在交易所的代码
    public String brokerOrderSeq;        // 经纪公司报单编号
    public String exchangeID;            // 交易所代码
    public String frontID;               // 前置编号
    /**
     * volumeTotalOriginal is the quantity ordered, and volumeTotal is what is still left unfilled.
     */
    public String volumeTotalOriginal;   // 数量
    public String isSwapOrder;           // 互换单标志
    public String volumeTotal;           // 剩余数量
    public String isAutoSuspend;         // 自动挂起标志
    public String insertDate;            // 插入日期
    public String suspendTime;           // 挂起时间
    public String activeTime;            // 激活时间
    public String volumeTraded;          // 今成交数量
    public String updateTime;            // 最后修改时间
    public String cancelTime;            // 撤销时间
    public String sessionID;             // 会话编号
    public String installID;             // 安装编号
    public String requestID;             // 请求编号
    public String settlementID;          // 结算编号
}
