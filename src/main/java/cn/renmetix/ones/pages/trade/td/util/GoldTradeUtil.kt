/*
 * Combines gold market quotes with the user's positions without holding any state.
 * amendmentMarketData merges a new quote batch into a caller-owned list in place.
 * getProCodesForMarket and getProdCodes build the instrument codes to request quotes for.
 * setPositionProfit writes each position's floating profit from its matching quote and returns the
 * total.
 */
package cn.renmetix.ones.pages.trade.td.util

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.uitls.TransformManager

object GoldTradeUtil {

    @JvmStatic
    fun isCanTradeProduct(
            productCode: String?
    ): Boolean {
        // True when either TransformManager check accepts the code.
        return (TransformManager.isContainDelayProdeCode(productCode) || TransformManager.isContainSpotProdeCode(productCode))
    }


    /**
     * 历史数据修复
     */
    fun amendmentMarketData(trueMarketEntities: MutableList<MarketEntity>, newMarketEntities: List<MarketEntity>?) {
        // Works in two passes on trueMarketEntities in place: first it appends each new instID not
        // yet present, then it replaces matching entries with newer quotes. A null batch changes
        // nothing.
        if (newMarketEntities == null) {
            return
        }
        if (trueMarketEntities.size == 0) {
            trueMarketEntities.addAll(newMarketEntities)
        } else {
            // indices is fixed for each inner loop, so an entity appended there is not rescanned
            // in that loop. Later new entities with the same instID do find it and break.
            for (newMarketEntity in newMarketEntities) {
                for (i in trueMarketEntities.indices) {
                    if (TextUtils.equals(newMarketEntity.instID, trueMarketEntities[i].instID)) {
                        break
                    } else if (i == trueMarketEntities.size - 1) {
                        trueMarketEntities.add(newMarketEntity)
                    }
                }
            }
        }
        // Entries appended above are the new objects themselves, so this pass simply keeps them.
        // continue goes on to the next index, so every stored entry with a duplicate instID is
        // updated.
        for (newMarketEntity in newMarketEntities) {
            for (i in trueMarketEntities.indices) {
                val trueEntity = trueMarketEntities[i]
                if (TextUtils.equals(newMarketEntity.instID, trueEntity.instID)) {
                    // A stored quote without a sequence number is always replaced.
                    if (trueEntity.sequenceNo == null) {
                        trueMarketEntities[i] = newMarketEntity
                        continue
                    }

                    // 上海金依据 quoteDate
                    // 黄金依据 quoteDateW
                    var isTheSameDate = false
                    isTheSameDate = if (TransformManager.isShangHaiGold(newMarketEntity.instID)) {
                        TextUtils.equals(trueEntity.quoteDate, newMarketEntity.quoteDate)
                    } else {
                        TextUtils.equals(trueEntity.quoteDateW, newMarketEntity.quoteDateW)
                    }
                    // A quote for a different date replaces the stored one outright; sequence
                    // numbers are compared only within one date.
                    if (!isTheSameDate) {
                        trueMarketEntities[i] = newMarketEntity
                        continue
                    }
                    val trueSequenceNo = MathUtil.convertToLong(trueEntity.sequenceNo)
                    val newSequenceNo = MathUtil.convertToLong(newMarketEntity.sequenceNo)
                    // Ties replace too. Example: with stored "105" on the same date, a new "103"
                    // keeps the stored quote, while a new "105" or "106" replaces it.
                    if (newSequenceNo >= trueSequenceNo) {
                        trueMarketEntities[i] = newMarketEntity
                    }
                }
            }
        }
    }

    /**
     * 获取动态行情[proCodes]字段
     */
    fun getProCodesForMarket(selectProdCode: String?, positionProCodes: String?): String? {
        // Empty or null position codes return selectProdCode, which may itself be null.
        if (TextUtils.isEmpty(positionProCodes)) {
            return selectProdCode
        }
        var result: String? = positionProCodes
        // Appends the selected code only when it is absent from the comma-split list. Example:
        // "AU,AG" with "AU" stays "AU,AG"; with "PT" it becomes "AU,AG,PT".
        val array = positionProCodes!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val codes = listOf(* array)
        if (!codes.contains(selectProdCode)) {
            result += ",$selectProdCode"
        }
        return result
    }

    /**
     * 仓位详情获取动态行情合约Ids
     */
    fun getProdCodes(positionEntities: List<InventoryItemEntity>): List<String> {
        val instIds: MutableList<String> = mutableListOf()
        // A null instrumentID becomes an empty string. The HashSet removes duplicates but loses
        // the positions' order, and empty input gives an empty list.
        if (!CollectionUtil.isEmpty(positionEntities)) {
            for (i in positionEntities.indices) {
                instIds.add(positionEntities[i].instrumentID ?: "")
            }
            val set: MutableSet<String> = HashSet(instIds)
            instIds.clear()
            instIds.addAll(set)
        }
        return instIds
    }

    /**
     * 仓位详情收益数据设置
     */
    fun setPositionProfit(positionEntities: List<InventoryItemEntity>, marketEntities: List<MarketEntity>): Float {
        var all = 0f
        // Returns 0 if either list is empty. Otherwise it sums the profit of every position that
        // has a usable quote, cost and volume, and also stores each result on position.surplus.
        if (CollectionUtil.isEmpty(positionEntities) || CollectionUtil.isEmpty(marketEntities)) {
            return all
        }
        for (position in positionEntities) {
            if (TextUtils.isEmpty(position.instrumentID)) {
                continue
            }
            for (entity in marketEntities) {
                // Only the first matching market entity is used; the break below ends the scan.
                if (position.instrumentID == entity.instID) {

                    val latestPrice = MathUtil.convert2Float(entity.last)
                    // A zero last price skips the position, leaving its surplus unchanged and
                    // adding nothing to the total.
                    if (latestPrice == 0f) {
                        break
                    }
                    // Direction "0" is treated as a buy and any other value as a sell, which flips
                    // the sign of the price difference.
                    if (TextUtils.equals("0", position.direction)) {
                        val positionCost = MathUtil.convert2Float(position.positionCost)
                        val positionTotal = MathUtil.convert2Int(position.totalVolume)
                        if (positionCost != 0f && positionTotal != 0) {
                            //浮动盈亏：（现价-开仓均价）*持仓数量*交易单位
                            val tradingUnit = ProdCodeEnum.getEnumByProdCode(position.instrumentID!!).mTradingUnit
                            // Example: last 400, cost 390, volume 2 and unit 1000 give
                            // (400-390)*2*1000 = 20000.
                            var result = (latestPrice - positionCost) * positionTotal * tradingUnit
                            position.surplus = FormatUtils.formatPrice(result)
                            all += result
                        }
                    } else { //卖
                        val positionCost = MathUtil.convert2Float(position.positionCost)
                        val positionTotal = MathUtil.convert2Int(position.totalVolume)
                        if (positionCost != 0f && positionTotal != 0) {
                            //浮动盈亏：（开仓均价-现价）*持仓数量*交易单位
                            val tradingUnit = ProdCodeEnum.getEnumByProdCode(position.instrumentID!!).mTradingUnit
                            var result = (positionCost - latestPrice) * positionTotal * tradingUnit
                            position.surplus = FormatUtils.formatPrice(result)
                            all += result
                        }
                    }
                    break
                }
            }
        }
        return all
    }
}
