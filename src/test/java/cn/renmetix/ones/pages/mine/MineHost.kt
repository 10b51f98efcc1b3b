package cn.renmetix.ones.pages.mine

import android.app.Activity
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.UserAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.listener.LoginSessionListener
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The "my" tab as the app opens it, and the stand-in member API as a second client: a test's user
 * is registered there with the code from the stand-in's SMS outbox.
 */
object MineHost {

    /**
     * A getter, so ones.local is read on every call rather than once when the object loads.
     */
    private val base get() = "http://" + System.getProperty("ones.local") + "/"

    /** Starts the servers with every account logged out. */
    fun reset() {
        AppHost.startServers()
        // All three managers are logged out so that no session carries over from an earlier test
        // in the same process.
        UserAccountManager.logout()
        GoldAccountManager.instance.logout()
        FuturesAccountManager.instance.logout()
        // The session prompt is one static dialog; an earlier test's screen may have died with it.
        LoginSessionListener.dialog = null
    }

    /** MainActivity past the splash (consent given on this first launch), on the "my" tab. */
    fun mineTab(): MainActivity {
        val splash = AppHost.launch()
        // The consent dialog must be accepted before the splash hands over to MainActivity.
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        val main = AppHost.next(splash.get(), MainActivity::class.java)!!.get()
        AppHost.click(main.window.decorView, main.getString(R.string.homepage_account))
        return main
    }

    /** One call to the stand-in: the reply's JSON. */
    fun call(path: String, params: JSONObject = JSONObject(), token: String? = null): JSONObject {
        val conn = URL(base + path).openConnection() as HttpURLConnection
        // Every call is a POST with a body; an empty params object is sent as {}.
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        // The token goes out bare, exactly as loginAndRegister returned it, with no scheme in
        // front.
        token?.let { conn.setRequestProperty("Authorization", it) }
        conn.outputStream.use { it.write(params.toJSONString().toByteArray()) }
        // getInputStream throws for an HTTP status of 400 or more. Every reply read here, a
        // refused token included, must therefore come with a success status and carry its code in
        // the JSON.
        return JSON.parseObject(conn.inputStream.use { String(it.readBytes()) })
    }

    /** The code the stand-in last texted to that mobile. */
    fun sms(mobile: String): String? = call("standin/sms?mobile=$mobile").getString("data")

    /** Registers (or logs in) that mobile at the stand-in and stores it as the app's user. */
    fun loginUser(mobile: String): String {
        call("open/member/v1/getAuthCode", JSONObject().fluentPut("mobile", mobile))
        val token = call("open/member/v1/loginAndRegister",
            JSONObject().fluentPut("mobile", mobile).fluentPut("authCode", sms(mobile)))
            .getJSONObject("data").getString("token")
        // Only the app's stored user is set; the login screen is not involved.
        UserAccountManager.login(UserAccountEntity().apply {
            this.mobile = mobile
            this.token = token
        })
        return token
    }

    /** Taps the view of that id (the generated layouts hold the views, not their words). */
    fun tap(activity: Activity, id: Int) {
        // performClick only posts work to the main looper; idling runs it before the caller looks.
        activity.findViewById<android.view.View>(id).performClick()
        AppHost.idle()
    }

    fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)
}
