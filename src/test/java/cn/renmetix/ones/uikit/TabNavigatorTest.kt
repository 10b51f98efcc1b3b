/*
 * Tests tab strips built from a CommonNavigator inside a MagicIndicator. Tapping a title only
 * calls onTap. That drives a FragmentContainerHelper or a ViewPager2, and the helper then tells
 * the indicator which page is selected. The indicator colours the selected title BLUE and the
 * others GREY. Selection reaches the strip only through that round trip, so each test checks the
 * colours after a single click.
 */
package cn.renmetix.ones.uikit

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.uikit.helper.ViewPager2Helper
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Tab strips as the screens build them: a tapped title moves the page, and the page change comes
 * back to the strip as the selected title.
 */
class TabNavigatorTest : AppTest() {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tabs = listOf("首页", "行情", "我的")

    /** A CommonNavigator in a MagicIndicator, one title per tab, each tap going to onTap. */
    private fun strip(onTap: (Int) -> Unit): MagicIndicator {
        val navigator = CommonNavigator(activity)
        // Adjust mode spreads the titles over the strip's width instead of letting them scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size

            // No indicator line is drawn; the tests check only the title colours.
            override fun getIndicator(context: Context): IPagerIndicator? = null

            override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
                text = tabs[index]
                normalColor = GREY
                selectedColor = BLUE
                // The tap does not select the title itself. The selection has to come back from
                // the helper or the pager.
                setOnClickListener { onTap(index) }
            }
        }
        return MagicIndicator(activity).apply { this.navigator = navigator }
    }

    /**
     * Walks the navigator's own view tree: its first child, then that child's first child, which
     * holds one title view per tab. The walk depends on how CommonNavigator lays out its children.
     */
    private fun MagicIndicator.title(index: Int): SimplePagerTitleView =
        ((navigator as ViewGroup).getChildAt(0) as ViewGroup).let { row ->
            ((row.getChildAt(0) as ViewGroup).getChildAt(index)) as SimplePagerTitleView
        }

    @Test
    fun tappedTabGoesThroughTheFragmentHelperBackToTheStrip() {
        val helper = FragmentContainerHelper()
        val indicator = strip { helper.handlePageSelected(it, false) }
        // Attaching lets the helper push each page selection into this indicator.
        helper.attachMagicIndicator(indicator)

        indicator.title(2).performClick()
        assertEquals(BLUE, indicator.title(2).currentTextColor)
        assertEquals(GREY, indicator.title(0).currentTextColor)
    }

    @Test
    fun viewPager2HelperSelectsTheTabOfThePageShown() {
        val pager = ViewPager2(activity)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount() = tabs.size
        }
        // Passing false to setCurrentItem switches the page without a smooth scroll.
        val indicator = strip { pager.setCurrentItem(it, false) }
        // Binding hooks the pager's page changes to the indicator.
        ViewPager2Helper.bind(indicator, pager)
        // The strip and the pager sit in the activity at fixed sizes, so the pager has a size to
        // lay out and page through.
        activity.setContentView(LinearLayout(activity).apply {
            addView(indicator, 1080, 120)
            addView(pager, 1080, 1600)
        })

        indicator.title(1).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(BLUE, indicator.title(1).currentTextColor)
        assertEquals(GREY, indicator.title(0).currentTextColor)
    }

    private companion object {
        /**
         * These hex literals do not fit in an Int, so Kotlin reads them as Long and toInt turns
         * them into ARGB colour ints.
         */
        val GREY = 0xFF999999.toInt()
        val BLUE = 0xFF4D7BFE.toInt()
    }
}
