package cn.renmetix.ones.pages.trade.sim.ui

import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to OrderFragment.rspQueryAssetSucceeded, forwarding a nullable asset entity
 * to the bound fragment.
 */
internal class OrderFragmentInitObservableClosure2(receiver: Any)
    : FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "rspQueryAssetSucceeded", "rspQueryAssetSucceeded(Lcn/renmetix/ones/pages/trade/td/data/InvestorAssetEntity;)V", 0), (InvestorAssetEntity?) -> Unit {
    override fun invoke(p1: InvestorAssetEntity?) {
        (receiver as OrderFragment).rspQueryAssetSucceeded(p1);
    }
}
