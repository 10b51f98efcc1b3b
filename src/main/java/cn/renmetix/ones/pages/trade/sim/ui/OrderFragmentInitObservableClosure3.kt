package cn.renmetix.ones.pages.trade.sim.ui

import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to OrderFragment.rspDeclarationSucceeded, forwarding a nullable declaration
 * entity to the bound fragment.
 */
internal class OrderFragmentInitObservableClosure3(receiver: Any)
    : FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "rspDeclarationSucceeded", "rspDeclarationSucceeded(Lcn/renmetix/ones/pages/trade/td/data/DeclarationEntity;)V", 0), (DeclarationEntity?) -> Unit {
    override fun invoke(p1: DeclarationEntity?) {
        (receiver as OrderFragment).rspDeclarationSucceeded(p1);
    }
}
