/*
 * Drives the app's first launch through AppHost: the launcher activity raises the privacy dialog,
 * and agreeing, declining or an earlier stored agreement decides whether MainActivity follows.
 * agree() is the shared path to a running MainActivity, and shownTab() names the page the bottom
 * bar left visible.
 */
package cn.renmetix.ones

import cn.renmetix.ones.pages.home.HomeFragment
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.pages.market.MarketFragment
import cn.renmetix.ones.pages.mine.MineFragment
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Runs before every test, so the servers are up before launch() starts the app.
     */
    @Before
    fun servers() = AppHost.startServers()

    private fun agree(): MainActivity {
        val splash = AppHost.launch()
        // The dialog is required here: on a first launch with no stored agreement the launcher
        // raises it, and !! fails the test if it is absent.
        val dialog = AppHost.dialog()!!
        assertTrue(AppHost.texts(dialog.window!!.decorView).contains("温馨提示"))
        AppHost.click(dialog.window!!.decorView, "同意")
        // Agreeing must store the consent flag before MainActivity is looked up.
        assertTrue(HomeCacheHelper.hasAgreePrivacyPolicy)
        return AppHost.next(splash.get(), MainActivity::class.java)!!.get()
    }

    /**
     * single() fails unless exactly one fragment is visible, so a test also fails when two pages
     * are showing at once.
     */
    private fun shownTab(main: MainActivity) =
        main.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun firstLaunchAsksForConsentAndAgreeingOpensTheHomePage() {
        val main = agree()
        val texts = AppHost.texts(main.window.decorView)
        for (tab in listOf(R.string.homepage_firstpage, R.string.homepage_market, R.string.homepage_trade, R.string.homepage_account)) {
            assertTrue(main.getString(tab), texts.contains(main.getString(tab)))
        }
        assertTrue(shownTab(main) is HomeFragment)
    }

    @Test
    fun decliningEndsTheApp() {
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "暂不同意")
        assertTrue(splash.get().isFinishing)
        // A decline finishes the launcher without starting any other activity.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun aSecondLaunchSkipsTheDialog() {
        // Presetting the stored flag stands for an agreement given on an earlier launch.
        HomeCacheHelper.hasAgreePrivacyPolicy = true
        val splash = AppHost.launch()
        assertNull(AppHost.dialog())
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        val main = agree()
        val root = main.window.decorView
        // Each click must switch the visible page, and the last click returns to home, so a page
        // can be shown again after it has been hidden.
        AppHost.click(root, main.getString(R.string.homepage_market))
        assertTrue(shownTab(main) is MarketFragment)
        AppHost.click(root, main.getString(R.string.homepage_trade))
        assertTrue(shownTab(main) is GoldLoginFragment)
        AppHost.click(root, main.getString(R.string.homepage_account))
        assertTrue(shownTab(main) is MineFragment)
        AppHost.click(root, main.getString(R.string.homepage_firstpage))
        assertTrue(shownTab(main) is HomeFragment)
    }
}
