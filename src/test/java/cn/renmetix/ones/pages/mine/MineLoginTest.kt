/*
 * Checks the 'my' tab's header in both login states, and the SMS login screen reached from its 登录
 * entry. The app requests the codes, and the test reads them from the server's SMS outbox through
 * MineHost.sms, so both a correct code and a deliberately wrong one can be entered. The agreement
 * state is preset through MineCacheHelper before the screen opens, because the checkbox starts
 * from it.
 */
package cn.renmetix.ones.pages.mine

import android.widget.CheckBox
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.pages.mine.manage.MineCacheHelper
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The tab's header and rows, and logging in or registering with an SMS code. */
@RunWith(RobolectricTestRunner::class)
class MineLoginTest {

    /**
     * Only a reset is done here, so every test begins with no member logged in.
     */
    @Before
    fun reset() = MineHost.reset()

    @Test
    fun loggedOutTheHeaderAsksToLogInAndTheVersionShows() {
        val main = MineHost.mineTab()
        val texts = MineHost.texts(main)
        // The whole text list serves as the failure message.
        assertTrue(texts.toString(), texts.contains("登录"))
        // The version line is expected in the form "- v<version> -".
        assertTrue(texts.contains("- v" + DeviceUtil.getAppVersion() + " -"))
    }

    @Test
    fun loggedInTheHeaderShowsTheNicknameFromTheServerAndTheGoldRow() {
        val token = MineHost.loginUser("13800000001")
        // The nickname is changed at the server before the tab opens, so the header can only show
        // it by fetching it.
        MineHost.call("open/member/v1/editMemberBaseInfo", JSONObject().fluentPut("nickName", "小金"), token)
        GoldAccountManager.instance.sessionId = "s1"
        val main = MineHost.mineTab()
        AppHost.idle(1500)
        val texts = MineHost.texts(main)
        assertTrue(texts.toString(), texts.contains("小金"))
        // A gold session shows the gold row, while the futures row belongs only to the futures
        // channel.
        assertTrue(texts.contains("交易账户"))
        assertFalse(texts.contains("期货账户"))
    }

    private fun loginScreen(): UserLoginActivity {
        val main = MineHost.mineTab()
        AppHost.click(main.window.decorView, "登录")
        return AppHost.next(main, UserLoginActivity::class.java)!!.get()
    }

    @Test
    fun anSmsCodeLogsInRegistersAndClosesTheScreen() {
        // This is set before the screen opens, so cb_agree starts ticked.
        MineCacheHelper.agreeLoginPrivacy = true
        val login = loginScreen()
        assertTrue(login.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked)
        login.findViewById<TextView>(R.id.et_name)!!.text = "13800000002"
        login.findViewById<TextView>(R.id.btn_send_vcode)!!.performClick()
        AppHost.idle(1500)
        val send = login.findViewById<TextView>(R.id.btn_send_vcode)
        // While the code is on its way, the button is disabled and shows a countdown ending in 秒.
        assertFalse(send.isEnabled)
        assertTrue(send.text.toString(), send.text.endsWith("秒"))
        val shown = send.text.toString()
        // After 1200 ms more, the countdown text must have changed.
        AppHost.idle(1200)
        assertTrue(send.text.toString() != shown)
        // The code is read from the server's outbox, so it is the one the app's request caused to
        // be sent.
        val code = MineHost.sms("13800000002")
        assertNotNull(code)
        login.findViewById<TextView>(R.id.et_vcode)!!.text = code
        login.findViewById<TextView>(R.id.btn_login)!!.performClick()
        AppHost.idle(1500)
        assertTrue(UserAccountManager.isLogin())
        assertEquals("13800000002", UserAccountManager.mobile)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefusedByTheServerAndTheUserStaysLoggedOut() {
        MineCacheHelper.agreeLoginPrivacy = true
        val login = loginScreen()
        login.findViewById<TextView>(R.id.et_name)!!.text = "13800000003"
        login.findViewById<TextView>(R.id.btn_send_vcode)!!.performClick()
        AppHost.idle(1000)
        // Picks whichever of 000000 and 111111 differs from the code really sent, so the entry is
        // always wrong.
        val wrong = if (MineHost.sms("13800000003") == "000000") "111111" else "000000"
        login.findViewById<TextView>(R.id.et_vcode)!!.text = wrong
        login.findViewById<TextView>(R.id.btn_login)!!.performClick()
        AppHost.idle(1500)
        assertFalse(UserAccountManager.isLogin())
        // A refused code leaves the login screen open.
        assertFalse(login.isFinishing)
    }

    @Test
    fun withoutTheAgreementTickedLoginAsksFirst() {
        // Set to false before the screen opens, so cb_agree starts unticked.
        MineCacheHelper.agreeLoginPrivacy = false
        val login = loginScreen()
        assertFalse(login.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked)
        // Even with no phone number or code entered, the login tap asks for consent first.
        login.findViewById<TextView>(R.id.btn_login)!!.performClick()
        AppHost.idle()
        val dialog = AppHost.dialog()!!
        assertTrue(AppHost.texts(dialog.window!!.decorView).toString(),
            AppHost.texts(dialog.window!!.decorView).any { it.startsWith("您需要同意") })
    }

    @Test
    fun aShortPhoneIsRefusedBeforeAnyCodeIsSent() {
        val login = loginScreen()
        // This number has seven digits, short of the 11 the message asks for.
        login.findViewById<TextView>(R.id.et_name)!!.text = "1380000"
        login.findViewById<TextView>(R.id.btn_send_vcode)!!.performClick()
        AppHost.idle()
        assertEquals(login.getString(R.string.plaese_input_11_bit_phone), ShadowToast.getTextOfLatestToast())
        // The button stays enabled, showing that no countdown started.
        assertTrue(login.findViewById<TextView>(R.id.btn_send_vcode)!!.isEnabled)
    }
}
