package cn.renmetix.ones.pages.trade.futures.ui

import cn.renmetix.ones.lib.bean.MarketEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to showFuturesMarketList. Its signature requires an ArrayList, not any List.
 */
internal class OrderFragmentInitObservableClosure4(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "showFuturesMarketList", "showFuturesMarketList(Ljava/util/ArrayList;)V", 0),
    Function1<ArrayList<MarketEntity>, Unit> {

    /**
     * The list is non-null by type, and the same instance goes to the fragment.
     */
    override fun invoke(p0: ArrayList<MarketEntity>) {
        (receiver as OrderFragment).showFuturesMarketList(p0)
    }
}
