package cn.renmetix.ones.pages.trade.futures.data

/**
 * 期货委托
 */
class FuturesDelegationEntity {

    /**
     * Both flags are view state, not order data, so they stay false unless the page sets them;
     * every other field here is nullable text and must be null-checked before parsing.
     */
    var isFirstView = false//页面用来判断是不是第一次划出来的属性
    var isLastView = false//页面用来判断是不是最后一次停在中心线的属性

    //合约代码
    var instrumentID: String? = null
    // 投资者代码
    var investorID: String? = null
    // 用户代码
    var userID: String? = null
    // 买卖方向, 买：'0'，卖：'1'
    var direction: String? = null
    // 组合开平标志
    /**
     * 开仓：'0'
     * 平仓：'1'
     * 强平：'2'
     * 平今：'3'
     * 平昨：'4'
     * 强减：'5'
     * 本地强平：'6'
     */
    var combOffsetFlag: String? = null
    // 限价
    var limitPrice: String? = null
    // 报单价格条件, 任意价：'1', 限价：'2', 最优价：'3', 最新价：'4', 最新价浮动上浮1个ticks：'5', 最新价浮动上浮2个ticks：'6', 最新价浮动上浮3个ticks：'7', 卖一价：'8', 卖一价浮动上浮1个ticks：'9', 卖一价浮动上浮2个ticks：'A', 卖一价浮动上浮3个ticks：'B', 买一价：'C', 买一价浮动上浮1个ticks：'D', 买一价浮动上浮2个ticks：'E', 买一价浮动上浮3个ticks：'F'
    var orderType: String? = null
    // 数量
    var volumeTotalOriginal: String? = null
    // 本地报单编号
    var orderLocalID: String? = null
    // 交易日
    var tradingDay: String? = null
    // 委托日期
    var insertDate: String? = null
    // 委托时间
    var insertTime: String? = null
    // 报单编号
    var orderSysID: String? = null
    // 未成交数量
    var volumeTotal: String? = null
    // 报单状态
    /**
     * 全部成交：'0'
     * 部分成交：'1'
     * 部分撤单：'2'
     * 全部成交报单已全部撤销：'3'
     * 全部撤单：'4'
     * 未成交已撤单：'5'
     * 尚未触发：'a'
     * 已触发：'b'
     */
    var orderStatus: String? = null
    // 撤单时间
    var cancelTime: String? = null
    // 状态信息
    var statusMsg: String? = null
}
