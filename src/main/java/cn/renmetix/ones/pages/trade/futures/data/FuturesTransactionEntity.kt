package cn.renmetix.ones.pages.trade.futures.data

/*成交*/
class FuturesTransactionEntity {

    /**
     * 以下字段待定有没有，是否需要 begin
     */
    //投资单元代码
    var investUnitID: String? = null
    //报单引用
    var orderRef: String? = null
    //交易计算位置
    var settlementID: String? = null
    //经纪公司报单编号
    var brokerOrderSeq: String? = null
    /**
     * 成交来源
     * 控制域类型：字符
     */
    var tradeSource: String? = null
    /**
     * end
     */

    //合约代码
    var instrumentID: String? = null
    // 投资者代码
    var investorID: String? = null

    // 用户代码
    var userID: String? = null
    // 报单编号
    var orderSysID: String? = null
    // 交易所代码
    var exchangeID: String? = null
    // 成交编号
    var tradeID: String? = null
    // 买卖方向, 买：'0'，卖：'1', 买入开仓：'0'，卖出开仓：'1'，买入平仓：'2'，卖出平仓：'3'
    var direction: String? = null
    // 会员代码
    var participantID: String? = null

    /**
     * Fields without a comment are still mapped by name, so renaming breaks parsing.
     */
    var clientID: String? = null
    var exchangeInstID: String? = null
    // 开平标志, 开仓：'0' 平仓：'1' 强平：'2' 平今：'3' 平昨：'4'
    var offsetFlag: String? = null
    //投机套保标志, 投机：'1' 套利：'2' 套保：'3'
    var hedgeFlag: String? = null
    // 价格
    var price: String? = null
    // 数量
    var volume: String? = null
    // 成交日期
    var tradeDate: String? = null
    // 成交时间
    var tradeTime: String? = null
    /**
     * 成交类型
     * 普通成交：'0'
     * 期权执行：'1'
     * OTC成交：'2'
     * 期转现衍生成交：'3'
     */
    var tradeType: String? = null
    /**
     *据价来源
     * 前成交价：'0'
     * 买委托价：'1'
     * 卖委托价：'2'
     * 期权执行置换：'3'(期权行权等)
     */
    var priceSource: String? = null
    // 本地报单编号(绝对唯一)
    var orderLocalID: String? = null
    /**
     * Like every field here this is nullable text; numeric fields such as price and volume must be
     * parsed and null-checked before arithmetic.
     */
    var clearingPartID: String? = null
    // 序号
    var sequenceNo: String? = null
    // 交易日
    var tradingDay: String? = null
}
