/*
 * Runs the app as the futures channel through ChannelRunner and checks its market tab and the path
 * from a contract to trading. reset() starts the servers, clears the futures login and the static
 * contract and product-type caches, and unregisters any Activity or Fragment that EventBus still
 * holds. end() destroys the detail and then MainActivity, and clears the caches again. shfe() is
 * the shared entry: it opens the market tab, selects 上期所 and waits until every contract on the
 * SHFE page has a quote, then returns that page.
 */
package cn.renmetix.ones.pages.market

import android.view.View
import android.widget.ListView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.ChannelRunner
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.ui.MarketListFragment
import cn.renmetix.ones.pages.market.ui.MinutesFragment
import cn.renmetix.ones.pages.trade.futures.FuturesOrderActivity
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The futures channel's market tab: an exchange's list of main contracts and its product types
 * (9209, 9212), and trading from a contract's detail.
 */
@RunWith(ChannelRunner::class)
@ChannelRunner.Channel("cn.renmetix.qihuo")
@Config(qualifiers = "w360dp-h740dp")
class MarketFuturesChannelTest {

    private var main: ActivityController<MainActivity>? = null

    /**
     * Each test starts logged out, with no contracts or product types cached (the cache is
     * static, shared by the channel's tests) and no earlier screen on EventBus.
     */
    @Before
    fun reset() {
        AppHost.startServers()
        forget()
        // EventBus keeps its subscribers in the private map typesBySubscriber, read here by
        // reflection; the keys are copied with toList so unregistering doesn't change the map
        // being iterated.
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        for (subscriber in (field.get(EventBus.getDefault()) as Map<*, *>).keys.toList()) {
            // Only screens are removed; other subscribers stay registered.
            if (subscriber is android.app.Activity || subscriber is androidx.fragment.app.Fragment) {
                EventBus.getDefault().unregister(subscriber)
            }
        }
    }

    private var detailScreen: ActivityController<MarketDetailV2Activity>? = null

    @After
    fun end() {
        // The detail goes first, and the null-safe calls cover a test that never opened it.
        detailScreen?.pause()?.stop()?.destroy()
        main?.pause()?.stop()?.destroy()
        forget()
    }

    /**
     * Logs out and empties both futures caches; SHFE's product-type list is cleared by setting it
     * to null.
     */
    private fun forget() {
        FuturesAccountManager.logout()
        FuturesCacheManager.clearFuturesMarketList()
        FuturesCacheManager.setFuturesMarketTypeList("SHFE", null)
    }

    /** The market tab on the SHFE category, its list quoted. */
    private fun shfe(): MarketListFragment {
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        main = AppHost.next(splash.get(), MainActivity::class.java)!!
        val activity = main!!.get()
        AppHost.click(activity.window.decorView, activity.getString(R.string.homepage_market))
        AppHost.idle(1000)
        // Waits until the 上期所 text is on screen before the tab checks.
        AppHost.waitFor { AppHost.texts(activity.window.decorView).contains("上期所") }
        // The exchanges of 9211 sit behind the fixed watchlist and main-contract tabs.
        assertTrue(AppHost.texts(activity.window.decorView).containsAll(listOf("自选", "主力")))
        AppHost.click(activity.window.decorView, "上期所")
        // The one visible top-level fragment is the market tab; single fails if none or several
        // are visible.
        val market = activity.supportFragmentManager.fragments.single { it.isVisible } as MarketFragment
        // The page fragment is looked up by f followed by the pager's current item, so item 3
        // would be f3.
        val page = market.childFragmentManager.findFragmentByTag("f" + market.mBinding.viewPager.currentItem) as MarketListFragment
        assertEquals("SHFE", page.category)
        // Every row must carry a sequenceNo, meaning it is quoted and not just listed.
        AppHost.waitFor { page.list.isNotEmpty() && page.list.all { !it.sequenceNo.isNullOrEmpty() } }
        return page
    }

    @Test
    fun anExchangeListsItsMainContractsAndAProductTypeItsOwn() {
        val page = shfe()
        // The main contracts: the nearer month of each variety.
        assertEquals(listOf("au", "ag"), page.list.map { it.instID!!.take(2) })
        assertTrue(page.list.all { it.isTop })
        AppHost.click(page.requireView(), "沪银")
        AppHost.waitFor { page.list.size == 2 && page.list.all { it.marketType == "ag" } }
        // After 沪银 is chosen, the list narrows to its two ag contracts, and only one of them is
        // marked isTop.
        assertEquals(1, page.list.count { it.isTop })
        // Sorted up, down and back to unsorted, the list keeps to the product type.
        val header = page.requireView().findViewById<View>(R.id.arrowUpDownOrRate)
        // Three clicks take the sort through up, down and back; the wait then checks that the
        // product-type filter held throughout.
        repeat(3) { header.performClick() }
        AppHost.waitFor { page.list.size == 2 && page.list.all { it.marketType == "ag" } }
    }

    @Test
    fun tradeOnAContractOpensTheFuturesLoginOrTheOrder() {
        val page = shfe()
        val list = page.requireView().findViewById<ListView>(R.id.list_view)
        list.performItemClick(list.getChildAt(0), 0, 0)
        // Tapping row 0 starts the detail, which is built from the intent MainActivity recorded.
        detailScreen = Robolectric.buildActivity(MarketDetailV2Activity::class.java, shadowOf(main!!.get()).nextStartedActivity).setup()
        val detail = detailScreen!!.get()
        AppHost.idle(1000)
        // The intraday axis holds the variety's sessions (9208): SHFE gold's 555 minutes.
        val minutes = detail.supportFragmentManager.findFragmentById(R.id.fragment_container) as MinutesFragment
        // SHFE gold's 555 session minutes put the axis maximum at 556f.
        AppHost.waitFor { minutes.mBinding.lineChart.xAxis.axisMaximum == 556f }
        // The code is read now so the order intent can be compared with the contract that was
        // tapped.
        val code = page.list[0].instID
        detail.findViewById<View>(R.id.ll_trade).performClick()
        // While logged out, the trade button starts the futures login screen.
        assertEquals(FuturesLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // Logging in with any session id makes the same button start the order screen instead.
        FuturesAccountManager.login(FuturesAccountEntity().apply { sessionId = "futures-session" })
        detail.findViewById<View>(R.id.ll_trade).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(FuturesOrderActivity::class.java.name, intent.component!!.className)
        // The order screen receives the contract's MarketEntity as a Serializable extra under
        // KEY_PROD_CODE.
        assertEquals(code, (intent.getSerializableExtra(FuturesOrderActivity.KEY_PROD_CODE) as MarketEntity).instID)
    }
}
