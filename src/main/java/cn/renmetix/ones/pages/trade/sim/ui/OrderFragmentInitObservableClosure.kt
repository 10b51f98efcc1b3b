/*
 * Passes a market list to OrderFragment.showMarket. A receiver that isn't an OrderFragment throws
 * ClassCastException.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import cn.renmetix.ones.lib.bean.MarketEntity

internal class OrderFragmentInitObservableClosure(private val receiver: Any)
    : (List<MarketEntity>?) -> Unit {
    override fun invoke(p1: List<MarketEntity>?) {
        (receiver as OrderFragment).showMarket(p1);
    }
}
