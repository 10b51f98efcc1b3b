/*
 * Holds a page number that starts at 0 and two nullable lists, list and query_value, of the same
 * record type. Every record field is a nullable string except the two boolean flags, which start
 * false.
 */
package cn.renmetix.ones.pages.trade.futures.data.temp

import androidx.annotation.Keep

@Keep
class DelegationImproveList2Bean {

    var page = 0
    var list: List<DelegationImproveBean>? = null
    var query_value: List<DelegationImproveBean>? = null

    /**
     * Because this class is declared inner, each record keeps a reference to an outer instance and
     * must be created through one, as in outer.DelegationImproveBean().
     */
    @Keep
    inner class DelegationImproveBean {
        var cancelTime: String? = null
        var combOffsetFlag: String? = null
        var direction: String? = null
        var insertDate: String? = null
        var insertTime: String? = null
        var instrumentID: String? = null
        var investorID: String? = null
        /**
         * Prices and volumes are kept as strings, so callers must parse them before doing
         * arithmetic.
         */
        var limitPrice: String? = null
        var orderLocalID: String? = null
        var orderStatus: String? = null
        var orderSysID: String? = null
        var orderType: String? = null
        var statusMsg: String? = null
        var tradingDay: String? = null
        var userID: String? = null
        var volumeTotal: String? = null
        var volumeTotalOriginal: String? = null
        var isFirstView = false
        var isLastView = false
    }
}
