/*
 * Helpers for the simulated-trading position list: one gathers the distinct instrument IDs held,
 * the other values each position against its latest quote. setPositionProfit also writes each
 * position's formatted floating profit back into its entity, so callers read per-row results from
 * the list they passed in and the total from the return value.
 */
package cn.renmetix.ones.pages.trade.sim.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity

object SimTradeUtil {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * 从持仓列表获取合约代码集合
     */
    fun getProdCodes(positionEntities: List<PositionItemEntity>): List<String> {
        // Empty input yields an empty list.
        val prodCodes: MutableList<String> = ArrayList()
        if (!CollectionUtil.isEmpty(positionEntities)) {
            for (i in positionEntities.indices) {
                val instrumentID = positionEntities[i].instrumentID
                prodCodes.add(instrumentID)
            }
        }
        // Duplicates are dropped by going through a HashSet, so the returned order is not the
        // order of the positions.
        val set = HashSet(prodCodes)
        prodCodes.clear()
        prodCodes.addAll(set)
        return prodCodes
    }

    /**
     * 计算持仓盈亏
     */
    fun setPositionProfit(
        positionEntities: List<PositionItemEntity>,
        marketEntities: List<MarketEntity>
    ): Float {
        // If either list is empty, no position's surplus is touched and the total is 0.
        if (CollectionUtil.isEmpty(positionEntities) || CollectionUtil.isEmpty(marketEntities)) {
            return 0f
        }
        var dynamicEquity = 0f
        for (i in positionEntities.indices) {
            val positionEntity = positionEntities[i]
            if (TextUtils.isEmpty(positionEntity.instrumentID)) {
                continue
            }
            // Linear search that takes the first quote whose instID equals the position's ID; a
            // position with no quote is skipped.
            var marketEntityFind: MarketEntity? = null
            for (j in marketEntities.indices) {
                val marketEntity = marketEntities[j]
                if (TextUtils.equals(marketEntity.instID, positionEntity.instrumentID)) {
                    marketEntityFind = marketEntity
                    break
                }
            }
            if (marketEntityFind == null) {
                continue
            }
            val now = MathUtil.convert2Float(marketEntityFind.last)
            // A last price of 0 skips the position and leaves its previous surplus unchanged.
            if (now == 0f) {
                continue
            }
            // Only direction "0" is treated as long; any other value, null included, takes the
            // short branch.
            if (TextUtils.equals("0", positionEntity.direction)) {
                //多
                val price = MathUtil.convert2Float(positionEntity.openPrice)
                val num = MathUtil.convert2Int(positionEntity.volume)
                // A zero open price or volume skips the position.
                if (price != 0f && num != 0) {
                    val byEnum = ProdCodeEnum.getEnumByProdCode(positionEntity.instrumentID)
                    val surplus = now - price
                    // Example: open 100, last 105, volume 2, trading unit 10 gives (105 − 100) × 2
                    // × 10 = 100; the short branch gives −100 for the same numbers.
                    val surplusAll = surplus * num * byEnum.mTradingUnit
                    //最新盈亏
                    positionEntity.surplus = FormatUtils.formatPrice(surplusAll)
                    dynamicEquity += surplusAll
                }
            } else {
                //空
                val price = MathUtil.convert2Float(positionEntity.openPrice)
                val num = MathUtil.convert2Int(positionEntity.volume)
                if (price != 0f && num != 0) {
                    val byEnum = ProdCodeEnum.getEnumByProdCode(positionEntity.instrumentID)
                    val surplus = price - now
                    val surplusAll = surplus * num * byEnum.mTradingUnit
                    //最新盈亏
                    positionEntity.surplus = FormatUtils.formatPrice(surplusAll)
                    dynamicEquity += surplusAll
                }
            }
        }
        return dynamicEquity
    }
}
