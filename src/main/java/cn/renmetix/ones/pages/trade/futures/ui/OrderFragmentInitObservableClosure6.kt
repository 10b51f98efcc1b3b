/*
 * Passes a possibly null MarketEntity to updateInfoByChoose, casting the stored receiver to
 * OrderFragment every time it runs.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.lib.bean.MarketEntity

internal class OrderFragmentInitObservableClosure6(private val receiver: Any?) :
    Function1<MarketEntity?, Unit> {

    override fun invoke(entity: MarketEntity?) {
        (receiver as OrderFragment).updateInfoByChoose(entity)
    }
}
