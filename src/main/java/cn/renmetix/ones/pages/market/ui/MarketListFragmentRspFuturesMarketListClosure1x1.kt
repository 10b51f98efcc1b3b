/*
 * Suspend block that stores the passed product codes on the fragment and its view model, redraws
 * the list and refreshes.
 */
package cn.renmetix.ones.pages.market.ui

import kotlinx.coroutines.CoroutineScope

internal class MarketListFragmentRspFuturesMarketListClosure1x1(
    private val fragment: MarketListFragment,
    private val prodCodes: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mProdCodes = prodCodes
        fragment.mViewModel.prodCodes.value = prodCodes
        fragment.mAdapter.notifyDataSetChanged()
        // This comes after both assignments, so the refresh starts only once the new codes are in
        // place.
        fragment.mViewModel.startMarketRefresh()
    }
}
