/*
 * Handles a minute x-axis response by storing the axis on the view and caching it per market
 * entity. It then reloads the chart.
 */
package cn.renmetix.ones.pages.trade.futures.widget

import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.quotation.socket.RspMarket

class FuturesMinuteViewMOnCompletedListenerClosure1x2(private val view: FuturesMinuteView) :
    RspMarket<MinuteXAxis>() {
    override fun rspSucceed(entity: MinuteXAxis) {
        view.minuteXAxis= entity
        // The cache is written before prepareAndLoad runs, so any read during the reload finds the
        // new axis.
        FuturesMarketCacheManager.setFuturesMinuteXAxis(view.marketEntity, view.minuteXAxis)
        view.prepareAndLoad()
    }
}
