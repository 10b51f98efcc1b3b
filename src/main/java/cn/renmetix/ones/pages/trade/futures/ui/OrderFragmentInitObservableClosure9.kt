package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to showCommRate with arity 1. The receiver must be an OrderFragment, or invoke
 * throws.
 */
internal class OrderFragmentInitObservableClosure9(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "showCommRate", "showCommRate(Lcn/renmetix/ones/pages/trade/futures/data/CommRateEntity;)V", 0),
    Function1<CommRateEntity, Unit> {

    /**
     * The non-null rate entity goes directly to the fragment without any checks.
     */
    override fun invoke(p0: CommRateEntity) {
        (receiver as OrderFragment).showCommRate(p0)
    }
}
