/*
 * Holds a flag and an optional date string as public fields for Java callers.
 */
package cn.renmetix.ones.pages.trade.td.event

class OrderEvent @JvmOverloads constructor(@JvmField var flag:Int, @JvmField var dateString:String? = null) {


    companion object
}
