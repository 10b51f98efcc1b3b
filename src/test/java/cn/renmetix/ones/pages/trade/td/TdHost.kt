package cn.renmetix.ones.pages.trade.td

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.TradeCacheManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.lib.tool.biometric.BiometricCache
import cn.renmetix.ones.pages.mine.MineHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import com.alibaba.fastjson.JSONObject
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowToast

/**
 * The trade tab as the app opens it: a test's user logs in (MineHost), then the gold trade account
 * through GoldLoginFragment, against the stand-in gold trade API.
 */
object TdHost {

    /**
     * Every account logged out, no fingerprint bound, the login form of a first start, consent
     * given; no event (sticky or not) of an earlier test; and no tap of an earlier test (on its own
     * clock) taken for a double tap.
     */
    fun reset() {
        // clear() runs first, so the resets below happen against a fresh EventBus.
        clear()
        MineHost.reset()
        // The field is static, hence the null receiver. Half of Long.MIN_VALUE keeps now minus it
        // inside Long's range, about now + 4.6e18, so the gap is huge instead of overflowing to a
        // negative number.
        ClickFilter::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        HomeCacheHelper.hasAgreePrivacyPolicy = true
        BiometricCache.setTradeBindFingerPrintStatus(false)
        TradeCacheManager.setTradeLastLoginWay(2)
    }

    /**
     * After a test: a new default EventBus for the next one (the screens of this test, never
     * destroyed, stay registered on the old one, with its sticky events).
     */
    fun clear() {
        // The static default is set to null. EventBus.getDefault() builds a new one on its next
        // call.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** MainActivity past the splash (consent given earlier), on the "交易" tab. */
    fun tradeTab(): MainActivity {
        val splash = AppHost.launch()
        // The splash hands over to MainActivity, and get() is that activity.
        val main = AppHost.next(splash.get(), MainActivity::class.java)!!.get()
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_trade))
        return main
    }

    /** Types the trade code and password into the login form and taps log in. */
    fun goldLogin(main: Activity, code: String, password: String = "pw") {
        main.findViewById<TextView>(R.id.et_account).text = code
        main.findViewById<TextView>(R.id.et_pwd).text = password
        tap(main, R.id.btn_login)
        // Gives the login request time to answer.
        AppHost.idle(1500)
    }

    /** The user logged in (a new mobile each test), then the trade tab logged in to gold account code. */
    fun loggedIn(code: String, before: (Investor) -> Unit = {}): MainActivity {
        // The order is reset(), then the investor's account and orders, then the user login, then
        // the app.
        reset()
        before(Investor(code))
        // A different mobile for each code: "G2201" keeps "2201", which is padded to "00002201"
        // after the "139".
        MineHost.loginUser("139" + code.filter { it.isDigit() }.padStart(8, '0'))
        val main = tradeTab()
        goldLogin(main, code)
        return main
    }

    /**
     * The investor of that trade code at the stand-in, its account opened at the broker
     * (standin/goldAccount), as a second client (the bank's side, another device): it logs in with a
     * session of its own; the app's later login reaches the same account.
     */
    class Investor(code: String, password: String = "pw") {
        /**
         * The account is opened, then logged in with the same code and password. The session is
         * used in every later call.
         */
        val session: String = JSONObject().fluentPut("userID", code).fluentPut("password", password).let {
            MineHost.call("standin/goldAccount", it)
            MineHost.call("open/gold/v1/login", it).getJSONObject("data").getString("sessionID")
        }

        /** Moves money from the bank into the account. */
        fun deposit(amount: Long) = apply {
            // The amount goes as a string. acct_no, access_way and fund_pwd are the same on every
            // call.
            MineHost.call("open/gold/v1/qryTradingAccount", JSONObject().fluentPut("sessionID", session)
                .fluentPut("acct_no", "x").fluentPut("access_way", "1")
                .fluentPut("exch_bal", amount.toString()).fluentPut("fund_pwd", "pw"))
        }

        /** Places an order (a high buy or a low sell fills at once at the last price). */
        fun order(instrument: String, offset: String, direction: String, price: String, volume: Int) = apply {
            MineHost.call("open/gold/v1/orderInsert", JSONObject().fluentPut("sessionID", session)
                .fluentPut("instrumentID", instrument).fluentPut("combOffsetFlag", offset).fluentPut("direction", direction)
                .fluentPut("limitPrice", price).fluentPut("volumeTotalOriginal", volume.toString()))
        }
    }

    /** The first shown fragment of that type, searched through every fragment manager. */
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T {
        // Searches depth first: each fragment, then its children.
        fun search(manager: FragmentManager): T? {
            for (f in manager.fragments) {
                if (type.isInstance(f) && f.isVisible) return type.cast(f)
                // Only an added fragment is searched for children, because getChildFragmentManager
                // throws on a fragment that is not attached.
                if (f.isAdded) search(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        // An AssertionError makes a missing page fail the test with its type named.
        return search(activity.supportFragmentManager) ?: throw AssertionError("no ${type.simpleName} shown")
    }

    /** Taps that text on the dialog shown last. */
    fun dialogClick(text: String) = AppHost.click(AppHost.dialog()!!.window!!.decorView, text)

    /**
     * Throws if no dialog is shown.
     */
    fun dialogTexts(): List<String> = AppHost.texts(AppHost.dialog()!!.window!!.decorView)

    /** Waits for a dialog that shows that text. */
    fun dialogWith(text: String) = AppHost.waitFor("dialog \"$text\"") { AppHost.dialog()?.let { dialogTexts().contains(text) } == true }

    /** Picks that item of the list shown in root (a list popup). */
    fun pick(root: View, item: String) {
        val list = AppHost.find(root) { it is ListView } as ListView
        // Items are matched on their toString(). first() throws if no item matches.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        // getChildAt takes the position as a child index, which matches while the list shows from
        // its first item.
        list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        AppHost.idle()
    }

    /** Taps the view of that id under root. */
    fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    /**
     * Null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A finger's tap on root's window at that height, near its left edge. */
    fun touch(root: View, y: Float) {
        // A down and an up at the same point, x 10, make a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        AppHost.idle()
    }

    fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)
}
