/*
 * Forwards a possibly null list of MarketEntity to showMarket, casting the untyped receiver to
 * OrderFragment on each call.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.lib.bean.MarketEntity

internal class OrderFragmentInitObservableClosure(private val receiver: Any?) :
    Function1<List<MarketEntity>?, Unit> {

    override fun invoke(p1: List<MarketEntity>?) {
        (receiver as OrderFragment).showMarket(p1)
    }
}
