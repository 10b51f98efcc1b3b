/*
 * Event holding a tab flag; prodCode stays null unless the second constructor sets it.
 */
package cn.renmetix.ones.pages.trade.futures.event

class ChangeTradeTabEvent(var flag: Int) {

    var prodCode: String? = null

    constructor(flag: Int, prodCode: String?) : this(flag) {
        this.prodCode = prodCode
    }

    companion object
}
