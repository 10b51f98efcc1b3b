/*
 * Event holding an integer flag, with a date string that stays null unless supplied.
 */
package cn.renmetix.ones.pages.trade.futures.event

class OrderEvent(var flag: Int) {

    var dateString: String? = null

    constructor(flag: Int, dateString: String?) : this(flag) {
        this.dateString = dateString
    }

    companion object
}
