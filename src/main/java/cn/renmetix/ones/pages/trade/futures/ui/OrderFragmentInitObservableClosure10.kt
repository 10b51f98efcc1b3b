/*
 * Passes each MarginRateEntity to showMarginRate; the receiver is kept as Any? and cast to
 * OrderFragment on every call, so any other receiver throws.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity

internal class OrderFragmentInitObservableClosure10(private val receiver: Any?) :
    Function1<MarginRateEntity, Unit> {

    override fun invoke(p0: MarginRateEntity) {
        (receiver as OrderFragment).showMarginRate(p0)
    }
}
