/*
 * Shows a funds-transfer screen with three pages (FundsTransferInFragment,
 * FundsTransferOutFragment and FundsTransferSeriesFragment) in a ViewPager2 under a tab strip
 * built with MagicIndicator's CommonNavigator. initView sets the bar title and fills the titles
 * and fragments. It then attaches the adapter, builds the tab strip and finally selects
 * initialPosition. Tab clicks move the pager, and ViewPager2Helper links the strip to the pager.
 * The activity also subscribes to TransferEvent through EventBus.
 */
package cn.renmetix.ones.pages.trade.td.ui.transfer

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFundsTransferBinding
import cn.renmetix.ones.pages.trade.futures.vm.FundsTransferViewModel
import cn.renmetix.ones.pages.trade.td.event.TransferEvent
import cn.renmetix.ones.uikit.base.CommonPageAdapter
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.helper.ViewPager2Helper
import cn.renmetix.ones.uikit.utils.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe

class FundsTransferActivity : BaseVMActivity<ActivityFundsTransferBinding, FundsTransferViewModel>() {
    /**
     * Read by the navigator's getCount and getTitleView, so it must be assigned before
     * initTabIndicator runs; the title at index i labels fragments[i].
     */
    lateinit var tabTitles: List<String>
    /**
     * Kept in the same order and length as tabTitles, since the tab count comes from the titles
     * while the pages come from this list.
     */
    lateinit var fragments: List<Fragment>
    lateinit var adapter: CommonPageAdapter
    /**
     * Page selected once at the end of initView; with the default 0 the first tab opens.
     */
    var initialPosition = 0
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFundsTransferBinding {
        return ActivityFundsTransferBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<FundsTransferViewModel> {
        return FundsTransferViewModel::class.java
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("出入金")

        tabTitles = listOf("入金", "出金", "流水")
        fragments = mutableListOf(
            FundsTransferInFragment.newInstance(),
            FundsTransferOutFragment.newInstance(),
            FundsTransferSeriesFragment.newInstance()
        )
        adapter = CommonPageAdapter(supportFragmentManager, lifecycle, fragments)
        mBinding.viewPager.adapter = adapter
        // Built after the pager has its adapter and before setCurrentItem, so the initial
        // selection happens with the strip already bound.
        initTabIndicator()
        mBinding.viewPager.setCurrentItem(initialPosition)
    }

    fun initTabIndicator() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count follows tabTitles, not fragments.
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(mContext, R.color.baseui_tab_indicator_color))
                    setLineWidth(SizeUtils.dp2pxF(14f))
                    setLineHeight(SizeUtils.dp2pxF(3f))
                    setRoundRadius(SizeUtils.dp2pxF(14f))
                    // MODE_EXACTLY draws the line at the fixed 14dp width rather than the title's
                    // width; a 14dp radius on a 3dp line gives fully rounded ends.
                    mode = LinePagerIndicator.MODE_EXACTLY
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Built with the activity's mContext rather than the context parameter.
                return SimplePagerTitleView(mContext).apply {
                    text = tabTitles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    this.setNormalColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.baseui_text_gray_999999_7
                        )
                    )
                    this.setSelectedColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.baseui_tab_selected_text_color
                        )
                    )
                    // The tab index equals the page index, so a click selects the matching
                    // fragment.
                    setOnClickListener {
                        mBinding.viewPager.setCurrentItem(index)
                    }
                }
            }
        }
        // Adjust mode spreads the three titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true)
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * Tells the base activity that this screen uses EventBus, which onEventBus relies on.
     */
    override fun hasEventBus(): Boolean = true

    @Subscribe
    fun onEventBus(event: TransferEvent) {
        event.flag
    }

    companion object {
        /**
         * Starts the activity with no extras, so the screen opens on the tab at initialPosition.
         */
        fun start(context: Context) {
            val intent = Intent(context, FundsTransferActivity::class.java)
            context.startActivity(intent)
        }
    }

}
