/*
 * Drives the trade tab's order page end to end, for an account logged in through TdHost.loggedIn.
 * orderPage opens the 下单 tab and waits until the price field holds a number from the live quote.
 * The tests then fill the form, confirm the dialogs, and read the sub-tabs for positions, today's
 * orders and fills. Server replies such as 委托申报成功 or a refusal message arrive asynchronously, so
 * the tests wait for dialog and list texts instead of assuming a fixed delay. One test also places
 * an order from the investor's own session and checks the stored order states through the order
 * query.
 */
package cn.renmetix.ones.pages.trade.td

import android.view.View
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderDelegateFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderPositionFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderTransactionFragment
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Closing a position, placing an order (its quote opens the market detail, whose trade button
 * opens GoldActivity), today's orders and cancelling one, and their rules; the trade shortcuts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GoldOrderTest {

    /**
     * Swaps the default EventBus after each test, so the OrderEvent posted below reaches only this
     * test's screens.
     */
    @After
    fun clear() = TdHost.clear()

    /** The order page of the trade tab, its price filled by the live quote. */
    private fun orderPage(main: MainActivity): View {
        // Page 1 of the trade tab's pager is 下单, as the shortcut test's page numbers also show.
        TdHost.fragment(main, GoldFragment::class.java).requireView()
            .findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppHost.idle(1000)
        val page = TdHost.fragment(main, OrderFragment::class.java).requireView()
        AppHost.waitFor("quote") { page.findViewById<TextView>(R.id.et_price).text.toString().toDoubleOrNull() != null }
        return page
    }

    /**
     * Sub-tabs by index, as the tests use them: 0 positions, 2 today's orders, 3 fills; the idle
     * lets the chosen fragment be shown.
     */
    private fun subTab(page: View, index: Int) {
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
        AppHost.idle(1500)
    }

    private fun text(page: View, id: Int) = page.findViewById<TextView>(id).text.toString()

    /**
     * With a gold login kept over a new start, 快速下单 as the first tap opens the trade tab,
     * which it makes, on 下单; 账户资产 then opens 资产.
     */
    @Test
    fun theTradeShortcutsOpenTheOrderAndAssetPages() {
        // Logs in once so the gold login is kept, then clears the EventBus before a new launch
        // that should start with that login.
        TdHost.loggedIn("G2319")
        TdHost.clear()
        val main = AppHost.next(AppHost.launch().get(), MainActivity::class.java)!!.get()
        // The app opens on 首页; each shortcut's page is left through the 首页 tab.
        for ((shortcut, page) in listOf("快速下单" to 1, "账户资产" to 0)) {
            AppHost.clickItem(main.window.decorView, shortcut)
            val trade = main.supportFragmentManager.fragments.single { it.isVisible } as GoldFragment
            // The shortcut's name is the assertion message, so a failure tells which shortcut
            // chose the wrong page.
            assertEquals(shortcut, page, trade.mBinding.viewPager.currentItem)
            // For the order page the quote must also arrive, which shows that the page loaded its
            // product.
            if (page == 1) AppHost.waitFor("the order page's quote") { text(TdHost.fragment(main, OrderFragment::class.java).requireView(), R.id.et_price).toDoubleOrNull() != null }
            // Returns to 首页, where the next shortcut's item is found.
            AppHost.click(main.window.decorView, main.getString(R.string.homepage_firstpage))
        }
    }

    @Test
    fun anOrderIsConfirmedPlacedAndListedInTodaysOrders() {
        // The large deposit keeps the 2 lots from being refused for lack of funds; the page's
        // product is 白银延期.
        val main = TdHost.loggedIn("G2101") { it.deposit(50_000_000) }
        val page = orderPage(main)
        page.findViewById<TextView>(R.id.et_amount).text = "2"
        AppHost.click(page, "开多")
        // The dialog's texts are the failure message, so a missing item shows what the dialog held
        // instead.
        assertTrue(TdHost.dialogTexts().toString(), TdHost.dialogTexts().containsAll(listOf("开多详情", "白银延期", "2")))
        TdHost.dialogClick("确定")
        // The first 确定 confirms the order; the second closes the success dialog.
        TdHost.dialogWith("委托申报成功")
        TdHost.dialogClick("确定")
        subTab(page, 2)
        val orders = TdHost.fragment(main, OrderDelegateFragment::class.java).requireView()
        AppHost.waitFor("order row", orders) { AppHost.texts(orders).contains("白银延期") }
        assertTrue(AppHost.texts(orders).contains("2手"))
    }

    @Test
    fun theOrderFormChecksPriceAndLotsAndShowsARefusal() {
        val main = TdHost.loggedIn("G2102")
        val page = orderPage(main)
        val price = page.findViewById<TextView>(R.id.et_price)
        val amount = page.findViewById<TextView>(R.id.et_amount)
        // Fills the form, taps 开多, and returns the dialog's texts, dismissing it so the next call
        // starts with no dialog.
        fun buy(p: String, a: String): List<String> {
            price.text = p
            amount.text = a
            AppHost.click(page, "开多")
            return TdHost.dialogTexts().also { AppHost.dialog()!!.dismiss() }
        }
        // Four checks, each with its own message: an empty price, a price that doesn't parse, an
        // empty amount, and zero lots.
        assertTrue(buy("", "1").contains("请输入委托价格"))
        assertTrue(buy("--", "1").contains("请输入正确的委托价格"))
        assertTrue(buy("5000", "").contains("请输入委托数量"))
        assertTrue(buy("5000", "0").contains("请输入正确的委托数量"))
        // With no money in the account the server refuses the order, and its message shows.
        price.text = "5000"
        amount.text = "1"
        // The form is valid this time, so the confirmation appears and 确定 sends the order to the
        // server.
        AppHost.click(page, "开多")
        TdHost.dialogClick("确定")
        AppHost.idle(1500)
        TdHost.dialogWith("可用资金不足")
    }

    @Test
    fun aWaitingOrderIsCancelledAndTurnsFromReportedToCancelled() {
        // A buy at 1 stays unfilled, which leaves one order in the 已报入 state.
        val main = TdHost.loggedIn("G2103") { it.deposit(50_000_000).order("Ag(T+D)", "0", "0", "1", 1) }
        val page = orderPage(main)
        subTab(page, 2)
        val orders = TdHost.fragment(main, OrderDelegateFragment::class.java).requireView()
        AppHost.waitFor("order row", orders) { AppHost.texts(orders).contains("已报入") }
        // 撤单 is enabled while the order can be cancelled, and it is disabled once the order is
        // cancelled.
        assertTrue(orders.findViewById<View>(R.id.ll_revoke).isEnabled)
        AppHost.click(orders, "撤单")
        TdHost.dialogClick("确定")
        AppHost.waitFor("revoked", orders) { AppHost.texts(orders).contains("已撤销") }
        assertTrue(!orders.findViewById<View>(R.id.ll_revoke).isEnabled)
    }

    /** An order placed elsewhere reloads the list under the cancel prompt; 确定 still cancels the order tapped. */
    @Test
    fun theTappedOrderIsCancelledWhenTheListReloadsUnderThePrompt() {
        // Kept so the test can place a second order and query the order states from the investor's
        // session.
        lateinit var investor: TdHost.Investor
        val main = TdHost.loggedIn("G2106") { investor = it.deposit(50_000_000).order("Ag(T+D)", "0", "0", "1", 1) }
        val page = orderPage(main)
        subTab(page, 2)
        val orders = TdHost.fragment(main, OrderDelegateFragment::class.java).requireView()
        AppHost.waitFor("order row", orders) { AppHost.texts(orders).contains("已报入") }
        AppHost.click(orders, "撤单")
        // While the cancel prompt is open, another session adds an order of 2 lots.
        investor.order("Ag(T+D)", "0", "0", "1", 2)
        // Posting OrderEvent makes the list reload under the open prompt, so it then shows two
        // waiting rows.
        EventBus.getDefault().post(OrderEvent(1200))
        AppHost.waitFor("both rows", orders) { AppHost.texts(orders).count { it == "已报入" } == 2 }
        TdHost.dialogClick("确定")
        AppHost.waitFor("revoked", orders) { AppHost.texts(orders).contains("已撤销") }
        // Reads every order of the session from the server, keyed by lot count: 1 is the order
        // tapped and 2 the one added later.
        val states = MineHost.call("open/gold/v1/qryOrder", JSONObject().fluentPut("sessionID", investor.session))
            .getJSONArray("data").map { it as JSONObject }.associate { it.getString("volumeTotalOriginal") to it.getString("orderStatus") }
        // The tapped order and the later one end in different states, so 确定 acted on the order it
        // was opened for and not on the row now in its place.
        assertEquals(mapOf("1" to "5", "2" to "3"), states)
    }

    @Test
    fun aPositionIsClosedFromItsRowWithinWhatIsHeld() {
        // A buy of 3 at 99999 fills at once, which gives a long position of 3 lots.
        val main = TdHost.loggedIn("G2104") { it.deposit(50_000_000).order("Ag(T+D)", "0", "0", "99999", 3) }
        val page = orderPage(main)
        subTab(page, 0)
        val positions = TdHost.fragment(main, OrderPositionFragment::class.java).requireView()
        AppHost.waitFor("position row", positions) { AppHost.texts(positions).contains("3手") }
        AppHost.click(positions, "平仓")
        val pop = AppHost.popup()
        assertEquals("3手", pop.findViewById<TextView>(R.id.tv_can_close_amount).text.toString())
        assertEquals("平多", pop.findViewById<TextView>(R.id.tv_close_type).text.toString())
        pop.findViewById<TextView>(R.id.et_input_price).text = "1"
        // Asking to close 4 of the 3 held lots is sent and refused by the server with 可平仓位不足.
        pop.findViewById<TextView>(R.id.et_input_num).text = "4"
        AppHost.click(pop, "确认平仓")
        TdHost.dialogClick("确定")
        AppHost.idle(1500)
        TdHost.dialogWith("可平仓位不足")
        TdHost.dialogClick("确定")

        AppHost.click(positions, "平仓")
        // Only a price is typed this time; the confirmation then shows 3, the closable amount.
        AppHost.popup().findViewById<TextView>(R.id.et_input_price).text = "1"
        AppHost.click(AppHost.popup(), "确认平仓")
        assertTrue(TdHost.dialogTexts().containsAll(listOf("平多", "3")))
        TdHost.dialogClick("确定")
        TdHost.dialogWith("委托申报成功")
        // Sub-tab 3 lists fills, where the close appears as 平多.
        subTab(page, 3)
        val fills = TdHost.fragment(main, OrderTransactionFragment::class.java).requireView()
        AppHost.waitFor("close fill", fills) { AppHost.texts(fills).contains("平多") }
    }

    @Test
    fun theQuoteOpensItsDetailWhoseTradeButtonOpensTheGoldScreen() {
        val main = TdHost.loggedIn("G2105")
        val page = orderPage(main)
        // The quote strip opens the market detail screen for the page's product.
        page.findViewById<View>(R.id.layout_market_detail).performClick()
        val detail = AppHost.next(main, MarketDetailV2Activity::class.java)!!.get()
        TdHost.tap(detail, R.id.ll_trade)
        val gold = AppHost.next(detail, GoldActivity::class.java)!!.get()
        val order = TdHost.fragment(gold, OrderFragment::class.java).requireView()
        // The gold screen opened from the detail shows the same product, 白银延期.
        assertEquals("白银延期", text(order, R.id.tv_prod_code_name))
        // Back, 下单 and 资产 sit at the top, above the page.
        val pageTop = gold.findViewById<View>(R.id.fragment_container).top
        // The back icon and the tab bar must both have height and must end at or above the top of
        // the fragment container.
        assertTrue(listOf(R.id.iv_navigation, R.id.rl_tab).map { gold.findViewById<View>(it) }.all { it.height > 0 && it.bottom <= pageTop })
        AppHost.click(gold.window.decorView, "资产")
        assertTrue(TdHost.fragment(gold, AssetFragment::class.java).isVisible)
        // The back icon finishes the gold screen.
        TdHost.tap(gold, R.id.iv_navigation)
        assertTrue(gold.isFinishing)
    }
}
