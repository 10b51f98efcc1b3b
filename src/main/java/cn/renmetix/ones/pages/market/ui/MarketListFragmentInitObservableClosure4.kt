/*
 * Function object that forwards each received market entity list to rspMarketList on the held
 * fragment.
 */
package cn.renmetix.ones.pages.market.ui

import cn.renmetix.ones.lib.bean.MarketEntity

/** Reference to [MarketListFragment.rspMarketList]. */
internal class MarketListFragmentInitObservableClosure4(
    private val receiver: Any
) : (List<MarketEntity>) -> Unit {

    override fun invoke(p0: List<MarketEntity>) {
        (receiver as MarketListFragment).rspMarketList(p0)
    }
}
