/*
 * Nullable string fields of one minute-detail row; @JvmField lets Java read and write each one
 * directly, without getters or setters.
 */
package cn.renmetix.ones.lib.bean.market

import androidx.annotation.Keep

@Keep
class MinutesDetailEntity {
    @JvmField
    var kpName: String? = null

    @JvmField
    var kpValue: String? = null

    @JvmField
    var addVol: String? = null

    @JvmField
    var newPrice: String? = null

    @JvmField
    var current: String? = null

    @JvmField
    var sellPrice: String? = null

    @JvmField
    var buyPrice: String? = null

    @JvmField
    var time: String? = null

    @JvmField
    var timeToS: String? = null
}
