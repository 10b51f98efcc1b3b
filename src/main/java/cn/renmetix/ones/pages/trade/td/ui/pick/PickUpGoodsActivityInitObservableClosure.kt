/*
 * Forwards each query-list result, null included, to the given activity's rspPickUpGoodsSucceeded,
 * turning that handler into a function value.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean

internal class PickUpGoodsActivityInitObservableClosure(private val receiver: PickUpGoodsActivity) : Function1<PickUpGoodsQueryListBean?, Unit> {
    override fun invoke(bean: PickUpGoodsQueryListBean?) {
        receiver.rspPickUpGoodsSucceeded(bean)
    }
}
