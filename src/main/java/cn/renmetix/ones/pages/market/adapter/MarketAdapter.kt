package cn.renmetix.ones.pages.market.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.pages.market.ui.MarketListFragment

/**
 * Each page is a fresh MarketListFragment keyed by the market type code, and only the visible page
 * is resumed; replacing mList and calling notifyDataSetChanged does not recreate pages already
 * instantiated.
 */
class MarketAdapter(fragmentManager: FragmentManager, mList: MutableList<MarketTypeEntity>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var mList: MutableList<MarketTypeEntity> = mList

    override fun getItem(position: Int): Fragment {
        return MarketListFragment.newInstance(mList[position].code)
    }

    override fun getCount(): Int {
        return mList.size
    }
}
