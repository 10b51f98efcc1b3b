/*
 * Sends each non-null CommRateEntity to showCommRate; the receiver, kept as Any?, is cast to
 * OrderFragment on every call.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity

internal class OrderFragmentInitObservableClosure9(private val receiver: Any?) :
    Function1<CommRateEntity, Unit> {

    override fun invoke(p0: CommRateEntity) {
        (receiver as OrderFragment).showCommRate(p0)
    }
}
