/*
 * Function object that hands each list of strings to removeDeletedProducts on the held fragment.
 */
package cn.renmetix.ones.pages.market.ui

/** Reference to [MarketListFragment.removeDeletedProducts]. */
internal class MarketListFragmentInitObservableClosure(
    private val receiver: Any
) : (List<String>) -> Unit {

    override fun invoke(p0: List<String>) {
        (receiver as MarketListFragment).removeDeletedProducts(p0)
    }
}
