/*
 * Event that carries an integer flag, and optionally a date string; both go straight to BaseEvent.
 */
package cn.renmetix.ones.pages.trade.td.event

import cn.renmetix.ones.lib.event.BaseEvent

class AssetEvent : BaseEvent {


    companion object {}


    /**
     * 必须指定flag值
     */
    constructor(flag: Int) : super(flag)

    constructor(
        flag: Int,
        dateString: String?,
    ) : super(flag, dateString)
}
