/*
 * Wraps a nullable list of SignInfo records, each holding nullable string fields for account, bank
 * and dates.
 */
package cn.renmetix.ones.pages.trade.futures.data.temp

import androidx.annotation.Keep

@Keep
class FuturesAccountInfo {

    var list: List<SignInfo>? = null

    /**
     * SignInfo is nested rather than inner, so it can be created without an outer instance.
     */
    @Keep
    class SignInfo {
        var accountID: String? = null
        var bankAccount: String? = null
        var bankBranchID: String? = null
        var bankID: String? = null
        var brokerID: String? = null
        var customerName: String? = null
        var outDate: String? = null
        var regDate: String? = null
    }
}
