/*
 * Holds cached stock beans with an integer position and a history flag that starts true until
 * setHasMoreHistory(false) is called.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class KLineCache {

    var stockBeans: ArrayList<StockListBean.StockBean>? = null

    @JvmField
    var pos: Int = 0

    private var hasMoreHistory = true

    fun isHasMoreHistory(): Boolean = hasMoreHistory

    fun setHasMoreHistory(hasMoreHistory: Boolean) {
        this.hasMoreHistory = hasMoreHistory
    }

}
