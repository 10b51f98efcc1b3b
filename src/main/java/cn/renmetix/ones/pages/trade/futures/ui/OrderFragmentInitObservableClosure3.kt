/*
 * Hands a possibly null DeclarationEntity to rspDeclarationSucceeded; the untyped receiver is cast
 * at call time, so a receiver that is not an OrderFragment throws.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity

internal class OrderFragmentInitObservableClosure3(private val receiver: Any?) :
    Function1<DeclarationEntity?, Unit> {

    override fun invoke(entity: DeclarationEntity?) {
        (receiver as OrderFragment).rspDeclarationSucceeded(entity)
    }
}
