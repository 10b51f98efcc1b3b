/*
 * Shows two pager pages: position 0 is AssetFragment and every other position is OrderFragment.
 * Their tab titles come from tabList through TabLayoutMediator. A sticky ChangeTradeTabEvent picks
 * the page. Flag 1000 opens the order page. Flag 2000 opens it and also re-posts the product code
 * as a sticky ChangeProdCodeEvent. Any other flag opens the asset page. changeTab saves the chosen
 * index in tabIndex, and initView applies that saved index once the adapter and tabs are in place.
 * Three seconds after initView, the offscreen limit is raised so both pages stay alive.
 */
package cn.renmetix.ones.pages.trade.futures

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.renmetix.ones.databinding.FragmentTradeFuturesBinding
import cn.renmetix.ones.pages.trade.futures.event.ChangeProdCodeEvent
import cn.renmetix.ones.pages.trade.futures.event.ChangeTradeTabEvent
import cn.renmetix.ones.pages.trade.futures.ui.AssetFragment
import cn.renmetix.ones.pages.trade.futures.ui.OrderFragment
import cn.renmetix.ones.pages.trade.futures.vm.TradeViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 合约页面
class FuturesTradeFragment : BaseVMFragment<FragmentTradeFuturesBinding,TradeViewModel>() {
    /**
     * The last page asked for, where 0 is asset and 1 is order; it starts on the asset page.
     */
    private var tabIndex = 0
    /**
     * Set in initView; bindTabTitle and getItemCount read it, so neither may run before then.
     */
    private lateinit var tabList: List<String>
    private var tabLayoutMediator: TabLayoutMediator? = null
    override fun getViewModelClass() = TradeViewModel::class.java
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTradeFuturesBinding.inflate(inflater,container,false)
    companion object {
        @JvmStatic
        fun newInstance(): FuturesTradeFragment {
            return FuturesTradeFragment()
        }
    }

    fun changeTab(index:Int){
        tabIndex = index
        // Before the pager's first layout (a tab event taken as the screen is made) it can only
        // jump: a smooth scroll started then never settles, and no page is resumed.
        mBinding.viewPager.setCurrentItem(tabIndex, mBinding.viewPager.isLaidOut)
    }

    override fun isEventBusEnabled() = true

    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    fun onEventBus(event: ChangeTradeTabEvent) {
        // Taken once: a trade screen made later opens on its own page.
        EventBus.getDefault().removeStickyEvent(event)
        // For example, flag 2000 with a null prodCode opens page 1 and posts an empty code.
        when(event.flag){
            1000 -> changeTab(1)
            2000 -> {
                changeTab(1)
                // Posted sticky so a subscriber that registers later, such as a newly made order
                // page, still receives the code.
                EventBus.getDefault().postSticky(ChangeProdCodeEvent(event.prodCode?:""))
            }
            else -> changeTab(0)
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = (tabList[position])
    }
    override fun initView() {
        super.initView()
        tabList = mutableListOf("资产", "下单")
        mBinding.viewPager.adapter = object :
            FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0)
                    AssetFragment.newInstance()
                else OrderFragment.newInstance()
            }

            override fun getItemCount(): Int = tabList.size
        }
        // Waits 3000 ms, then switches to the main thread, because the pager may only be touched
        // there. A limit of 2 covers both pages.
        CoroutineScope(Job()).launch {
            delay(3000)
            withContext(Dispatchers.Main){
                mBinding?.viewPager?.setOffscreenPageLimit(2)
            }
        }
        tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            bindTabTitle(
                tab, position
            )
        }
        // Attach only after the adapter is set: the mediator reads the adapter when it attaches
        // and creates one tab per page.
        tabLayoutMediator?.attach()
        // Replays whatever index an event stored before the pager had its adapter.
        changeTab(tabIndex)
    }
}
