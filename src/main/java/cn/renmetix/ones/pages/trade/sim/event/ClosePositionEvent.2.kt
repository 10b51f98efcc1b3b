package cn.renmetix.ones.pages.trade.sim.event

import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity

/**
 * Carries the fields for closing a position; position stays null when the five-argument
 * constructor is used.
 */
class ClosePositionEvent {

    var prodCode: String
    var direction: String
    var amount: String
    var dealType: Int
    var isShow: Boolean
    var position: PositionItemEntity? = null
    /**
     * Starts at 0 and is set by neither constructor, so a sender has to assign it after
     * construction.
     */
    var mFormPage = 0

    constructor(prodCode: String, direction: String, amount: String, dealType: Int, isShow: Boolean) {
        this.prodCode = prodCode
        this.direction = direction
        this.amount = amount
        this.dealType = dealType
        this.isShow = isShow
    }

    constructor(prodCode: String, direction: String, amount: String, dealType: Int, isShow: Boolean, position: PositionItemEntity?) {
        this.prodCode = prodCode
        this.direction = direction
        this.amount = amount
        this.dealType = dealType
        this.isShow = isShow
        this.position = position
    }
}
