package cn.renmetix.ones.pages.market

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.pages.market.vm.MarketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The futures channel's parts that don't need its package: the categories from 9211.
 */
class MarketFuturesTest : AppTest() {

    @Test
    fun futuresCategoriesFrom9211AreSortedBehindTheWatchlistAndMainTabs() {
        // The view model asks these servers for 9211.
        startServers()
        val viewModel = MarketViewModel()
        viewModel.onCreate()
        viewModel.getFuturesMarketType()
        // The categories arrive asynchronously.
        waitFor { FuturesMarketCacheManager.getFuturesTabs() != null }
        val tabs = FuturesMarketCacheManager.getFuturesTabs()!!
        // The two fixed tabs always come first.
        assertEquals(listOf("自选", "主力"), tabs.take(2).map { it.shortName })
        val sorts = tabs.drop(2).map { it.sort }
        // Tabs after the fixed two keep ascending sort order.
        assertEquals(sorts.sorted(), sorts)
        // Categories of the gold file are the gold channel's, not the futures channel's.
        val gold = viewModel.getGoldFile()!!.map { it.code }
        // The futures list must not be empty, and none of its codes may be a gold-file category.
        assertTrue(tabs.drop(2).isNotEmpty() && tabs.drop(2).none { it.code in gold })
        // Stops the view model's requests before the next test.
        viewModel.onDestroy()
    }
}
