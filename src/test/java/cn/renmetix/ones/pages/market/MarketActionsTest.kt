/*
 * Checks what the quote detail screen and the settings sheet lead to, with Robolectric and the
 * app's servers started for each test. start accepts the privacy prompt and returns MainActivity.
 * detail builds MarketDetailV2Activity from the intent MainActivity recorded and keeps each
 * controller, so end can destroy it along with main. The trade tests switch the gold login through
 * GoldAccountManager, and the explanation test reads a private view by reflection. The settings
 * test goes from the market tab to the account tab, the settings screen and its sheet, then back
 * to the lists.
 */
package cn.renmetix.ones.pages.market

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.ui.MarketListFragment
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.mine.ui.SettingActivity
import cn.renmetix.ones.pages.trade.td.GoldActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity
import cn.renmetix.ones.web.WebActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * What the detail and the settings lead to: trading from the detail (the gold channel), the
 * product explanation page and the market settings applied to the lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MarketActionsTest {

    /**
     * Null until start runs, so end skips tests that never launched.
     */
    private var main: ActivityController<MainActivity>? = null

    /** Servers up, logged out, and no screen of an earlier test left on EventBus. */
    @Before
    fun reset() {
        AppHost.startServers()
        GoldAccountManager.logout()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        // The keys are copied with toList because unregister changes the map; only activities and
        // fragments are removed, and other subscribers stay.
        for (subscriber in (field.get(EventBus.getDefault()) as Map<*, *>).keys.toList()) {
            if (subscriber is android.app.Activity || subscriber is androidx.fragment.app.Fragment) {
                EventBus.getDefault().unregister(subscriber)
            }
        }
    }

    private val details = ArrayList<ActivityController<MarketDetailV2Activity>>()

    /** Ends the test's screens, so their quote polling stops. */
    @After
    fun end() {
        // Destroying each detail screen and main ends their quote polling, and the logout keeps
        // the gold login from reaching the next test.
        details.forEach { it.pause().stop().destroy() }
        main?.pause()?.stop()?.destroy()
        GoldAccountManager.logout()
    }

    private fun start(): MainActivity {
        val splash = AppHost.launch()
        // The privacy prompt, even when another dialog came up after it.
        fun prompt() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && AppHost.texts(it.window!!.decorView).contains("同意") }
        val end = System.currentTimeMillis() + 5000
        // Polls up to five seconds in 100 ms steps; if the prompt never shows, the !! below fails
        // the test.
        while (prompt() == null && System.currentTimeMillis() < end) AppHost.idle(100)
        AppHost.click(prompt()!!.window!!.decorView, "同意")
        main = AppHost.next(splash.get(), MainActivity::class.java)!!
        return main!!.get()
    }

    /**
     * main defaults to a fresh launch, evaluated only when no activity is passed, so a second
     * detail in one test reuses the first launch.
     */
    private fun detail(code: ProdCodeEnum, main: MainActivity = start()): MarketDetailV2Activity {
        // start only records an intent on main; Robolectric builds the detail from that intent,
        // and the one-second idle lets its first quotes load.
        MarketDetailV2Activity.start(main, MarketUtil.getMarkets(arrayOf(code)), 0)
        return Robolectric.buildActivity(MarketDetailV2Activity::class.java, shadowOf(main).nextStartedActivity)
            .setup().also { details.add(it); AppHost.idle(1000) }.get()
    }

    private fun trade(detail: MarketDetailV2Activity) = detail.findViewById<View>(R.id.ll_trade).performClick()

    @Test
    fun tradeOnATdProductOpensGoldLoginOrGoldTrading() {
        val detail = detail(ProdCodeEnum.AU_TD)
        // While logged out, trading opens the gold login; after a gold login the same button opens
        // gold trading on the order page for the product.
        trade(detail)
        assertEquals(GoldLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "gold-session" })
        trade(detail)
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(GoldActivity::class.java.name, intent.component!!.className)
        assertEquals("order", intent.getStringExtra(GoldActivity.PAGE_TYPE))
        assertEquals("Au(T+D)", intent.getStringExtra("order_product_code"))
    }

    @Test
    fun tradeOnASpotProductIsNotSupported() {
        val detail = detail(ProdCodeEnum.AU9999)
        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "gold-session" })
        trade(detail)
        AppHost.idle()
        // A spot product answers with a dialog and starts nothing.
        assertTrue(AppHost.texts(AppHost.dialog()!!.window!!.decorView).contains("暂不支持现货品种的交易"))
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        // International gold and FX have no trade button.
        assertEquals(View.GONE, detail(ProdCodeEnum.I5120, main!!.get()).findViewById<View>(R.id.ll_trade).visibility)
    }

    @Test
    fun theTitleBarIconOpensTheProductExplanation() {
        val detail = detail(ProdCodeEnum.AG_TD)
        // explainMenuView is private, so it is read by reflection.
        val icon = detail.javaClass.getDeclaredField("explainMenuView").apply { isAccessible = true }.get(detail) as View
        icon.performClick()
        val page = AppHost.next(detail, WebActivity::class.java)!!.get()
        assertTrue(AppHost.texts(page.window.decorView).contains("白银延期"))
        assertEquals("https://m.quotes.example/protocol/detail/Ag(T+D)?dark=0",
            shadowOf(page.mBinding.browserLayout.webView).lastLoadedUrl)
    }

    @Test
    fun theMarketSettingsFromTheSettingsScreenApplyToTheLists() {
        val main = start()
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_market))
        AppHost.click(main.window.decorView, "上海黄金")
        val market = main.supportFragmentManager.fragments.single { it.isVisible } as MarketFragment
        // The pager's page fragments are found by the tag "f" plus the current item; the lookup
        // runs on each call, so it follows the visible page.
        fun page() = market.childFragmentManager.findFragmentByTag("f" + market.mBinding.viewPager.currentItem) as MarketListFragment
        val end = System.currentTimeMillis() + 8000
        // Waits up to eight seconds until every row has a sequenceNo, taken to mean the list has
        // loaded its quotes.
        while (page().list.any { it.sequenceNo.isNullOrEmpty() } && System.currentTimeMillis() < end) AppHost.idle(100)
        fun row() = page().requireView().findViewById<ListView>(R.id.list_view).getChildAt(0)
        // By default the change amount and the trade state are hidden.
        assertEquals(View.GONE, row().findViewById<View>(R.id.tvUpDown).visibility)
        assertEquals(View.GONE, row().findViewById<View>(R.id.tv_state).visibility)

        // Settings are reached from the "my" tab; their market row opens the sheet.
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_account))
        main.findViewById<View>(R.id.ll_push_setting).performClick()
        val settings = AppHost.next(main, SettingActivity::class.java)!!.get()
        settings.findViewById<View>(R.id.rl_market_flash).performClick()
        AppHost.idle()
        val sheet = AppHost.dialog()!!.window!!.decorView
        for (word in listOf("行情列表显示涨跌额", "行情列表显示交易状态", "上海黄金分为黄金延期与黄金现货")) {
            // Each switch is found by its label and must be shown; a missing one fails on the !!.
            AppHost.find(sheet) { it is SwitchCompat && it.text == word && it.isShown }!!.performClick()
        }
        // The three switches are expected to write through to MarketCacheHelper at once.
        assertTrue(MarketCacheHelper.getBoothUpDownMode() && MarketCacheHelper.getShowTradeState() && MarketCacheHelper.getSHGoldSplit())
        // Gives the lists time to pick up the new settings before the tab is opened again.
        AppHost.idle(1500)

        // The split shows deferred and spot gold as two categories; the lists show the change
        // amount beside the rate and the trade state.
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_market))
        val tabs = AppHost.texts(main.window.decorView)
        // The tab labels are the failure message; with the split on, the single "上海黄金" tab gives
        // way to two categories.
        assertTrue(tabs.toString(), tabs.containsAll(listOf("黄金延期", "黄金现货")) && !tabs.contains("上海黄金"))
        AppHost.click(main.window.decorView, "黄金延期")
        AppHost.idle(1500)
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.tvUpDown).visibility)
        // row reads whichever page is current now, so these checks run on the "黄金延期" list.
        assertFalse(row().findViewById<TextView>(R.id.tv_state).text.isNullOrEmpty())
    }
}
