/*
 * Delivers a non-null ArrayList of MarketEntity to showFuturesMarketList, casting the untyped
 * receiver to OrderFragment on each call.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.lib.bean.MarketEntity

internal class OrderFragmentInitObservableClosure4(private val receiver: Any?) :
    Function1<ArrayList<MarketEntity>, Unit> {

    override fun invoke(p0: ArrayList<MarketEntity>) {
        (receiver as OrderFragment).showFuturesMarketList(p0)
    }
}
