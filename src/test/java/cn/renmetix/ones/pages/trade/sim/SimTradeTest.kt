/*
 * Drives the app's sim trading screens end to end under Robolectric: MainActivity's "模拟" tab, its
 * assets and order pages, and the activities the assets menu opens. Each test starts in logIn,
 * which logs in a new phone number and turns the sim tab on, and ends in logOut, which logs out,
 * destroys every activity kept in opened and empties the default EventBus. The view helpers read
 * and tap the screens, while sim, insert, orders and positions call the sim API directly with the
 * session token. Orders can therefore be placed without the UI, and what the screens show is
 * checked against the server's own lists.
 */
package cn.renmetix.ones.pages.trade.sim

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.AppHost.popup
import cn.renmetix.ones.AppHost.waitFor
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.config.GlobalConfig
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.mine.manage.MineCacheHelper
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.sim.ui.AssetDetailActivity
import cn.renmetix.ones.pages.trade.sim.ui.AssetFragment
import cn.renmetix.ones.pages.trade.sim.ui.OrderFragment
import cn.renmetix.ones.pages.trade.sim.ui.QueryDelegationActivity
import cn.renmetix.ones.pages.trade.sim.ui.QueryTransactionActivity
import cn.renmetix.ones.pages.trade.sim.ui.RevokeDeclarationActivity
import cn.renmetix.ones.uitls.TransformManager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * The sim jobs as the app runs them, from the "模拟" tab (shown by the mine setting) with its
 * assets and order pages and the screens its menu opens, against the stand-in sim API as the
 * logged-in user's sim account; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class SimTradeTest {

    /**
     * Session ID returned by MineHost.loginUser in logIn; sim() adds it to every API call as
     * "sessionID".
     */
    private var token = ""

    /** The activities the test opened, ended with it (their quote polling and subscriptions too). */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * Resets MineHost's state before logging in, so no user or order from an earlier test carries
     * over.
     */
    @Before
    fun logIn() {
        MineHost.reset()
        // The counter in the companion object makes a new account for each logIn in the same
        // loaded class: the first gives "1393000" + "1000", so "13930001000", and the next gives
        // "13930001001".
        token = MineHost.loginUser("1393000" + (1000 + members++))
        // Makes the bottom bar show the "模拟" tab. The tap filter's clock is then set to half of
        // Long.MIN_VALUE, which is far in the past. Unlike Long.MIN_VALUE itself, it leaves room
        // for a current time minus it to stay within a Long.
        MineCacheHelper.simTabInBottomBar = true
        // The tap filter's time is the clock of an earlier test.
        ClickFilter::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /**
     * Undoes logIn's setting and login, then ends the screens in the reverse of the order they
     * were opened.
     */
    @After
    fun logOut() {
        MineCacheHelper.simTabInBottomBar = false
        UserAccountManager.logout()
        // Newest first, each inside runCatching, so one screen that fails while ending does not
        // stop the others from being destroyed.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // What the screens' ends left on the bus.
        val bus = EventBus.getDefault()
        // Reads EventBus's private subscriber map by reflection. Its keys are copied with toList
        // before unregistering, because each unregister removes an entry from that same map.
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
    }

    /** MainActivity past the splash, on the "模拟" tab. */
    private fun simTab(): MainActivity {
        // The launched splash goes into opened so logOut destroys it too.
        val splash = AppHost.launch().also { opened.add(it) }
        // The splash shows a dialog that must be accepted with "同意" before MainActivity starts;
        // the `!!` throws here if no dialog is up.
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        // MainActivity is the activity the splash started, built and resumed by next().
        val main = next(splash.get(), MainActivity::class.java)
        // Selecting the bottom bar's "模拟" tab; this only works because logIn set
        // simTabInBottomBar.
        AppHost.click(main.window.decorView, "模拟")
        return main
    }

    /** The activity that one started last, built and resumed. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T = AppHost.next(from, type)!!.also { opened.add(it) }.get()

    /** The first shown fragment of that type, through every fragment manager. */
    private fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): View {
        // Depth-first over the manager's fragments. A fragment of the type that is added but
        // hidden is skipped, yet its children are still searched.
        fun search(manager: FragmentManager): T? {
            for (f in manager.fragments) {
                if (type.isInstance(f) && f.isVisible) return type.cast(f)
                // Only added fragments are entered, since an unattached fragment's
                // childFragmentManager throws.
                if (f.isAdded) search(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        // A missing fragment fails as an AssertionError naming the type. requireView then throws
        // if the fragment has no view.
        return (search(activity.supportFragmentManager) ?: throw AssertionError("no ${type.simpleName} shown")).requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun tap(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    /** The shown views of that id, in screen order (a list's rows). */
    private fun all(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        // isShown drops views that are gone or have a hidden ancestor, so rows not on screen are
        // not counted.
        AppHost.find(root) { if (it.id == id && it.isShown) found.add(it); false }
        return found
    }

    /**
     * An empty list when no dialog is showing, so contains checks simply fail rather than throw.
     */
    private fun dialogTexts() = AppHost.dialog()?.let { AppHost.texts(it.window!!.decorView) } ?: emptyList()

    /**
     * Throws through `!!` when no dialog is showing.
     */
    private fun dialogClick(text: String) = AppHost.click(AppHost.dialog()!!.window!!.decorView, text)

    /** Waits for the alert with that message and closes it. */
    private fun alert(message: String) {
        // Polls until the message appears, then closes it with the alert's "确定" button.
        waitFor(message) { dialogTexts().contains(message) }
        dialogClick("确定")
    }

    /** One call to the stand-in sim API as the app's user. */
    private fun sim(path: String, params: JSONObject = JSONObject()): Any? =
        MineHost.call(URI.create(GlobalConfig.httpOneTradeSimHost).path.substring(1) + "open/gold/v1/" + path,
            params.fluentPut("sessionID", token)).get("data")

    /**
     * sim() builds its path from the path of GlobalConfig.httpOneTradeSimHost without its leading
     * slash, plus "open/gold/v1/" and the call name. For a host path of "/x/", qryOrder becomes
     * "x/open/gold/v1/qryOrder". The tests read these lists newest first: index 0 is the order
     * placed last. The cast throws if "data" is not an array.
     */
    private fun orders() = sim("qryOrder") as JSONArray
    private fun positions() = sim("qryInvestorPositionDetail") as JSONArray

    /** An Ag(T+D) order entered at the stand-in (at the high limit a buy fills, at the low it works). */
    private fun insert(offset: String, direction: String, price: String, volume: Int) {
        // Places an order through the API, bypassing the order form. price is taken as given,
        // usually one of the limits read by limits().
        sim("orderInsert", JSONObject().fluentPut("instrumentID", "Ag(T+D)").fluentPut("combOffsetFlag", offset)
            .fluentPut("direction", direction).fluentPut("limitPrice", price).fluentPut("volumeTotalOriginal", "$volume"))
    }

    /**
     * Index 0 of the sim page's tab layout is the assets page and index 1 is the order page. The
     * wait lets the switched page load.
     */
    private fun pageTab(main: MainActivity, index: Int) {
        shown(main, SimTradeFragment::class.java).findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
        AppHost.idle(1000)
    }

    /** The order page once its quote has arrived. */
    private fun quoted(page: View): View {
        // The price field holds a number only after the quote has filled it in.
        waitFor("quote") { text(page, R.id.et_price).toDoubleOrNull() != null }
        return page
    }

    /** The sim tab's order page with its quote: the day's high and low limits of Ag(T+D). */
    private fun limits(main: MainActivity): Pair<String, String> {
        // The main screen is left on the order page, which later shown(main, OrderFragment) calls
        // rely on.
        pageTab(main, 1)
        val page = quoted(shown(main, OrderFragment::class.java))
        return text(page, R.id.tv_high_limit) to text(page, R.id.tv_low_limit)
    }

    /** Taps the entry of the assets page's menu with that title: the screen it opens. */
    private fun <T : Activity> menu(main: MainActivity, title: String, type: Class<T>): T {
        // The menu entries live on the assets page, so that tab is selected first.
        pageTab(main, 0)
        AppHost.click(shown(main, AssetFragment::class.java), title)
        return next(main, type)
    }

    @Test
    fun theSimTabAndSimAssetsShowTheFundsAndTheirBreakdown() {
        val main = simTab()
        val assets = shown(main, AssetFragment::class.java)
        // A new sim account starts with 1000000.00 in total funds, all of it available.
        waitFor("funds") { text(assets, R.id.tv_total_funds) == "1000000.00" }
        assertEquals("1000000.00", text(assets, R.id.tv_can_use_capital))
        AppHost.click(assets, "详情")
        val detail = next(main, AssetDetailActivity::class.java)
        assertTrue(AppHost.texts(detail.window.decorView).containsAll(listOf("模拟资产详情", "净资产", "1000000.00", "可用资金")))
        // Home opens the same page in its own screen.
        SimAssetActivity.start(main)
        val simAssets = next(main, SimAssetActivity::class.java)
        assertEquals("1000000.00", text(shown(simAssets, AssetFragment::class.java), R.id.tv_total_funds))
    }

    @Test
    fun aPositionShowsItsLiveProfitAndClosesFromBothPages() {
        val main = simTab()
        val (high, low) = limits(main)
        // Four lots at the high limit, so the buy fills at once and a position exists.
        insert("0", "0", high, 4)
        pageTab(main, 0)
        val assets = shown(main, AssetFragment::class.java)
        waitFor("position") { AppHost.texts(assets).containsAll(listOf("白银延期", "开多", "4手")) }
        // The row prefixes a gain with "+". Once that is stripped, the text must equal the
        // server's positionProfitByTrade for the first position.
        waitFor("live profit") {
            (all(assets, R.id.tv_floating_profit_and_loss)[0] as TextView).text.toString().removePrefix("+") == positions().getJSONObject(0).getString("positionProfitByTrade")
        }
        AppHost.click(assets, "平仓")
        AppHost.idle(1000)
        val pop = popup()
        // "1/2" of the 4 lots held fills in 2.
        AppHost.click(pop, "1/2")
        // Closing at the low limit so the sell fills; the confirmation must repeat the side,
        // product, lots and price.
        pop.findViewById<TextView>(R.id.et_input_price).text = low
        AppHost.click(pop, "确认平仓")
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("平多", "白银延期", "2", low)))
        dialogClick("确定")
        alert("委托申报成功")
        // 4 held minus the 2 closed leaves 2.
        assertEquals("2", positions().getJSONObject(0).getString("volume"))

        // The order page's quick close sells the rest at the bid.
        pageTab(main, 1)
        val page = shown(main, OrderFragment::class.java)
        waitFor("rest") { AppHost.texts(page).contains("2手") }
        AppHost.click(page, "快速平仓")
        waitFor("quick close") { dialogTexts().containsAll(listOf("快速平仓", "平多", "2")) }
        dialogClick("确定")
        alert("委托申报成功")
        // The newest order is the quick close; its flags and its volume of all 2 remaining lots
        // are checked.
        val close = orders().getJSONObject(0)
        assertEquals(listOf("1", "1", "2"), listOf("direction", "combOffsetFlag", "volumeTotalOriginal").map { close.getString(it) })
    }

    @Test
    fun anOrderOfAPickedProductIsConfirmedAndPlacedAndTheQuoteOpensTheDetail() {
        val main = simTab()
        val order = menu(main, "模拟下单", SimOrderActivity::class.java)
        val page = quoted(shown(order, OrderFragment::class.java))
        // The picker offers the sim products.
        tap(page, R.id.ll_prod_code)
        val list = popup().findViewById<ListView>(R.id.list_view)
        // The product's index in TransformManager's list is used as its row position in the
        // picker, so the two orders must match.
        val au = TransformManager.getSimDelayProdCode().indexOf("Au(T+D)")
        list.performItemClick(null, au, 0)
        AppHost.idle()
        assertEquals("Au(T+D)", text(page, R.id.tv_prod_alternative_name))
        // Choosing a product swaps the quote, so the page is waited on again before entering lots.
        quoted(page)
        page.findViewById<TextView>(R.id.et_num).text = "3"
        AppHost.click(page, "开多(模拟)")
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("开多详情", "黄金延期", "3")))
        dialogClick("确定")
        alert("委托申报成功")
        val placed = orders().getJSONObject(0)
        // The placed order must carry the picked product, the form's 3 lots and the same flags
        // insert uses for an opening buy.
        assertEquals(listOf("Au(T+D)", "0", "0", "3"), listOf("instrumentID", "direction", "combOffsetFlag", "volumeTotalOriginal").map { placed.getString(it) })

        tap(page, R.id.ll_market_detail)
        // Only the started intent is checked; the detail screen itself is not built.
        assertEquals(MarketDetailV2Activity::class.java.name, shadowOf(order).nextStartedActivity.component!!.className)
    }

    @Test
    fun todaysOrdersListAndCancelOne() {
        val main = simTab()
        val (high, low) = limits(main)
        // One filled order (buy at the high limit) and one working order (2 lots at the low
        // limit), placed in that order.
        insert("0", "0", high, 1)
        insert("0", "0", low, 2)
        val page = shown(main, OrderFragment::class.java)
        // Index 1 of the order page's own tab layout holds today's orders.
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppHost.idle(1500)
        // Newest first: the working order can be cancelled, the filled one not.
        assertEquals(listOf("已报入", "全部成交"), all(page, R.id.tv_state).map { (it as TextView).text.toString() })
        val revoke = all(page, R.id.ll_revoke)
        assertEquals(listOf(true, false), revoke.map { it.isEnabled })
        AppHost.click(page, "撤单")
        dialogClick("确定")
        alert("撤单申报成功")
        // Index 0 is the low-limit order placed last, the one just cancelled.
        assertEquals("5", orders().getJSONObject(0).getString("orderStatus"))

        val history = menu(main, "委托单", QueryDelegationActivity::class.java)
        waitFor("listed") { AppHost.texts(history.window.decorView).contains("已撤销") }
        // The delegation history keeps both the filled and the cancelled order.
        assertEquals(2, history.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun theCancelScreenListsTheUnfilledOrdersAndCancelsThem() {
        val main = simTab()
        val (high, low) = limits(main)
        // The working order is placed first here, so later it sits at index 1 of orders().
        insert("0", "0", low, 2)
        insert("0", "0", high, 1)
        val screen = menu(main, "撤单", RevokeDeclarationActivity::class.java)
        val root = screen.window.decorView
        // The filled order is left out.
        waitFor("listed") { all(root, R.id.tv_revoke).size == 1 }
        assertTrue(AppHost.texts(root).containsAll(listOf("已报入", "2手")))
        // The tap is limited to the list, so the screen's own "撤单" title is not matched.
        AppHost.click(root.findViewById(R.id.recycler_view), "撤单")
        dialogClick("确定")
        alert("撤单申报成功")
        // Index 1 is the low-limit order placed first, the one cancelled.
        assertEquals("5", orders().getJSONObject(1).getString("orderStatus"))
        // After the reload the cancelled order stays listed, no longer cancellable.
        waitFor("reloaded") { AppHost.texts(root).contains("已撤销") }
        // single() also asserts that the reload still lists exactly one row.
        assertFalse(all(root, R.id.tv_revoke).single().isEnabled)
    }

    @Test
    fun fillsAreListedOnTheOrderPageAndTheFillsScreen() {
        val main = simTab()
        val (high, _) = limits(main)
        insert("0", "0", high, 2)
        // The fill price is taken from the server's fill list, since the screens must show it
        // as-is.
        val price = (sim("qryTrade") as JSONArray).getJSONObject(0).getString("price")
        val page = shown(main, OrderFragment::class.java)
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        waitFor("fill") { AppHost.texts(page).containsAll(listOf("白银延期", "开多", "2手", price)) }
        val fills = menu(main, "成交单", QueryTransactionActivity::class.java)
        waitFor("fills screen") { AppHost.texts(fills.window.decorView).containsAll(listOf("白银延期", "开多", "2手", price)) }
    }

    @Test
    fun loggedOutTheSimMenuAsksForTheUserLogin() {
        // Logged out before the app starts, so the sim tab opens with no account.
        UserAccountManager.logout()
        val main = simTab()
        val assets = shown(main, AssetFragment::class.java)
        AppHost.idle(1000)
        // With no account, no funds are loaded and the total stays empty.
        assertEquals("", text(assets, R.id.tv_total_funds))
        AppHost.click(assets, "委托单")
        // A menu entry asks for the user login instead of opening its screen.
        assertTrue(dialogTexts().contains("需要登录才能进行模拟操作，是否进行登录"))
        dialogClick("确定")
        // Confirming starts the login screen; only its intent is checked.
        assertEquals(UserLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOrderFormChecksItsInputAndShowsARefusal() {
        val main = simTab()
        val (high, _) = limits(main)
        val page = shown(main, OrderFragment::class.java)
        val price = page.findViewById<TextView>(R.id.et_price)
        val num = page.findViewById<TextView>(R.id.et_num)
        // Sets both fields, taps buy and returns the dialog's texts. It closes the dialog so the
        // next call starts without one, and the `!!` throws if no dialog appeared.
        fun buy(p: String, n: String): List<String> {
            price.text = p
            num.text = n
            AppHost.click(page, "开多(模拟)")
            return dialogTexts().also { AppHost.dialog()!!.dismiss() }
        }
        // Each bad input gets its own message: empty price, price not a number, empty lots, zero
        // lots.
        assertTrue(buy("", "1").contains("请输入委托价格"))
        assertTrue(buy("--", "1").contains("请输入正确的委托价格"))
        assertTrue(buy("5000", "").contains("请输入委托数量"))
        assertTrue(buy("5000", "0").contains("请输入正确的委托数量"))
        // Ag steps by whole yuan; the lots never go below 1.
        price.text = "5000"
        tap(page, R.id.iv_price_plus)
        // 5000 plus one step gives 5001.
        assertEquals("5001", price.text.toString())
        num.text = "1"
        tap(page, R.id.iv_num_minus)
        // Minus at 1 keeps 1.
        assertEquals("1", num.text.toString())
        // Above the day's high limit the server refuses, and its message shows.
        price.text = (high.toInt() + 1).toString()
        // The form passes this price; the confirmation is accepted and the refusal comes back from
        // the server.
        tap(page, R.id.ll_buy)
        dialogClick("确定")
        alert("委托价格超出涨跌停板")
        // A refused order is not recorded.
        assertTrue(orders().isEmpty())
    }

    @Test
    fun closingTakesAShareOfThePositionNeverNoneAndNoMoreThanHeld() {
        val main = simTab()
        val (high, low) = limits(main)
        // Seven filled lots give shares that do not divide evenly.
        insert("0", "0", high, 7)
        pageTab(main, 0)
        val assets = shown(main, AssetFragment::class.java)
        waitFor("position") { all(assets, R.id.tv_close).size == 1 }
        all(assets, R.id.tv_close)[0].performClick()
        AppHost.idle(1000)
        val pop = popup()
        val lots = pop.findViewById<TextView>(R.id.et_input_num)
        // A quarter and a half round down; all is the whole position.
        assertEquals(listOf("1", "3", "7"), listOf(R.id.tv_num_quarter, R.id.tv_num_half, R.id.tv_num_all).map { tap(pop, it); lots.text.toString() })
        pop.findViewById<TextView>(R.id.et_input_price).text = low
        // Zero lots is refused by a toast before any dialog.
        lots.text = "0"
        tap(pop, R.id.ll_close_position)
        assertEquals("手数不能为0!", ShadowToast.getTextOfLatestToast())
        // The popup lets more than the position through; the server refuses it.
        lots.text = "8"
        tap(pop, R.id.ll_close_position)
        dialogClick("确定")
        alert("可平仓数量不足")
        // The refused close leaves the position at 7.
        assertEquals("7", positions().getJSONObject(0).getString("volume"))
    }

    companion object {
        /**
         * Shared by every instance of the class, so each logIn moves it on.
         */
        private var members = 0
    }
}
