/*
 * Passes a possibly null asset entity to OrderFragment.rspQueryAssetSucceeded. A receiver that
 * isn't an OrderFragment throws ClassCastException.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity

internal class OrderFragmentInitObservableClosure2(private val receiver: Any)
    : (InvestorAssetEntity?) -> Unit {
    override fun invoke(p1: InvestorAssetEntity?) {
        (receiver as OrderFragment).rspQueryAssetSucceeded(p1);
    }
}
