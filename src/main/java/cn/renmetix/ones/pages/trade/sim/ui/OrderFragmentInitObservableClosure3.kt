/*
 * Passes a possibly null declaration to OrderFragment.rspDeclarationSucceeded. A receiver that
 * isn't an OrderFragment throws ClassCastException.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity

internal class OrderFragmentInitObservableClosure3(private val receiver: Any)
    : (DeclarationEntity?) -> Unit {
    override fun invoke(p1: DeclarationEntity?) {
        (receiver as OrderFragment).rspDeclarationSucceeded(p1);
    }
}
