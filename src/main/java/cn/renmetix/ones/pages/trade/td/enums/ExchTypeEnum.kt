/*
 * Maps each trade kind to its offset flag, direction, exchange code, label, description, text
 * color and background drawable. The companion resolves an entry either from a flag and direction
 * pair or from an exchange code. Both lookups scan values() in declaration order and fall back to
 * OPEN_MORE when nothing matches.
 */
package cn.renmetix.ones.pages.trade.td.enums

import cn.renmetix.ones.R

/**
 * 成交类型枚举
 */
enum class ExchTypeEnum(
        /***
         * 组合开平标志
         * 0-开仓
         * 1-平仓
         */
        var mCombOffsetFlag: String,
        /***
         * 买卖方向
         * 0 买入标识
         * 1 卖出标识
         */
        var mDirection: String,
        var exchCode: String,
        @JvmField var mTradeName: String,
        var mDescription: String,
        var mTextColor: Int,
        var mBgRes: Int) {

    //现货
    SPOT_BUY("", "0", "4011", "买入", "现货买入", R.color.trade_bg_open_more, R.drawable.shape_bg_open_more),
    /**
     * Spot entries carry an empty offset flag, so getTradeTypeByDirection matches them only when
     * an empty string is passed as the flag.
     */
    SPOT_SELL("", "1", "4012", "卖出", "现货卖出", R.color.trade_bg_open_empty,
            R.drawable.shape_bg_open_empty),

    //延期
    OPEN_MORE("0", "0", "4041", "开多", "开多仓/买入开仓,对手价是卖1", R.color.trade_bg_open_more, R.drawable.shape_bg_open_more),
    OPEN_EMPTY("0", "1", "4042", "开空", "开空仓/卖出开仓,对手价是买1", R.color.trade_bg_open_empty, R.drawable.shape_bg_open_empty),
    CLOSE_MORE("1", "1", "4043", "平多", "卖出平仓,对手价是买1", R.color.trade_bg_item_close, R.drawable.shape_bg_close),
    CLOSE_EMPTY("1", "0", "4044", "平空", "买入平仓,对手价是卖1", R.color.trade_bg_item_close, R.drawable.shape_bg_close),
    /**
     * These two entries repeat the flag and direction of CLOSE_MORE and CLOSE_EMPTY, which come
     * first, so getTradeTypeByDirection never returns them; only codes 4045 and 4046 reach them.
     */
    CLOSE_TODAY_MORE("1", "1", "4045", "平今", "卖出平仓,对手价是买1", R.color.trade_bg_item_close, R.drawable.shape_bg_close),
    CLOSE_TODAY_EMPTY("1", "0", "4046", "平今", "买入平仓,对手价是卖1", R.color.trade_bg_item_close, R.drawable.shape_bg_close);


    companion object {
        /**
         * 通过买卖方向获取成交类型名。
         */
        fun getTradeTypeByDirection(combOffsetFlag: String, direction: String?): ExchTypeEnum {
            for (tradeEnum in values()) {
                if (tradeEnum.mCombOffsetFlag == combOffsetFlag &&
                        tradeEnum.mDirection == direction)
                    return tradeEnum
            }

            return OPEN_MORE
        }

        /**
         * 通过成交类型获取成交类型枚举。
         */
        @JvmStatic
        fun getTradeTypeByTypeCode(typeCode: String?): ExchTypeEnum {
            for (tradeEnum in values()) {
                if (tradeEnum.exchCode == typeCode)
                    return tradeEnum
            }
            // A null or unknown code, such as "9999", yields OPEN_MORE instead of failing.
            return OPEN_MORE
        }
    }
}
