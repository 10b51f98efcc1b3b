/*
 * Data class over one integer flag, so events with equal flags are equal.
 */
package cn.renmetix.ones.pages.mine.event

data class SettingEvent(var flag: Int) {

    companion object{
    }
}
