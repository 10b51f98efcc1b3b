/*
 * An event that passes an integer flag and an optional date string, null by default, straight to
 * BaseEvent.
 */
package cn.renmetix.ones.pages.home.event

import cn.renmetix.ones.lib.event.BaseEvent

class ToWhichPageEvent @JvmOverloads constructor(flag: Int, dateString: String? = null) :
    BaseEvent(flag, dateString) {
    companion object {
    }
}
