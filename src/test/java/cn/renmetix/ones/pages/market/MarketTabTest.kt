/*
 * Drives MainActivity's market tab under Robolectric and checks its category tabs, each category's
 * live list, row gestures and the watchlist rules. start() passes the splash prompt and keeps
 * MainActivity's controller for end(). openMarket() then selects the market tab, and shown() finds
 * the list page the tab's pager is showing. Before each test the servers start, and leftover
 * Activity or Fragment subscribers are taken off the shared default EventBus. Tests wait with
 * waitUntil until every row of a page is quoted before they read prices, sort or press rows.
 */
package cn.renmetix.ones.pages.market

import android.widget.ListView
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.pages.home.event.ToWhichPageEvent
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.ui.MarketListFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The market tab as the app runs it from MainActivity, with quotes from the stand-in quote server:
 * categories, the live list per category and the watchlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MarketTabTest {

    /**
     * Starts the servers, and takes the screens of earlier tests in this process off EventBus (a
     * static), so that they don't take the events these tests post.
     */
    @Before
    fun servers() {
        AppHost.startServers()
        // Reads the private typesBySubscriber map by reflection and copies its keys first, so the
        // loop doesn't change the map it walks.
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        for (subscriber in (field.get(EventBus.getDefault()) as Map<*, *>).keys.toList()) {
            if (subscriber is android.app.Activity || subscriber is androidx.fragment.app.Fragment) {
                EventBus.getDefault().unregister(subscriber)
            }
        }
    }

    /**
     * Null until start() runs; end() skips it when a test never started the app.
     */
    private var main: ActivityController<MainActivity>? = null

    /** Ends the test's MainActivity, so its tabs leave EventBus before the next test posts. */
    @After
    fun end() {
        main?.pause()?.stop()?.destroy()
    }

    /** Starts the app and agrees to the privacy prompt, as on a first launch. */
    private fun start(): MainActivity {
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        main = AppHost.next(splash.get(), MainActivity::class.java)!!
        return main!!.get()
    }

    /**
     * Accepts a MainActivity that is already started, for tests that change settings before the
     * tab opens; otherwise it starts one.
     */
    private fun openMarket(main: MainActivity = start()): MainActivity {
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_market))
        AppHost.idle(1000)
        return main
    }

    /**
     * single fails unless exactly one top-level fragment is visible.
     */
    private fun market(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible } as MarketFragment

    /** The list page the market tab shows. */
    private fun shown(main: MainActivity): MarketListFragment {
        val market = market(main)
        // Page fragments are tagged f plus the pager item, so currentItem 0 finds f0.
        return market.childFragmentManager.findFragmentByTag("f" + market.mBinding.viewPager.currentItem) as MarketListFragment
    }

    private fun listView(page: MarketListFragment): ListView = page.requireView().findViewById(R.id.list_view)

    /** Idles until done holds, for up to millis. */
    private fun waitUntil(done: () -> Boolean) = AppHost.waitFor(millis = 8000, done = done)

    /**
     * A page counts as quoted only when it has rows and every one of them has a non-empty
     * sequenceNo; an empty list never counts.
     */
    private fun quoted(page: MarketListFragment) = page.list.isNotEmpty() && page.list.all { it.sequenceNo.orEmpty().isNotEmpty() }

    private fun longPress(page: MarketListFragment, position: Int) {
        val listView = listView(page)
        // getChildAt takes an on-screen index, so the adapter position is shifted by
        // firstVisiblePosition; a row scrolled off screen gives null.
        val row = listView.getChildAt(position - listView.firstVisiblePosition)
        // Calls the long-click listener directly with id 0 instead of sending touch events.
        listView.onItemLongClickListener.onItemLongClick(listView, row, position, 0)
        AppHost.idle()
    }

    private fun popupClick(text: String) {
        // Menu items are found by their text in the newest pop-up.
        AppHost.click(AppHost.lastPopup()!!.contentView, text)
        AppHost.idle()
    }

    @Test
    fun theGoldCategoriesComeFromTheDataFileAndATabShowsItsList() {
        val main = openMarket()
        val texts = AppHost.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("自选", "上海黄金", "国际贵金属", "外汇", "特色数据")))
        // The tab starts on the watchlist page, whose category is option.
        assertEquals("option", shown(main).category)
        AppHost.click(main.window.decorView, "国际贵金属")
        val page = shown(main)
        assertEquals("25344", page.category)
        waitUntil { quoted(page) }
    }

    @Test
    fun theShGoldSplitSettingReadsTheSecondFile() {
        val main = start()
        // The split setting is saved after start but before the market tab opens, so the tab's
        // categories are built with it.
        MarketCacheHelper.setSHGoldSplit(true)
        openMarket(main)
        val texts = AppHost.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("黄金延期", "黄金现货")))
        assertFalse(texts.contains("上海黄金"))
    }

    @Test
    fun aSwitchFromAnotherScreenSelectsTheCategory() {
        val main = start()
        // Posted while the home tab is still showing; the market tab must then show the page of
        // category 33024.
        EventBus.getDefault().post(ToWhichPageEvent(1010, "33024"))
        AppHost.idle(1000)
        assertEquals("33024", shown(main).category)
    }

    @Test
    fun theListShowsQuotesAndPushesUpdateThem() {
        val main = openMarket()
        AppHost.click(main.window.decorView, "上海黄金")
        val page = shown(main)
        waitUntil { quoted(page) }
        val first = page.list[0]
        val price = listView(page).getChildAt(0).findViewById<TextView>(R.id.tvNewPrice)
        // Row 0's name view must show list[0]'s name, and its price must parse as a positive
        // number.
        assertEquals(first.name, listView(page).getChildAt(0).findViewById<TextView>(R.id.tvProduceName).text.toString())
        assertTrue(price.text.toString(), price.text.toString().toDouble() > 0)
        // The 9203 poll comes every 5 s; more quotes within 3 s are the 9414 pushes (once a
        // second, whether or not the market moves).
        var quotes = 0
        page.mViewModel.marketEntities.observeForever { quotes++ }
        // LiveData delivers its current value to a new observer at once, so the count restarts
        // after registering and only later updates are counted.
        quotes = 0
        AppHost.idle(3000)
        assertTrue("$quotes", quotes >= 2)
    }

    @Test
    fun theChangeColumnTogglesBetweenPercentAndAmount() {
        val main = openMarket()
        val page = shown(main)
        waitUntil { quoted(page) }
        fun change() = listView(page).getChildAt(0).findViewById<TextView>(R.id.tvRate).text.toString()
        assertTrue(change(), change().endsWith("%"))
        // Before iv_chane is clicked the rate column ends with %; afterwards it shows an amount.
        page.requireView().findViewById<android.view.View>(R.id.iv_chane).performClick()
        AppHost.idle()
        assertFalse(change(), change().endsWith("%"))
    }

    @Test
    fun tappingTheChangeHeaderSortsUpThenDownThenBack() {
        val main = openMarket()
        val page = shown(main)
        waitUntil { quoted(page) }
        val header = page.requireView().findViewById<android.view.View>(R.id.arrowUpDownOrRate)
        // The order before any sorting, kept to check that the third tap restores it exactly.
        val original = page.list.map { it.instID }
        // !! fails if a quoted row has no rate; the rates compare as numbers, so -1.5 sorts before
        // 0.2.
        fun rates() = page.list.map { it.upDownRate!!.toDouble() }
        // Each assertion follows its click with no wait, so the sort has to apply during the click
        // itself.
        header.performClick()
        assertEquals(rates().sorted(), rates())
        header.performClick()
        assertEquals(rates().sortedDescending(), rates())
        header.performClick()
        assertEquals(original, page.list.map { it.instID })
    }

    @Test
    fun aRowOpensTheDetailOfItsInstrument() {
        val main = openMarket()
        val page = shown(main)
        waitUntil { quoted(page) }
        val listView = listView(page)
        // Taps row 1, so the detail must carry page.list[1].
        listView.performItemClick(listView.getChildAt(1), 1, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MarketDetailV2Activity::class.java.name, intent.component!!.className)
        // Uses the controller AppHost.next finds, and otherwise builds the detail from the
        // recorded intent.
        val detail = AppHost.next(main, MarketDetailV2Activity::class.java) ?: org.robolectric.Robolectric
            .buildActivity(MarketDetailV2Activity::class.java, intent).setup()
        assertEquals(page.list[1].instID, detail.get().marketEntity!!.instID)
    }

    @Test
    fun aLongPressAddsToTheWatchlist() {
        val main = openMarket()
        AppHost.click(main.window.decorView, "外汇")
        val page = shown(main)
        waitUntil { quoted(page) }
        // The first row not yet in the watchlist; if every row already is, indexOfFirst gives -1
        // and the next line fails.
        val position = page.list.indexOfFirst { !MarketCacheHelper.isOptionMarket(it.instID) }
        val code = page.list[position].instID
        longPress(page, position)
        popupClick("添加自选")
        assertTrue(MarketCacheHelper.isOptionMarket(code))
        AppHost.click(main.window.decorView, "自选")
        // The watchlist tab must list the added code once its page refreshes.
        waitUntil { shown(main).list.any { it.instID == code } }
    }

    /** The watchlist a first start seeds: each row with its product code, and its price in the product's decimals. */
    @Test
    fun theWatchlistShowsEachCodeAndPriceInItsProductsDecimals() {
        val main = openMarket()
        val page = shown(main)
        waitUntil { quoted(page) }
        for ((i, entity) in page.list.withIndex()) {
            val row = listView(page).getChildAt(i)
            val price = row.findViewById<TextView>(R.id.tvNewPrice).text.toString()
            // The number of digits after the decimal point must equal the product's mExact; a
            // price with no point counts as 0 digits.
            assertEquals(entity.instID + " " + price, ProdCodeEnum.getEnumByProdCode(entity.instID!!).mExact, price.substringAfter('.', "").length)
            val code = row.findViewById<TextView>(R.id.tvProductCode)
            // While the code view is shown, its text must be mProdAlternativeName; when it is
            // hidden the value is null, and then the alternative name must be null too.
            assertEquals(ProdCodeEnum.getEnumByProdCode(entity.instID!!).mProdAlternativeName, code.text.toString().takeIf { code.isShown })
        }
    }

    @Test
    fun inTheWatchlistARowCanBePinnedAndDeleted() {
        val main = openMarket()
        val page = shown(main)
        waitUntil { quoted(page) }
        val pinned = page.list[2].instID
        longPress(page, 2)
        popupClick("置顶")
        assertEquals(pinned, page.list[0].instID)
        // Pinning row 2 moves it to the top of both the page and the saved watchlist.
        assertEquals(pinned, MarketCacheHelper.getOptionMarket()[0].instID)
        // After pinning, row 1 holds a different entry, which is then deleted from both the page
        // and the cache.
        val deleted = page.list[1].instID
        longPress(page, 1)
        popupClick("删除自选")
        assertFalse(page.list.any { it.instID == deleted })
        assertFalse(MarketCacheHelper.isOptionMarket(deleted))
    }

    @Test
    fun theLastWatchlistItemCantBeDeleted() {
        val main = start()
        // Saves a one-entry watchlist before the tab opens.
        MarketCacheHelper.saveOptionMarkets(ArrayList(MarketCacheHelper.getOptionMarket().take(1)))
        openMarket(main)
        val page = shown(main)
        waitUntil { quoted(page) }
        assertEquals(1, page.list.size)
        longPress(page, 0)
        popupClick("删除自选")
        assertEquals(1, page.list.size)
        // Delete on the only entry is refused: the page and the saved list both keep one row.
        assertEquals(1, MarketCacheHelper.getOptionMarket().size)
    }
}
