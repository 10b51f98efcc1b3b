/*
 * Tests how WebActivity handles bridge messages under Robolectric. Each message is a JSON object
 * with a numeric type and params, sent into the JS interface the BridgeWebView registered. Its
 * effect is read from the activity, started intents, the clipboard, the account managers or the
 * script the WebView evaluated last. AppHost.startServers runs before each test, and both account
 * managers log out after it. page opens the about link in a fresh WebActivity, sends idles after
 * delivering a message so handlers can finish, and answer unpacks the _onResponse call the app
 * runs to reply to a callback id.
 */
package cn.renmetix.ones.web

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.AESUtil
import cn.renmetix.ones.pages.home.HomeFragment
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.td.GoldActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import cn.renmetix.ones.pages.trade.td.vm.GoldLoginViewModel
import cn.renmetix.ones.uitls.ChannelUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A page in WebActivity drives the app through the bridge; each message is delivered as the
 * page's script delivers it, through the bridge's JS interface.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    /**
     * Runs before every test; the login and page flows below call the servers it starts.
     */
    @Before
    fun servers() = AppHost.startServers()

    /** The account managers keep their accounts in memory past a test's end. */
    @After
    fun logOut() {
        // Both managers are cleared, because the tests log in to the user account and to gold
        // separately.
        UserAccountManager.logout()
        GoldAccountManager.logout()
    }

    private fun page(): WebActivity {
        // The intent carries the title and the channel's about link under BrowserActivity's extra
        // keys.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra(BrowserActivity.KEY_TITLE, "关于我们").putExtra(BrowserActivity.KEY_URL, ChannelUtil.aboutLink)
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // WebView and its bridge exist before any message.
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /** The page sends a message; returns the script the app ran last (its answer, if any). */
    private fun WebActivity.sends(type: Int, params: String = "{}", callbackId: String = ""): String? {
        val view = mBinding.browserLayout.webView
        // Fetches the bridge by the name it was added under as a JavaScript interface, so messages
        // reach the same entry point page scripts use.
        val bridge = shadowOf(view).getJavascriptInterface(BridgeWebView.JS_INTERFACE) as BridgeWebView.JsInterface
        // params is inserted raw into the message, so it must already be valid JSON.
        bridge.send("""{"type":$type,"params":$params}""", callbackId)
        AppHost.idle()
        // If the handler evaluated no script, this returns an older one, or null if none has run.
        return shadowOf(view).lastEvaluatedJavascript
    }

    /**
     * Returns the URL last passed to loadUrl on the page's WebView.
     */
    private fun WebActivity.loaded() = shadowOf(mBinding.browserLayout.webView).lastLoadedUrl

    /** The data of the app's answer to the page's message callbackId. */
    private fun answer(script: String?, callbackId: String): String {
        val prefix = "WebViewJavascriptBridge._onResponse("
        // The script is the assertion message, so a failure shows what ran instead.
        assertTrue(script, script!!.startsWith(prefix))
        // Wrapping the argument list in brackets lets JSONArray parse the call's arguments; for
        // _onResponse("js_1","") they are js_1 and an empty string.
        val args = JSONArray("[" + script.removePrefix(prefix).removeSuffix(")") + "]")
        assertEquals(callbackId, args.getString(0))
        return args.getString(1)
    }

    @Test
    fun pageMessagesActOnTheirPage() {
        val web = page()
        // Type 7 with a title sets the title shown in the window.
        web.sends(7, """{"type":1,"title":"开户指引"}""")
        assertTrue(AppHost.texts(web.window.decorView).contains("开户指引"))
        // Type 12 turns swipe-back off when enabled is 0 and on when it is 1.
        web.sends(12, """{"enabled":0}""")
        assertFalse(web.canSwipeBack())
        web.sends(12, """{"enabled":1}""")
        assertTrue(web.canSwipeBack())
        // Type 10 copies its text to the system clipboard.
        web.sends(10, """{"text":"8000123"}""")
        val clipboard = web.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("8000123", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Type 6 hands its url to another app with an ACTION_VIEW intent.
        web.sends(6, """{"url":"https://portal.example/app/ones/download"}""")
        val browser = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://portal.example/app/ones/download"), browser.data)
        // Type 20, carrying a pay serial and balance, shows the loading dialog.
        web.sends(20, """{"pay_serial_no":"P1","pay_bal":"100.00"}""")
        assertTrue(web.mLoadingDialog!!.isShowing)
        // Back to a given page loads it; back with none leaves the page.
        web.sends(4, """{"status":1,"url":"https://portal.example/app/ones/about/more"}""")
        // The given URL is loaded with dark=0 appended.
        assertEquals("https://portal.example/app/ones/about/more?dark=0", web.loaded())
        assertFalse(web.isFinishing)
        web.sends(4, """{"status":1}""")
        assertTrue(web.isFinishing)
    }

    @Test
    fun pageMessagesOpenTheTradeScreens() {
        val web = page()
        // Type 2 opens the gold login while there is no gold session, and opens the trade screen
        // on its order page once sessionId is set.
        web.sends(2)
        assertEquals(GoldLoginActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        GoldAccountManager.sessionId = "S1"
        web.sends(2)
        val trade = shadowOf(web).nextStartedActivity
        assertEquals(GoldActivity::class.java.name, trade.component!!.className)
        assertEquals("order", trade.getStringExtra(GoldActivity.PAGE_TYPE))
        // Type 9 opens funds transfer.
        web.sends(9)
        assertEquals(FundsTransferActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        // Type 11 logs gold out, then opens the login screen.
        web.sends(11)
        assertFalse(GoldAccountManager.isLogin())
        assertEquals(GoldLoginActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageMessagesSwitchTheMainTabs() {
        // Privacy consent is set first so the launch goes on to MainActivity.
        HomeCacheHelper.hasAgreePrivacyPolicy = true
        val main = AppHost.next(AppHost.launch().get(), MainActivity::class.java)!!.get()
        WebActivity.startWebActivity(main, "关于我们", ChannelUtil.aboutLink)
        val web = AppHost.next(main, WebActivity::class.java)!!.get()
        // single throws unless exactly one fragment is visible, so every check also proves only
        // one tab is shown.
        fun shownTab() = main.supportFragmentManager.fragments.single { it.isVisible }
        // Type 30 shows the gold login tab, and type 8 the home tab.
        web.sends(30)
        assertTrue(shownTab() is GoldLoginFragment)
        web.sends(8)
        assertTrue(shownTab() is HomeFragment)
        // Any other type is a link for the app's router.
        web.sends(50, """{"link":"app://m.trade-app.example?type=50102"}""")
        // The router link used here brings back the gold login tab.
        assertTrue(shownTab() is GoldLoginFragment)
    }

    @Test
    fun syncLoginSharesThePagesSessionWithTheApp() {
        val web = page()
        // The page sends the session AES-encrypted and Base64-encoded without line breaks; the app
        // must decrypt it back to SID-77.
        val sid = Base64.encodeToString(AESUtil.encrypt("SID-77".toByteArray()), Base64.NO_WRAP)
        web.sends(1, JSONObject().put("sid", sid).put("mobile", "13800000077").put("uid", "77").toString())
        assertEquals("SID-77", UserAccountManager.getSID())
        assertEquals("13800000077", UserAccountManager.mobile)
        assertEquals("77", UserAccountManager.getAccount().uid)
        // Pages opened later carry the session.
        web.mBinding.browserLayout.loadUrl(ChannelUtil.aboutLink)
        // The expected URL escapes / and + in the sid and leaves the other Base64 characters, =
        // padding included, unchanged.
        assertEquals("${ChannelUtil.aboutLink}?dark=0&_sourceid=" + sid.replace("/", "%2F").replace("+", "%2B"), web.loaded())

        // A sid that is not Base64 fails: a toast starting with 同步登录失败 appears, and the earlier
        // session is kept.
        web.sends(1, """{"sid":"%%not base64%%","mobile":"13800000078"}""")
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("同步登录失败"))
        assertEquals("SID-77", UserAccountManager.getSID())
    }

    @Test
    fun theCertificateMessageAnswersWithTheGoldAccount() {
        val web = page()
        // With no gold login, the answer to type 17 is an empty string.
        assertEquals("", answer(web.sends(17, callbackId = "js_1"), "js_1"))

        // Logged in to gold through the trade server; the investor's details come from it.
        MineHost.call("standin/goldAccount", com.alibaba.fastjson.JSONObject().fluentPut("userID", "web17").fluentPut("password", "111111"))
        UserAccountManager.tradeCode = "web17"
        GoldLoginViewModel().reqLogin("web17", "111111")
        // One 10 s deadline bounds both polling loops; the login is asynchronous and counts as
        // done once cust_name is filled.
        val end = System.currentTimeMillis() + 10_000
        while (GoldAccountManager.account.cust_name == null && System.currentTimeMillis() < end) AppHost.idle(100)
        val account = GoldAccountManager.account
        // cert_num is cleared, so the answer cannot use a number the account keeps.
        account.cert_num = null
        account.td_bank_no = "0102"
        account.td_account_no = "6222000011112222"
        var script = web.sends(17, callbackId = "js_2")
        // Polls until the last evaluated script names js_2, because the answer may come later and
        // an older script may still be last.
        while (!script!!.contains("js_2") && System.currentTimeMillis() < end) {
            AppHost.idle(100)
            script = shadowOf(web.mBinding.browserLayout.webView).lastEvaluatedJavascript
        }
        val info = JSONObject(answer(script, "js_2"))
        assertEquals("web17", info.getString("name"))
        assertEquals("0102", info.getString("bank_no"))
        assertEquals("6222000011112222", info.getString("account_no"))
        // cert_num is expected to equal identifiedCardNo, or to be empty when that is null;
        // optString gives an empty string for a missing key.
        assertEquals(GoldAccountManager.account.identifiedCardNo ?: "", info.optString("cert_num"))

        // A number the account keeps is answered without asking the server.
        GoldAccountManager.account.cert_num = "110101199001011234"
        val kept = JSONObject(answer(web.sends(17, callbackId = "js_3"), "js_3"))
        assertEquals("110101199001011234", kept.getString("cert_num"))

        // A page from another site gets none of it.
        web.mBinding.browserLayout.loadUrl("https://elsewhere.example/page")
        assertEquals("", answer(web.sends(17, callbackId = "js_4"), "js_4"))
    }
}
