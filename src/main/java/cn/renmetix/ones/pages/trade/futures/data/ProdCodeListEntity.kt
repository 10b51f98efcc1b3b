/*
 * Holds one nullable list of ProdCodeEntity items, which stays null until assigned.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class ProdCodeListEntity {

    var list: List<ProdCodeEntity>? = null
}
