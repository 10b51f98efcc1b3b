package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class MarketTypeEntity {

    @JvmField
    var code: String? = null

    @JvmField
    var shortName: String? = null

    /**
     * Defaults to 0 when no sort value is given.
     */
    @JvmField
    var sort: Int = 0
}
