/*
 * Runs the home page under the futures channel through ChannelRunner and checks which blocks the
 * page leaves out. It also checks that the quote tiles list the recommended futures contracts from
 * FuturesCacheManager in order, and that the quick order shortcut opens the futures login. The
 * flow is to launch, accept the consent dialog, follow to MainActivity, then read the views of the
 * visible HomeFragment.
 */
package cn.renmetix.ones.pages.home

import android.view.View
import android.widget.TextView
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.ChannelRunner
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.type.MarketType
import cn.renmetix.ones.pages.home.widget.MarketView
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The home page of the futures channel: the same page without the sim and delivery direction
 * blocks, its key quotes the futures contracts the quote server recommends (9213).
 */
@RunWith(ChannelRunner::class)
@ChannelRunner.Channel("cn.renmetix.qihuo")
@Config(qualifiers = "w360dp-h740dp")
class HomeFuturesChannelTest {

    @Before
    fun start() {
        MineHost.reset()
    }

    @Test
    fun theFuturesHomeRecommendsContractsAndHasNoSimOrDirectionBlocks() {
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        val controller = AppHost.next(splash.get(), MainActivity::class.java)!!
        val main = controller.get()
        // Exactly one fragment must be visible, the home tab; single fails the test otherwise.
        val home = main.supportFragmentManager.fragments.single { it.isVisible } as HomeFragment
        val root = home.mBinding.root
        // findViewById gives null when this channel's layout has no such view.
        assertNull(root.findViewById(R.id.sim_item))
        assertNull(root.findViewById(R.id.ll_deferred_direction))
        assertTrue(root.findViewById<View>(R.id.convenient_banner).isShown)
        assertTrue(AppHost.texts(root).containsAll(listOf("快速下单", "账户资产", "财经日历", "市场快讯")))

        // Rebuilt on each call, so the polling loop below sees tiles added once quotes arrive; the
        // walk is depth first, so tiles come in layout order.
        fun tiles() = ArrayList<MarketView>().also { list ->
            fun walk(view: View) {
                if (view is MarketView) list.add(view)
                else if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root.findViewById(R.id.gridViewPager))
        }
        // Waits up to ten seconds for the first tiles, idling in 100 ms steps; if none arrive, the
        // name comparison below fails.
        val end = System.currentTimeMillis() + 10_000
        while (tiles().isEmpty() && System.currentTimeMillis() < end) AppHost.idle(100)
        val recommended = FuturesCacheManager.instance.optionMarket
        assertTrue(recommended.isNotEmpty() && recommended.all { MarketType.isFuturesType(it.marketCode) && it.isRecommend() })
        // Tile names must match the recommended contracts in the same order.
        assertEquals(recommended.map { it.name }, tiles().map { it.findViewById<TextView>(R.id.tv_name).text.toString() })

        // The trade shortcuts lead to the channel's own trade tab, futures.
        AppHost.clickItem(root, "快速下单")
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is FuturesLoginFragment)
        // Ends the activity so its polling stops; any exception from the teardown is ignored.
        runCatching { controller.pause().stop().destroy() }
    }
}
