/*
 * Suspend block that redraws the list first, then stores the passed product codes on the fragment
 * and its view model, and calls restartMarketRefresh last.
 */
package cn.renmetix.ones.pages.market.ui

import kotlinx.coroutines.CoroutineScope

internal class MarketListFragmentInitFuturesProductListByProductTypeClosure1x1(
    private val fragment: MarketListFragment,
    private val prodCodes: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mAdapter.notifyDataSetChanged()
        fragment.mProdCodes = prodCodes
        fragment.mViewModel.prodCodes.value = prodCodes
        fragment.mViewModel.restartMarketRefresh()
    }
}
