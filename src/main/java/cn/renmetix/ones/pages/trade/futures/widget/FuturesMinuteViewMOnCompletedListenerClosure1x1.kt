package cn.renmetix.ones.pages.trade.futures.widget

import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.quotation.socket.RspMarket

class FuturesMinuteViewMOnCompletedListenerClosure1x1(private val view: FuturesMinuteView) : RspMarket<MinuteXAxis>() {
    override fun rspSucceed(entity: MinuteXAxis) {
        view.minuteXAxis = entity
        // The axis is cached before the view is told, so a rebuild triggered from
        // prepareAndLoad can read the cache.
        MarketCacheManager.instance.saveMinuteXAxis(view.minuteXAxis)
        view.prepareAndLoad()
    }
}
