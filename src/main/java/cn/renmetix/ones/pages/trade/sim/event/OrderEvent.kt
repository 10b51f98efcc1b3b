/*
 * Order event for simulated trading with an integer flag and optional date string; unlike
 * AssetEvent it does not extend BaseEvent.
 */
package cn.renmetix.ones.pages.trade.sim.event

/**
 * 模拟交易报单Event
 */
class OrderEvent {
    companion object

    var flag: Int = 0
    /**
     * Set only by the two-argument constructor, so it stays null otherwise.
     */
    var dateString: String? = null
        private set

    constructor(flag: Int) {
        this.flag = flag
    }

    constructor(flag: Int, dateString: String?) {
        this.flag = flag
        this.dateString = dateString
    }
}
