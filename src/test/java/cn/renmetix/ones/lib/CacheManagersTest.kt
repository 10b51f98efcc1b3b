/*
 * Writes through MarketCacheHelper, FuturesCacheManager and CacheManager, then checks the values
 * read back. Where a storage key is named, it also checks what landed in the default MMKV or in
 * CacheManager's aCache. Watchlists keep their order, so topping and deleting are checked by
 * position and by membership.
 */
package cn.renmetix.ones.lib

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.ProductType
import cn.renmetix.ones.lib.bean.VersionUpdateRecordEntity
import cn.renmetix.ones.lib.bean.futures.ProductTypeCacheBean
import cn.renmetix.ones.lib.manage.CacheManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.utils.TimeUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheManagersTest : AppTest() {

    private fun codes(list: List<MarketEntity>) = list.map { it.instID }

    @Test
    fun watchlistIsStoredAddedToppedAndDeleted() {
        MarketCacheHelper.addOptionMarket(MarketEntity("Au50g"))
        MarketCacheHelper.addOptionMarket(MarketEntity("Pt99.95"))
        // Both added entries are kept, and the list stored under optionalMarketList holds the
        // newer one.
        assertTrue(MarketCacheHelper.isOptionMarket("Pt99.95"))
        assertTrue(MMKV.defaultMMKV().decodeString("optionalMarketList")!!.contains("Pt99.95"))

        MarketCacheHelper.toppingOptionMarket(MarketEntity("Pt99.95"))
        // Topping puts Pt99.95 at index 0 of the list read back.
        assertEquals("Pt99.95", MarketCacheHelper.getOptionMarket()[0].instID)

        // Deleting by instID removes only that entry, so Au50g stays.
        MarketCacheHelper.deleteOptionMarket("Pt99.95")
        assertFalse(MarketCacheHelper.isOptionMarket("Pt99.95"))
        assertTrue(MarketCacheHelper.isOptionMarket("Au50g"))
    }

    @Test
    fun marketSettingsReadBackWhatWasSaved() {
        MarketCacheHelper.setSHGoldSplit(true)
        MarketCacheHelper.setFiveRangeShow(true)
        assertTrue(MarketCacheHelper.getSHGoldSplit())
        assertTrue(MarketCacheHelper.getFiveRangeShow())
        MarketCacheHelper.setSHGoldSplit(false)
        // Reading with a default of true shows that false was written, not merely left unset.
        assertFalse(MMKV.defaultMMKV().decodeBool("sh_gold_split", true))
    }

    @Test
    fun futuresCachesReadBackFromTheirFiles() {
        val aCache = CacheManager.getInstance().aCache
        // Setting the list also records today's date as futuresMarketListDate and stores the list
        // in aCache in the order given.
        FuturesCacheManager.futuresMarketList = arrayListOf(MarketEntity("rb2410"), MarketEntity("cu2409"))
        assertEquals(TimeUtils.getToday(), FuturesCacheManager.futuresMarketListDate)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("rb2410", "cu2409"), codes(aCache.getAsObject("cache_futures_markets_list_v2") as List<MarketEntity>))

        // Clearing first makes the result depend only on the steps below: add rb2410 (recommended)
        // and cu2409, top cu2409, then delete rb2410, which leaves only cu2409.
        FuturesCacheManager.setOptionMarket(emptyList())
        FuturesCacheManager.addOptionMarket(MarketEntity("rb2410").apply { setRecommend(true) })
        FuturesCacheManager.addOptionMarket(MarketEntity("cu2409"))
        FuturesCacheManager.toppingOptionMarket(MarketEntity("cu2409"))
        FuturesCacheManager.delOptionMarket(MarketEntity("rb2410"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("cu2409"), codes(aCache.getAsObject("cache_futures_option") as List<MarketEntity>))

        val type = ProductType().apply { id = "1"; name = "螺纹钢" }
        // Type lists are kept per exchange code under one string key. The name must survive that
        // string round trip and come back for SHFE.
        FuturesCacheManager.setFuturesMarketTypeList("SHFE", ProductTypeCacheBean("20240315", "SHFE", listOf(type)))
        assertTrue(aCache.getAsString("cache_futures_markets_type_v2")!!.contains("螺纹钢"))
        assertEquals("螺纹钢", FuturesCacheManager.getFuturesMarketTypeList("SHFE")!!.list!![0].name)
    }

    @Test
    fun downloadedVersionRecordIsKept() {
        val record = VersionUpdateRecordEntity()
        record.alreadyDownloadAPKVersion = "2.1.0"
        record.alreadyDownloadAPKPath = "/data/ones-2.1.0.apk"
        // The saved record is read back through versionUpdateRecord with both its version and its
        // path.
        CacheManager.getInstance().saveVersionUpdateRecord(record)
        assertEquals("2.1.0", CacheManager.getInstance().versionUpdateRecord.alreadyDownloadAPKVersion)
        assertEquals("/data/ones-2.1.0.apk", CacheManager.getInstance().versionUpdateRecord.alreadyDownloadAPKPath)
    }
}
