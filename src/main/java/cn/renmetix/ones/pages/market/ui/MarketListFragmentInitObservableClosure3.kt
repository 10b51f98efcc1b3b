/*
 * Function object that forwards each product type list, null included, to setProductTypes on the
 * held MarketListFragment receiver.
 */
package cn.renmetix.ones.pages.market.ui

import cn.renmetix.ones.lib.bean.ProductType

/** Reference to [MarketListFragment.setProductTypes]. */
internal class MarketListFragmentInitObservableClosure3(
    private val receiver: Any
) : (List<ProductType>?) -> Unit {

    override fun invoke(list: List<ProductType>?) {
        (receiver as MarketListFragment).setProductTypes(list)
    }
}
