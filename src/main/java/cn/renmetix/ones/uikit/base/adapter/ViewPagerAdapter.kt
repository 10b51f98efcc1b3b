/*
 * Pages a mutable list of fragments in a ViewPager through FragmentPagerAdapter. Only the visible
 * fragment is moved to the resumed state; the others stay started.
 */
package cn.renmetix.ones.uikit.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    var fragments: MutableList<Fragment>
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    open override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
