/*
 * Response callback that, on a successful market list response, puts the list into the view
 * model's updateMarket holder.
 */
package cn.renmetix.ones.pages.home.vm

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.quotation.socket.RspListMarket

class HomeViewModelMOnCompletedListenerClosure1x2(private val model: HomeViewModel) : RspListMarket<MarketEntity>() {

    override fun rspSucceed(list: List<MarketEntity>) {
        model.updateMarket.value = list as ArrayList
    }
}
