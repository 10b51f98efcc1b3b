/*
 * Merges incoming quote entities into a cached list keyed by instID, in two passes over the new
 * data. The first pass appends any entity whose instID is not yet cached, or copies everything
 * when the cache is empty. The second pass replaces each matching cached entry unless both share
 * quoteDateW and the new sequence number is lower.
 */
package cn.renmetix.ones.pages.trade.futures.util

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.MathUtil

object FuturesTradeUtil {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    /*
     修正行情数据
          1. 先判断是否为第一份数据，第一份数据直接保存，后面的数据跟历史数据中InstId匹配看是否有相同，相同替换，不同则增加
          2. 收到行情，首先检查是否有该合约，没有加入到缓存中
          3. 行情日期不同则直接更新；日期相同时根据序列号比对，新的行情序列号比原行情小则不做操作，否则更新行情
          4. 原行情没有序列号时直接更新
     */
    fun amendmentMarketData(
        trueMarketEntities: MutableList<MarketEntity>,
        newMarketEntities: List<MarketEntity>?
    ) {
        if (newMarketEntities == null) return
        if (trueMarketEntities.size == 0) {
            trueMarketEntities.addAll(newMarketEntities)
        } else {
            // 修正行情
            for (en in newMarketEntities) {
                // An entity is appended only when the scan reaches the last index without a match,
                // so a repeated instID within one batch is added once.
                for (i in trueMarketEntities.indices) {
                    if (TextUtils.equals(en.instID, trueMarketEntities[i].instID)) break
                    if (i == trueMarketEntities.size - 1) trueMarketEntities.add(en)
                }
            }
        }
        for (en in newMarketEntities) {
            for (i in trueMarketEntities.indices) {
                val trueMarketEntity = trueMarketEntities[i]
                // Entries appended in the first pass match here too and are simply set again.
                if (TextUtils.equals(en.instID, trueMarketEntity.instID)) {
                    if (trueMarketEntity.sequenceNo == null) {
                        //无序列号，直接更新
                        trueMarketEntities[i] = en
                    } else if (TextUtils.equals(trueMarketEntity.quoteDateW, en.quoteDateW)) {
                        // 日期相同时比对序列号
                        val l1 = MathUtil.convertToLong(trueMarketEntity.sequenceNo)
                        val l2 = MathUtil.convertToLong(en.sequenceNo)
                        //序列号较小则不更新
                        if (l2 >= l1) trueMarketEntities[i] = en
                    } else {
                        // A different quoteDateW replaces the entry whether the new date is later
                        // or earlier.
                        trueMarketEntities[i] = en
                    }
                }
            }
        }
    }
}
