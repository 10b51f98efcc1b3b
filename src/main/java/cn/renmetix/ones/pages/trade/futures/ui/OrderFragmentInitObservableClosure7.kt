package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.PositionEntity

/**
 * Bound reference to showPositionData with arity 1. The receiver is cast to OrderFragment on each
 * call.
 */
internal class OrderFragmentInitObservableClosure7(private val receiver: Any?) :
    Function1<List<PositionEntity>?, Unit> {

    /**
     * OrderViewModel posts a null list for a reply without one; it is forwarded as no positions.
     */
    override fun invoke(p0: List<PositionEntity>?) {
        (receiver as OrderFragment).showPositionData(p0 ?: emptyList())
    }
}
