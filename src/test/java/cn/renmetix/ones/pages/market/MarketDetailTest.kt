/*
 * Checks the quote detail screen opened from the watchlist: its header quote and updates, the
 * arrows that step through the list, the chart tabs, the stretch pop-up and the watchlist buttons.
 * open() passes the splash prompt and starts the detail with the first three watchlist entries. It
 * pauses MainActivity as the system would, and records both controllers for end() to destroy
 * newest first. quoted() takes a non-empty sequenceNo on the detail's entity as the sign that a
 * quote has arrived. The tests wait on it through waitUntil, which is limited to 8000 ms.
 */
package cn.renmetix.ones.pages.market

import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.ui.MinutesFragment
import cn.renmetix.ones.pages.market.ui.kLineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The quote detail as the market list opens it, with quotes from the stand-in quote server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MarketDetailTest {

    @Before
    fun servers() = AppHost.startServers()

    /**
     * Controllers in opening order; end() destroys them newest first and ignores any failure to do
     * so.
     */
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** Ends the test's screens, so their quote polling stops. */
    @org.junit.After
    fun end() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun waitUntil(done: () -> Boolean) = AppHost.waitFor(millis = 8000, done = done)

    /** Opens the detail of the watchlist's first instruments, as a list row does. */
    private fun open(index: Int = 0): Pair<MarketDetailV2Activity, List<MarketEntity>> {
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        val controller = AppHost.next(splash.get(), MainActivity::class.java)!!.also { opened.add(it) }
        val main = controller.get()
        // Copies the first three watchlist entries, so index can be 0 to 2 and the arrows have
        // neighbours; a shorter watchlist gives a shorter list.
        val list = ArrayList(MarketCacheHelper.getOptionMarket().take(3))
        MarketDetailV2Activity.start(main, list, index)
        val intent = shadowOf(main).nextStartedActivity
        // As the system does, the screen below pauses (the home tab's quote push stops).
        controller.pause()
        val detail = Robolectric.buildActivity(MarketDetailV2Activity::class.java, intent).setup().also { opened.add(it) }.get()
        AppHost.idle(1000)
        return detail to list
    }

    private fun quoted(detail: MarketDetailV2Activity) = !detail.marketEntity!!.sequenceNo.isNullOrEmpty()

    @Test
    fun theHeaderShowsTheQuoteAndPushesUpdateIt() {
        val (detail, _) = open()
        waitUntil { quoted(detail) }
        val price = detail.findViewById<TextView>(R.id.tvPrice)
        assertTrue(price.text.toString(), price.text.toString().toDouble() > 0)
        // Each figure of the head follows its caption.
        val head = AppHost.texts(detail.mBinding.headView)
        assertEquals(head.toString(), detail.mBinding.headView.mBinding.tvOpen.text.toString(), head[head.indexOf("今　开") + 1])
        // The 9203 poll comes every 3 s; more quotes within 2.5 s are the 9414 pushes.
        var quotes = 0
        // LiveData hands its current value to a new observer at once, so the count restarts at
        // zero after registering and only later updates are counted.
        detail.mViewModel.marketData.observeForever { quotes++ }
        quotes = 0
        AppHost.idle(2500)
        assertTrue("$quotes", quotes >= 2)
    }

    @Test
    fun theArrowsGoToTheNextAndPreviousInstrument() {
        val (detail, list) = open()
        detail.ivNext!!.performClick()
        AppHost.idle()
        // The next arrow switches the entity at once, so no wait is needed before checking the
        // list's second entry.
        assertEquals(list[1].instID, detail.marketEntity!!.instID)
        // Waits until the entity is the second instrument and quoted before going back.
        waitUntil { quoted(detail) && detail.marketEntity!!.instID == list[1].instID }
        detail.ivPrevious!!.performClick()
        AppHost.idle()
        assertEquals(list[0].instID, detail.marketEntity!!.instID)
        detail.ivPrevious!!.performClick()
        AppHost.idle()
        // At index 0 the previous arrow keeps the instrument and shows the toast 已经是第一个.
        assertEquals("已经是第一个", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theChartTabsSwitchBetweenIntradayAndKLines() {
        val (detail, _) = open()
        // A lambda, so each check reads the container after its click rather than a fragment
        // captured earlier.
        val container = { detail.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        assertTrue(container() is MinutesFragment)
        AppHost.click(detail.window.decorView, "日K")
        assertTrue(container() is kLineFragment)
        AppHost.click(detail.window.decorView, "周K")
        assertTrue(container() is kLineFragment)
    }

    @Test
    fun theStretchButtonOpensTheDetailPopup() {
        val (detail, _) = open()
        waitUntil { quoted(detail) }
        // The test waits for a quote first, then expects the turnover text in the pop-up to be
        // something other than --.
        detail.findViewById<android.view.View>(R.id.iv_stretch).performClick()
        AppHost.idle()
        val popup = AppHost.lastPopup()?.takeIf { it.isShowing }
        assertNotNull(popup)
        val turnOver = popup!!.contentView.findViewById<TextView>(R.id.tv_turn_over).text.toString()
        assertTrue(turnOver, turnOver != "--")
    }

    @Test
    fun theBottomBarDeletesAndAddsTheWatchlistItem() {
        val (detail, list) = open()
        val code = list[0].instID
        // The buttons are found by the app's own string resources; deleting and then adding leaves
        // the entry back in the watchlist.
        AppHost.click(detail.window.decorView, detail.getString(R.string.delete_option_short))
        assertTrue(!MarketCacheHelper.isOptionMarket(code))
        AppHost.click(detail.window.decorView, detail.getString(R.string.add_option_short))
        assertTrue(MarketCacheHelper.isOptionMarket(code))
    }
}
