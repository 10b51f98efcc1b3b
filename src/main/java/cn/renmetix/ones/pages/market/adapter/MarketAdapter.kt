/*
 * Supplies a ViewPager2 with one MarketListFragment page per market type in mList, so the page
 * count always equals the list size.
 */
package cn.renmetix.ones.pages.market.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.pages.market.ui.MarketListFragment

class MarketAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, mList: MutableList<MarketTypeEntity>) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var mList: MutableList<MarketTypeEntity> = mList

    override fun createFragment(position: Int): Fragment {
        // Each page receives only the code of the type at that position, and the pager creates the
        // fragment when it first needs that page.
        return MarketListFragment.newInstance(mList[position].code)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
