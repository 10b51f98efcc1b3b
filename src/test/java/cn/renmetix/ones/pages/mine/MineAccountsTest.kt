/*
 * Covers the gold trade account screen and the about page on the 'my' tab in the default channel,
 * each test starting from a reset and a freshly registered member. The gold account is logged in
 * directly through GoldAccountManager with known values, so the info screen's fields can be
 * compared with them. Its links and its log out are then followed by label.
 */
package cn.renmetix.ones.pages.mine

import android.webkit.WebView
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.pages.mine.ui.CommonUsedHandsSettingActivity
import cn.renmetix.ones.pages.trade.td.ui.account.GoldAccountInfoActivity
import cn.renmetix.ones.pages.trade.td.ui.account.ModifyPasswordActivity
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.BrowserActivity
import cn.renmetix.ones.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gold trade account and about; the futures account is MineFuturesAccountTest, in the futures channel. */
@RunWith(RobolectricTestRunner::class)
class MineAccountsTest {

    @Before
    fun login() {
        MineHost.reset()
        MineHost.loginUser("13700000001")
    }

    @Test
    fun theGoldRowOpensTheAccountItsScreensAndItsLogOut() {
        // These values are the ones the info screen must display in tv_account and
        // tv_bind_account.
        GoldAccountManager.instance.login(GoldAccountEntity().apply {
            investorID = "8800123"
            td_account_no = "6222***0001"
            sessionId = "s1"
        })
        val main = MineHost.mineTab()
        AppHost.click(main.window.decorView, "交易账户")
        val info = AppHost.next(main, GoldAccountInfoActivity::class.java)!!.get()
        val root = info.window.decorView
        assertEquals("8800123", info.findViewById<TextView>(R.id.tv_account)!!.text.toString())
        assertEquals("6222***0001", info.findViewById<TextView>(R.id.tv_bind_account)!!.text.toString())
        AppHost.click(root, "修改交易登录密码")
        assertNotNull(AppHost.next(info, ModifyPasswordActivity::class.java))
        AppHost.click(root, "常用手数设置")
        assertNotNull(AppHost.next(info, CommonUsedHandsSettingActivity::class.java))
        // Log out needs a second tap on the dialog's 退出 before the gold session ends and the
        // screen finishes.
        AppHost.click(root, "退出交易账户")
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "退出")
        assertFalse(GoldAccountManager.instance.isLogin())
        assertTrue(info.isFinishing)
    }

    @Test
    fun aboutOpensTheChannelsAboutPage() {
        val main = MineHost.mineTab()
        AppHost.click(main.window.decorView, main.getString(R.string.about))
        // peek leaves the intent queued, so its extras can be checked first and the screen it
        // starts can still be followed below.
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals(ChannelUtil.instance.aboutLink, intent.getStringExtra(BrowserActivity.KEY_URL))
        assertEquals(main.getString(R.string.about), intent.getStringExtra(BrowserActivity.KEY_TITLE))
        // The page opens in WebActivity even though the extras use BrowserActivity's keys.
        val web = AppHost.next(main, WebActivity::class.java)!!.get()
        val view = AppHost.find(web.window.decorView) { it is WebView } as WebView
        // The loaded URL is the about link with a query appended after '?', so only its prefix is
        // compared.
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith(ChannelUtil.instance.aboutLink + "?"))
    }
}
