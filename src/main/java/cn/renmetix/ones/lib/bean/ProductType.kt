/*
 * Product category with id, name and sort key, plus a constant id string "-1" named
 * TOP_PRODUCT_ID.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class ProductType {

    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var sort: Int = 0

    companion object {

        const val TOP_PRODUCT_ID = "-1"
    }
}
