/*
 * Wraps a mutable list of CommRateEntity rates; the list itself may be null.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class CommRateListEntity {
    var list: MutableList<CommRateEntity>? = null
}
