package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.lib.bean.MarketEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to updateInfoByChoose, which receives the chosen MarketEntity. The receiver must
 * be an OrderFragment.
 */
internal class OrderFragmentInitObservableClosure6(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "updateInfoByChoose", "updateInfoByChoose(Lcn/renmetix/ones/lib/bean/MarketEntity;)V", 0),
    Function1<MarketEntity?, Unit> {

    /**
     * A null choice is forwarded unchanged to updateInfoByChoose.
     */
    override fun invoke(entity: MarketEntity?) {
        (receiver as OrderFragment).updateInfoByChoose(entity)
    }
}
