/*
 * Holds a single nullable content string, which stays null until assigned.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class SettleInfoEntity {

    var content: String? = null
}
