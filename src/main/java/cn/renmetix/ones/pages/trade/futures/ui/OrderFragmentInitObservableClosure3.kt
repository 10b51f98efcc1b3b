package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to rspDeclarationSucceeded with arity 1. A receiver that is not an OrderFragment
 * fails at invoke.
 */
internal class OrderFragmentInitObservableClosure3(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "rspDeclarationSucceeded", "rspDeclarationSucceeded(Lcn/renmetix/ones/pages/trade/futures/data/DeclarationEntity;)V", 0),
    Function1<DeclarationEntity?, Unit> {

    /**
     * A null entity is forwarded as is, and rspDeclarationSucceeded must accept null.
     */
    override fun invoke(entity: DeclarationEntity?) {
        (receiver as OrderFragment).rspDeclarationSucceeded(entity)
    }
}
