/*
 * Event describing a position to close: product code, direction, amount, price type and a show
 * flag, plus at most one optional position bean.
 */
package cn.renmetix.ones.pages.trade.futures.event

import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity

class ClosePositionEvent(
    var mProdCode: String,
    // 持仓方向
    var mDirection: String,
    // 持仓总量
    var mAmount: String,
    // 委托价格类型
    var mDealType: Int,
    // 是否展示
    var mIsShow: Boolean,
) {
    /**
     * Defaults to 0 because no constructor sets it, so callers assign it after creating the event.
     */
    var mFormPage: Int = 0

    var mBean2: PositionItemEntity? = null

    var mBean3: PositionEntity? = null

    /**
     * Keeps the caller's isShow and attaches a PositionItemEntity, leaving mBean3 null.
     */
    constructor(
        prodCode: String, direction: String, amount: String,
        dealType: Int, isShow: Boolean, bean2: PositionItemEntity?
    ) : this(prodCode, direction, amount, dealType, isShow) {
        mBean2 = bean2
    }

    /**
     * Always sets mIsShow to true and attaches a PositionEntity, leaving mBean2 null.
     */
    constructor(
        prodCode: String, direction: String, amount: String,
        dealType: Int, bean: PositionEntity?
    ) : this(prodCode, direction, amount, dealType, true) {
        mBean3 = bean
    }
}
