/*
 * Asset event for simulated trading; it passes a flag and an optional date string to BaseEvent.
 */
package cn.renmetix.ones.pages.trade.sim.event

import cn.renmetix.ones.lib.event.BaseEvent

/**
 * 模拟交易资产Event
 */
class AssetEvent : BaseEvent {
    constructor(flag: Int) : super(flag)
    constructor(flag: Int, dateString: String?) : super(flag, dateString)
    companion object
}
