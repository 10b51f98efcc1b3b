package cn.renmetix.ones.pages.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the home market block: each page is one prepared row layout of price tiles, and the
 * view itself is the page's key.
 */
class MarketPagerAdapter(private val pageViews: ArrayList<LinearLayout>) : PagerAdapter() {

    override fun getCount(): Int = pageViews.size

    /**
     * Identity works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pageViews[position]
        // A view can have only one parent. destroyItem removes it, so the same page can be added
        // again later.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
