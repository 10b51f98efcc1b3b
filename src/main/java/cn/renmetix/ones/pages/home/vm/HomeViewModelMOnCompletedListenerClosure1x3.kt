/*
 * Handles a market list response by keeping only futures-type markets and flagging each as
 * recommended. It then merges them with the cached option markets and stores the result in the
 * futures cache. Finally it hands the cached list to the view model.
 */
package cn.renmetix.ones.pages.home.vm

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.type.MarketType
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.quotation.socket.RspListMarket

class HomeViewModelMOnCompletedListenerClosure1x3(private val model: HomeViewModel) : RspListMarket<MarketEntity>() {

    override fun rspSucceed(list: List<MarketEntity>) {
        val result = list.filter { MarketType.isFuturesType(it.marketCode) }.onEach { it.setRecommend(true) }
            .toMutableList()
        val optionMarket = FuturesCacheManager.instance.optionMarket
        if (!CollectionUtil.isEmpty(optionMarket)) {
            // keep the previously cached markets that are not recommended, in front
            val data = optionMarket.filter { !it.isRecommend() }.toList()
            // Index 0 puts the cached non-recommended markets ahead of the new recommended ones,
            // so cached [A] plus new [B, C] gives [A, B, C].
            result.addAll(0, data)
        }
        FuturesMarketCacheManager.instance.todayRecommend = true
        FuturesCacheManager.instance.setOptionMarket(result)
        model.initMarket(FuturesCacheManager.instance.optionMarket)
    }
}
