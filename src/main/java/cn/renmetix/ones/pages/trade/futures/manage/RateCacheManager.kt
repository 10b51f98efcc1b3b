/*
 * Keeps commission and margin rates in memory, keyed by product code; entities are saved one at a
 * time and read back by code.
 */
package cn.renmetix.ones.pages.trade.futures.manage

import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity

object RateCacheManager {

    private val marginRates: MutableMap<String?, MarginRateEntity?> = HashMap<String?, MarginRateEntity?>()

    private val commRates: MutableMap<String?, CommRateEntity?> = HashMap<String?, CommRateEntity?>()

    fun getCommRate(productCode: String): CommRateEntity? {
        // Returns null when no rate has been saved for this code.
        return commRates.get(productCode)
    }

    fun getMarginRate(productCode: String): MarginRateEntity? {
        return marginRates.get(productCode)
    }

    /**
     * 保存手续费费率
     */
    @Synchronized
    fun setCommRate(commRateEntity: CommRateEntity) {
        // A null product code is stored under the empty-string key, and a later entity for the
        // same code replaces the earlier one.
        commRates.put(commRateEntity.productCode ?: "", commRateEntity)
    }

    @Synchronized
    fun setMarginRate(marginRateEntity: MarginRateEntity) {
        marginRates.put(marginRateEntity.productCode ?: "", marginRateEntity)
    }
}
