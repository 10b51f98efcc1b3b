package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to rspQueryAssetSucceeded. The receiver is cast to OrderFragment on every call,
 * so it must be an OrderFragment.
 */
internal class OrderFragmentInitObservableClosure2(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "rspQueryAssetSucceeded", "rspQueryAssetSucceeded(Lcn/renmetix/ones/pages/trade/futures/data/AssetEntity;)V", 0),
    Function1<AssetEntity?, Unit> {

    /**
     * A null entity reaches rspQueryAssetSucceeded unchanged, so that method decides how to treat
     * it.
     */
    override fun invoke(entity: AssetEntity?) {
        (receiver as OrderFragment).rspQueryAssetSucceeded(entity)
    }
}
