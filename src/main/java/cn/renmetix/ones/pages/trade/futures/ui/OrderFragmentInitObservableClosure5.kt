/*
 * Forwards a possibly null ProdCodeEntity to showProdCodeInfo; the receiver, held as Any?, is cast
 * to OrderFragment at each call.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity

internal class OrderFragmentInitObservableClosure5(private val receiver: Any?) :
    Function1<ProdCodeEntity?, Unit> {

    override fun invoke(entity: ProdCodeEntity?) {
        (receiver as OrderFragment).showProdCodeInfo(entity)
    }
}
