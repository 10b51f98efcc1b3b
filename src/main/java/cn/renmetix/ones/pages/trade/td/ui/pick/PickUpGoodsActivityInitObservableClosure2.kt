/*
 * Passes each warehouse-list result, which may be null, to the held activity's
 * rspCanPickUpGoodsWarehouseSucceeded, so that handler can be used as a plain function.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean

internal class PickUpGoodsActivityInitObservableClosure2(private val receiver: PickUpGoodsActivity) : Function1<PickUpGoodsWarehousesListBean?, Unit> {
    override fun invoke(bean: PickUpGoodsWarehousesListBean?) {
        receiver.rspCanPickUpGoodsWarehouseSucceeded(bean)
    }
}
