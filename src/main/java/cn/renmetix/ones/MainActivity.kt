/*
 * Hosts the app's bottom-tab shell: it builds a list of tab descriptors, binds them to a bottom
 * indicator, and swaps one cached fragment per tab into the fragment container. Each tab is
 * identified by a type string such as "homePage" or "trade", held in currentTab. selectTab maps
 * that string to a fragment created on first use, and showTabFragment moves the indicator and
 * switches the fragment. The trade and futures tabs choose between a login page and a trade page
 * from the account login state. EventBus events jump to tabs or rebuild the tab list, and
 * currentTab is carried across recreation in the saved-state bundle.
 */
package cn.renmetix.ones

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.renmetix.ones.databinding.ActivityMainBinding
import cn.renmetix.ones.lib.help.CrashHelper
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.lib.view.IMarketPush
import cn.renmetix.ones.pages.home.HomeFragment
import cn.renmetix.ones.pages.home.adapter.MainTabAdapter
import cn.renmetix.ones.pages.home.bean.MainTabBean
import cn.renmetix.ones.pages.home.event.ToWhichPageEvent
import cn.renmetix.ones.pages.home.vm.MainViewModel
import cn.renmetix.ones.pages.market.MarketFragment
import cn.renmetix.ones.pages.market.event.SwitchMarketListEvent
import cn.renmetix.ones.pages.mine.MineFragment
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.mine.event.SettingEvent
import cn.renmetix.ones.pages.mine.manage.MineCacheHelper
import cn.renmetix.ones.pages.trade.futures.FuturesTradeFragment
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginFragment
import cn.renmetix.ones.pages.trade.sim.SimTradeFragment
import cn.renmetix.ones.pages.trade.td.GoldFragment
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginFragment
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uitls.ChannelUtil

import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>(), IMarketPush {

    /**
     * Time of the last back press that showed the exit toast. Starting at zero means the first
     * press always counts as a first press.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Type string of the tab on screen. It is saved under "mCurrentTab" and restored, falling back
     * to "homePage".
     */
    private var currentTab : String = "homePage"
    internal lateinit var fragmentContainerHelper: FragmentContainerHelper
    internal var commonNavigator: CommonNavigator? = null
    /**
     * Tab descriptors in bar order. showTabFragment uses the position of a type in this list as
     * the indicator page index.
     */
    internal var tabs: MutableList<MainTabBean>  = mutableListOf()
    internal lateinit var tabAdapter: MainTabAdapter

    //三个主要的分页
    private var homeFragment: HomeFragment? = null
    private var marketFragment: MarketFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Each tab's fragment is created on its first selection and reused afterwards. The trade and
     * futures tabs each keep a login fragment and a trade fragment.
     */
    private var goldLoginFragment: GoldLoginFragment?=null
    private var futuresLoginFragment: FuturesLoginFragment? = null
    private var goldTradeFragment: GoldFragment? = null
    private var simTradeFragment:SimTradeFragment? = null
    private var futuresTradeFragment: FuturesTradeFragment?=null

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<MainViewModel> = MainViewModel::class.java

    override fun hasTitleBar() = false

    override fun hasEventBus() = true

    override fun canSwipeBack() = false

    fun getActivityContainer(): LinearLayout = mBinding.activityContainer

    override fun initStatusBar() {
        // The status bar uses dark font in day mode and light font in night mode.
        immersionBar = ImmersionBar.with(mActivity)
            .statusBarColor(R.color.baseui_bg_white_FFFFFF_4)
            .statusBarDarkFont(!NightModeManager.isNightMode())
            .fitsSystemWindows(false)
            .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        immersionBar?.init()
    }

    override fun initView() {
        // initTabs runs on the default dispatcher while the second block runs on the main
        // dispatcher. Both are awaited on the main thread before tabAdapter is attached, so the
        // adapter is bound only after the list is built.
        CoroutineScope(Job()).launch {
            val deferred1 = async {
                initTabs()
            }

            // The result of this block is the navigator that receives tabAdapter below.
            var deferred2 = async(Dispatchers.Main, block = MainActivityInitViewTClosure1x1(this@MainActivity))

            // 在主线程等待导航栏创建完成后绑定适配器并选中当前tab
            withContext(Dispatchers.Main) {
                deferred1.await()
                val navigator = deferred2.await()
                navigator.setAdapter(tabAdapter)
                // Selects the restored or default tab once the bar exists. Calls to selectTab made
                // before this point return without effect.
                selectTab(currentTab)
                tabAdapter.setOnItemClickListener(object : MainTabAdapter.OnItemClickListener {
                    override fun onItemClick(tabType: String?) {
                        selectTab(tabType)
                    }
                })
            }
        }
    }
    override fun initListener() {
        super.initListener()
    }

    override fun initResume() {
        super.initResume()
    }

    override fun onResume() {
        super.onResume()
        // Re-selecting re-checks the gold login state, so a login or logout done on another screen
        // swaps between the login and trade pages when the user returns.
        if (currentTab == "trade") {
            selectTab("trade")
        }
    }

    /**
     * Rebuilds the list from scratch: home and market first, then futures or trade depending on
     * the channel, an optional sim tab, and the account tab last. Example: a futures channel with
     * the sim tab on gives homePage, market, futuresTrade, simTrade, my; a plain channel without
     * it gives homePage, market, trade, my.
     */
    private fun initTabs() {
        tabs.clear()
        tabs.add(MainTabBean("homePage", R.drawable.tab_front_page, StringUtil.getString(R.string.homepage_firstpage)))
        tabs.add(MainTabBean("market", R.drawable.tab_market, StringUtil.getString(R.string.homepage_market)))
        if (ChannelUtil.hasFutures()) {
            tabs.add(MainTabBean("futuresTrade", R.drawable.tab_futures_trade,"期货"))
        } else {
            tabs.add(MainTabBean("trade", R.drawable.tab_trade, StringUtil.getString(R.string.homepage_trade)))
        }
        if (MineCacheHelper.simTabInBottomBar) {
            tabs.add(MainTabBean("simTrade", R.drawable.tab_sim_trade, "模拟"))
        }
        tabs.add(MainTabBean("my", R.drawable.tab_my, StringUtil.getString(R.string.homepage_account)))
    }

    private fun selectTab(tabType: String?) {
        // Before initView has built the bottom bar there is nothing to select; initView then
        // selects currentTab itself.
        if (tabType == null || !::fragmentContainerHelper.isInitialized) {
            return
        }
        // A type string that matches no branch leaves the screen unchanged.
        when(tabType) {
            "homePage" -> {
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance()
                }
                showTabFragment(tabType, homeFragment!!)
            }
            "market" -> {
                if (marketFragment == null) {
                    marketFragment = MarketFragment()
                }
                showTabFragment(tabType, marketFragment!!)
            }

            "trade" -> {
                // Login state decides which fragment the trade tab shows. Both instances stay
                // cached, so switching back reuses the earlier one.
                if (GoldAccountManager.isLogin()) {
                    if (goldTradeFragment == null) {
                        goldTradeFragment = GoldFragment.newInstance()
                    }
                    showTabFragment(tabType, goldTradeFragment!!)
                } else {
                    if (goldLoginFragment == null) {
                        goldLoginFragment = GoldLoginFragment.newInstance()
                    }
                    showTabFragment(tabType, goldLoginFragment!!)
                }
            }

            "my" -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance()
                }
                showTabFragment(tabType, mineFragment!!)
            }

            "simTrade" -> {
                if (simTradeFragment == null) {
                    simTradeFragment = SimTradeFragment.newInstance()
                }
                showTabFragment(tabType, simTradeFragment!!)
            }
            "futuresTrade" -> {
                // Same login-or-trade choice as the gold tab, driven by the futures account state.
                if (FuturesAccountManager.isLogin) {
                    if (futuresTradeFragment==null) {
                        futuresTradeFragment = FuturesTradeFragment.Companion.newInstance()
                    }
                    showTabFragment(tabType, futuresTradeFragment!!)
                } else {
                    if (futuresLoginFragment == null) {
                        futuresLoginFragment = FuturesLoginFragment.Companion.newInstance()
                    }
                    showTabFragment(tabType, futuresLoginFragment!!)
                }
            }
        }
    }

    private fun showTabFragment(tabType: String, fragment: Fragment) {
        // currentTab is updated even if the type is missing from tabs.
        currentTab = tabType
        //选中tab
        var i = 0
        val size = tabs.size
        // Linear search for the tab's position. If the type is absent, for example "trade" on a
        // futures channel, the indicator keeps its old selection but the fragment is still
        // switched. Example: in homePage, market, trade, my, "my" is found at index 3.
        while (i < size) {
            if (tabs[i].type != tabType) {
                i++
                continue
            }
            fragmentContainerHelper.handlePageSelected(i, false)
            break
        }
        // Swapping the fragment into fragment_container is left to the base class's
        // switchFragment.
        switchFragment(R.id.fragment_container, fragment)

    }


    override fun recreate() {
        val manager: FragmentManager = supportFragmentManager
        val fragments = manager.fragments
        val transaction = manager.beginTransaction()
        // Scans from the end and removes only the first GoldFragment found, which is the last one
        // in the manager's list. commitAllowingStateLoss does not throw if state has already been
        // saved.
        for (i in fragments.indices.reversed()) {
            val fragment: Fragment = fragments.get(i)
            if (fragment is GoldFragment) {
                transaction.remove(fragment)
                break
            }
        }
        transaction.commitAllowingStateLoss()
        super.recreate()
    }

    override fun onStoreInstance(savedInstanceState: Bundle?) {
        super.onStoreInstance(savedInstanceState)
        // On restore, the fragment manager already holds the old fragments while every field here
        // is still null. Only the market and mine fragments are adopted. All other fragments are
        // removed, so the container does not keep an old instance beside the fresh one that
        // selectTab creates.
        if (savedInstanceState != null) {
            //恢复上次选中的tab
            currentTab = savedInstanceState.getString("mCurrentTab") ?: "homePage"

            CrashHelper.i("MainActivity onRestoreInstanceStateNullable mCurTabType:" + currentTab)
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            //取出缓存的，存起来，其余移除
            val fragments = manager.fragments
            for (fragment in fragments) {
                when (fragment) {
                    is MarketFragment -> {
                        marketFragment = fragment
                    }
                    is MineFragment -> {
                        mineFragment = fragment
                    }
                    else -> {
                        transaction.remove(fragment)
                    }
                }
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState) // 必须调用父类方法以保存其他状态
        // This key must match the one read back in onStoreInstance.
        outState.putString("mCurrentTab", currentTab)// 保存需要保存的数据
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断用户两次点击返回键的间隔时间
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10000 ms shows the toast. A press at 11500 ms (1500 ms later)
            // exits, while one at 12500 ms (2500 ms later) shows the toast again and restarts the
            // window.
            if (currentTime - lastBackPressTime > 2000) {
                //第一次按下返回键，显示提示
                showToast("再按一次退出程序")
                lastBackPressTime = currentTime
            }else{
                //第二次按下返回键，关闭页面
                mBinding.magicIndicator.postDelayed({
                    finish()
                }, 500)
            }
            // The back key is always consumed here, so the default back handling never runs for
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun onEventBus(event: ToWhichPageEvent) {
        // Flags 1030 and 1000 bring MainActivity forward using the context from AppProvider. They
        // then select the trade tab that fits the channel, or the home tab.
        when (event.flag) {
            1030 -> {
                start(AppProvider.provide())
                selectTab(if (ChannelUtil.hasFutures()) "futuresTrade" else "trade")
            }

            1000 -> {
                start(AppProvider.provide())
                selectTab("homePage")
            }

            1010 -> {
                // MainActivity is started only when it is not already the current activity. The
                // tab switch happens either way.
                if (AppProvider.provideActivityLifecycleCallback().currentActivity !is MainActivity) {
                    start(AppProvider.provide())
                }
                //切到行情页，并切换到传入的行情分类
                selectTab("market")
                // Posted sticky so a subscriber that registers after this post, such as a market
                // list created by the selectTab call above, still receives the category.
                EventBus.getDefault().postSticky(SwitchMarketListEvent(event.dateString))
            }
        }
    }


    // 登录退出要处理状态
    @Subscribe
    fun onEventBus(event: LoginOutEvent) {
        // Flag 2000 refreshes the gold trade tab and 3000 the futures tab, each only while that
        // tab is showing, so the page flips between login and trade views.
        if (event.flag == 2000) {
            if (currentTab == "trade") {
                selectTab("trade")
            }
        }else if (event.flag == 3000) {
            if (currentTab == "futuresTrade") {
                selectTab("futuresTrade")
            }
        }
    }

    // 设置变更后重建底部tab
    @Subscribe
    fun onEventBus(event: SettingEvent) {
        // Flag 1 rebuilds the tab list from the current channel and simTabInBottomBar values,
        // refreshes the adapter, and returns to home. The previous selection index may no longer
        // point at the same tab.
        if (event.flag == 1) {
            initTabs()
            tabAdapter.notifyDataSetChanged()
            selectTab("homePage")
        }
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. An
            // Activity context starts it in the current task. The extras bundle is empty.
            if (context !is android.app.Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val extras = Bundle()
            starter.putExtras(extras)
            context.startActivity(starter)
        }
    }
}
