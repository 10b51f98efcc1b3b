/*
 * Builds the home screen as a stack of block holders inside a scroll view and passes the
 * fragment's lifecycle and ViewModel data on to them. Once the base class binds the refresh
 * layout, setupViews creates the holders, attaches each one to the content layout and asks the
 * ViewModel for default data. observeLiveData sends each LiveData stream to its matching holder,
 * and the null-safe calls mean an update for a holder that was never created is dropped. The
 * holders list drives the pause, resume and destroy calls, and pause and resume also hide and show
 * the host activity's container.
 */
package cn.renmetix.ones.pages.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentHomeBinding
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.view.IMarketPushFragment
import cn.renmetix.ones.pages.home.ui.holder.BannerViewHolder
import cn.renmetix.ones.pages.home.ui.holder.BlockViewHolder
import cn.renmetix.ones.pages.home.ui.holder.DeferredDirectionViewHolder
import cn.renmetix.ones.pages.home.ui.holder.MarketViewHolder
import cn.renmetix.ones.pages.home.ui.holder.ShortcutViewHolder
import cn.renmetix.ones.pages.home.ui.holder.SimViewHolder
import cn.renmetix.ones.pages.home.vm.HomeViewModel
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uitls.ChannelUtil
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomeFragment : BaseLoadFragment<FragmentHomeBinding, HomeViewModel>(), IMarketPushFragment {
    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * These stay null until setupViews runs. simHolder and deferredDirectionHolder stay null for
     * good when ChannelUtil.hasFutures() is true.
     */
    private var bannerHolder: BannerViewHolder? = null
    private var shortcutHolder: ShortcutViewHolder? = null
    private var marketHolder: MarketViewHolder? = null
    private var simHolder: SimViewHolder? = null
    private var deferredDirectionHolder: DeferredDirectionViewHolder? = null

    /**
     * setupViews appends each holder it creates to this list, and onPause, onResume and onDestroy
     * loop over it in that order.
     */
    private val holders = mutableListOf<BlockViewHolder<*, *>>()

    private var activityContainer: LinearLayout? = null

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun createRefreshLayout(): SmartRefreshLayout? {
        return mBinding.refreshLayout
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun getMarketPush(): Boolean {
        return true
    }

    /**
     * The base refresh runs first, and only then does the ViewModel reload through onRefresh.
     */
    override fun refreshData() {
        super<BaseLoadFragment>.refreshData()

        requireViewModel().onRefresh()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Holders are built here, so they exist only after the base class has bound the refresh
     * layout. Each call to setupViews appends another set of holders to the list.
     */
    override fun bindRefreshLayout() {
        super.bindRefreshLayout()

        setupViews()
    }

    override fun initListener2() {
        super.initListener2()
    }

    fun setupViews() {
        bannerHolder = BannerViewHolder().also {
            holders += it
        }

        shortcutHolder = ShortcutViewHolder(requireViewModel()).also {
            holders += it
        }

        // The sim block is created only for channels without futures, and the deferred block below
        // uses the same check.
        if (!ChannelUtil.hasFutures()) {
            SimViewHolder(requireViewModel()).also {
                holders += it
                simHolder = it
            }
        }

        marketHolder = MarketViewHolder(requireViewModel()).also {
            holders += it
        }

        if (!ChannelUtil.hasFutures()) {
            holders += DeferredDirectionViewHolder().also { deferredDirectionHolder = it }
        }

        titleBar?.apply {
            hideNavigation()
            setBackgroundColor(ContextCompat.getColor(this@HomeFragment.mContext, R.color.baseui_bg_white_F5F5F5))
            addLeftTextMenu(this@HomeFragment.resources.getString(R.string.home_title), null, 16)?.apply {
                paint?.isFakeBoldText = true
                textSize = 20F
                setTextColor(ContextCompat.getColor(this@HomeFragment.mContext, R.color.baseui_text_black_333333_2))
            }
        }
        mBinding.scrollView.isNestedScrollingEnabled = false

        // This cast requires the host to be MainActivity; any other host throws
        // ClassCastException.
        activityContainer = (mContext as MainActivity).getActivityContainer()

        // Each holder gets contentLayout in this call order: banner, market, shortcut, sim, deferred.
        // This differs from the order they were added to holders, which only drives the lifecycle
        // calls.
        bannerHolder?.onCreate(mContext, mBinding.contentLayout)
        marketHolder?.onCreate(mContext, mBinding.contentLayout)
        shortcutHolder?.onCreate(mContext, mBinding.contentLayout)
        simHolder?.onCreate(mContext, mBinding.contentLayout)
        deferredDirectionHolder?.onCreate(mContext, mBinding.contentLayout)

        // Default data is requested only after every holder is attached, so the first LiveData
        // emissions find their targets set.
        requireViewModel().onLoadDefault()
    }

    override fun onDestroy() {
        super.onDestroy()

        holders.forEach {
            it.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        holders.forEach {
            it.onPause()
        }
        // The activity container is hidden while this fragment is paused and shown again in
        // onResume, so it is visible only while home is resumed.
        activityContainer?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        holders.forEach {
            it.onResume()
        }

        // The status bar colour matches the title bar background set in setupViews, and it uses a
        // dark font only when night mode is off.
        mActivity?.apply {
            ImmersionBar.with(this)
                .statusBarColor(R.color.baseui_bg_white_F5F5F5)
                .statusBarDarkFont(!NightModeManager.isNightMode())
                .fitsSystemWindows(true)
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init()
        }

        activityContainer?.visibility = View.VISIBLE
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().apply {
            showBannerAd.observe(this@HomeFragment) {
                // 首页广告Banner
                bannerHolder?.setNewData(it.toMutableList())
            }
            showShortcut.observe(this@HomeFragment) {
                shortcutHolder?.setNewData(it)
            }
            showDeferredDirection.observe(this@HomeFragment) {
                deferredDirectionHolder?.setNewData(it)
            }
            // Every emission calls refreshMarket(true), even a null one; a null value just skips
            // initMarket.
            initMarket.observe(this@HomeFragment) {
                it?.let {
                    marketHolder?.initMarket(it)
                }
                requireViewModel().refreshMarket(true)
            }
            updateMarket.observe(this@HomeFragment) {
                marketHolder?.updateMarket(it)
            }
            rspSimAssetSuccess.observe(this@HomeFragment) {
                // A null asset value is replaced with an empty InvestorAssetEntity, so the sim
                // block always receives an object.
                simHolder?.setNewData(it ?: InvestorAssetEntity())
            }
        }
    }
}
