package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to showProdCodeInfo with arity 1. The receiver must be an OrderFragment, or the
 * cast fails.
 */
internal class OrderFragmentInitObservableClosure5(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "showProdCodeInfo", "showProdCodeInfo(Lcn/renmetix/ones/pages/trade/futures/data/ProdCodeEntity;)V", 0),
    Function1<ProdCodeEntity?, Unit> {

    /**
     * A null entity passes straight through, so showProdCodeInfo handles the null case.
     */
    override fun invoke(entity: ProdCodeEntity?) {
        (receiver as OrderFragment).showProdCodeInfo(entity)
    }
}
