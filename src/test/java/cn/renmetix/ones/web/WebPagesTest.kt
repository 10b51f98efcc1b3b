package cn.renmetix.ones.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.pages.mine.ui.CloseAccountActivity
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.ui.BrowserLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's documents open in BrowserActivity/WebActivity under their titles, and the page's
 * links that are not web pages are handled by the app.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Before
    fun servers() = AppHost.startServers()

    private fun main(): MainActivity {
        HomeCacheHelper.hasAgreePrivacyPolicy = true
        return AppHost.next(AppHost.launch().get(), MainActivity::class.java)!!.get()
    }

    /**
     * Finds through AppHost.next the activity of the given type reached from `from`; the !! fails
     * the test at once when none is found.
     */
    private fun <T : BrowserActivity> opened(from: Activity, type: Class<T>): T =
        AppHost.next(from, type)!!.get()

    /** The title the page's bar shows and the address its WebView was given. */
    private fun BrowserActivity.shows(title: String, url: String) {
        assertTrue(AppHost.texts(window.decorView).contains(title))
        // The suffix is joined with ?, so this expectation fits only links that carry no query of
        // their own.
        assertEquals("$url?dark=0", shadowOf(mBinding.browserLayout.webView).lastLoadedUrl)
    }

    @Test
    fun aboutOnTheMineTabOpensTheAboutPage() {
        val main = main()
        // The account tab is picked by its label text, which puts R.id.ll_about in the window for
        // findViewById.
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_account))
        main.findViewById<View>(R.id.ll_about).performClick()
        opened(main, WebActivity::class.java).shows("关于我们", ChannelUtil.aboutLink)
    }

    @Test
    fun theAgreementsAndNoticesOpenUnderTheirTitles() {
        val name = ChannelUtil.name
        // The first-launch prompt: the pages open without the bridge, before anything is agreed.
        val splash = AppHost.launch().get()
        // The prompt's text view is found by id in the dialog's window; the test expects its first
        // clickable span to open the privacy policy and the second the user agreement.
        val spans = AppHost.find(AppHost.dialog()!!.window!!.decorView) { it.id == R.id.span_text } as TextView
        val links = (spans.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The span is clicked directly with the TextView as its widget, not by a touch.
        links[0].onClick(spans)
        // From the prompt both pages open the plain BrowserActivity, and only the privacy title
        // carries the channel name in front.
        opened(splash, BrowserActivity::class.java).shows("${name}用户隐私政策", ChannelUtil.privacyAgreementLink)
        links[1].onClick(spans)
        opened(splash, BrowserActivity::class.java).shows("用户协议", ChannelUtil.userAgreementLink)

        val login = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_protocol).performClick()
        // From the login screen both pages open WebActivity, and both titles carry the channel
        // name.
        opened(login, WebActivity::class.java).shows("${name}用户隐私政策", ChannelUtil.privacyAgreementLink)
        login.findViewById<View>(R.id.tv_protocol_user).performClick()
        opened(login, WebActivity::class.java).shows("${name}用户协议", ChannelUtil.userAgreementLink)

        // Closing the account: the notice inline, the agreement on its own page.
        val close = Robolectric.buildActivity(CloseAccountActivity::class.java).setup().get()
        // The notice loads in the close-account screen's own browser layout, so no activity is
        // started for it.
        assertEquals("${ChannelUtil.closeAccountExplainLink}?dark=0",
            shadowOf(close.mBinding.browserLayout.webView).lastLoadedUrl)
        close.mBinding.protocolText.performClick()
        opened(close, WebActivity::class.java).shows("${name}账户注销须知", ChannelUtil.closeAccountAgreementLink)
    }

    @Test
    fun aPageDialsPhoneNumbersAndHandsAppLinksToTheRouter() {
        val main = main()
        WebActivity.startWebActivity(main, "关于我们", ChannelUtil.aboutLink)
        val web = opened(main, WebActivity::class.java)
        val view = web.mBinding.browserLayout.webView
        val client = shadowOf(view).webViewClient

        // true means the client handled the link itself; the dial intent must then be the next
        // activity started from the page.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4008001234"))
        val dial = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4008001234"), dial.data)

        // This link is expected to land on the GoldLoginFragment tab of MainActivity, so the check
        // is made on main's fragments rather than on the page.
        assertTrue(client.shouldOverrideUrlLoading(view, "app://www.company.example?type=50101"))
        // Runs queued main-looper work, so the route's tab switch has happened before the check.
        AppHost.idle()
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is GoldLoginFragment)
    }

    @Test
    fun backStepsThroughThePagesHistoryBeforeLeaving() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra(BrowserActivity.KEY_TITLE, "用户协议").putExtra(BrowserActivity.KEY_URL, ChannelUtil.userAgreementLink)
        // setup() takes the activity through create, start and resume before back is pressed.
        val page = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val view = shadowOf(page.mBinding.browserLayout.webView)
        // With history, back must call goBack once and leave the page open; without it, back must
        // finish the activity.
        view.setCanGoBack(true)
        page.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, view.goBackInvocations)
        assertTrue(!page.isFinishing)
        view.setCanGoBack(false)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageFileInputOpensThePicker() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra(BrowserActivity.KEY_TITLE, "关于我们").putExtra(BrowserActivity.KEY_URL, ChannelUtil.aboutLink)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = web.mBinding.browserLayout.webView
        // The cast reaches openFileChooser, which the platform's WebChromeClient does not declare.
        val chrome = shadowOf(view).webChromeClient as BrowserLayout.ChromeClient
        // A file input of today's WebView: the picker its request names.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // true tells the WebView the client took the request; the callback is empty because only
        // the started intent is checked here.
        assertTrue(chrome.onShowFileChooser(view, ValueCallback<Array<Uri>> {}, params))
        // nextStartedActivityForResult also removes the intent from the queue, so the next read
        // sees only the older-style picker.
        assertEquals("image/*", shadowOf(web).nextStartedActivityForResult.intent.type)
        // An older one's: a picker of the accept type, whose choice goes back to the page.
        var chosen: Uri? = null
        // The callback records the Uri it is given, so the result delivered below can be compared.
        chrome.openFileChooser(ValueCallback<Uri> { chosen = it }, "application/pdf")
        val pick = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("application/pdf", pick.type)
        val file = Uri.parse("content://downloads/1")
        // Delivers RESULT_OK with the file as data to the page activity, which must pass it on to
        // the waiting callback.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(file, chosen)
    }
}
