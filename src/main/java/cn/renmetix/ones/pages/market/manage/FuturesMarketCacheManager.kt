/*
 * Keeps futures market data that outlives the process, using two stores. ACache, taken lazily from
 * CacheManager on first use, holds a per-market MinuteXAxis and the list of futures tabs. Default
 * MMKV holds the todayRecommend flag. That flag's key contains today's date, so each calendar day
 * starts as false. The key is computed once per process on first use, so it keeps that day's date
 * for as long as the object lives.
 */
package cn.renmetix.ones.pages.market.manage

import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.lib.manage.CacheManager
import cn.renmetix.ones.lib.tool.cache.ACache
import cn.renmetix.ones.lib.utils.TimeUtils
import com.tencent.mmkv.MMKV

object FuturesMarketCacheManager {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    /**
     * Reads false when nothing has been stored under today's key yet; writes go straight to MMKV.
     */
    var todayRecommend: Boolean
        get() = mmkv.decodeBool(getHasGetRecommendMarketKey())
        set(hasGet) {
            mmkv.encode(getHasGetRecommendMarketKey(), hasGet)
        }

    val mmkv = MMKV.defaultMMKV()
    val aCacheLazy = lazy {
        CacheManager.getInstance().aCache
    }

    val hasGetRecommendMarketLazy = lazy {
        "has_get_recommend_market_" + TimeUtils.getToday("yyyy-MM-dd")
    }

    @JvmStatic
    fun getFuturesMinuteXAxis(marketEntity: MarketEntity) :MinuteXAxis? {
        // The key has no separator between the prefix and the code, so code "CU" and type 1 give
        // "futures_minute_xaxisCU_1". The result is null when the key is absent or holds another
        // type.
        getACache().getAsObject("futures_minute_xaxis" + marketEntity.marketCode + "_" + marketEntity.marketType).apply {
            return if (this is MinuteXAxis) {
                this
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun getFuturesTabs() :ArrayList<MarketTypeEntity>? {
        getACache().getAsObject("FuturesTabs").apply {
            // Only the outer type is checked; the element type is unchecked, so a list holding
            // other objects would surface as a ClassCastException when an element is read.
            return if (this is ArrayList<*>) {
                this as ArrayList<MarketTypeEntity>
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun setFuturesMinuteXAxis(marketEntity: MarketEntity, minuteXAxis: MinuteXAxis?) {
        getACache().put("futures_minute_xaxis" + marketEntity.marketCode + "_" + marketEntity.marketType, minuteXAxis)
    }

    @JvmStatic
    fun setFuturesTabs(list: ArrayList<MarketTypeEntity>) {
        getACache().put("FuturesTabs", list)
    }

    fun getACache(): ACache {
        return aCacheLazy.value
    }

    fun getHasGetRecommendMarketKey(): String {
        return hasGetRecommendMarketLazy.value
    }

}
