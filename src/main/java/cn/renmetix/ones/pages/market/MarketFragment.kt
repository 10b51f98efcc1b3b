package cn.renmetix.ones.pages.market

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentMarketV2Binding
import cn.renmetix.ones.lib.event.ChangeMarketTabCountEvent
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.lib.view.IMarketPushFragment
import cn.renmetix.ones.pages.market.adapter.MarketAdapter
import cn.renmetix.ones.pages.market.event.SwitchMarketListEvent
import cn.renmetix.ones.pages.market.vm.MarketViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.helper.ViewPager2Helper
import cn.renmetix.ones.uikit.utils.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 行情: the market tab. One tab per market category over a pager of MarketListFragments. The
 * categories come from MarketViewModel: the bundled gold list, or for futures the cached 9211
 * categories, led by the fixed "自选" and "主力" tabs. A SwitchMarketListEvent selects a category.
 */
class MarketFragment : BaseVMFragment<FragmentMarketV2Binding, MarketViewModel>(), IMarketPushFragment {

    /**
     * Read by the navigator adapter below. The pager gets its own copy in showMarketTypes.
     */
    private val marketTypes: MutableList<MarketTypeEntity> = ArrayList()

    /**
     * Made in initView, before the observer in observeLiveData can call showMarketTypes.
     */
    private lateinit var commonNavigator: CommonNavigator

    /**
     * The category asked for by a SwitchMarketListEvent that came before the tabs were loaded.
     */
    private var pendingMarketType: String? = null

    override fun getViewModelClass(): Class<MarketViewModel> = MarketViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMarketV2Binding {
        return FragmentMarketV2Binding.inflate(inflater, container, false)
    }

    override fun getMarketPush(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // A new view starts with no tabs until the categories arrive.
        marketTypes.clear()
        // A new navigator for each view, since the old one belongs to the previous view.
        commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return marketTypes.size
            }

            // Rebuilt by the navigator when it is notified, so it always takes the current tab
            // colour.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(mContext, R.color.baseui_tab_indicator_color))
                indicator.lineWidth = SizeUtils.dp2pxF(18f)
                indicator.lineHeight = SizeUtils.dp2pxF(3f)
                indicator.roundRadius = SizeUtils.dp2pxF(15f)
                // Exact mode draws the line at lineWidth (18dp) whatever the title width; the 3dp
                // height and 15dp radius give it round ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(mContext)
                titleView.text = marketTypes[index].shortName
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                titleView.normalColor = ContextCompat.getColor(mContext, R.color.baseui_text_gray_999999_7)
                titleView.selectedColor = ContextCompat.getColor(mContext, R.color.baseui_tab_selected_text_color)
                // Fake bold thickens the glyphs on the paint, so any typeface set on the view
                // stays as it is.
                titleView.paint.isFakeBoldText = true
                titleView.setOnClickListener {
                    // Only the pager is moved; the indicator follows through the ViewPager2Helper
                    // binding below.
                    mBinding.viewPager.currentItem = index
                }
                return titleView
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // After this, scrolling or selecting pages moves the indicator and the title colours.
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // This is tied to the view's lifecycle, so a new view gets a new observer. LiveData then
        // delivers the last list again, which refills the tabs that initView cleared.
        mViewModel.marketTypes.observe(viewLifecycleOwner) { showMarketTypes(it) }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through the marketTypes observer, not as a return value.
        mViewModel.getMarketType()
    }

    /**
     * Rebuilds the tabs and pages for these categories; null (the list could not be read) keeps
     * the current ones. A category asked for before is then selected.
     */
    private fun showMarketTypes(types: List<MarketTypeEntity>?) {
        if (types == null) return
        // The list is replaced in place, because the navigator adapter reads this same list.
        marketTypes.clear()
        marketTypes.addAll(types)
        // A new adapter, because pages already made would keep their old categories.
        mBinding.viewPager.adapter = MarketAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, ArrayList(marketTypes))
        // The titles are rebuilt from marketTypes; without this the old tabs would stay.
        commonNavigator.adapter.notifyDataSetChanged()
        // Tried only now, after the new tabs exist, so the index found matches the new pages.
        pendingMarketType?.let { selectMarketType(it) }
    }

    /**
     * Shows the list of the category with this code. Once the tabs are loaded the request is
     * settled, whether or not a tab has the code.
     */
    private fun selectMarketType(marketType: String) {
        // No tabs yet: only the latest request is kept, and it replaces any earlier one.
        if (marketTypes.isEmpty()) {
            pendingMarketType = marketType
            return
        }
        pendingMarketType = null
        // Matched on code, not position. An unknown code leaves the current page as it is.
        val index = marketTypes.indexOfFirst { it.code == marketType }
        if (index >= 0) {
            // No smooth scroll, so the list shows at once even when the tab is many pages away.
            mBinding.viewPager.setCurrentItem(index, false)
        }
    }

    /** The market settings changed the SH gold split: the categories are read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: ChangeMarketTabCountEvent) {
        // The observer then rebuilds tabs and pages, and the current page may change.
        mViewModel.getMarketType()
    }

    /**
     * Posted sticky by MainActivity, so it also arrives when this fragment registers after the
     * post; it is removed once handled so that it is not applied again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBus(event: SwitchMarketListEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // A null code does nothing, but the event is still consumed.
        event.marketType?.let { selectMarketType(it) }
    }
}
