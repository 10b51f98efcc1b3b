/*
 * Drives closing the member account, the common lot sizes screen and the expired-session prompts
 * through Robolectric. Each screen is reached by clicking labels from the 'my' tab that
 * MineHost.mineTab opens. Every test starts from MineHost.reset and a freshly registered member,
 * whose server token is kept so calls such as tokenCheck can confirm what the app did at the
 * server. Gold and futures sessions are set directly on their managers before a screen opens, so
 * the tests can assert that closing the account or an expired session clears them.
 */
package cn.renmetix.ones.pages.mine

import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.listener.LoginSessionListener
import cn.renmetix.ones.pages.mine.ui.AccountAndSecurityActivity
import cn.renmetix.ones.pages.mine.ui.CloseAccountActivity
import cn.renmetix.ones.pages.mine.ui.CommonUsedHandsSettingActivity
import cn.renmetix.ones.pages.mine.ui.SettingActivity
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginActivity
import cn.renmetix.ones.pages.trade.td.manage.CommonHandsHelper
import cn.renmetix.ones.pages.trade.td.ui.account.GoldAccountInfoActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity
import cn.renmetix.ones.uitls.TransformManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Closing the account, the common lot sizes and an expired session. */
@RunWith(RobolectricTestRunner::class)
class AccountSafetyTest {

    /**
     * The member server's token for the user registered in login; tests post it back to the server
     * to check the session after the app has acted.
     */
    private lateinit var token: String

    @Before
    fun login() {
        MineHost.reset()
        token = MineHost.loginUser("13600000001")
    }

    @Test
    fun closingTheAccountAsksTwiceThenLogsOutEverything() {
        // Both trade sessions are set so the final assertion can show that closing the member
        // account ends them as well.
        GoldAccountManager.instance.sessionId = "s1"
        FuturesAccountManager.instance.login(FuturesAccountEntity().apply { sessionId = "f1" })
        val main = MineHost.mineTab()
        AppHost.click(main.window.decorView, "设置")
        val setting = AppHost.next(main, SettingActivity::class.java)!!.get()
        AppHost.click(setting.window.decorView, "账户与安全")
        val security = AppHost.next(setting, AccountAndSecurityActivity::class.java)!!.get()
        AppHost.click(security.window.decorView, "注销账户")
        val close = AppHost.next(security, CloseAccountActivity::class.java)!!.get()

        // This first tap comes with cb_agree unticked, so it must be refused with a toast instead
        // of asking for confirmation.
        AppHost.click(close.window.decorView, "申请注销")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先阅读并同意"))
        close.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = true
        AppHost.click(close.window.decorView, "申请注销")
        // The confirmation dialog repeats the 申请注销 label, and this second tap is the one that
        // sends the request.
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "申请注销")
        AppHost.idle(1500)
        // After the wait, the dialog on top is the result dialog, not the confirmation dialog
        // clicked above.
        val result = AppHost.dialog()!!.window!!.decorView
        assertTrue(AppHost.texts(result).contains("申请注销成功"))
        assertFalse(UserAccountManager.isLogin() || GoldAccountManager.instance.isLogin() || FuturesAccountManager.instance.isLogin)
        // A 401 from tokenCheck shows that the server dropped the token, not just the app's local
        // state.
        assertEquals(401, MineHost.call("open/member/v1/tokenCheck", token = token).getIntValue("code"))
        AppHost.click(result, "我知道了")
        // Acknowledging the result must finish both the closing screen and the account and
        // security screen beneath it.
        assertTrue(close.isFinishing)
        assertTrue(security.isFinishing)
    }

    /** The lot sizes screen as a user reaches it: 我的, the gold account row, 常用手数设置. */
    private fun hands(): CommonUsedHandsSettingActivity {
        // A gold session makes the 交易账户 row lead to the gold account info screen, which links to
        // the lot sizes.
        GoldAccountManager.instance.login(GoldAccountEntity().apply { sessionId = "s1" })
        val main = MineHost.mineTab()
        AppHost.click(main.window.decorView, "交易账户")
        val info = AppHost.next(main, GoldAccountInfoActivity::class.java)!!.get()
        AppHost.click(info.window.decorView, "常用手数设置")
        return AppHost.next(info, CommonUsedHandsSettingActivity::class.java)!!.get()
    }

    @Test
    fun lotSizesAreStoredPerProductForTheOrderScreens() {
        val hands = hands()
        // The picker's list and each of its rows lie on a background of their own.
        MineHost.tap(hands, R.id.ll_prod_code)
        val list = AppHost.popup().findViewById<ListView>(R.id.list_view)
        val row = list.getChildAt(1)
        assertTrue(list.background != null && row.findViewById<View>(R.id.tv_prod_code).parent === row.findViewById<View>(R.id.ll_bg))
        list.performItemClick(row, 1, 1)
        // The product is read at the same index 1 as the row clicked in the picker, so the entry
        // checked below belongs to the chosen product.
        val product = TransformManager.getDelayProdCode()[1]
        hands.findViewById<TextView>(R.id.et_common_hands_1)!!.text = "30"
        hands.findViewById<TextView>(R.id.et_common_hands_2)!!.text = "3"
        hands.findViewById<TextView>(R.id.et_common_hands_3)!!.text = "7"
        AppHost.click(hands.window.decorView, "确定")
        // The sizes are entered as 30, 3, 7 and stored as 3, 7, 30, so the helper keeps them in
        // ascending order rather than field order.
        assertEquals(listOf(3, 7, 30), CommonHandsHelper.getCommonHandEntity(product).integers)
    }

    @Test
    fun lotSizesMustDifferAndStayWithin2000() {
        val hands = hands()
        val product = TransformManager.getDelayProdCode()[0]
        // This snapshot is kept to prove that neither refused save below changes what is stored
        // for product 0.
        val before = CommonHandsHelper.getCommonHandEntity(product).integers
        hands.findViewById<TextView>(R.id.et_common_hands_1)!!.text = "5"
        hands.findViewById<TextView>(R.id.et_common_hands_2)!!.text = "5"
        hands.findViewById<TextView>(R.id.et_common_hands_3)!!.text = "9"
        AppHost.click(hands.window.decorView, "确定")
        // The entries 5, 5, 9 repeat a size, so the save is refused with a toast, and the same
        // message also appears on the screen.
        assertEquals("输入手数不能相同", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.texts(hands.window.decorView).contains("输入手数不能相同"))
        // The fields now read 5, 2001, 9, which are all distinct, so only the upper bound of 2000
        // can refuse them.
        hands.findViewById<TextView>(R.id.et_common_hands_2)!!.text = "2001"
        AppHost.click(hands.window.decorView, "确定")
        assertEquals("输入手数最大不能超过2000", ShadowToast.getTextOfLatestToast())
        assertEquals(before, CommonHandsHelper.getCommonHandEntity(product).integers)
    }

    @Test
    fun anExpiredUserSessionPromptsLogsOutAndOpensTheLogin() {
        GoldAccountManager.instance.sessionId = "s1"
        // Logging out at the server ends the token that the app still holds, so opening the tab
        // must find the session expired.
        MineHost.call("open/member/v1/logout", token = token)
        val main = MineHost.mineTab()
        AppHost.idle(1500)
        val prompt = AppHost.dialog()!!.window!!.decorView
        assertTrue(AppHost.texts(prompt).contains("安全提示"))
        AppHost.click(prompt, "确定")
        // Confirming the prompt clears both the member and gold sessions and then starts
        // UserLoginActivity from the main screen.
        assertFalse(UserAccountManager.isLogin() || GoldAccountManager.instance.isLogin())
        assertEquals(UserLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredTradeOrFuturesSessionOpensItsOwnLogin() {
        val main = MineHost.mineTab()
        GoldAccountManager.instance.sessionId = "s1"
        FuturesAccountManager.instance.login(FuturesAccountEntity().apply { sessionId = "f1" })
        // Type 2 is expected to lead to GoldLoginActivity and type 3 to FuturesLoginActivity. Each
        // pass dismisses its own prompt before the next one starts.
        for ((type, screen) in listOf(2 to GoldLoginActivity::class.java, 3 to FuturesLoginActivity::class.java)) {
            LoginSessionListener().onLoginSessionException(main, type)
            AppHost.click(AppHost.dialog()!!.window!!.decorView, "确定")
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // The gold and futures sessions end, but the member login stays, unlike in the
        // expired-user case above.
        assertFalse(GoldAccountManager.instance.isLogin() || FuturesAccountManager.instance.isLogin)
        assertTrue(UserAccountManager.isLogin())
    }
}
