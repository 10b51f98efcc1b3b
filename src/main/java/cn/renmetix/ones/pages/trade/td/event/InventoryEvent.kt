/*
 * Holds a flag and an optional date, plus settable product, direction, amount and deal-type fields
 * that start as null or 0.
 */
package cn.renmetix.ones.pages.trade.td.event

class InventoryEvent @JvmOverloads constructor(var flag:Int, var dateString: String? = null) {

    var mProdCode:String? = null
    var mDirection:String? = null
    var mAmount:String? = null
    var mDealType:Int = 0


    companion object
}
