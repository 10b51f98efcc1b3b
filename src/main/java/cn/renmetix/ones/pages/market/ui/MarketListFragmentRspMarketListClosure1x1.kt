/*
 * Suspend block that redraws the fragment's adapter after a market list response: whenever the
 * result holds more than one entry, otherwise only when needNotif holds true.
 */
package cn.renmetix.ones.pages.market.ui

import cn.renmetix.ones.lib.bean.MarketEntity
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class MarketListFragmentRspMarketListClosure1x1(
    private val result: List<MarketEntity>,
    private val fragment: MarketListFragment,
    private val needNotif: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = result.size
        // update view
        if (size > 1) {
            fragment.mAdapter.notifyDataSetChanged()
        }
        // force update
        else if (needNotif.get() == true) {
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
