/*
 * Function object that passes each market entity list to rspFuturesMarketList; a receiver that is
 * not a MarketListFragment fails the cast.
 */
package cn.renmetix.ones.pages.market.ui

import cn.renmetix.ones.lib.bean.MarketEntity

/** Reference to [MarketListFragment.rspFuturesMarketList]. */
internal class MarketListFragmentInitObservableClosure2(
    private val receiver: Any
) : (List<MarketEntity>) -> Unit {

    override fun invoke(p0: List<MarketEntity>) {
        (receiver as MarketListFragment).rspFuturesMarketList(p0)
    }
}
