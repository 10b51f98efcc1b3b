/*
 * Drives the futures channel's MainActivity through its futures features: the login and settlement
 * confirmation, the account-opening guide, the assets and order pages, position closes, the order
 * and fill lists, the contract search, the funds popup and fingerprint binding. ChannelRunner runs
 * each test as the "cn.renmetix.qihuo" channel. FuturesHost.reset prepares each test, and
 * FuturesHost.close ends every activity the test opened through FuturesHost. The positions and
 * orders helpers read the account from the webgate through AssetApi. This lets the tests assert
 * what the server holds, not only what the screen shows. Screens are reached by clicking visible
 * texts through AppHost, and asynchronous replies are awaited with AppHost.waitFor.
 */
package cn.renmetix.ones.pages.trade.futures

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.ChannelRunner
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradePositionFuturesBinding
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.lib.tool.biometric.BiometricHelper
import cn.renmetix.ones.lib.tool.biometric.CryptographyManager
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.futures.ui.account.FuturesAccountInfoActivity
import cn.renmetix.ones.pages.trade.futures.ui.account.FuturesFingerOpenActivity
import cn.renmetix.ones.pages.trade.td.GoldAccountTest
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesProdCodeManager
import cn.renmetix.ones.pages.trade.futures.manage.RateCacheManager
import cn.renmetix.ones.pages.trade.futures.ui.AssetFragment
import cn.renmetix.ones.pages.trade.futures.ui.AssetPositionFragment
import cn.renmetix.ones.pages.trade.futures.ui.FuturesSearchProductListActivity
import cn.renmetix.ones.pages.trade.futures.ui.QueryDelegationActivity
import cn.renmetix.ones.pages.trade.futures.ui.QueryTransactionActivity
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginActivity
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginFragment
import cn.renmetix.ones.pages.trade.futures.ui.open.FuturesOpenAccountActivity
import cn.renmetix.ones.pages.trade.futures.ui.open.FuturesOpenGuideActivity
import cn.renmetix.ones.pages.trade.futures.util.CalcTradeRateUtil
import cn.renmetix.ones.pages.trade.futures.widget.CloseFuturesPositionPopView
import cn.renmetix.ones.pages.trade.futures.widget.FuturesMinuteView
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.security.Security
import org.robolectric.shadows.ShadowToast

/** The futures jobs as the futures channel runs them, from MainActivity's "期货" tab. */
@RunWith(ChannelRunner::class)
@ChannelRunner.Channel("cn.renmetix.qihuo")
class FuturesTradeTest {

    @Before
    fun reset() = FuturesHost.reset()

    @After
    fun close() = FuturesHost.close()

    /**
     * single fails unless exactly one fragment is visible, so this both finds the shown tab and
     * asserts that only one is shown.
     */
    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    private fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)

    /**
     * Positions held at the webgate for the logged-in session; the request body is null.
     */
    private fun positions() =
        FuturesHost.call<BaseListEntity<PositionEntity>> { AssetApi.reqPositionList(null, it) }.data!!.list!!

    /**
     * Orders at the webgate, requested with an empty instrument id.
     */
    private fun orders() = FuturesHost.call<BaseListEntity<FuturesDelegationEntity>> {
        AssetApi.reqDelegationList(FuturesHost.json("instrumentID" to ""), it)
    }.data!!.list!!

    /** The password login waits for the receiver's 1010 event, then the settlement is confirmed. */
    @Test
    fun loginConfirmsTheSettlementAndShowsTheTradePages() {
        val main = FuturesHost.futuresTab()
        // Before any futures login, the tab shows the login fragment.
        assertTrue(shownTab(main) is FuturesLoginFragment)
        val investorID = FuturesHost.openAccount("300000")
        // The app user is logged in before the futures login, as FuturesHost.login also does.
        MineHost.loginUser("13900000014")
        main.findViewById<EditText>(R.id.et_account).setText(investorID)
        main.findViewById<EditText>(R.id.et_pwd).setText("a1b2c3")
        AppHost.click(main.window.decorView, "登录")
        AppHost.waitFor { AppHost.dialog() != null }
        val settlement = AppHost.texts(AppHost.dialog()!!.window!!.decorView)
        // The dialog must carry the "结算信息确认" title and some text containing the new investor id.
        assertTrue(settlement.toString(), settlement.contains("结算信息确认") && settlement.any { investorID in it })
        // The futures login is not complete until the settlement is confirmed.
        assertFalse(FuturesAccountManager.isLogin)

        AppHost.click(AppHost.dialog()!!.window!!.decorView, "确认")
        AppHost.idle(1500)
        assertTrue(FuturesAccountManager.isLogin)
        assertEquals(investorID, FuturesAccountManager.getUserId())
        // After confirming, the tab swaps to the trade fragment, with its "资产" and "下单" pages.
        assertTrue(shownTab(main) is FuturesTradeFragment)
        assertTrue(texts(main).containsAll(listOf("资产", "下单")))
    }

    /** "开户" on the login screen shows the four-step guide; "already have an account" logs in. */
    @Test
    fun theOpenGuideShowsItsStepsAndLeadsToTheLogin() {
        val main = FuturesHost.futuresTab()
        AppHost.click(main.window.decorView, "开户")
        val guide = FuturesHost.next(main, FuturesOpenGuideActivity::class.java)!!
        // The four step titles come from the guide's string resources, so the check follows their
        // text.
        val steps = listOf(R.string.futures_open_guide_title_0, R.string.futures_open_guide_title_1,
            R.string.futures_open_guide_title_2, R.string.futures_open_guide_title_3).map { guide.getString(it) }
        assertTrue(texts(guide).toString(), texts(guide).containsAll(steps))
        AppHost.click(guide.window.decorView, "已有账户，去登录")
        // The "已有账户，去登录" button starts the futures login activity.
        assertTrue(FuturesHost.next(guide, FuturesLoginActivity::class.java) != null)
    }

    /** The guide's "open" button opens the open-account screens at the channel choice. */
    @Test
    fun theGuideOpensTheAccountOpeningAtTheChannelChoice() {
        // The app user is logged in first, before the guide's "立即开户" is tapped.
        MineHost.loginUser("13900000014")
        val main = FuturesHost.futuresTab()
        AppHost.click(main.window.decorView, "开户")
        val guide = FuturesHost.next(main, FuturesOpenGuideActivity::class.java)!!
        AppHost.click(guide.window.decorView, "立即开户")
        val open = FuturesHost.next(guide, FuturesOpenAccountActivity::class.java)!!
        // The opening activity starts on its navigation graph's channel-choice destination.
        assertEquals(R.id.choose_channel_fragment,
            Navigation.findNavController(open, R.id.fragment_container_nav_host).currentDestination!!.id)
        assertTrue(texts(open).toString(), texts(open).contains("选择开户渠道"))
    }

    /** The assets page shows the account's funds from the webgate. */
    @Test
    fun theAssetsPageShowsTheFunds() {
        val main = FuturesHost.loggedIn("250000")
        // Available funds go through FormatUtils.formatFundsPrice, while the total is shown with
        // two decimals as the webgate sends it.
        assertEquals(FormatUtils.formatFundsPrice("250000.00"), main.findViewById<TextView>(R.id.tv_can_use_capital).text.toString())
        assertEquals("250000.00", main.findViewById<TextView>(R.id.tv_total_funds).text.toString())
    }

    /** A lot count and "开多" on the order page, the confirmation with the frozen funds, the fill. */
    @Test
    fun anOrderFromTheOrderPageIsConfirmedAndFills() {
        val main = FuturesHost.loggedIn()
        // The contract's minute chart shows the session's minutes, which are parsed on the pool
        // (none cached by an earlier test), with no view touched off the main thread (the app
        // prints what it catches).
        MarketCacheManager.clearMinutesData()
        // System.err is swapped for a buffer and restored in finally, so a failed wait still
        // leaves later output visible.
        val err = System.err
        val printed = java.io.ByteArrayOutputStream()
        System.setErr(java.io.PrintStream(printed, true))
        try {
            FuturesHost.tab(main.window.decorView, "下单")
            val minute = AppHost.find(main.window.decorView) { it is FuturesMinuteView && it.isShown } as FuturesMinuteView
            // Waits until the chart holds entries and is shown; entryCount is read as 0 while the
            // chart has no data.
            AppHost.waitFor { (minute.binding.lineChart.data?.entryCount ?: 0) > 0 && minute.binding.lineChart.isShown }
        } finally {
            System.setErr(err)
        }
        // Fails with the captured output if any CalledFromWrongThreadException was printed.
        assertFalse(printed.toString(), printed.toString().contains("CalledFromWrongThreadException"))
        AppHost.waitFor { main.findViewById<TextView>(R.id.tv_prod_code).text.isNotEmpty() }
        val code = FuturesHost.shfeContract().instrumentID!!
        // The order page opens on the webgate's first SHFE contract.
        assertEquals(code, main.findViewById<TextView>(R.id.tv_prod_code).text.toString())
        main.findViewById<EditText>(R.id.et_input_num).setText("2")
        // The price box's current value is read so the estimate below uses the same price as the
        // order.
        val price = main.findViewById<EditText>(R.id.et_input_price).text.toString()
        AppHost.click(main.window.decorView, "开多")

        val dialog = AppHost.texts(AppHost.dialog()!!.window!!.decorView)
        // The estimate uses the same rate and contract caches the app uses, so its price must
        // equal the one in the dialog.
        val estimate = CalcTradeRateUtil(
            FuturesHost.call<AssetEntity> { AssetApi.reqAsset(null, it) }.data, RateCacheManager.getMarginRate(code),
            RateCacheManager.getCommRate(code), FuturesProdCodeManager.getProdCodeInfo(code)).calcTradeDelay(price, "2")
        assertTrue(dialog.toString(), dialog.containsAll(listOf("开多详情", "2", estimate.openMorePrice)))
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "确定")
        // Waits for the dialog reporting "委托申报成功".
        AppHost.waitFor { AppHost.dialog()?.let { AppHost.texts(it.window!!.decorView) }?.contains("委托申报成功") == true }
        val position = positions().single()
        // Exactly one position is held, for the ordered contract, with both posiDirection and
        // position equal to "2".
        assertEquals(listOf(code, "2", "2"), listOf(position.instrumentID, position.posiDirection, position.position))
    }

    /** An order the broker refuses shows the broker's message. */
    @Test
    fun aRefusedOrderShowsTheBrokersMessage() {
        // 10000 deposited and 50 lots entered, so the webgate refuses the order for lack of funds.
        val main = FuturesHost.loggedIn("10000")
        FuturesHost.tab(main.window.decorView, "下单")
        AppHost.waitFor("the contract", main.window.decorView) { main.findViewById<TextView>(R.id.tv_prod_code).text.isNotEmpty() }
        main.findViewById<EditText>(R.id.et_input_num).setText("50")
        MineHost.tap(main, R.id.ll_open_more_position)
        // Taps the confirmation dialog's tv_sure view directly.
        AppHost.dialog()!!.findViewById<View>(R.id.tv_sure).performClick()
        AppHost.waitFor("the refusal", main.window.decorView) {
            AppHost.dialog()?.let { AppHost.texts(it.window!!.decorView) }?.contains("CTP:可用资金不足") == true
        }
        // The refused order left nothing held.
        assertTrue(positions().isEmpty())
    }

    /**
     * With a futures login kept over a new start, 快速下单 as the first tap opens the futures
     * tab, which it makes, on 下单; 账户资产 then opens 资产.
     */
    @Test
    fun theHomeTradeShortcutsOpenTheOrderAndAssetPages() {
        // The login is made and its activities ended, then the app is launched again; the futures
        // login must survive this.
        FuturesHost.loggedIn()
        FuturesHost.close()
        val main = FuturesHost.next(AppHost.launch().get(), MainActivity::class.java)!!
        // The app opens on 首页; each shortcut's page is left through the 首页 tab.
        for ((shortcut, page) in listOf("快速下单" to 1, "账户资产" to 0)) {
            AppHost.clickItem(main.window.decorView, shortcut)
            val trade = shownTab(main) as FuturesTradeFragment
            assertEquals(shortcut, page, trade.mBinding.viewPager.currentItem)
            // On the order page, waits for the contract before leaving it.
            if (page == 1) AppHost.waitFor("the order page's contract") { main.findViewById<TextView>(R.id.tv_prod_code).text.isNotEmpty() }
            // Returns to the home tab so the next shortcut is tapped from 首页.
            AppHost.click(main.window.decorView, main.getString(R.string.homepage_firstpage))
        }
    }

    /** A short shows its live profit on the assets page and closes from the order page's positions. */
    @Test
    fun aPositionShowsItsProfitAndClosesFromTheOrderPage() {
        val main = FuturesHost.loggedIn()
        val code = FuturesHost.shfeContract().instrumentID!!
        // Places a 2-lot order with direction "1" and offset "0" at the market, since no limit
        // price is given.
        FuturesHost.order(code, "1", "0", "2")
        // Visiting 下单 and then 资产 shows the assets page with the new position.
        FuturesHost.tab(main.window.decorView, "下单")
        FuturesHost.tab(main.window.decorView, "资产")
        val list = AppHost.find(main.window.decorView) { it.id == R.id.lv_position && it.isShown } as ListView
        AppHost.waitFor("the position", main.window.decorView) { list.childCount == 1 }
        val row = ItemTradePositionFuturesBinding.bind(list.getChildAt(0))
        assertEquals(code, row.prodCode.text.toString())
        // All 2 lots are closable today.
        assertEquals("可平：2", row.canCloseToday.text.toString())
        AppHost.waitFor { row.floatingProfitAndLoss.text.isNotEmpty() }
        AppHost.waitFor { main.findViewById<TextView>(R.id.tv_floating_profit_and_loss).text.toString() != "--" }
        // A later asset reply keeps the total, which is posted again only when it changes.
        val total = main.findViewById<TextView>(R.id.tv_floating_profit_and_loss).text.toString()
        (find(main.supportFragmentManager.fragments) { it is AssetFragment } as AssetFragment).rspQueryAssetSuccess(AssetEntity())
        assertEquals(total, main.findViewById<TextView>(R.id.tv_floating_profit_and_loss).text.toString())

        FuturesHost.tab(main.window.decorView, "下单")
        // The order page's position list, a different view from the assets page's lv_position.
        val held = AppHost.find(main.window.decorView) { it.id == R.id.list_view && it.isShown } as ListView
        AppHost.waitFor { held.childCount == 1 }
        // Moves past ClickFilter's interval so the row's tap counts.
        FuturesHost.pause()
        AppHost.click(held.getChildAt(0), "平今")
        val pop = FuturesHost.popup() as CloseFuturesPositionPopView
        // The popup fills in every closable lot, here 2.
        assertEquals("2", pop.mBinding.inputNum.text.toString())
        // A price of 999999 is entered in the close popup's price box.
        pop.mBinding.inputPrice.setText("999999")
        AppHost.click(pop.contentView, "确认平仓")
        AppHost.idle()
        // The close of today's short is confirmed for its contract, with no funds held back.
        val confirm = AppHost.dialog()!!
        assertEquals(code, confirm.findViewById<TextView>(R.id.tv_prod_code).text.toString())
        assertFalse(confirm.findViewById<View>(R.id.ll_total_price).isShown)
        AppHost.click(confirm.window!!.decorView, "确定")
        // Waits until the webgate holds no position.
        AppHost.waitFor { positions().isEmpty() }
    }

    /**
     * The assets page's close popup shows the contract's latest price and fills it in; 市价
     * takes the price box's place; a close the broker refuses shows its message.
     */
    @Test
    fun theAssetsPagesCloseIsQuotedTakesTheMarketPriceAndShowsARefusal() {
        val main = FuturesHost.loggedIn()
        // A 4-lot DCE position at the market, taken from the first DCE contract.
        FuturesHost.order(FuturesHost.contract("DCE").instrumentID!!, "0", "0", "4", exchange = "DCE")
        FuturesHost.tab(main.window.decorView, "下单")
        FuturesHost.tab(main.window.decorView, "资产")
        val list = AppHost.find(main.window.decorView) { it.id == R.id.lv_position && it.isShown } as ListView
        AppHost.waitFor("the position", main.window.decorView) { list.childCount == 1 }
        FuturesHost.pause()
        AppHost.click(list.getChildAt(0), "平仓")
        val pop = FuturesHost.popup() as CloseFuturesPositionPopView
        // Waits until the quote shows the latest price and the price box has been filled with it.
        AppHost.waitFor("the quote", pop.contentView) { pop.mBinding.newPrice.text.isNotEmpty() && pop.mBinding.inputPrice.text.isNotEmpty() }
        AppHost.click(pop.contentView, "市价")
        // After 市价, the label is shown and the close price also reads "市价".
        assertTrue(pop.mBinding.marketPriceLabel.isShown)
        assertEquals(listOf("市价", "市价"), listOf(pop.mBinding.marketPriceLabel.text.toString(), pop.mBinding.closePrice.text.toString()))
        // 9 lots is more than the 4 held, so the webgate refuses the close.
        pop.mBinding.inputNum.setText("9")
        FuturesHost.pause()
        AppHost.click(pop.contentView, "确认平仓")
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "确定")
        AppHost.waitFor("the refusal", main.window.decorView) {
            AppHost.dialog()?.let { AppHost.texts(it.window!!.decorView) }?.contains("CTP:可平仓位不足") == true
        }
    }

    /** The lots a close offers: yesterday's and today's apart where the exchange closes them apart, else together. */
    @Test
    fun theClosableLotsFollowTheExchangesRuleAndTheCloseNeedsAPriceAndLots() {
        val main = FuturesHost.loggedIn()
        val page = find(main.supportFragmentManager.fragments) { it is AssetPositionFragment } as AssetPositionFragment
        // Every position built here has today 3 held (2 frozen) and yesterday 5 held (1 frozen);
        // only the contract, direction and hasCloseTodayPosi differ.
        fun held(code: String, direction: String, apart: String) = PositionEntity().apply {
            instrumentID = code; posiDirection = direction; hasCloseTodayPosi = apart
            todayPosition = "3"; todayPositionFrozen = "2"; ydPosition = "5"; ydPositionFrozen = "1"
        }
        // Feeds the two positions straight to the fragment, without the webgate.
        page.rspQueryPositionSuccess(listOf(held("au2701", "2", "1"), held("c2701", "3", "0")))
        AppHost.idle()
        val list = AppHost.find(main.window.decorView) { it.id == R.id.lv_position && it.isShown } as ListView
        val (apart, together) = (0..1).map { ItemTradePositionFuturesBinding.bind(list.getChildAt(it)) }
        // With hasCloseTodayPosi "1", the row splits the lots: yesterday 5 − 1 = 4 and today 3 − 2
        // = 1.
        assertEquals(listOf("可平：4", "可平：1"), listOf(apart.canCloseYesterday.text.toString(), apart.canCloseToday.text.toString()))
        // With "0", the row shows one total: (5 + 3) − (1 + 2) = 5. The today part is hidden.
        assertEquals("可平：5", together.canCloseYesterday.text.toString())
        assertFalse(together.closeTodayLayout.isShown)

        // Each button must prefill its closable lots and name its close type. On the split row, 平仓
        // gives 4 lots as 平多 and 平今 gives 1 lot as 平今. On the combined row, with posiDirection
        // "3", 平仓 gives 5 lots as 平空.
        for ((entry, expected) in listOf(Pair(apart.root, "平仓") to listOf("4", "平多"),
            Pair(apart.root, "平今") to listOf("1", "平今"), Pair(together.root, "平仓") to listOf("5", "平空"))) {
            AppHost.click(entry.first, entry.second)
            val pop = FuturesHost.popup() as CloseFuturesPositionPopView
            assertEquals(expected, listOf(pop.mBinding.inputNum.text.toString(), pop.mBinding.closeType.text.toString()))
            // Each popup is dismissed, and the click filter is waited out, before the next tap.
            pop.dismiss()
            FuturesHost.pause()
        }

        AppHost.click(together.root, "平仓")
        val pop = FuturesHost.popup() as CloseFuturesPositionPopView
        AppHost.click(pop.contentView, "确认平仓")
        // An empty price is refused with a toast before any request is sent.
        assertEquals("价格不能为空!", ShadowToast.getTextOfLatestToast())
        pop.mBinding.inputPrice.setText("500")
        // With a price given, zero lots is refused next.
        pop.mBinding.inputNum.setText("0")
        AppHost.idle()
        FuturesHost.pause()
        AppHost.click(pop.contentView, "确认平仓")
        assertEquals("手数不能为0!", ShadowToast.getTextOfLatestToast())
        // A refused close keeps the popup open.
        assertTrue(pop.isShowing)
    }

    /**
     * Depth-first search over the fragments and their child fragments. Each parent is tested
     * before its children, and the first match is returned; the result is null when nothing
     * matches.
     */
    private fun find(fragments: List<Fragment>, test: (Fragment) -> Boolean): Fragment? {
        for (fragment in fragments) {
            if (test(fragment)) return fragment
            find(fragment.childFragmentManager.fragments, test)?.let { return it }
        }
        return null
    }

    /** A waiting order is listed under 委托单 (orders) and cancelled from its row. */
    @Test
    fun aWaitingOrderIsCancelledFromTheOrderList() {
        val main = FuturesHost.loggedIn()
        val code = FuturesHost.shfeContract().instrumentID!!
        // A 1-lot buy limited to price 1 waits instead of filling, so it can be cancelled.
        FuturesHost.order(code, "0", "0", "1", "1")
        AppHost.click(main.window.decorView, "委托单")
        val list = FuturesHost.next(main, QueryDelegationActivity::class.java)!!
        assertTrue(texts(list).toString(), texts(list).contains(code))
        MineHost.tap(list, R.id.ll_revoke)
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "确定")
        // Waits until the webgate reports the single order with orderStatus "5".
        AppHost.waitFor { orders().single().orderStatus == "5" }
    }

    /** A fill is listed under 成交单 (fills). */
    @Test
    fun aFillIsListed() {
        val main = FuturesHost.loggedIn()
        val code = FuturesHost.shfeContract().instrumentID!!
        // A 3-lot buy at the market, which fills.
        FuturesHost.order(code, "0", "0", "3")
        AppHost.click(main.window.decorView, "成交单")
        val list = FuturesHost.next(main, QueryTransactionActivity::class.java)!!
        // The fill is listed with its contract and "3手".
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf(code, "3手")))
    }

    /** The contract picked in the search list becomes the order page's contract. */
    @Test
    fun aContractPickedInTheSearchBecomesTheOrdersContract() {
        val main = FuturesHost.loggedIn()
        FuturesHost.tab(main.window.decorView, "下单")
        AppHost.waitFor { main.findViewById<TextView>(R.id.tv_prod_code).text.isNotEmpty() }
        AppHost.click(main.window.decorView, main.findViewById<TextView>(R.id.tv_prod_code).text.toString())
        // Tapping the contract code starts the search for a result. Robolectric records the
        // request instead of opening the search.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(FuturesSearchProductListActivity::class.java.name, request.intent.component!!.className)
        // The search is built from the recorded intent, so it sees what the order page sent.
        val search = FuturesHost.open(FuturesSearchProductListActivity::class.java, request.intent)
        // The box and the cancel button say what they are.
        assertEquals(listOf("请输入合约代码或名称", "取消"), listOf(search.findViewById<EditText>(R.id.et_search).hint.toString(), search.findViewById<TextView>(R.id.tv_cancel).text.toString()))
        search.findViewById<EditText>(R.id.et_search).setText("ag")
        AppHost.idle()
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result)
        AppHost.waitFor { results.childCount > 0 }
        results.getChildAt(0).performClick()
        // Picking a result finishes the search at once.
        assertTrue(search.isFinishing)
        val picked = shadowOf(search).resultIntent.getSerializableExtra("selectedProduct") as MarketEntity
        assertTrue(picked.instID!!.startsWith("ag"))
        // The search's result is delivered back to MainActivity for the recorded request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        AppHost.idle()
        // The order page shows the picked contract's alternativeName.
        assertEquals(picked.alternativeName, main.findViewById<TextView>(R.id.tv_prod_code).text.toString())
    }

    /** The order page's funds popup opens the funds transfer, as its callers open it. */
    @Test
    fun theFundsPopupOpensTheTransfer() {
        val main = FuturesHost.loggedIn()
        FuturesHost.tab(main.window.decorView, "下单")
        AppHost.waitFor { main.findViewById<TextView>(R.id.tv_prod_code).text.isNotEmpty() }
        // The iv_calc_info icon opens the funds popup, whose tv_in_funds entry opens the transfer.
        MineHost.tap(main, R.id.iv_calc_info)
        FuturesHost.popup()!!.contentView.findViewById<View>(R.id.tv_in_funds).performClick()
        val transfer = FuturesHost.next(main, FundsTransferActivity::class.java)!!
        assertTrue(texts(transfer).toString(), texts(transfer).containsAll(listOf("出入金", "入金", "出金", "流水")))
    }

    /** The futures password, checked by a login, is bound to the finger from the futures account screen. */
    @Test
    fun fingerprintLoginIsBoundFromTheFuturesAccount() {
        // GoldAccountTest.DeviceKeyStore is installed as a provider. finally removes it by the
        // name "AndroidKeyStore", clears its keys and clears the futures biometric cache, so later
        // tests start unbound.
        Security.addProvider(GoldAccountTest.DeviceKeyStore())
        try {
            // The shadowed BiometricManager reports that the device can authenticate.
            Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
                .setCanAuthenticate(true)
            val main = FuturesHost.loggedIn()
            AppHost.click(main.window.decorView, main.getString(R.string.homepage_account))
            MineHost.tap(main, R.id.ll_futures_account)
            val info = FuturesHost.next(main, FuturesAccountInfoActivity::class.java)!!
            MineHost.tap(info, R.id.switch_fingerprint_login)
            val finger = FuturesHost.next(info, FuturesFingerOpenActivity::class.java)!!
            // The finger screen shows the logged-in futures user id.
            assertEquals(FuturesAccountManager.getUserId(), finger.findViewById<TextView>(R.id.tv_finger_account).text.toString())
            finger.findViewById<EditText>(R.id.et_pwd).setText("a1b2c3")
            AppHost.click(finger.window.decorView, "确定")
            AppHost.idle(1000)

            // The finger on the sensor: the prompt shown last succeeds with the key store's cipher.
            val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
            // Builds an AuthenticationResult by reflection, wrapping the cipher from
            // CryptographyManager.getCipher(200), and passes it to the callback of the prompt
            // session ShadowBiometricPrompt holds.
            ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback").onAuthenticationSucceeded(
                ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                    ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(CryptographyManager.getCipher(200))),
                    ClassParameter.from(Int::class.javaPrimitiveType, 2)))
            AppHost.idle(1000)
            // The binding is kept in BiometricCache under the futures user id, and the finger
            // screen then finishes.
            assertTrue(BiometricCache.futuresBindFingerprintStatus)
            assertEquals(FuturesAccountManager.getUserId(), BiometricCache.futuresBindUserName)
            assertTrue(finger.isFinishing)
        } finally {
            Security.removeProvider("AndroidKeyStore")
            GoldAccountTest.DeviceKeyStore.keys.clear()
            BiometricHelper.clearFuturesCache()
        }
    }
}
