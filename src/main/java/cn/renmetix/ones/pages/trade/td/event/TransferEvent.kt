/*
 * Holds a flag and an optional date string; Java callers may omit the date.
 */
package cn.renmetix.ones.pages.trade.td.event

class TransferEvent @JvmOverloads constructor(var flag:Int, var dateString: String? = null) {

    companion object
}
