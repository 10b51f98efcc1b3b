/*
 * Holds one nullable confirmDate string, which stays null until assigned.
 */
package cn.renmetix.ones.pages.trade.futures.data.temp

import androidx.annotation.Keep

@Keep
class SettleConfirmInfoEntity {
    var confirmDate: String? = null
}
