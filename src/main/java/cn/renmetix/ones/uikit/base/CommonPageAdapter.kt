/*
 * Serves a fixed list of fragments to a ViewPager2 through FragmentStateAdapter. The fragment at
 * each position is the page, and the list size is the page count.
 */
package cn.renmetix.ones.uikit.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle ,
    var fragments: List<Fragment>
): FragmentStateAdapter(fragmentManager,lifecycle){

    /**
     * Positions run from 0 to fragments.size - 1, the range set by getItemCount.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    // 使用此模式，需要描述 Item 的总数据
    override fun getItemCount(): Int = fragments.size
}
