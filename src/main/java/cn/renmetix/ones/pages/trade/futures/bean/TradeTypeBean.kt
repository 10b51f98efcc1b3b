/*
 * Maps an exchange trade code to the market, buy/sell, offset and cov_type fields of an order
 * declaration request. getTypeBean checks six ExchTypeEnum codes, and every match uses market
 * "02".
 */
package cn.renmetix.ones.pages.trade.futures.bean

import androidx.annotation.Keep

import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum

/**
 * description: 请求报单指令-术语解析
 *
 */
@Keep
class TradeTypeBean {
    //报单市场id
    var b_market_id: String? = null

    // 0买，1卖
    var bs: String? = null

    // 0开仓，3平今，4平昨
    var offset_flag: String? = null

    var cov_type: String? = null

    /**
     * Fields a constructor does not take stay null.
     */
    constructor(b_market_id: String?, bs: String?) {
        this.b_market_id = b_market_id
        this.bs = bs
    }

    constructor(b_market_id: String?, bs: String?, offset_flag: String?) {
        this.b_market_id = b_market_id
        this.bs = bs
        this.offset_flag = offset_flag
    }

    constructor(b_market_id: String?, bs: String?, offset_flag: String?, cov_type: String?) {
        this.b_market_id = b_market_id
        this.bs = bs
        this.offset_flag = offset_flag
        this.cov_type = cov_type
    }

    constructor() {}


    companion object {
        /**
         * 获取术语解析
         *
         * @param type ExchTypeEnum 的交易代码
         */
        fun getTypeBean(type: String): TradeTypeBean? {
            // A close takes the side opposite its opening: closing a long sells (bs "1"), with
            // offset "4", or "3" for today's position.
            return if (type == ExchTypeEnum.OPEN_MORE.exchCode) {//开多
                TradeTypeBean("02", "0", "0")
            } else if (type == ExchTypeEnum.OPEN_EMPTY.exchCode) {//开空
                TradeTypeBean("02", "1", "0")
            } else if (type == ExchTypeEnum.CLOSE_MORE.exchCode) {//平多
                // Only the two plain close cases set cov_type, to "1".
                TradeTypeBean("02", "1", "4", "1")
            } else if (type == ExchTypeEnum.CLOSE_EMPTY.exchCode) {//平空
                TradeTypeBean("02", "0", "4", "1")
            } else if (type == ExchTypeEnum.CLOSE_TODAY_MORE.exchCode) {//平今多
                TradeTypeBean("02", "1", "3")
            } else if (type == ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode) {//平今空
                TradeTypeBean("02", "0", "3")
            } else {
                // Any other code returns null, so callers must handle a missing mapping.
                null
            }
        }
    }
}
