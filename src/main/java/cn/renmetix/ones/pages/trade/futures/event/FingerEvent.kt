/*
 * Event with a flag and an optional date; @JvmOverloads adds a one-argument Java constructor.
 */
package cn.renmetix.ones.pages.trade.futures.event

class FingerEvent @JvmOverloads constructor(val flag: Int, val dateString: String? = null) {

    companion object
}
