/*
 * Opens PersonalInfoActivity by clicking the member's nickname in the 'my' tab header, then checks
 * that avatar, nickname, email and log out reach the server. Each test registers a member and
 * keeps its token, so member() can read the profile back from getMemberBaseInfo and compare it
 * with the screen or with UserAccountManager. Nickname and email are confirmed on the server and
 * again on a freshly built PersonalInfoActivity, which must show the saved value.
 */
package cn.renmetix.ones.pages.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.ui.ModifyEmailActivity
import cn.renmetix.ones.pages.mine.ui.ModifyNicknameActivity
import cn.renmetix.ones.pages.mine.ui.PersonalInfoActivity
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Personal info (avatar, log out), the nickname and the email. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {

    private lateinit var token: String

    @Before
    fun login() {
        MineHost.reset()
        token = MineHost.loginUser("13900000001")
    }

    private fun personalInfo(): PersonalInfoActivity {
        // The nickname is set at the server so that the header has a known label to click.
        MineHost.call("open/member/v1/editMemberBaseInfo", JSONObject().fluentPut("nickName", "小银"), token)
        val main = MineHost.mineTab()
        // The name arrives from the server, so the test waits for it before clicking.
        AppHost.waitFor("the user's name", main.window.decorView) { MineHost.texts(main).contains("小银") }
        AppHost.click(main.window.decorView, "小银")
        return AppHost.next(main, PersonalInfoActivity::class.java)!!.get()
    }

    /**
     * Builds a measure spec that forces exactly that size.
     */
    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    /**
     * Reads the member's profile straight from the server.
     */
    private fun member() = MineHost.call("open/member/v1/getMemberBaseInfo", token = token)

    @Test
    fun theScreenShowsTheUserAndAPickedPictureBecomesTheAvatar() {
        val info = personalInfo()
        assertEquals("13900000001", info.findViewById<TextView>(R.id.tv_mobile)!!.text.toString())
        AppHost.click(info.window.decorView, "头像")
        val sheet = AppHost.dialog()!!.window!!.decorView
        // The sheet's generated layout gives its list no height: it is laid out here by hand.
        val list = AppHost.find(sheet) { it is RecyclerView }!!
        // A 1000 by 1000 box gives the rows room to be laid out, so 从相册选择 can be found and
        // clicked.
        list.measure(exactly(1000), exactly(1000))
        list.layout(0, 0, 1000, 1000)
        AppHost.click(sheet, "从相册选择")
        // The gallery pick is started for a result, and this takes that pending request.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Returns a content Uri as if a picture had been chosen.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        AppHost.idle(1500)
        // The Uri string itself is stored, both as headImage on the server and as the local
        // avatar.
        assertEquals("content://media/1", member().getJSONObject("data").getString("headImage"))
        assertEquals("content://media/1", UserAccountManager.avatar)
    }

    @Test
    fun aNewNicknameIsSavedAndShownOnReturn() {
        val info = personalInfo()
        AppHost.click(info.window.decorView, "昵称")
        val edit = AppHost.next(info, ModifyNicknameActivity::class.java)!!.get()
        edit.findViewById<TextView>(R.id.etNickname)!!.text = "金条"
        AppHost.click(edit.window.decorView, "提交")
        AppHost.idle(1500)
        // Submitting finishes the edit screen.
        assertTrue(edit.isFinishing)
        assertEquals("金条", member().getJSONObject("data").getString("nickName"))
        // A newly built PersonalInfoActivity must read the saved nickname, as the user would see
        // it on returning.
        val back = org.robolectric.Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        assertEquals("金条", back.findViewById<TextView>(R.id.tvNickname)!!.text.toString())
    }

    @Test
    fun aNewEmailIsSavedAndShownOnReturn() {
        val info = personalInfo()
        AppHost.click(info.window.decorView, "邮箱")
        val edit = AppHost.next(info, ModifyEmailActivity::class.java)!!.get()
        edit.findViewById<TextView>(R.id.et_email)!!.text = "a@b.cn"
        AppHost.click(edit.window.decorView, "提交")
        AppHost.idle(1500)
        assertTrue(edit.isFinishing)
        assertEquals("a@b.cn", member().getJSONObject("data").getString("email"))
        // A newly built screen must show the saved email.
        val back = org.robolectric.Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        assertEquals("a@b.cn", back.findViewById<TextView>(R.id.tv_email)!!.text.toString())
    }

    @Test
    fun logOutEndsTheServerSessionThenTheLocalOne() {
        // A gold session is set so the test can show that log out also ends it.
        GoldAccountManager.instance.sessionId = "s1"
        val info = personalInfo()
        AppHost.click(info.window.decorView, "退出登录")
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "退出")
        AppHost.idle(1500)
        // A 401 from tokenCheck shows that the server session ended.
        assertEquals(401, MineHost.call("open/member/v1/tokenCheck", token = token).getIntValue("code"))
        assertFalse(UserAccountManager.isLogin())
        assertFalse(GoldAccountManager.instance.isLogin())
        assertTrue(info.isFinishing)
    }
}
