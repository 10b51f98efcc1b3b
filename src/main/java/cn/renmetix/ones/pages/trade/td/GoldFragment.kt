/*
 * Shows the same asset and order pages as swipeable ViewPager2 pages, titled through a TabLayout.
 * initView installs the adapter and the TabLayoutMediator, then selects tabIndex. changeTab is the
 * route for every later selection, whether it comes from code or from a sticky
 * ChangeTradeTabEvent. tabIndex lives on the fragment instance rather than the view, so a rebuilt
 * view reselects the last chosen tab.
 */
package cn.renmetix.ones.pages.trade.td

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.renmetix.ones.databinding.FragmentTradeBinding
import cn.renmetix.ones.pages.trade.td.event.ChangeProdCodeEvent
import cn.renmetix.ones.pages.trade.td.event.ChangeTradeTabEvent
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderFragment
import cn.renmetix.ones.pages.trade.td.vm.GoldViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldFragment : BaseVMFragment<FragmentTradeBinding, GoldViewModel>() {

    /**
     * Tab titles in page order; its size is the adapter's page count, and the mediator labels each
     * tab from it.
     */
    lateinit var tabList: MutableList<String>

    // 记录当前列表位置
    private var tabIndex = 0

    companion object {
        @JvmStatic
        fun newInstance(): GoldFragment = GoldFragment()
    }

    override fun getViewModelClass(): Class<GoldViewModel> = GoldViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTradeBinding {
        return FragmentTradeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        tabList = mutableListOf("资产", "下单")

        mBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Position 0 is the asset page and every other position is the order page, which is
            // built without a product code.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) AssetFragment.newInstance()
                else OrderFragment.newInstance()

            override fun getItemCount(): Int =
                tabList.size
        }
        // One second after setup, the pager starts keeping up to two pages on each side of the
        // current one, so both pages stay alive once created; the change is made on the main
        // thread.
        CoroutineScope(Job()).launch {
            delay(1000)
            withContext(Dispatchers.Main){
                mBinding.viewPager.offscreenPageLimit = 2
            }
        }

        tabLayoutMediator =
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
                tab.text = tabList[position]
            }
        // Attaching links tab selection and page swipes both ways, so taps on the TabLayout also
        // move the pager.
        tabLayoutMediator!!.attach()
        // Reapplies the stored index, which is 0 on first creation.
        changeTab(tabIndex)
    }

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * tab选中指定元素
     * */
    fun changeTab(index: Int) {
        // Index 0 is assets and 1 is orders; ViewPager2 clamps an out-of-range value to its pages,
        // but tabIndex keeps the value as given.
        tabIndex = index
        // Before the pager's first layout (a tab event taken as the screen is made) it can only
        // jump: a smooth scroll started then never settles, and no page is resumed.
        mBinding.viewPager.setCurrentItem(tabIndex, mBinding.viewPager.isLaidOut)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * 通讯事件处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventBus(event: ChangeTradeTabEvent) {
        // Taken once: a trade screen made later opens on its own page.
        EventBus.getDefault().removeStickyEvent(event)
        // Maps flags 1000 and 2000 to the order page (index 1) and every other flag to assets
        // (index 0), matching GoldActivity's handler.
        when (event.flag) {
            1000 -> {
                changeTab(1)
            }

            2000 -> {
                changeTab(1)
                // Reposted as sticky so a subscriber that registers later still gets the code; a
                // null prodCode becomes an empty string.
                EventBus.getDefault().postSticky(ChangeProdCodeEvent(event!!.prodCode ?: ""))
            }

            else -> {
                changeTab(0)
            }
        }
    }

}
