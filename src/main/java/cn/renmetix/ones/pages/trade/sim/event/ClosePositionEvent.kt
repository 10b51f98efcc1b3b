/*
 * Carries a one-click close-position request: contract code, direction, amount, deal type, show
 * flag and optional position.
 */
package cn.renmetix.ones.pages.trade.sim.event

import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity

/**
 * 一键平仓（平仓页面）
 */
class ClosePositionEvent @JvmOverloads constructor(
    var prodCode: String, //合约代码
    var direction: String,
    var amount: String,
    var dealType: Int,
    var isShow: Boolean,
    bean2: PositionItemEntity? = null
) {
    var mFormPage = 0
    /**
     * Holds the optional PositionItemEntity; null when the caller omits it.
     */
    var position = bean2
}
