/*
 * Applies a batch of market quotes to the fragment's lists. When market flash is on, each quote is
 * matched to rows of fragment.list by instID. A row whose formatted last price changed gets true
 * in selectedStates, and a true is pushed onto its stateArray queue. Both list and originList are
 * then merged with result, and the main-thread closure receives changeData.
 */
package cn.renmetix.ones.pages.market.ui

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.MarketFlashSettingManager
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MarketListFragmentRspMarketListClosure(
    val result: List<MarketEntity>,
    val fragment: MarketListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starts true and turns false only for a single-quote batch whose price is unchanged.
        val changeData = AtomicReference<Boolean?>(true)
        if (MarketFlashSettingManager.instance.isMarketFlashOpen()) {
            for (i in result.indices) {
                for (j in fragment.list.indices) {
                    if (result[i].instID == fragment.list[j].instID) {
                        val prodCode = result[i].instID!!
                        val prodCodeEnum = ProdCodeEnum.getEnumByProdCode(prodCode)
                        val isChina = TextUtils.isEmpty(prodCodeEnum.mProdCode)
                        val digits = if (isChina) result[i].accuracy else prodCodeEnum.mExact
                        // Prices are compared as formatted strings at the same digits, so a change
                        // below that precision counts as the same value.
                        val sameValue = MarketUtil.getFormatRealPriceStr(result[i].last, digits) == MarketUtil.getFormatRealPriceStr(fragment.list[j].last, digits)
                        if (result.size == 1) {
                            // If the list row is at sequenceNo 120 and the quote is at 120 or
                            // lower, the method returns before merging or switching threads.
                            if (!isChina && MathUtil.convertToLong(fragment.list[j].sequenceNo) >= MathUtil.convertToLong(result[i].sequenceNo)) {// 乱序数据直接返回。
                                return
                            }
                            if (sameValue) {
                                changeData.set(false)
                            }
                        }
                        // 该位置的闪动队列，没有则新建。
                        val queue = fragment.stateArray[j] ?: ArrayDeque()
                        // 前后数据相同不显示闪动。
                        if (!sameValue) {
                            fragment.selectedStates.put(j, true)
                            queue.add(true)
                            fragment.stateArray.put(j, queue)
                            // Leaves the inner scan once a changed row is marked; unchanged
                            // matches keep scanning.
                            break
                        }
                    }
                }
            }
        }
        MarketUtil.updateMarketList(result, fragment.list)
        MarketUtil.updateMarketList(result, fragment.originList)
        // 切换到UI线程刷新数据。
        withContext(Dispatchers.Main, MarketListFragmentRspMarketListClosure1x1(result, fragment, changeData))
    }
}
