/*
 * Runs under ChannelRunner in the futures channel, where the account tab has a futures account
 * row, and follows that row to FuturesAccountInfoActivity. FuturesHost resets the state before the
 * test and closes the opened screens after it, while MineHost only registers the member.
 */
package cn.renmetix.ones.pages.mine

import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.ChannelRunner
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.pages.trade.futures.FuturesHost
import cn.renmetix.ones.pages.trade.futures.ui.account.FuturesAccountInfoActivity
import cn.renmetix.ones.pages.trade.futures.ui.account.FuturesFingerOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The futures account, in the futures channel, the one with a futures account to log in to. */
@RunWith(ChannelRunner::class)
@ChannelRunner.Channel("cn.renmetix.qihuo")
class MineFuturesAccountTest {

    @Before
    fun login() {
        // FuturesHost.reset is used here in place of MineHost.reset.
        FuturesHost.reset()
        MineHost.loginUser("13700000002")
    }

    /** The screens opened here would answer the next futures test's events. */
    @After
    fun close() = FuturesHost.close()

    @Test
    fun theFuturesRowOpensTheAccountAndItsLogOut() {
        val main = FuturesHost.futuresTab()
        // The futures session and user id are set after the tab opens, and the id must appear in
        // tv_account on the info screen.
        FuturesAccountManager.instance.login(FuturesAccountEntity().apply { sessionId = "f1" })
        FuturesAccountManager.instance.setUserId("F100200")
        // This switches to the account tab, which holds the 期货账户 row.
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_account))
        AppHost.click(main.window.decorView, "期货账户")
        val info = FuturesHost.next(main, FuturesAccountInfoActivity::class.java)!!
        val root = info.window.decorView
        assertEquals("F100200", info.findViewById<TextView>(R.id.tv_account)!!.text.toString())
        assertTrue(AppHost.texts(root).contains("指纹登录"))
        // The switch is found by id, and tapping it must open FuturesFingerOpenActivity.
        MineHost.tap(info, R.id.switch_fingerprint_login)
        assertNotNull(FuturesHost.next(info, FuturesFingerOpenActivity::class.java))
        // Log out needs the dialog's 退出 before the futures session ends and the screen finishes.
        AppHost.click(root, "退出期货账户")
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "退出")
        assertFalse(FuturesAccountManager.instance.isLogin)
        assertTrue(info.isFinishing)
    }
}
