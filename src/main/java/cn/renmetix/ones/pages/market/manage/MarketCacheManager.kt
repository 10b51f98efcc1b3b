/*
 * Holds K-line data, minute data and a single MinuteXAxis in memory only, so everything is lost
 * when the process ends. Entries are keyed by "$productCode-$chartType"; for example code "AU" and
 * type 1 give "AU-1". Each map is created on its first set, and a get before any set returns null.
 */
package cn.renmetix.ones.pages.market.manage

import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.chart.data.MinutesData
import cn.renmetix.ones.lib.bean.KLineCache

object MarketCacheManager {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    /**
     * Stays null until setKLineData runs; clearKLineData empties it but keeps the map instance.
     */
    private var kLineDataMap: HashMap<String, KLineCache>? = null
    private var minutesDataMap: HashMap<String, ArrayList<MinutesData>>? = null
    private var minuteXAxis: MinuteXAxis? = null

    fun clearKLineData() {
        // This is a no-op when nothing has been saved yet, because the map is still null.
        kLineDataMap?.clear()
    }

    fun clearMinutesData() {
        minutesDataMap?.clear()
    }

    /**
     * 获取K线数据缓存(|code|-|type|)
     *
     * @param productCode
     * @param chartType
     */
    fun getKLineData(productCode: String, chartType: Int): KLineCache? {
        // The key must match the one built in setKLineData exactly. Codes that differ only in case
        // are stored as separate entries.
        return kLineDataMap?.get("$productCode-$chartType")
    }

    fun getMinuteXAxis(): MinuteXAxis? {
        return minuteXAxis
    }

    /**
     * 获取分时数据缓存(|code|-|type|)
     *
     * @param productCode
     * @param chartType
     */
    fun getMinutesData(productCode: String, chartType: Int): ArrayList<MinutesData>? {
        return minutesDataMap?.get("$productCode-$chartType")
    }

    fun saveMinuteXAxis(minuteXAxis: MinuteXAxis?) {
        this.minuteXAxis = minuteXAxis
    }

    /**
     * 保存K线数据
     *
     * @param productCode 商品code
     * @param chartType   分时类型
     * @param kLineCache  K线数据
     */
    fun setKLineData(productCode: String, chartType: Int, kLineCache: KLineCache) {
        // The map is created here so that a read-only session never allocates it.
        if (kLineDataMap == null) {
            kLineDataMap = hashMapOf()
        }
        // A second save for the same code and type replaces the earlier entry.
        kLineDataMap?.put("$productCode-$chartType", kLineCache)
    }

    /**
     * 保存分时动态更新的数据缓存(|code|-|type|)
     *
     * @param productCode
     * @param chartType
     * @param minutesData 需要进行缓存的数据
     */
    fun setMinutesData(productCode: String, chartType: Int, minutesData: ArrayList<MinutesData>) {
        if (minutesDataMap == null) {
            minutesDataMap = hashMapOf()
        }
        // The caller's list is stored as passed, so later changes the caller makes to it also show
        // up in the cache.
        minutesDataMap?.put("$productCode-$chartType", minutesData)
    }

}
