/*
 * Drives the home page under Robolectric: two shortcuts must each bring up the GoldLoginFragment
 * tab, a third must start WebActivity showing its title and loading its address, and links of no
 * handled kind must leave the home tab shown with nothing started.
 */
package cn.renmetix.ones.web

import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.manage.ActionManager
import cn.renmetix.ones.pages.home.HomeFragment
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The links of the home shortcuts (and banners, pages) open the screens their types name.
 */
@RunWith(RobolectricTestRunner::class)
class LinksTest {

    @Before
    fun servers() = AppHost.startServers()

    private fun main(): MainActivity {
        // Set before the launch; the !! fails the test at once if AppHost.next finds no
        // MainActivity.
        HomeCacheHelper.hasAgreePrivacyPolicy = true
        return AppHost.next(AppHost.launch().get(), MainActivity::class.java)!!.get()
    }

    /**
     * single throws unless exactly one fragment is visible, so a switch that leaves two tabs shown
     * also fails.
     */
    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun homeShortcutsOpenTheirScreens() {
        val main = main()
        val root = main.window.decorView
        for (shortcut in listOf("快速下单", "账户资产")) {
            AppHost.clickItem(root, shortcut)
            assertTrue(shortcut, shownTab(main) is GoldLoginFragment)
            // Back to the home tab by its label, so each shortcut is tapped from the home page.
            AppHost.click(root, main.getString(R.string.homepage_firstpage))
        }
        // A web link opens in the app under the title it carries.
        assertTrue(shownTab(main) is HomeFragment)
        AppHost.clickItem(root, "财经日历")
        val web = AppHost.next(main, WebActivity::class.java)!!.get()
        assertTrue(AppHost.texts(web.window.decorView).contains("财经日历"))
        assertEquals("https://rili-d.jin10.com/open.php?open_type=2&title=财经日历&dark=0",
            shadowOf(web.mBinding.browserLayout.webView).lastLoadedUrl)
    }

    @Test
    fun linksOfNoKnownKindOpenNothing() {
        val main = main()
        for (link in listOf(null, "", "app://m.trade-app.example?type=1", "weixin://dl/chat")) {
            ActionManager.action(main, link)
            // Runs queued work, so a navigation the router posted would show before the checks.
            AppHost.idle()
            assertTrue(link, shownTab(main) is HomeFragment)
            // nextStartedActivity also takes the intent off the queue, so a start caused by one
            // link is not reported under the next.
            assertNull(link, shadowOf(main).nextStartedActivity)
        }
    }
}
