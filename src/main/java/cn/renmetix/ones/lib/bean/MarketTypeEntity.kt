/*
 * Serializable market type with a nullable code, a short name and an integer sort key defaulting
 * to 0.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.jvm.JvmField

@Keep
class MarketTypeEntity : Serializable {

    @JvmField
    var code: String? = null

    @JvmField
    var shortName: String? = null

    @JvmField
    var sort: Int = 0
}
