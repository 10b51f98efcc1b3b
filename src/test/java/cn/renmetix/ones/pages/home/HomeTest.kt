/*
 * Drives the home page inside MainActivity with Robolectric: the banner, the live quote tiles and
 * their flash, the sim balance, the delivery direction block, pull to refresh and event jumps.
 * Each test calls launch, which accepts consent and follows the splash to MainActivity. Views are
 * reached through getters that look up the visible HomeFragment anew on each use. start and end
 * clear shared static state (EventBus subscribers, a sticky event, the flash setting), so screens
 * and settings from one test do not act in the next. The server data the page should show is read
 * back through sim.
 */
package cn.renmetix.ones.pages.home

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.config.GlobalConfig
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.manage.MarketFlashSettingManager
import cn.renmetix.ones.pages.home.event.ToWhichPageEvent
import cn.renmetix.ones.pages.home.widget.MarketView
import cn.renmetix.ones.pages.market.MarketFragment
import cn.renmetix.ones.pages.market.event.SwitchMarketListEvent
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.sim.SimAssetActivity
import cn.renmetix.ones.pages.trade.td.ui.DeferredDirectionActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import cn.renmetix.ones.uikit.widget.banner.ConvenientBanner
import cn.renmetix.ones.uitls.ChannelUtil
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The home page as MainActivity shows it first, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters are evaluated on every use, so after a tab switch home throws instead of
     * handing back a hidden fragment.
     */
    private val main get() = controller.get()
    private val home get() = main.supportFragmentManager.fragments.single { it.isVisible } as HomeFragment
    private val root get() = home.mBinding.root

    /** Logged out, and the screens of earlier tests off EventBus (a static), so they take no jumps. */
    @Before
    fun start() {
        MineHost.reset()
        // typesBySubscriber is EventBus's private map of registered subscribers, read here by
        // reflection.
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        // The keys are copied with toList before unregistering, because unregister changes the map
        // being iterated.
        for (subscriber in (field.get(EventBus.getDefault()) as Map<*, *>).keys.toList()) {
            if (subscriber is android.app.Activity || subscriber is androidx.fragment.app.Fragment) {
                EventBus.getDefault().unregister(subscriber)
            }
        }
    }

    @After
    fun end() {
        // The flash setting and the sticky list event outlive the test, so they are undone here.
        MarketFlashSettingManager.instance.isHomeFlashOpen = false
        EventBus.getDefault().removeStickyEvent(SwitchMarketListEvent::class.java)
        // controller is set only by launch; isInitialized covers tests that stopped before it.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** A first launch: consent given (which starts the rest of the app), then the home page. */
    private fun launch() {
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        controller = AppHost.next(splash.get(), MainActivity::class.java)!!
    }

    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * The tv_money of the sim account block; the tests expect "- -" there while logged out.
     */
    private fun balance() = root.findViewById<View>(R.id.sim_item).findViewById<TextView>(R.id.tv_money).text.toString()

    private fun tiles() = ArrayList<MarketView>().also { list ->
        fun walk(view: View) {
            if (view is MarketView) list.add(view)
            else if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // The walk is depth first, so tiles come back in layout order across the pager's pages.
        walk(root.findViewById(R.id.gridViewPager))
    }

    /** Taps the "更多" of the delivery direction block. */
    private fun moreDirections() {
        root.findViewById<View>(R.id.ll_deferred_direction_more).performClick()
        AppHost.idle()
    }

    /** The stand-in sim API, asked as the app asks it. */
    private fun sim(path: String, params: JSONObject): JSONObject = MineHost.call(
        GlobalConfig.httpOneTradeSimHost.substringAfter(System.getProperty("ones.local") + "/") + "open/gold/v1/" + path,
        params)

    @Test
    fun theBannerShowsTheChannelsPicture() {
        launch()
        val banner = root.findViewById<ConvenientBanner>(R.id.convenient_banner)
        assertTrue(banner.isShown)
        val pager = AppHost.find(banner) { it is ViewPager } as ViewPager
        // One page, the channel's own picture; one page has no dots.
        assertEquals(1, pager.adapter!!.count)
        val picture = pager.getChildAt(0) as ImageView
        AppHost.waitFor { picture.drawable != null }
        // The view model published a single banner entry, the local picture from
        // ChannelUtil.getBanner.
        assertEquals(ChannelUtil.getBanner(), home.requireViewModel().showBannerAd.value!!.single().localSrc)
        // A page turning point with children would be the dots; with one page there are none.
        assertNull(AppHost.find(banner) { it.id == R.id.loPageTurningPoint && (it as android.view.ViewGroup).childCount > 0 })
        // The local picture carries no link: a tap goes to the router, which opens nothing.
        picture.performClick()
        AppHost.idle()
        // nextStartedActivity is null when the tap started nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is HomeFragment)
    }

    @Test
    fun keyQuotesAreLiveFlashOnAChangeAndOpenTheirDetail() {
        MarketFlashSettingManager.instance.isHomeFlashOpen = true
        // Seven quotes: six tiles a page, so two pages and their indicator.
        MarketCacheHelper.saveOptionMarkets(MarketCacheHelper.getOptionMarket().apply {
            // The cache is extended before launch because the page reads its options as it starts;
            // seven entries at six per page give ceil(7 / 6) = 2 pages.
            add(MarketEntity().apply { instID = "Ag99.99"; name = "白银9999"; marketCode = "24833" })
        })
        launch()
        val options = MarketCacheHelper.getOptionMarket()
        // Waits until every option has a tile showing a numeric price, that is, until the first
        // quotes have arrived.
        AppHost.waitFor { tiles().size == options.size && tiles().all { it.findViewById<TextView>(R.id.tv_money).text.toString().toDoubleOrNull() != null } }
        assertEquals(options.map { it.name }, tiles().map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals(2, root.findViewById<ViewPager>(R.id.gridViewPager).adapter!!.count)
        assertTrue(root.findViewById<View>(R.id.magicIndicator).isShown)

        // 9203 every 5 s and the 9414 push every second keep the tiles live.
        var updates = 0
        // observeForever counts every update posted to the view model, whether it comes from
        // polling or from the push; three seconds should bring two or more.
        home.requireViewModel().updateMarket.observeForever { updates++ }
        AppHost.idle(3000)
        assertTrue("$updates", updates >= 2)

        // A price that moves flashes its tile in the colour of its change, then the flash fades.
        val tile = tiles()[0]
        val moved = MarketEntity().apply {
            instID = options[0].instID
            // One above the shown price with a rising change, so the tile sees a move.
            last = ((tile.findViewById<TextView>(R.id.tv_money).text.toString().toDouble()) + 1).toString()
            upDown = "1"
        }
        home.requireViewModel().updateMarket.value = arrayListOf(moved)
        // Both sides get full alpha, so only the RGB of the flash colour is compared, whatever
        // alpha the drawable uses.
        assertEquals(ContextCompat.getColor(main, R.color.home_flash_up_bg) or 0xFF000000.toInt(),
            (tile.background as ColorDrawable).color or 0xFF000000.toInt())
        AppHost.idle(1500)
        // After 1.5 s the flash has faded back to transparent.
        assertEquals(ContextCompat.getColor(main, R.color.transparent), (tile.background as ColorDrawable).color)

        // A tile opens the detail of its quote among the others; "更多" the market tab.
        tiles()[1].performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(MarketDetailV2Activity::class.java.name, detail.component!!.className)
        // INDEX carries the tapped tile's position, so the detail can page among all the quotes.
        assertEquals(1, detail.extras!!.getInt(MarketDetailV2Activity.INDEX))
        AppHost.click(root, "更多")
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is MarketFragment)

        // Back on the home tab, its quotes are live again.
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_firstpage))
        // Reset so that only updates after coming back count.
        updates = 0
        AppHost.idle(3000)
        assertTrue("$updates", updates >= 2)
    }

    @Test
    fun theSimBalanceShowsWhenLoggedInElseTheLoginPrompt() {
        launch()
        // "- -" while logged out.
        assertEquals("- -", balance())
        AppHost.click(root, "模拟交易")
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "去登录")
        assertEquals(UserLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Back from logging in, the page shows the sim account's balance.
        val token = MineHost.loginUser("13900000015")
        // The pause and resume take the place of returning from the login screen; the page is
        // expected to reload on resume.
        controller.pause().resume()
        // The balance the sim back end holds for this session, which the page should come to show.
        val balance = sim("qryTradingAccount", JSONObject().fluentPut("sessionID", token))
            .getJSONObject("data").getString("balance")
        AppHost.waitFor { balance() == balance }
        AppHost.click(root, "模拟交易")
        assertEquals(SimAssetActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLatestDeliveryDirectionAndItsHistory() {
        launch()
        // The three most recent rows; the first row's trading day is taken as the latest.
        val rows = sim("getDeferDeliveryQuo", JSONObject().fluentPut("limit", 3)).getJSONArray("data")
        val day = rows.getJSONObject(0).getString("tradingDay")
        // The page shows the yyyyMMdd day with dashes after the year and after the month.
        AppHost.waitFor { text(R.id.tv_deferred_direction_time) == day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) }
        for ((contract, view) in listOf("Ag(T+D)" to R.id.tv_ag_td, "Au(T+D)" to R.id.tv_au_td, "mAu(T+D)" to R.id.tv_m_au_td)) {
            val row = (rows as JSONArray).map { it as JSONObject }.single { it["tradingDay"] == day && it["instrumentId"] == contract }
            // midbidLot is compared with midaskLot: more bid lots read "多付空", fewer read "空付多",
            // equal reads "无"; for example 30 against 20 compares to 1, giving "多付空".
            val direction = row.getLongValue("midbidLot").compareTo(row.getLongValue("midaskLot"))
            assertEquals(contract, if (direction > 0) "多付空" else if (direction < 0) "空付多" else "无", text(view))
        }
        moreDirections()
        val history = AppHost.next(main, DeferredDirectionActivity::class.java)!!.get()
        AppHost.waitFor { history.mDataList.isNotEmpty() }
        // The history opens on the same latest day.
        assertEquals(day, history.mDataList[0].exch_date)
    }

    @Test
    fun pullingToRefreshReloadsThePage() {
        launch()
        MineHost.loginUser("13900000016")
        // A login after launch does not update the page by itself; the balance stays "- -" until a
        // refresh.
        assertEquals("- -", balance())
        home.refreshLayout!!.autoRefresh()
        // Done once the balance has loaded and the refresh layout is back at rest.
        AppHost.waitFor { balance() != "- -" && home.refreshLayout!!.state == RefreshState.None }
    }

    @Test
    fun aJumpFromAScreenOnTopBringsTheMainScreenForward() {
        launch()
        moreDirections()
        AppHost.next(main, DeferredDirectionActivity::class.java)!!
        // Posted while DeferredDirectionActivity is on top; the application shadow reports the
        // next intent started.
        EventBus.getDefault().post(ToWhichPageEvent(1030))
        AppHost.idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The one MainActivity comes forward (singleTask), on the trade tab.
        val info = main.packageManager.getActivityInfo(intent.component!!, 0)
        // With singleTask, the existing MainActivity takes the intent instead of a new one
        // stacking on top; its visible fragment is then expected to be the gold login.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        assertNotNull(main.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? GoldLoginFragment)
    }
}
