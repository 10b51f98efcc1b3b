/*
 * Event that carries an integer flag and an optional date string, both handed to BaseEvent's
 * constructors.
 */
package cn.renmetix.ones.pages.trade.futures.event

import cn.renmetix.ones.lib.event.BaseEvent

class AssetEvent : BaseEvent {

    constructor(flag: Int) : super(flag)
    constructor(flag: Int, dateString: String?) : super(flag, dateString)

    companion object
}
