/*
 * Checks the gold asset screens for an account whose money and orders are set up before the app
 * logs in. The screens checked are the funds figures on the asset page, the position list, the
 * detail screen's caption and value rows, the inventory tab's sell shortcut, and the menu screens
 * for orders, fills and cancelling. Each test builds its account through TdHost.loggedIn, reads
 * the shown text, and checks margin, fee and utilisation against numbers derived from the
 * position's open price.
 */
package cn.renmetix.ones.pages.trade.td

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.R
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetDetailActivity
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetFragment
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetInventoryFragment
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetPositionFragment
import cn.renmetix.ones.pages.trade.td.ui.history.QueryDelegationActivity
import cn.renmetix.ones.pages.trade.td.ui.history.QueryTransactionActivity
import cn.renmetix.ones.pages.trade.td.ui.history.RevokeDeclarationActivity
import cn.renmetix.ones.pages.trade.td.ui.order.OrderFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderInventoryFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/** Funds, their breakdown, positions on the asset page, inventory, bulk cancel and fills. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GoldAssetTest {

    /**
     * Runs after every test and swaps the default EventBus, so the screens this test leaves alive
     * miss the next test's events.
     */
    @After
    fun clear() = TdHost.clear()

    /**
     * Finds the shown AssetFragment and returns its view; the cast fails if main is not a
     * FragmentActivity.
     */
    private fun assetPage(main: android.app.Activity): View =
        TdHost.fragment(main as androidx.fragment.app.FragmentActivity, AssetFragment::class.java).requireView()

    @Test
    fun theAssetPageShowsFundsTheirBreakdownAndPositions() {
        // The deposit and the order are made before the app's login, so the app's first queries
        // already see the filled position.
        val main = TdHost.loggedIn("G2201") { it.deposit(1_000_000).order("Au(T+D)", "0", "1", "1", 1) }
        val page = TdHost.fragment(main, AssetFragment::class.java).requireView()
        // Position margin reads 0.00 until the funds reply is shown, so any other value means the
        // reply has arrived.
        AppHost.waitFor("funds", page) { page.findViewById<TextView>(R.id.tv_position_margin).text.toString() != "0.00" }
        // The short lot opened at the quote (not at its limit of 1); its margin is a tenth of its worth.
        val positions = TdHost.fragment(main, AssetPositionFragment::class.java).requireView()
        assertTrue(AppHost.texts(positions).containsAll(listOf("黄金延期", "开空", "1手")))
        // A reply that follows another within the list's refresh window is shown once the window ends.
        val fragment = TdHost.fragment(main, AssetPositionFragment::class.java)
        // Copies the shown rows so they can be handed back to the fragment as query replies.
        val held = ArrayList(fragment.positions)
        // Stops the market refresh, so that only the two replies sent by hand below update the
        // list.
        fragment.requireViewModel().stopMarketRefresh()
        AppHost.idle(600)
        fragment.rspQueryPositionSuccess(held)
        // The first reply opens the refresh window; the second, 50 ms later with 5 lots, falls
        // inside it, and the 1000 ms idle lets the window end so 5手 can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        held[0].totalVolume = "5"
        fragment.rspQueryPositionSuccess(held)
        AppHost.idle(1000)
        assertTrue(AppHost.texts(positions).contains("5手"))
        // The open price is read back from the row; being over 100, it is the fill price and not
        // the limit of 1.
        val open = positions.findViewById<TextView>(R.id.tv_position_open_price).text.toString().toDouble()
        assertTrue(open > 100)
        // One lot is 1000 at the open price and the margin is a tenth of that, so an open of
        // 400.00 gives 40000.00.
        val margin = "%.2f".format(open * 1000 * 0.1)
        assertEquals(margin, page.findViewById<TextView>(R.id.tv_position_margin).text.toString())
        val total = page.findViewById<TextView>(R.id.tv_total_funds).text.toString().toDouble()
        // Total funds, below the deposit, is the divisor of the utilisation rate; with margin
        // 40000.00 and total 999920.00 the rate reads 4.0003%.
        assertTrue(total < 1_000_000)
        // The funds utilisation rate is the margin in use over total assets.
        assertEquals("%.4f%%".format(Locale.US, margin.toDouble() / total * 100), page.findViewById<TextView>(R.id.tv_fund_utilization_rate).text.toString())

        // 详情 opens AssetDetailActivity; next returns its controller, and the !! fails the test if
        // no such screen was started.
        AppHost.click(page, "详情")
        val detail = AppHost.next(main, AssetDetailActivity::class.java)!!.get()
        // The rows load after the screen opens, so the test waits for the 持仓保证金 caption before
        // indexing into the texts.
        AppHost.waitFor("detail rows", detail.window.decorView) { TdHost.texts(detail).contains("持仓保证金") }
        val rows = TdHost.texts(detail)
        // Each row shows its caption, then its value.
        assertEquals(margin, rows[rows.indexOf("持仓保证金") + 1])
        // The fee is 0.0002 of one lot's worth, so an open of 400.00 gives 80.00.
        assertEquals("%.2f".format(open * 1000 * 0.0002), rows[rows.indexOf("手续费") + 1])
    }

    @Test
    fun inventoryIsSoldThroughThePrefilledOrderOrPickedUp() {
        // The buy of 3 at 900 fills at once and shows in inventory as 3克; the buy of 2 at 100
        // waits, and its amount is frozen.
        val main = TdHost.loggedIn("G2203") { it.deposit(10_000_000).order("Au99.99", "", "0", "900", 3).order("Au99.99", "", "0", "100", 2) }
        val page = assetPage(main)
        // Tab 1 of the asset page is the inventory list; the idle lets the pager attach and show
        // that fragment.
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppHost.idle(1500)
        val inventory = TdHost.fragment(main, AssetInventoryFragment::class.java).requireView()
        AppHost.waitFor("inventory", inventory) { AppHost.texts(inventory).containsAll(listOf("黄金9999", "3克")) }
        // The waiting buy of 2 lots (1000 g each) at 100 holds back its whole amount as frozen margin.
        assertEquals("200000.00", inventory.findViewById<TextView>(R.id.tv_storage_price).text.toString())

        // A tap on the row opens its actions; pick-up is offered on the YanLian channel only.
        AppHost.click(inventory, "黄金9999")
        // 提货 is missing from the row's actions for this account.
        assertFalse(AppHost.texts(inventory).contains("提货"))
        AppHost.click(inventory, "卖出")
        AppHost.idle(1500)
        val order = TdHost.fragment(main, OrderFragment::class.java).requireView()
        // 卖出 switches to the order page with the lot count prefilled from the inventory row, and
        // shows the inventory sub-list.
        assertEquals("3", order.findViewById<TextView>(R.id.et_amount).text.toString())
        assertTrue(TdHost.fragment(main, OrderInventoryFragment::class.java).isVisible)
    }

    @Test
    fun theMenuListsOrdersFillsAndCancelsWhatIsWaiting() {
        // The buy at 900 fills at once and the buy at 1 waits, so the order list holds one 全部成交
        // and one 已报入 row.
        val main = TdHost.loggedIn("G2204") { it.deposit(10_000_000).order("Au(T+D)", "0", "0", "900", 1).order("Au(T+D)", "0", "0", "1", 2) }
        val root = main.window.decorView

        // Each menu tap is made on the main screen's views; the screen it opens is found through
        // AppHost.next.
        AppHost.click(root, "成交单")
        val fills = AppHost.next(main, QueryTransactionActivity::class.java)!!.get()
        assertTrue(TdHost.texts(fills).contains("黄金延期"))

        AppHost.click(root, "委托单")
        val orders = AppHost.next(main, QueryDelegationActivity::class.java)!!.get()
        assertTrue(TdHost.texts(orders).containsAll(listOf("全部成交", "已报入")))

        AppHost.click(root, "撤单")
        val revoke = AppHost.next(main, RevokeDeclarationActivity::class.java)!!.get()
        // The cancel screen lists only orders that can still be cancelled, so the filled one is
        // absent.
        assertFalse(TdHost.texts(revoke).contains("全部成交"))
        // Taps 撤单 on the remaining row and confirms; the row turns to 已撤销 once the cancel reply is
        // handled.
        AppHost.click(revoke.findViewById(R.id.recycler_view), "撤单")
        TdHost.dialogClick("确定")
        AppHost.waitFor("cancelled") { TdHost.texts(revoke).contains("已撤销") }
    }
}
