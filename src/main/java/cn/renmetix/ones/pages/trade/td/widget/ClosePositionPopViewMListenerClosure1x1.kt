/*
 * Forwards quotation responses to ClosePositionPopView, passing only the first entry, so
 * rspSucceed expects at least one item. Exceptions are ignored.
 */
package cn.renmetix.ones.pages.trade.td.widget

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.quotation.socket.RspListMarket

class ClosePositionPopViewMListenerClosure1x1(val view: ClosePositionPopView) :
    RspListMarket<MarketEntity>() {

    override fun rspSucceed(quotationList: List<MarketEntity>) {
        view.onQuotationUpdate(quotationList[0])
    }

    override fun rspException(e: Exception?) {

    }
}
