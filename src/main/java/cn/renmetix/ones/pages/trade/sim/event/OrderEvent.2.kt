package cn.renmetix.ones.pages.trade.sim.event

/**
 * flag is the only value always set; dateString is null unless the two-argument constructor is
 * used.
 */
class OrderEvent {
    companion object
    var flag = 0
    var dateString: String? = null

    constructor(flag: Int) {
        this.flag = flag
    }

    constructor(flag: Int, dateString: String?) {
        this.flag = flag
        this.dateString = dateString
    }
}
