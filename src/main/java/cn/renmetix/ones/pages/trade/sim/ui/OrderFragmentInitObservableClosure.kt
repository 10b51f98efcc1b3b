package cn.renmetix.ones.pages.trade.sim.ui

import cn.renmetix.ones.lib.bean.MarketEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to OrderFragment.showMarket taking a nullable market list, invoked on the
 * bound fragment.
 */
internal class OrderFragmentInitObservableClosure(receiver: Any)
    : FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "showMarket", "showMarket(Ljava/util/List;)V", 0), (MutableList<MarketEntity>?) -> Unit {
    override fun invoke(p1: MutableList<MarketEntity>?) {
        (receiver as OrderFragment).showMarket(p1);
    }
}
