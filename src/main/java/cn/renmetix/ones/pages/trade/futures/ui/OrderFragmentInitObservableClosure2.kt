/*
 * Hands a possibly null AssetEntity to rspQueryAssetSucceeded, casting the stored receiver to
 * OrderFragment each time it is invoked.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.AssetEntity

internal class OrderFragmentInitObservableClosure2(private val receiver: Any?) :
    Function1<AssetEntity?, Unit> {

    override fun invoke(entity: AssetEntity?) {
        (receiver as OrderFragment).rspQueryAssetSucceeded(entity)
    }
}
