/*
 * Event like FuturesEvent, but both fields can be reassigned after construction.
 */
package cn.renmetix.ones.lib.event

class MarketListEvent @JvmOverloads constructor(var flag: Int, var dateString: String? = null) {
    companion object
}
