/*
 * Builds a two-page pager for simulated trading, with an AssetFragment first and an OrderFragment
 * second. initView creates the page list and tab titles and hands the pages to a CommonPageAdapter
 * on the child fragment manager. It then links the TabLayout through a TabLayoutMediator and
 * applies currentTab. changeTab keeps currentTab and the pager's current item in step.
 */
package cn.renmetix.ones.pages.trade.sim

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.renmetix.ones.databinding.FragmentTradeBinding
import cn.renmetix.ones.pages.trade.sim.ui.AssetFragment
import cn.renmetix.ones.pages.trade.sim.ui.OrderFragment
import cn.renmetix.ones.pages.trade.sim.vm.TradeViewModel
import cn.renmetix.ones.uikit.base.CommonPageAdapter
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import com.google.android.material.tabs.TabLayoutMediator

class SimTradeFragment : BaseVMFragment<FragmentTradeBinding, TradeViewModel>() {

    /**
     * Index of the selected page: 0 is the asset page and 1 the order page, in the order of
     * mFragments.
     */
    private var currentTab = 0

    private lateinit var mFragments: List<Fragment>
    lateinit var tabList: List<String>
    var mTabLayoutMediator: TabLayoutMediator? = null

    companion object {
        @JvmStatic
        fun newInstance(): SimTradeFragment {
            return SimTradeFragment()
        }
    }

    override fun getViewModelClass(): Class<TradeViewModel> {
        return TradeViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTradeBinding {
        return FragmentTradeBinding.inflate(inflater, container, false)
    }

    fun changeTab(tabIndex: Int) {
        currentTab = tabIndex
        mBinding.viewPager.currentItem = tabIndex
    }

    override fun useLazyLoad(): Boolean {
        return false
    }

    override fun observeLiveData() {
        super.observeLiveData()
    }

    override fun initView() {
        mFragments = mutableListOf(AssetFragment.newInstance(), OrderFragment.newInstance())
        tabList = mutableListOf("模拟资产", "模拟下单")
        mBinding.viewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle, mFragments)
        // A limit of 2 keeps both pages alive, so neither fragment is rebuilt when the user
        // switches tabs.
        mBinding.viewPager.offscreenPageLimit = 2
        // The adapter must be set before attach(), and tabList must hold a title for every page
        // index that the lambda is called with.
        mTabLayoutMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.text = tabList[position] }
        mTabLayoutMediator?.attach()
        changeTab(currentTab)
    }
}
