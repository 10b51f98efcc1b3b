package cn.renmetix.ones.pages.market.ui

import android.text.TextUtils
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.uitls.ChannelUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 更新自选数据
internal class MarketListFragmentUpdateOptionMarketClosure1x1(
    val fragment: MarketListFragment,
    val needRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val optionMarket = if (ChannelUtil.hasFutures()) {
            FuturesCacheManager.instance.optionMarket
        } else {
            MarketCacheHelper.getOptionMarket()
        }

        val oldProdCodes = MarketUtil.getProductCodes(fragment.list)
        val newProdCodes = MarketUtil.getProductCodes(optionMarket)

        // Comparing the joined code strings means any change in order or membership rebuilds both
        // lists.
        if (TextUtils.equals(oldProdCodes, newProdCodes)) {
            // 自选列表没有变化，只刷新行情
            withContext(Dispatchers.Main) {
                fragment.mViewModel.startMarketRefresh()
            }
            return
        }

        // Both lists are cleared and refilled from the same source so display and origin keep the
        // same rows; on the main thread, where the adapter reads them.
        withContext(Dispatchers.Main) {
            fragment.list.clear()
            fragment.originList.clear()

            fragment.list.addAll(optionMarket)
            fragment.originList.addAll(optionMarket)
            // mProdCodes is set from the new list, so the LiveData gets its codes.
            fragment.mProdCodes = MarketUtil.getProductCodes(fragment.list)
            fragment.mViewModel.prodCodes.value = fragment.mProdCodes
            fragment.mAdapter.notifyDataSetChanged()
            // When needRefresh is false, the new codes are published but no market refresh is
            // started here.
            if (needRefresh) {
                fragment.mViewModel.startMarketRefresh()
            }
        }
    }
}
