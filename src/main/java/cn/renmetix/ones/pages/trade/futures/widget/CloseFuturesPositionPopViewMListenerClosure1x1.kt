/*
 * Market quotation callback that passes only the first quotation of a successful response to the
 * close-position pop view; exceptions are ignored.
 */
package cn.renmetix.ones.pages.trade.futures.widget

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.quotation.socket.RspListMarket

class CloseFuturesPositionPopViewMListenerClosure1x1(private val view: CloseFuturesPositionPopView) :
    RspListMarket<MarketEntity?>() {
    override fun rspException(e: Exception?) {}

    override fun rspSucceed(quotationList: List<MarketEntity?>) {
        view.updateQuotation(quotationList[0])
    }
}
