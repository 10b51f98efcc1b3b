/*
 * Holds one local order number, which may be null.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class DeclarationEntity {
    var local_order_no: String? = null

}
