/*
 * Drives the settings screen from the mine tab under Robolectric and checks four of its features:
 * night mode, the sim switch, the login agreement switch and the update check. Night mode is
 * checked two ways: through the process-wide AppCompatDelegate default, and through the colours
 * the recreated screen resolves. The sim switch is checked through MainActivity's tab texts and
 * its visible fragment, and the agreement switch through the login screen's checkbox. The update
 * tests publish releases through MineHost.call, then read the version status, the red dot and the
 * update dialog, and run UpdateAppService to download the apk. Published releases are withdrawn
 * before and after every test, so each test starts with no newer release.
 */
package cn.renmetix.ones.pages.mine

import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.pages.mine.manage.MineCacheHelper
import cn.renmetix.ones.pages.mine.ui.SettingActivity
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.uikit.update.UpdateAppService
import com.alibaba.fastjson.JSONObject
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
import java.io.File

/** Night mode, the sim tab, the login agreement default and the update check. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Before
    fun reset() {
        // Withdrawing here as well covers releases left by a run that stopped before its @After.
        MineHost.reset()
        MineHost.call("standin/withdraw")
    }

    /** The releases published here would offer an update to later tests' settings screens. */
    @After
    fun withdraw() {
        MineHost.call("standin/withdraw")
    }

    /**
     * Opens the settings screen from MainActivity's "设置" entry and returns the activity it
     * started. Callers call it again after publishing, to get a screen created after the release
     * exists.
     */
    private fun settings(main: MainActivity): SettingActivity {
        AppHost.click(main.window.decorView, "设置")
        return AppHost.next(main, SettingActivity::class.java)!!.get()
    }

    private fun tabs(main: MainActivity) = MineHost.texts(main)

    /** Whether the screen is drawn dark with light captions, or light with dark ones. */
    private fun isDark(setting: SettingActivity): Boolean {
        // The theme's colorBackground resolves to a colour int in data. A luminance under 0.2
        // counts as dark. The "夜间模式" caption must be over 0.5 exactly when the background is dark,
        // so dark text on a dark screen, or light text on a light one, fails the check.
        val background = TypedValue().also { setting.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        val caption = AppHost.find(setting.window.decorView) { it is TextView && it.text == "夜间模式" } as TextView
        val dark = ColorUtils.calculateLuminance(background) < 0.2
        assertEquals(dark, ColorUtils.calculateLuminance(caption.currentTextColor) > 0.5)
        return dark
    }

    @Test
    fun nightModeSwitchesTheThemeAndIsKept() {
        val main = MineHost.mineTab()
        AppHost.click(main.window.decorView, "设置")
        // The mode change recreates the screen: the controller holds the new one.
        val setting = AppHost.next(main, SettingActivity::class.java)!!
        assertFalse(isDark(setting.get()))
        MineHost.tap(setting.get(), R.id.switch_night_mode)
        // The switch sets the process-wide default, not only this screen's mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(isDark(setting.get()))
        // Switching back also leaves the global default at MODE_NIGHT_NO for the tests that
        // follow.
        MineHost.tap(setting.get(), R.id.switch_night_mode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertFalse(isDark(setting.get()))
    }

    @Test
    fun theSimSwitchAddsTheSimTabAndGoesHome() {
        // Cleared first, so the tab is absent at the start whatever an earlier test left in the
        // cache.
        MineCacheHelper.simTabInBottomBar = false
        val main = MineHost.mineTab()
        assertFalse(tabs(main).contains("模拟"))
        MineHost.tap(settings(main), R.id.switch_sim)
        // Lets the work the switch posted run before the tabs are read.
        AppHost.idle()
        assertTrue(tabs(main).toString(), tabs(main).contains("模拟"))
        // single fails unless exactly one fragment is visible, and that one must be HomeFragment.
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is cn.renmetix.ones.pages.home.HomeFragment)
    }

    @Test
    fun theAgreementSwitchSetsTheLoginBoxDefault() {
        // Starts unchecked, so a checked box can only come from the switch.
        MineCacheHelper.agreeLoginPrivacy = false
        val main = MineHost.mineTab()
        MineHost.tap(settings(main), R.id.switch_login_check)
        AppHost.click(main.window.decorView, "登录")
        val login = AppHost.next(main, UserLoginActivity::class.java)!!.get()
        assertTrue(login.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked)
    }

    /**
     * Publishes a release of that version and status, with a download link to app.apk on the host
     * named by the ones.local system property. The download test later fetches this file.
     */
    private fun publish(version: String, status: Int) = MineHost.call("standin/release", JSONObject()
        .fluentPut("version", version).fluentPut("status", status).fluentPut("vdesc", "更快")
        .fluentPut("downloadUrl", "http://" + System.getProperty("ones.local") + "/standin/app.apk"))

    private fun status(setting: SettingActivity) = setting.findViewById<TextView>(R.id.tv_version_status)!!.text.toString()

    @Test
    fun theUpdateCheckSaysLatestOrOffersTheNewReleaseAndDownloadsIt() {
        val main = MineHost.mineTab()
        val first = settings(main)
        // With nothing published, the status reads as already latest.
        assertEquals("已是最新版本", status(first))

        publish("99.0.0", 1)
        val setting = settings(main)
        val dot = setting.findViewById<View>(R.id.tv_new_version_red_hot)!!
        // isShown alone does not check size, so the width and height are checked too.
        assertTrue(dot.isShown && dot.width > 0 && dot.height > 0)
        AppHost.click(setting.window.decorView, "检查更新")
        val dialog = AppHost.dialog()!!.window!!.decorView
        assertTrue(AppHost.texts(dialog).contains("v99.0.0更新内容"))
        AppHost.click(dialog, "立即更新")
        // Robolectric records started services without running them. The test therefore builds
        // UpdateAppService from the recorded intent and delivers the start command itself.
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(UpdateAppService::class.java, start).create().startCommand(0, 1)
        // The download lands as ones_<version>.apk in the app's external downloads folder.
        val apk = File(setting.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "ones_99.0.0.apk")
        // Polls for up to five seconds, idling 100 ms between looks, until the file exists and is
        // not empty.
        val end = System.currentTimeMillis() + 5000
        while (!apk.exists() || apk.length() == 0L) {
            assertTrue("no download", System.currentTimeMillis() < end)
            AppHost.idle(100)
        }
    }

    @Test
    fun aForcedReleaseOffersOnlyUpdateOrExit() {
        // Two releases: one at the installed version with status 0, and a newer one with status 1.
        publish(DeviceUtil.getAppVersion(), 0)
        publish("99.0.0", 1)
        val setting = settings(MineHost.mineTab())
        AppHost.click(setting.window.decorView, "检查更新")
        val dialog = AppHost.dialog()!!.window!!.decorView
        // The dialog's tv_update view is hidden, while the exit and update choices remain.
        assertFalse(dialog.findViewById<View>(R.id.tv_update).isShown)
        assertTrue(AppHost.texts(dialog).containsAll(listOf("退出应用", "立即更新")))
    }
}
