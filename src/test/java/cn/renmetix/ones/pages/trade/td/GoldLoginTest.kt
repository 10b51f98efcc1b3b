package cn.renmetix.ones.pages.trade.td

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import com.alibaba.fastjson.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The gold login on the trade tab (the fingerprint way is in GoldAccountTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GoldLoginTest {

    /**
     * This is the same EventBus swap as in the other classes.
     */
    @After
    fun clear() = TdHost.clear()

    /**
     * single() fails the test unless exactly one tab page is shown.
     */
    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun thePasswordLogsInAndTheTabTurnsToTrading() {
        TdHost.reset()
        // Opens G2001 through standin/goldAccount, with the name and certificate number that the
        // login must read back later.
        MineHost.call("standin/goldAccount", JSONObject().fluentPut("userID", "G2001").fluentPut("password", "pw")
            .fluentPut("investorName", "张三").fluentPut("identifiedCardType", "1").fluentPut("identifiedCardNo", "11010519491231002X"))
        // The user login comes before the trade tab opens. Without it the gold login is refused,
        // as the last test shows.
        MineHost.loginUser("13900002001")
        val main = TdHost.tradeTab()
        assertTrue(shownTab(main) is GoldLoginFragment)
        // A trade code no account was opened for is refused.
        TdHost.goldLogin(main, "G2009", "pw")
        TdHost.dialogWith("交易账号不存在")
        AppHost.dialog()!!.dismiss()
        assertFalse(GoldAccountManager.isLogin())
        TdHost.goldLogin(main, "G2001", "wrong")
        // A wrong password shows as a toast, not as a dialog.
        assertEquals("交易密码不正确", TdHost.toast())
        assertFalse(GoldAccountManager.isLogin())

        TdHost.goldLogin(main, "G2001", "pw")
        assertTrue(shownTab(main) is GoldFragment)
        assertEquals("G2001", UserAccountManager.tradeCode)
        // The investor's certificate number (the web bridge's) and name come from the investor query.
        assertEquals("11010519491231002X", GoldAccountManager.account.cert_num)
        assertEquals("张三", GoldAccountManager.account.cust_name)
    }

    /** At night the password row's hint stands on the screen's dark background, not on a light band. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun atNightThePasswordRowCanBeRead() {
        TdHost.reset()
        val main = AppHost.next(AppHost.launch().get(), MainActivity::class.java)!!
        // The mode change recreates the screen: the controller holds the new one.
        main.get().delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        AppHost.click(main.get().window.decorView, main.get().getString(R.string.homepage_trade))
        val hint = main.get().findViewById<TextView>(R.id.et_pwd).currentHintTextColor
        // The pixel at (2, 2) of the password row is its background. A ratio above 3 against the
        // hint keeps the hint readable. Real pixels need the NATIVE graphics mode.
        assertTrue(ColorUtils.calculateContrast(hint, AppHost.pixel(main.get().findViewById(R.id.ll_pwd), 2, 2)) > 3)
    }

    @Test
    fun withoutTheUserLoginNothingIsSentAndTheUserLoginIsOffered() {
        TdHost.reset()
        // There is no user login here, only reset(), so the form must refuse before anything is
        // sent.
        val main = TdHost.tradeTab()
        TdHost.goldLogin(main, "G2002", "pw")
        assertTrue(TdHost.dialogTexts().contains("您尚未进行个人登录，无法进行交易登录"))
        assertFalse(GoldAccountManager.isLogin())
    }
}
