/*
 * Serializable base quote holding identifiers, display names and the latest price with its change
 * and change rate, all exposed to Java as public fields.
 */
package cn.renmetix.ones.lib.bean

import android.os.Parcel
import androidx.annotation.Keep
import java.io.Serializable
import kotlin.jvm.JvmField

@Keep
open class BaseMarketEntity : Serializable {

    @JvmField
    var marketCode: String? = null
    @JvmField
    var marketType: String? = null

    @JvmField
    var instID: String? = ""

    @JvmField
    var name: String = ""

    @JvmField
    var alternativeName: String = ""

    /**
     * 最新价格
     */
    @JvmField
    var last: String? = ""

    /**
     * 涨跌
     */
    @JvmField
    var upDown: String? = ""

    /**
     * 涨跌比率
     */
    @JvmField
    var upDownRate: String? = ""

    constructor() : super() {}

    /**
     * Reads four strings in this exact order (instID, last, upDown, upDownRate), so the writer
     * must use the same order; all other fields keep their defaults.
     */
    constructor(`in`: Parcel) : this() {
        instID = `in`.readString()
        last = `in`.readString()
        upDown = `in`.readString()
        upDownRate = `in`.readString()
    }

}
