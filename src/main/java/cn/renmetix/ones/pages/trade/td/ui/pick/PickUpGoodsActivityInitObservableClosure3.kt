/*
 * Hands each city-list result, null allowed, to the stored activity's
 * rspCanPickUpGoodsCitySucceeded through a one-argument function value.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsCityListBean

internal class PickUpGoodsActivityInitObservableClosure3(private val receiver: PickUpGoodsActivity) : Function1<PickUpGoodsCityListBean?, Unit> {
    override fun invoke(bean: PickUpGoodsCityListBean?) {
        receiver.rspCanPickUpGoodsCitySucceeded(bean)
    }
}
