package cn.renmetix.ones.pages.trade.futures

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.net.HttpLayerTest.Recorder
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.api.OrderApi
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeListEntity
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The futures tab as the futures channel's MainActivity shows it, and the app's own futures APIs
 * for what a test needs on the account before it opens a screen.
 */
object FuturesHost {

    /** Servers up, every account logged out, the login screen's cached choices at their defaults. */
    fun reset() {
        MineHost.reset()
        // ClickFilter's last tap time outlives a test, on a clock that starts again with each test.
        ClickFilter::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        FuturesCacheManager.loginTimeIndex = 3
        FuturesCacheManager.futuresLastLoginWay = 0
    }

    /** The activities a test opened, to end with it: their EventBus subscribers would answer the next test's events. */
    private val opened = ArrayList<ActivityController<*>>()

    /** Ends the activities the test opened, last first, once the work they posted has run. */
    fun close() {
        AppHost.idle(300)
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        AppHost.idle(200)
    }

    /** The activity of that type the given one started last, built, resumed and ended with the test. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T? =
        AppHost.next(from, type)?.also { opened.add(it) }?.get()

    /** Builds and resumes an activity for that intent, ended with the test. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it); AppHost.idle(1500) }.get()

    /** MainActivity past the splash (consent given), on the "期货" tab. */
    fun futuresTab(): MainActivity {
        val splash = AppHost.launch().also { opened.add(it) }
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        val main = next(splash.get(), MainActivity::class.java)!!
        AppHost.click(main.window.decorView, "期货")
        return main
    }

    /** Opens an account at the broker (the stand-in's page for it): its investor id. */
    fun openAccount(deposit: String): String =
        MineHost.call("standin/futuresAccount?deposit=$deposit").getJSONObject("data").getString("investorID")

    /** Logs in on the login screen shown in that activity and confirms the settlement. */
    fun login(activity: Activity, investorID: String) {
        MineHost.loginUser("13900000014")
        activity.findViewById<EditText>(R.id.et_account).setText(investorID)
        activity.findViewById<EditText>(R.id.et_pwd).setText("a1b2c3")
        AppHost.click(activity.window.decorView, "登录")
        AppHost.waitFor { AppHost.dialog() != null }
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "确认")
        AppHost.idle(1500)
    }

    /** The futures tab, logged in to a new account with that deposit. */
    fun loggedIn(deposit: String = "1000000"): MainActivity {
        val main = futuresTab()
        login(main, openAccount(deposit))
        return main
    }

    /** Selects the tab of that title in the first TabLayout that has it. */
    fun tab(root: View, title: String) {
        val layout = AppHost.find(root) { v ->
            v is TabLayout && v.isShown && (0 until v.tabCount).any { v.getTabAt(it)!!.text == title }
        } as TabLayout
        (0 until layout.tabCount).map { layout.getTabAt(it)!! }.first { it.text == title }.select()
        AppHost.idle(1500)
    }

    /** Moves the clock past ClickFilter's 500 ms, so the next tap is not taken for a double tap. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun popup(): PopupWindow? = AppHost.lastPopup()?.takeIf { it.isShowing }

    fun <T> call(request: (Recorder<T>) -> Unit): Recorder<T> =
        Recorder<T>().also { request(it); AppHost.waitFor { it.done } }

    fun json(vararg pairs: Pair<String, String?>) =
        JSONObject().apply { pairs.forEach { put(it.first, it.second) } }.toJSONString()

    /** The first contract of that exchange at the webgate. */
    fun contract(exchange: String): ProdCodeEntity =
        call<ProdCodeListEntity> { AssetApi.reqProdCodeInfo(json("instrumentID" to ""), it) }
            .data!!.list!!.first { it.exchangeID == exchange }

    fun shfeContract(): ProdCodeEntity = contract("SHFE")

    /** Places an order with the logged-in session: at the market, or limited to that price. */
    fun order(code: String, direction: String, offset: String, lots: String, limitPrice: String? = null, exchange: String = "SHFE") =
        call<DeclarationEntity> {
            OrderApi.reqDeclaration(json("exchangeID" to exchange, "instrumentID" to code, "direction" to direction,
                "combOffsetFlag" to offset, "limitPrice" to (limitPrice ?: "0.00000000"),
                "volumeTotalOriginal" to lots, "orderPriceType" to if (limitPrice == null) "1" else null), it)
        }
}
