/*
 * Holds a flag and an optional product code; @JvmOverloads lets Java callers omit the code.
 */
package cn.renmetix.ones.pages.trade.td.event

class ChangeTradeTabEvent @JvmOverloads constructor(var flag: Int, var prodCode:String? = null) {
    companion object
}
