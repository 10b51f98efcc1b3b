/*
 * Logs in and out of the user, gold and futures account managers, then reads back their state and
 * what they stored in the default MMKV.
 */
package cn.renmetix.ones.lib

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.bean.UserAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountManagersTest : AppTest() {

    @Test
    fun userLoginIsTheTokenAndLogoutKeepsTheMobile() {
        UserAccountManager.login(UserAccountEntity().apply { token = "tk-1"; mobile = "13800138000"; nickName = "ones" })
        assertTrue(UserAccountManager.isLogin())
        assertEquals("13800138000", UserAccountManager.mobile)
        // The record stored under user_account holds the token after login.
        assertTrue(MMKV.defaultMMKV().decodeString("user_account")!!.contains("tk-1"))

        // Changing nickName rewrites the stored record, not only the field in memory.
        UserAccountManager.nickName = "renamed"
        assertTrue(MMKV.defaultMMKV().decodeString("user_account")!!.contains("renamed"))

        UserAccountManager.logout()
        assertFalse(UserAccountManager.isLogin())
        // Logout clears nickName to an empty string but keeps mobile.
        assertEquals("", UserAccountManager.nickName)
        assertEquals("13800138000", UserAccountManager.mobile)
    }

    @Test
    fun goldLoginIsTheSession() {
        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "gs-1"; investorID = "1001" })
        assertTrue(GoldAccountManager.isLogin())
        // getUserId() returns the investorID of the logged-in gold account, and null after logout.
        assertEquals("1001", GoldAccountManager.getUserId())
        assertTrue(MMKV.defaultMMKV().decodeString("trade_account")!!.contains("gs-1"))

        GoldAccountManager.logout()
        assertFalse(GoldAccountManager.isLogin())
        assertEquals(null, GoldAccountManager.getUserId())
    }

    @Test
    fun futuresRequestsCarryTheSessionOnlyWhileLoggedIn() {
        FuturesAccountManager.setSessionId("fs-9")
        assertTrue(FuturesAccountManager.isLogin)
        // While a session is set, addFuturesSessionId adds a sessionId field to the JSON body, so
        // {"a":1} gains "sessionId":"fs-9".
        assertEquals("fs-9", JSONObject(FuturesAccountManager.addFuturesSessionId("{\"a\":1}")!!).getString("sessionId"))

        FuturesAccountManager.logout()
        assertFalse(FuturesAccountManager.isLogin)
        // After logout the body comes back unchanged.
        assertEquals("{\"a\":1}", FuturesAccountManager.addFuturesSessionId("{\"a\":1}"))
    }
}
