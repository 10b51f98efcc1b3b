/*
 * Shows the detail screen for one market contract taken from a list, with a quote header, a title
 * bar, a row of chart-type tabs and a chart container that swaps between minute (time-share)
 * fragments and candlestick fragments. The intent carries the list and a start index. initView
 * clamps that index, pushes the chosen entity into MarketDetailVM and builds the title bar and
 * tabs for the current orientation. Live quotes arrive through the view model's marketData, are
 * filtered in updateMarket and copied into the shared marketEntity, and are then forwarded to the
 * visible chart fragment through mOnChildFragmentListener. Fragments are cached per chart type in
 * fragmentList, and the cache is emptied when the contract changes or the orientation flips. The
 * orientation flip is handled in place by re-running the whole init sequence.
 */
package cn.renmetix.ones.pages.market.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.renmetix.ones.R
import cn.renmetix.ones.chart.data.MinutesData
import cn.renmetix.ones.databinding.ActivityMarketDetailV2Binding
import cn.renmetix.ones.databinding.ItemChartTabBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.StockListBean
import cn.renmetix.ones.lib.enums.FuturesTradeStatusEnum
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.bean.ChartTab
import cn.renmetix.ones.pages.market.helper.MarketHelper
import cn.renmetix.ones.pages.market.listener.OnChartClickListener
import cn.renmetix.ones.pages.market.listener.OnNewDataReceiveListener
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.market.util.ChartUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.market.vm.MarketDetailVM
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.widget.pop.MarketDetailPopupWindow
import cn.renmetix.ones.uikit.widget.pop.SelectDayPopupWindow
import cn.renmetix.ones.uikit.widget.pop.SelectMinutePopupWindow
import cn.renmetix.ones.uitls.TransformManager
import cn.renmetix.ones.web.WebActivity
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import java.util.ArrayList
import kotlin.jvm.JvmOverloads

/**
 * Extends BaseVMActivity with the generated view binding and MarketDetailVM, so mBinding and
 * mViewModel are created by the base class before the init hooks below run.
 */
class MarketDetailV2Activity : BaseVMActivity<ActivityMarketDetailV2Binding, MarketDetailVM>() {
    companion object {
        const val CHART_TYPE: String = "chart_type"
        const val MARKET_ENTITY: String = "market_entity"
        /**
         * Bundle key for the Serializable ArrayList of contracts that start() writes and
         * initIntentBundle reads back.
         */
        const val QUOTATION_LIST: String = "quotationList"
        const val INDEX: String = "index"
        const val FROM_ORIENTATION: String = "fromOrientation"

        @JvmOverloads
        fun start(
            context: Context,
            marketEntity: MarketEntity,
            fromOrientation: Int = 1
        ) {
            val arrayList: ArrayList<MarketEntity> = ArrayList()
            arrayList.add(marketEntity)
            start(context, arrayList, 0, fromOrientation)
        }

        /**
         * Packs the index, the orientation and the whole list into one Bundle. A list that
         * CollectionUtil.isEmpty reports as empty makes initView finish the activity at once, and
         * an index outside the list is reset to 0 there.
         */
        @JvmOverloads
        fun start(
            context: Context,
            marketEntities: ArrayList<MarketEntity>?,
            index: Int,
            fromOrientation: Int = 1
        ) {
            val intent = Intent(context, MarketDetailV2Activity::class.java)
            val bundle = Bundle()
            bundle.putInt(INDEX, index)
            bundle.putInt(FROM_ORIENTATION, fromOrientation)
            // putSerializable needs every MarketEntity in the list to be serializable at runtime,
            // or writing the intent extras fails.
            bundle.putSerializable(QUOTATION_LIST, marketEntities)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    // 合约切换部分
    var marketEntities: ArrayList<MarketEntity>? = null // 合约切换列表
    /**
     * Holds the same object as marketEntities[index], not a copy. Incoming quotes are merged into
     * it by updateMarketEntity, so the list element sees the same updates.
     */
    var marketEntity: MarketEntity? = null // 合约对象
    /**
     * Kept within 0 until size - 1 by the clamp in initView and by the bounds checks in
     * switchNextMarket and switchPreviousMarket.
     */
    var index: Int = 0 // 切换合约索引

    /**
     * Filled by initChartTab. It is lateinit, so selectChartTab or the navigator adapter throw if
     * they run before initChartTab. Types -2 and -1 are the time-share and minute tabs that open
     * popups. 2 to 4 are day, week and month. 5 to 11 are the fixed minute intervals, listed as
     * tabs only in landscape.
     */
    private lateinit var chartTabs: MutableList<ChartTab> // k线类型列表
    /**
     * Starts at 0, which matches no tab, so the first showChartTab(0) call selects nothing in the
     * indicator. It later takes values from tab clicks, popup selections and the minutes
     * fragment's scale callback.
     */
    var chartType: Int = 0 // 当前显示的k线类型

    // 用于保存切换不同k线类型的frament
    var fragmentList: MutableMap<Int, Any> = HashMap()
    /**
     * Drives the indicator's selected state through handlePageSelected, because no ViewPager is
     * attached to the MagicIndicator.
     */
    private var fragmentContainerHelper: FragmentContainerHelper? = null

    // 分钟tab的view
    private var minuteTabView: View? = null

    // 分时tab的view
    private var dayTabView: View? = null

    //  修饰k线子类型切换的 [1，5,15,30,60,120,240分] 提示label
    private var minuteTabText: TextView? = null

    //  修饰k线子类型切换的[2日，3日，4日，5日] 提示label
    private var dayTabText: TextView? = null

    // 是否是国际金和外汇   处理细节不同
    var mIsWHGold: Boolean = false
    /**
     * Points at whichever fragment showChartView displayed last. updateMarket pushes each accepted
     * quote to it, and clearChartCache asks it to clear.
     */
    var mOnChildFragmentListener: OnNewDataReceiveListener? = null

    /**
     * Recomputed in every beforeInit call. It decides which views exist, since bottomView,
     * ivStretch, the minute popup and the title bar are used only in portrait, and tvTime and
     * layoutDetailHeader only in landscape.
     */
    var isPortrait: Boolean = true // 是否是竖屏状态
    /**
     * Created only in portrait by initChartTab. The day popup is created in both orientations.
     */
    private var selectMinutePopupWindow: SelectMinutePopupWindow? = null
    private var selectDayPopupWindow: SelectDayPopupWindow? = null

    // 切换合约的按钮
    var ivPrevious: ImageView? = null
    var ivNext: ImageView? = null

    // 横屏的头部
    private var tvTime: TextView? = null//横屏的行情时间
    private var explainMenuView: View? = null
    var tvTitle: TextView? = null//title bar 的合约名字
    var tvSubTitle: TextView? = null//盘口状态

    /**
     * Recomputed per contract from baseScreenId through MarketUtil.getMarketScreenId in initView
     * and in changeProdCode.
     */
    var screenId: Int = 220
    var baseScreenId: Int = 220

    /**
     * Overwritten from the bundle. Bundle.getInt yields 0 when the key is missing, although
     * start() always writes it.
     */
    var fromOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * Built lazily on the first stretch tap and reused afterward, with only its quotation
     * refreshed before each show.
     */
    private var marketDetailPopupWindow: MarketDetailPopupWindow? = null


    /**
     * Runs again from onConfigurationChanged, so isPortrait always reflects the orientation of the
     * layout about to be generated. It is passed to setHasTitleBar so that a title bar is
     * requested only in portrait.
     */
    override fun beforeInit() {
        super.beforeInit()
        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        setHasTitleBar(isPortrait)
    }

    /**
     * A missing bundle leaves index at 0 and marketEntities null, which makes initView finish. The
     * cast is unchecked, so a list of another element type would fail only later, when an element
     * is read.
     */
    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        bundle?.let {
            index = bundle.getInt(INDEX)
            fromOrientation = bundle.getInt(FROM_ORIENTATION)
            marketEntities =
                    bundle.getSerializable(QUOTATION_LIST) as ArrayList<MarketEntity>?
        }
    }


    override fun initView() {
        super.initView()

        // Returns right after finish() so the !! reads of marketEntities below never run on an
        // empty or null list.
        if (CollectionUtil.isEmpty(marketEntities)) {
            finish()
            return
        }

        // Clamps an out-of-range index to the first element. For example, index -1, or index 5
        // with 3 entries, both become 0.
        if (index >= 0) {
            if (index >= marketEntities!!.size) {
                index = 0
            }
        } else {
            index = 0
        }

        marketEntity = marketEntities!![index]

        val entity = marketEntity!!

        // For non-futures contracts, forces the entity's accuracy to the ProdCodeEnum mExact value
        // whenever the enum returned for the instID has a non-empty mProdCode. The instID!! throws
        // if a non-futures entity has no instID.
        if (!MarketUtil.isFutures(entity.instID)) {
            // 贵金属小数位 加工
            val productionEnum =
                ProdCodeEnum.getEnumByProdCode(entity.instID!!)
            if (!TextUtils.isEmpty(productionEnum.mProdCode)) {
                if (entity.accuracy != productionEnum.mExact
                ) {
                    entity.accuracy = productionEnum.mExact
                }
            }
        }

        // Publishes the clamped entity to the view model before any view is built from it.
        // changeProdCode repeats this when the contract changes.
        mViewModel.currentMarket.value = entity

        screenId = MarketUtil.getMarketScreenId(
            entity.instID,
            baseScreenId
        )


        mIsWHGold = if (!MarketUtil.isFutures(entity.instID)) {
            TransformManager.isInternationGoldOrForeignExchange(entity.instID)
        } else {
            // 期货合约 不用考虑这个
            false
        }

        mViewModel.isWHGold.value = mIsWHGold

        // The head view gets the portrait flag because the same view class is used by both
        // layouts.
        mBinding.headView.init(entity, mIsWHGold, isPortrait)


        // bottomView is a nullable binding field that exists only in the portrait layout, hence
        // the !! inside this branch alone.
        if (isPortrait) {
            mBinding.bottomView!!.init(entity, mIsWHGold)
            initTitleBar()
        } else {
            initLanTitleBar()
        }

        // The order matters. The title bar set up above supplies tvSubTitle, which updateView
        // reads with !!. initChartTab must fill chartTabs before showChartTab searches it, and
        // showChartView comes last so the fragment receives the already adjusted entity.
        initChartTab()
        updateView()
        showChartTab(chartType)
        showChartView(chartType)
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ActivityMarketDetailV2Binding {
        return ActivityMarketDetailV2Binding.inflate(inflater, parent, attachToParent)
    }

    override fun getViewModel(): Class<MarketDetailVM> {
        return MarketDetailVM::class.java
    }


    fun initTitleBar() {
        mTitleBar?.setNavigationIcon(R.mipmap.ic_market_title_bar_back)
        // The explain menu opens a web page only for non-futures contracts. The page title is the
        // ProdCodeEnum name, and the address ends with the current instID. Futures contracts get
        // no action.
        explainMenuView = mTitleBar?.addRightImageMenu(R.mipmap.ic_title_bar_expalain_market, {
            if (null != marketEntity) {
                val entity = marketEntity!!
                if (!MarketUtil.isFutures(entity.instID)) {
                    WebActivity.startWebActivity(
                        mContext,
                        ProdCodeEnum.getEnumByProdCode(entity.instID!!).mProdCodeName,
                        "https://m.quotes.example/protocol/detail/"
                                + marketEntity!!.instID
                    )
                }
            }
        }, 0)
        // Inflated without a parent, so the layout params are assigned by hand before the view is
        // handed to the title bar.
        val centerView = layoutInflater.inflate(R.layout.market_head, null)
        ivPrevious = centerView.findViewById(R.id.iv_previous)
        ivPrevious?.setOnClickListener(View.OnClickListener {
            if (ClickFilter.isDoubleClick(it)) {
                return@OnClickListener
            }
            switchPreviousMarket()
            // After a switch from the title bar arrows, the time-share tab label goes back to its
            // default text. The landscape arrow handlers do not touch this label.
            dayTabText!!.text = "分时"
        })
        ivNext = centerView.findViewById(R.id.iv_next)
        ivNext?.setOnClickListener(View.OnClickListener {
            if (ClickFilter.isDoubleClick(it)) {
                return@OnClickListener
            }
            switchNextMarket()
            dayTabText!!.text = "分时"
        })
        // The arrows appear only when there is more than one contract to step through.
        val visibility = if (marketEntities!!.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivPrevious?.visibility = visibility
        ivNext?.visibility = visibility
        tvTitle = centerView.findViewById(R.id.tv_title)
        tvSubTitle = centerView.findViewById(R.id.tv_subtitle)

        centerView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mTitleBar!!.setCenterView(centerView)

        val entity = marketEntity!!

        // Futures show their own name. Other contracts show the ProdCodeEnum display name looked
        // up by instID.
        if (MarketUtil.isFutures(entity.instID)) {
            tvTitle?.text = entity.name
        } else {
            tvTitle?.text =
                ProdCodeEnum.getEnumByProdCode(entity.instID!!).mProdCodeName
        }
    }



    override fun initListener() {
        super.initListener()
        if (isPortrait) {
            // ivStretch exists only in the portrait layout. Tapping it opens the detail popup and
            // hides the icon until the popup is dismissed.
            mBinding.ivStretch!!.setOnClickListener(View.OnClickListener {
                showDetailPopup(it)
            })
        }
    }

    /**
     * Each marketData emission goes through updateMarket's filtering. clearCacheEvent carries no
     * payload and only triggers clearChartCache.
     */
    override fun initObservable() {
        super.initObservable()
        // 观察合约数据
        mViewModel.marketData.observe(this, Observer {
            updateMarket(it)
        })

        mViewModel.clearCacheEvent.observe(this, Observer {
            onClearCacheEvent(it)
        })
    }

    /**
     * Futures show the FuturesTradeStatusEnum description of tradeState. Contracts classified as
     * international gold or forex hide the subtitle. All others show MarketHelper.getMarketStat.
     * The quote time is written only in landscape, where tvTime exists.
     */
    fun updateTitleBar() {
        val entity = marketEntity!!

        if (MarketUtil.isFutures(entity.instID)) {
            tvSubTitle!!.text = FuturesTradeStatusEnum.getStatusDesc(marketEntity!!.tradeState)
            tvSubTitle!!.visibility = View.VISIBLE
        } else {
            if (TransformManager.isInternationGoldOrForeignExchange(marketEntity!!.instID)) {
                tvSubTitle!!.visibility = View.GONE
            } else {
                tvSubTitle!!.text = MarketHelper.getMarketStat(marketEntity!!.tradeState)
                tvSubTitle!!.visibility = View.VISIBLE
            }
        }
        if (!isPortrait) {
            tvTime!!.text = MarketHelper.getMarketTime(marketEntity!!.quoteTime)
        }
    }

    private fun onClearCacheEvent(it: Void?) {
        clearChartCache()
    }

    /**
     * Accepts a quote in stages. A different instID is dropped. If the trade date differs
     * (quoteDate for Shanghai gold, quoteDateW otherwise), the quote is copied unconditionally. If
     * the date is the same, it is copied only when its sequenceNo as a long is not lower. For
     * example, stored 105 with incoming 103 is dropped, while 105 or 106 is accepted.
     */
    fun updateMarket(
        result: MarketEntity
    ) {
        // When no entity is held yet, the first quote is kept by reference instead of being
        // copied.
        if (marketEntity == null) {
            // 用于第一次加载
            marketEntity = result
        } else {
            if (!TextUtils.equals(marketEntity!!.instID, result.instID)) {
                LogUtil.d("chartlog:数据不符,丢弃")
                return
            }
            var isSame: Boolean = false;
            if (TransformManager.isShangHaiGold(result.instID)) {
                isSame = TextUtils.equals(marketEntity!!.quoteDate, result.quoteDate);
            } else {
                isSame = TextUtils.equals(marketEntity!!.quoteDateW, result.quoteDateW);
            }
            if (!isSame) {
                updateMarketEntity(result)
            } else {
                LogUtil.d("详情页数据,合约历史和现在:" + result.instID
                        + "&&价格" + result.last + ",历史序列号" + marketEntity!!.sequenceNo + ",现在序列号" + result.sequenceNo
                )
                // 序列號 比之前的要高 也是可以刷新的
                if (MathUtil.convertToLong(result.sequenceNo) < MathUtil.convertToLong(marketEntity!!.sequenceNo)) {
                    LogUtil.d(
                        "详情页数据丢弃,来源:" + "未知" +
                                ",丢弃合约" + result.instID + ",丢弃价格,历史和现在" + marketEntity!!.last + "&&" + result.last + ",历史对照:" + marketEntity!!.sequenceNo + "&&" + result.sequenceNo
                    )
                    return
                } else {
                    updateMarketEntity(result)
                }
            }
        }
        // Reached only for accepted quotes. The header, title and colors are refreshed first, and
        // then the same merged entity goes to the visible chart fragment.
        updateView()

        mOnChildFragmentListener?.onNewDataReceive(marketEntity)
    }

    /**
     * In day mode the status bar and title bar take the rise or fall color from
     * getNormalPriceColor. In night mode both use a fixed background color. ImmersionBar is
     * reconfigured on every call so the status bar follows each quote.
     */
    private fun updateStatusBarColor() {
        val backgroundColorInt: Int = if (!NightModeManager.isNightMode()) {
            if (marketEntities!![index] != null) {
                getNormalPriceColor(MathUtil.convertToDouble(marketEntity!!.upDown))
            } else {
                ContextCompat.getColor(mContext, R.color.baseui_text_market_middle)
            }
        } else {
            ContextCompat.getColor(mContext, R.color.baseui_bg_white_FFFFFF)
        }
        ImmersionBar.with(mActivity)
            .statusBarColorInt(backgroundColorInt)
            .statusBarDarkFont(false, 0.5f)
            .fitsSystemWindows(true)
            .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
        mTitleBar!!.setBackgroundColor(backgroundColorInt)
    }

    /**
     * Landscape counterpart of updateStatusBarColor. It tints the landscape header, falls back to
     * the middle color when no entity is held, and switches the time text to a night color in
     * night mode.
     */
    fun updateLanMarketColor() {
        var backgroundColorInt: Int = ContextCompat.getColor(mContext, R.color.baseui_text_market_middle)
        marketEntity?.let {
            backgroundColorInt = getNormalPriceColor(MathUtil.convertToDouble(it.upDown))
        }
        if (!NightModeManager.isNightMode()) {
            mBinding.layoutDetailHeader!!.setBackgroundColor(backgroundColorInt)
            tvTime!!.setTextColor(Color.WHITE)
        } else {
            mBinding.layoutDetailHeader!!.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.uikit_bg_block
                )
            )
            val priceChangeTextColorInt = ContextCompat.getColor(mContext, R.color.white_DDDFEA)
            tvTime!!.setTextColor(priceChangeTextColorInt)
        }
    }

    /**
     * Merges the incoming quote into the existing marketEntity object through
     * MarketUtil.copyMarketEntity, so fragments holding that reference see the new values.
     */
    fun updateMarketEntity(result: MarketEntity?) {
        MarketUtil.copyMarketEntity(result, marketEntity)

    }

    /**
     * Chooses between the up, middle and down colors from the sign of upDown, but only while the
     * last price parses above zero. For example, last 0 with upDown 1.5 gives middle, and last 10
     * with upDown -0.2 gives down.
     */
    fun getNormalPriceColor(upDown: Double): Int {
        val colorInt: Int
        if (MathUtil.convertToDouble(marketEntity!!.last) > 0) {
            colorInt = if (upDown > 0) {
                ContextCompat.getColor(mContext, R.color.baseui_text_market_up)
            } else if (upDown == 0.0) {
                ContextCompat.getColor(mContext, R.color.baseui_text_market_middle)
            } else {
                ContextCompat.getColor(mContext, R.color.baseui_text_market_down)
            }
        } else {
            colorInt = ContextCompat.getColor(
                mContext,
                R.color.baseui_text_market_middle
            )
        }

        return colorInt
    }

    /**
     * Positive values give the up color and negative values the down color. Exactly zero keeps the
     * caller's default. Because NaN fails the first test and passes the second, NaN gets the down
     * color.
     */
    fun getPriceTextColor(floatVal: Double, defaultColor: Int): Int {
        var defaultColor = defaultColor
        if (floatVal > 0) {
            defaultColor = ContextCompat.getColor(mContext, R.color.baseui_text_market_up)
        } else if (floatVal != 0.0) {
            defaultColor = ContextCompat.getColor(mContext, R.color.baseui_text_market_down)
        }
        return defaultColor
    }


    override fun canSwipeBack(): Boolean {
        return false
    }

    /**
     * 初始化k线切换效果
     */
    fun initChartTab() {
        chartTabs = ArrayList()

        if (isPortrait) {
            chartTabs.add(ChartTab(-2, "分时"))
            chartTabs.add(ChartTab(2, "日K"))
            chartTabs.add(ChartTab(3, "周K"))
            chartTabs.add(ChartTab(4, "月K"))
            chartTabs.add(ChartTab(-1, "分钟"))
        } else {
            chartTabs.add(ChartTab(-2, "分时"))
            chartTabs.add(ChartTab(2, "日K"))
            chartTabs.add(ChartTab(3, "周K"))
            chartTabs.add(ChartTab(4, "月K"))

            chartTabs.add(ChartTab(5, "1分"))
            chartTabs.add(ChartTab(6, "5分"))

            chartTabs.add(ChartTab(7, "15分"))
            chartTabs.add(ChartTab(8, "30分"))
            chartTabs.add(ChartTab(9, "60分"))

            chartTabs.add(ChartTab(10, "120分"))
            chartTabs.add(ChartTab(11, "240分"))
        }

        // magic 导航器
        val navigator = CommonNavigator(mContext)
        // The adapter reads chartTabs on every call, so the list must not be replaced after the
        // navigator is attached.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return chartTabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        mContext,
                        R.color.market_chart_tab_indicator_color
                    )
                )
                indicator.lineWidth =
                    mContext.resources.getDimensionPixelOffset(R.dimen.market_chart_tab_indicator_width)
                        .toFloat()
                indicator.lineHeight =
                    mContext.resources.getDimensionPixelOffset(R.dimen.market_chart_tab_indicator_height)
                        .toFloat()
                indicator.roundRadius =
                    mContext.resources.getDimensionPixelSize(R.dimen.market_chart_tab_indicator_radius)
                        .toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }


            // Builds one title view per tab from item_chart_tab. The -1 and -2 tabs also record
            // their view and label in fields, which the popups use for anchoring and relabeling,
            // and they show their arrow icon.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                val itemChartTabBinding = ItemChartTabBinding.inflate(LayoutInflater.from(context))
                val chartTab = chartTabs[index]
                itemChartTabBinding.titleText.text = chartTab.title
                commonPagerTitleView.setContentView(itemChartTabBinding.root)
                when (chartTab.type) {
                    -1 -> {
                        minuteTabView = commonPagerTitleView
                        minuteTabText = itemChartTabBinding.titleText
                        itemChartTabBinding.arrowIcon.visibility = View.VISIBLE
                    }

                    -2 -> {
                        dayTabView = commonPagerTitleView
                        dayTabText = itemChartTabBinding.titleText
                        itemChartTabBinding.downArrowIcon.visibility = View.VISIBLE
                    }

                    else -> {}
                }

                // Every tab click goes through onChartTabClick, which decides between opening a
                // popup and switching the chart directly.
                commonPagerTitleView.setOnClickListener {
                    onChartTabClick(chartTab, it)
                }

                // Selection swaps the text color and both arrow icons. Only the tab types that
                // made an arrow visible show the change.
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    private val mUnSelectedTextColor: Int =
                        ContextCompat.getColor(mContext, R.color.baseui_text_primary)
                    private val mSelectedTextColor: Int =
                        ContextCompat.getColor(mContext, R.color.baseui_theme_color)

                    override fun onSelected(index: Int, totalCount: Int) {
                        itemChartTabBinding.titleText.setTextColor(mSelectedTextColor)
                        itemChartTabBinding.arrowIcon.setImageResource(R.mipmap.icon_chart_tab_arrow_up)
                        itemChartTabBinding.downArrowIcon.setImageResource(R.mipmap.icon_chart_tab_arrow_up)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        itemChartTabBinding.titleText.setTextColor(mUnSelectedTextColor)
                        itemChartTabBinding.arrowIcon.setImageResource(R.mipmap.icon_chart_tab_arrow)
                        itemChartTabBinding.downArrowIcon.setImageResource(R.mipmap.icon_chart_tab_arrow_down)
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                })
                return commonPagerTitleView
            }

        }

        // Adjust mode makes the titles share the indicator width instead of scrolling.
        navigator.setAdjustMode(true)

        fragmentContainerHelper = FragmentContainerHelper()
        fragmentContainerHelper!!.attachMagicIndicator(mBinding.magicIndicator)
        mBinding.magicIndicator.navigator = navigator

        // Only portrait needs the minute popup, because landscape already exposes each interval as
        // its own tab.
        if (isPortrait) {
            selectMinutePopupWindow = SelectMinutePopupWindow(mActivity)

            selectMinutePopupWindow!!.setOnMinuteSelectListener(SelectMinutePopupWindow.OnMinuteSelectListener { position, minuteType, minutesText ->
                onMinutePopupSelected(position, minuteType, minutesText)
            })
        }

        // The day popup exists in both orientations because both tab lists include the -2
        // time-share tab.
        selectDayPopupWindow = SelectDayPopupWindow(mActivity)
        selectDayPopupWindow!!.setOnMinuteSelectListener(SelectDayPopupWindow.OnMinuteSelectListener { position, minuteType, minutesText ->
            onDayPopupSelected(position, minuteType, minutesText)
        })
    }

    /**
     * The chosen interval becomes chartType. The popup marks it, the minute tab shows its label,
     * the chart is swapped, and the -1 tab is highlighted, because no tab carries the interval's
     * own type in portrait.
     */
    private fun onMinutePopupSelected(position: Int, minuteType: Int, minutesText: String?) {
        chartType = minuteType
        selectMinutePopupWindow!!.setSelectedMinute(minuteType)
        val minuteChartLabel = getMinuteChartLabel(minuteType)
        minuteTabText?.text = minuteChartLabel
        showChartView(minuteType)
        selectChartTab(-1)
    }

    /**
     * Mirrors the minute flow for the time-share tab. getDayChartLabel turns types 12 to 15 into a
     * multi-day label, and any other type into the default time-share label.
     */
    private fun onDayPopupSelected(position: Int, minuteType: Int, minutesText: String?) {
        chartType = minuteType
        selectDayPopupWindow!!.setSelectedMinute(minuteType)
        val minuteChartLabel = getDayChartLabel(minuteType)
        dayTabText?.text = minuteChartLabel
        showChartView(minuteType)
        selectChartTab(-2)
    }

    /**
     * Clicking the tab whose type already equals chartType does nothing. The -1 and -2 tabs open
     * their popups instead of switching. Any other tab switches at once, restores the minute tab's
     * default label and clears the popup's selection, using ?. because the minute tab and popup
     * are absent in landscape.
     */
    private fun onChartTabClick(chartTab: ChartTab, v: View) {
        if (chartType != chartTab.type) {
            when (chartTab.type) {
                -1 -> {
                    showMinutePopup()
                }

                -2 -> {
                    showDayPopup()
                }

                else -> {
                    chartType = chartTab.type
                    showChartView(chartTab.type)
                    minuteTabText?.text = "分钟"
                    selectMinutePopupWindow?.unSelect()
                    selectChartTab(chartTab.type)
                }
            }
        }
    }

    /**
     * 根据k线类型选中对应的tab
     */
    fun showChartTab(chartType: Int) {
        when (chartType) {
            5, 6, 7, 8, 9, 10, 11 -> {
                minuteTabText!!.text = getMinuteChartLabel(chartType)
                selectChartTab(-1)
                selectMinutePopupWindow!!.setSelectedMinute(chartType)
            }

            else -> selectChartTab(chartType)
        }
    }

    /**
     * 展示分时图和分钟k线
     */
    fun showChartView(chatType: Int) {
        if (ChartUtil.isMinutesType(chatType)) {
            val fragment: MinutesFragment
            if (fragmentList[chatType] == null || chatType == 0) {
                LogUtil.d("chartlog:是新的")
                fragment = MinutesFragment.newInstance(chatType, marketEntity)
                fragmentList[chatType] = fragment
            } else {
                fragment = fragmentList[chatType] as MinutesFragment
            }
            LogUtil.d("chartlog:加载的是啥:" + chatType)
            LogUtil.d("chartlog:显示是啥:" + fragment.chartType)
            mOnChildFragmentListener = fragment
            setMinutesListener(fragment)
            switchFragment(R.id.fragment_container, fragment)
        } else {
            val fragment: kLineFragment
            if (fragmentList[chatType] == null) {
                LogUtil.d("chartlog:是新的")
                fragment = kLineFragment.newInstance(chatType, marketEntity)
                fragmentList[chatType] = fragment
            } else {
                fragment = fragmentList[chatType] as kLineFragment
            }
            mOnChildFragmentListener = fragment
            setKLineListener(fragment)
            switchFragment(R.id.fragment_container, fragment)
        }
    }

    /**
     * A highlighted bar replaces the tab row with the candlestick detail header, and losing the
     * highlight restores the tabs. A double tap on the chart flips the orientation.
     */
    fun setKLineListener(fragment: kLineFragment) {
        fragment.setOnKLineSelectListener(object : kLineFragment.OnKLineSelectListener {
            override fun onKLineSelected(stockBeans: List<StockListBean.StockBean>?, index: Int) {
                if (stockBeans != null) {
                    showKLineMarker(stockBeans, index)
                }
            }

            override fun onNothingSelected() {
                showTab()
            }
        })
        fragment.setOnChartClickListener(object : OnChartClickListener {
            override fun onDoubleClick() {
                toggleOrientation()
            }

            override fun onSingleClick() {}
        })
    }

    /**
     * Same wiring for minute charts. The scale callback only records the new type in chartType,
     * and fragmentList keeps the fragment under the key it was created with.
     */
    fun setMinutesListener(fragment: MinutesFragment) {
        fragment.setOnMinuteSelectListener(object : MinutesFragment.OnMinuteSelectListener {
            override fun onMinuteSelected(minutesData: MinutesData?) {
                showMinuteMarker(minutesData)
            }

            override fun onNothingSelected() {
                showTab()
            }
        })
        fragment.setOnScaleChangeCharTypeListener(object : MinutesFragment.OnScaleChangeCharTypeListener {
            override fun changeCharType(type: Int) {
                chartType = type
            }
        })
        fragment.setOnChartClickListener(object : OnChartClickListener {
            override fun onDoubleClick() {
                toggleOrientation()
            }

            override fun onSingleClick() {}
        })
    }

    /**
     * 选中k线tab
     */
    private fun selectChartTab(chartType: Int) {
        LogUtil.d("chartlog:" + chartType);
        for (i in chartTabs.indices) {
            if (chartType == chartTabs[i].type) {
                fragmentContainerHelper!!.handlePageSelected(i, false);
                LogUtil.d("chartlog:" + chartType + "&" + "i:" + i);
                break;
            }
        }
    }

    /**
     * 切换到下一个合约
     */
    fun switchNextMarket() {
        val i = index + 1
        if (i < marketEntities!!.size) {
            index++
        } else {
            showToast("已经是最后一个")
            return
        }
        changeProdCode()
    }

    /**
     * 切换到上一个合约
     */
    fun switchPreviousMarket() {
        val i = index - 1

        if (i >= 0) {
            index--
        } else {
            showToast("已经是第一个")
            return
        }

        changeProdCode()
    }

    /**
     * 合约切换：停止刷新，重置视图，重新开始刷新并重建k线图
     */
    fun changeProdCode() {
        stopRefreshMarket()

        marketEntity = marketEntities!![index]
        val entity = marketEntity!!

        screenId = MarketUtil.getMarketScreenId(
            entity.instID,
            baseScreenId
        )
        mIsWHGold = if (!MarketUtil.isFutures(marketEntity!!.instID)) {
            TransformManager.isInternationGoldOrForeignExchange(marketEntity!!.instID)
        } else {
            // 期货合约 不用考虑这个
            false
        }

        mViewModel.isWHGold.value = mIsWHGold
        mViewModel.currentMarket.value = entity

        mBinding.headView.init(entity, mIsWHGold, isPortrait)


        resetView()

        updateView()
        // 开启刷新
        startRefreshMarket()

        // k 线相关
        fragmentList.clear()
        showChartView(chartType)
    }

    /**
     * 重置行情视图
     */
    fun resetView() {
        showTab()
        val entity = marketEntity!!

        if (MarketUtil.isFutures(entity.instID)) {
            tvTitle!!.text = marketEntity!!.name
            tvSubTitle!!.setText(R.string.price_place_holder)
            tvSubTitle!!.visibility = View.VISIBLE
        } else {
            tvTitle!!.text =
                ProdCodeEnum.getEnumByProdCode(marketEntity!!.instID!!).mProdCodeName
            if (TransformManager.isInternationGoldOrForeignExchange(marketEntity!!.instID)) {
                tvSubTitle!!.visibility = View.GONE
            } else {
                tvSubTitle!!.setText(R.string.price_place_holder)
                tvSubTitle!!.visibility = View.VISIBLE
            }
        }
        mBinding.headView.resetView()
    }

    /**
     * 小弹窗上面那个浮动框
     */
    fun showKLineMarker(stockBeans: List<StockListBean.StockBean>, index: Int) {
        showKLineHeader()
        val labelColor =
            ContextCompat.getColor(mContext, R.color.market_bar_title_label_text)
        val kLineBean = stockBeans[index]
        val preClose: Float = if (index == 0) {
            kLineBean.open
        } else {
            stockBeans[index - 1].close
        }

        val binding = mBinding
        binding.layoutKLineHead.tvKLineMarkerOpen.setTextColor(
            getPriceTextColor(
                (kLineBean.open - preClose).toDouble(),
                labelColor
            )
        )
        binding.layoutKLineHead.tvKLineMarkerClose.setTextColor(
            getPriceTextColor(
                (kLineBean.close - preClose).toDouble(),
                labelColor
            )
        )
        binding.layoutKLineHead.tvKLineMarkerHigh.setTextColor(
            getPriceTextColor(
                (kLineBean.high - preClose).toDouble(),
                labelColor
            )
        )
        binding.layoutKLineHead.tvKLineMarkerLow.setTextColor(
            getPriceTextColor(
                (kLineBean.low - preClose).toDouble(),
                labelColor
            )
        )
        // An adj value of exactly zero is shown as "--" in the label color instead of a formatted
        // price.
        if (kLineBean.adj == 0.0f) {
            binding.layoutKLineHead.tvKLineMarkerAveragePrice.setTextColor(labelColor)
            binding.layoutKLineHead.tvKLineMarkerAveragePrice.text = "--"
        } else {
            binding.layoutKLineHead.tvKLineMarkerAveragePrice.setTextColor(
                getPriceTextColor(
                    (kLineBean.adj - preClose).toDouble(),
                    labelColor
                )
            )
            binding.layoutKLineHead.tvKLineMarkerAveragePrice.text =
                MarketUtil.getFormatPriceStr(kLineBean.adj, this.marketEntity!!.accuracy)
        }

        // 获取涨跌幅起始位置
        val upDown: Float = kLineBean.close - preClose

        val priceChangeTextColorInt = MarketUtil.getUpDownColor(mContext, upDown)

        binding.layoutKLineHead.tvKLineMarkerUpDown.setTextColor(priceChangeTextColorInt)
        binding.layoutKLineHead.tvKLineMarkerUpDownRate.setTextColor(priceChangeTextColorInt)

        binding.layoutKLineHead.tvKLineMarkerVolume.text = MathUtil.getFormatVolumn(kLineBean.volume)
        binding.layoutKLineHead.tvKLineMarkerOpen.text =
            MarketUtil.getFormatPriceStr(kLineBean.open, this.marketEntity!!.accuracy)
        binding.layoutKLineHead.tvKLineMarkerClose.text =
            MarketUtil.getFormatPriceStr(kLineBean.close, this.marketEntity!!.accuracy)
        binding.layoutKLineHead.tvKLineMarkerHigh.text =
            MarketUtil.getFormatPriceStr(kLineBean.high, this.marketEntity!!.accuracy)
        binding.layoutKLineHead.tvKLineMarkerLow.text =
            MarketUtil.getFormatPriceStr(kLineBean.low, this.marketEntity!!.accuracy)

        val upDownStr =
            MarketUtil.getFormatRealPriceStr(upDown, this.marketEntity!!.accuracy)
        // Parses the up-down string, which is rounded to the contract accuracy, back to a float,
        // so the formatter sees the value at display precision rather than the raw float
        // difference.
        val close = MathUtil.convert2Float(upDownStr)
        binding.layoutKLineHead.tvKLineMarkerUpDown.text = MarketUtil.getFormatUpDownStr(
            kLineBean.close, close,
            upDownStr
        )
        binding.layoutKLineHead.tvKLineMarkerUpDownRate.text =
            MarketUtil.getFormatUpDownRateStr(
                kLineBean.close, close, upDown / preClose,
                false
            )
    }


    /**
     * 小弹窗上面那个浮动框
     */
    fun showMinuteMarker(minutesData: MinutesData?) {
        showMinuteHeader()
        val labelColor =
            ContextCompat.getColor(mContext, R.color.market_bar_title_label_text)
        val binding = mBinding
        binding.layoutMinuteHead.priceValue.setTextColor(
            getPriceTextColor(
                (minutesData!!.newPrice - minutesData.baseValue).toDouble(), labelColor
            )
        )
        binding.layoutMinuteHead.averagePrice.setTextColor(
            getPriceTextColor(
                (minutesData.avgPrice - minutesData.baseValue).toDouble(), labelColor
            )
        )

        val price = minutesData.newPrice - minutesData.baseValue

        // 新价

        val priceStr = MarketUtil.getFormatRealPriceStr(minutesData.newPrice, this.marketEntity!!.accuracy);
        // 价格差

        val upDownStr = MarketUtil.getFormatRealPriceStr(price, this.marketEntity!!.accuracy);

        // 均价
        binding.layoutMinuteHead.averagePrice.text =
            MarketUtil.getFormatPriceStr(minutesData.avgPrice, this.marketEntity!!.accuracy)

        // Parses both formatted strings back to floats so the new-price and up-down formatters
        // work with values already rounded to the contract accuracy.
        val marketPrice = MathUtil.convert2Float(priceStr)
        val close = MathUtil.convert2Float(upDownStr)

        // 新价
        binding.layoutMinuteHead.priceValue.text =
            MarketUtil.getFormatNewPriceStr(
                marketPrice,
                priceStr
            )

        binding.layoutMinuteHead.upDown.setTextColor(
            MarketUtil.getUpDownColor(
                mContext,
                price
            )
        )

        binding.layoutMinuteHead.upDown.text =
            MarketUtil.getFormatUpDownStr(
                marketPrice, close,
                upDownStr
            ) + "(" + MarketUtil.getFormatUpDownRateStr(
                marketPrice, close, price / minutesData.baseValue,
                false
            ) + ")"

        binding.layoutMinuteHead.volume.text = MathUtil.getFormatVolumn(minutesData.volume)
    }

    /**
     * 清除分时数据缓存并清空当前图表
     */
    private fun clearChartCache() {
        val kLineCacheDataManager = MarketCacheManager
        kLineCacheDataManager.clearMinutesData()
        mOnChildFragmentListener!!.clearFragment()
    }


    /**
     * 显示k线类型tab，隐藏浮动信息头部
     */
    fun showTab() {
        mBinding.magicIndicator.visibility = View.VISIBLE
        mBinding.layoutMinuteHead.containerLayout.visibility = View.GONE
        mBinding.layoutKLineHead.llContainer.visibility = View.GONE
    }

    fun showKLineHeader() {
        mBinding.magicIndicator.visibility = View.GONE
        mBinding.layoutMinuteHead.containerLayout.visibility = View.GONE
        mBinding.layoutKLineHead.llContainer.visibility = View.VISIBLE
    }


    fun showMinuteHeader() {
        mBinding.magicIndicator.visibility = View.GONE
        mBinding.layoutMinuteHead.containerLayout.visibility = View.VISIBLE
        mBinding.layoutKLineHead.llContainer.visibility = View.GONE
    }

    /**
     * 刷新
     */
    fun startRefreshMarket() {
        mViewModel.startRefreshMarket()
    }

    /**
     * 停止刷新
     */
    fun stopRefreshMarket() {
        mViewModel.stopRefreshMarket()
    }

    /**
     * 停止刷新
     */
    fun stopRefreshMarket2() {
        mViewModel.stopRefreshMarket2()
    }


    /**
     * 更新配置后的回调
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor("#FF4081")
            immersionBar = ImmersionBar.with(mActivity).fitsSystemWindows(true)
            immersionBar!!.init()
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Landscape is pinned through requestedOrientation. Leaving it again happens through
            // toggleOrientation, which requests portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            immersionBar = ImmersionBar.with(mActivity).fitsSystemWindows(false)

            immersionBar!!.init()
        }

        // 手动Detach,清空Fragment,重新加载
        val fm = supportFragmentManager
        val fragments = fm.fragments
        val transaction = fm.beginTransaction()
        // Detaches in reverse order within one transaction, and commitAllowingStateLoss lets it
        // commit even when state has already been saved. Clearing fragmentList afterward makes
        // showChartView build fresh fragments for the new layout.
        for (i in fragments.indices.reversed()) {
            //detach掉已经被创建了的Fragment
            transaction.detach(fragments[i])
        }
        transaction.commitAllowingStateLoss()
        fragmentList.clear()

        // 触发重新加载
        beforeInit()
        generateContentView()
        initView()
        initListener()
        initObservable()
        mViewModel.startRefreshMarket()
        // Restores the time-share tab label from chartType. Types 12 to 15 get their multi-day
        // label, and anything else gets the default.
        dayTabText?.let {
            it.text = getDayChartLabel(chartType)
        }
        LogUtil.d("chartlog:onConfigurationChanged")
    }

    /**
     * Polling follows visibility: it stops when the screen pauses and starts again on resume.
     */
    override fun onPause() {
        super.onPause()
        stopRefreshMarket2()
    }

    override fun onResume() {
        super.onResume()
        startRefreshMarket()
    }

    /**
     * MarketCacheManager is a shared object, so both caches are emptied when the screen is
     * destroyed to keep chart data from carrying into the next detail screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        MarketCacheManager.clearMinutesData()
        MarketCacheManager.clearKLineData()
    }

    /**
     * When a saved state exists, every fragment the FragmentManager holds is removed, so the
     * container afterward holds only fragments that showChartView creates.
     */
    override fun onStoreInstance(savedInstanceState: Bundle?) {
        super.onStoreInstance(savedInstanceState)
        if (savedInstanceState != null) {
            val fm = supportFragmentManager
            val fragments = fm.fragments
            val transaction = fm.beginTransaction()
            for (i in fragments.indices.reversed()) {
                transaction.remove(fragments[i])
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Null-safe, so a view refresh before any entity is held leaves the header untouched.
     */
    fun updateMarketText() {
        val entity = marketEntity
        if (entity != null) {
            mBinding.headView.updateView(entity)
        }
    }

    /**
     * Refreshes the header text, the title and subtitle, and the orientation-specific colors, in
     * that order.
     */
    fun updateView() {
        updateMarketText()
        updateTitleBar()
        updateMarketColor()
    }

    /**
     * 更新行情的颜色，横屏和竖屏不一样
     */
    fun updateMarketColor() {
        if (!isPortrait) {
            updateLanMarketColor()
        } else {
            updateStatusBarColor()
        }
    }

    /**
     * 切换横竖屏
     */
    private fun toggleOrientation() {
        stopRefreshMarket()
        requestedOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /**
     * 获得分钟的展示text
     */
    private fun getMinuteChartLabel(chartType: Int): String? {
        return when (chartType) {
            5 -> {
                "1分"
            }

            6 -> {
                "5分"
            }

            7 -> {
                "15分"
            }

            8 -> {
                "30分"
            }

            9 -> {
                "60分"
            }

            10 -> {
                "120分"
            }

            11
            -> {
                "240分"
            }

            else -> null
        }
    }

    /**
     * Only the multi-day types 12 to 15 have their own label. Every other type, including the
     * minute and candlestick types, falls back to the time-share label.
     */
    private fun getDayChartLabel(chartType: Int): String? {
        return when (chartType) {
            12 -> {
                "两日"
            }

            13 -> {
                "三日"
            }

            14 -> {
                "四日"
            }

            15 -> {
                "五日"
            }

            else -> "分时"
        }
    }

    /**
     * Anchors the popup under the time-share tab. The x margin is the tab's screen left. The y
     * margin is the tab's top relative to the title bar, plus the tab height, minus the arrow
     * height. For example, a tab top of 300, a bar top of 50, a height of 40 and an arrow of 8
     * give 282.
     */
    private fun showDayPopup() {
        // 分时天数选择
        val locationA = IntArray(2)
        dayTabView!!.getLocationOnScreen(locationA)
        val titleBarLocation = IntArray(2)
        mTitleBar!!.getLocationOnScreen(titleBarLocation)
        selectDayPopupWindow!!.setMargin(
            locationA[0],
            locationA[1] - titleBarLocation[1] +
                    dayTabView!!.height - resources.getDimensionPixelOffset(R.dimen.popupwindow_arrow_height)
        )
        selectDayPopupWindow!!.showAtLocation(dayTabView, Gravity.NO_GRAVITY, 0, 0)
    }


    /**
     * Centers the popup's arrow under the minute tab by subtracting the arrow's offset and half
     * its width from the tab center. For example, x 600, width 120, offset 100 and arrow width 16
     * give 600 + 60 - 100 - 8 = 552, and y is computed as for the day popup.
     */
    private fun showMinutePopup() {
        // 分钟选择
        val locationA = IntArray(2)
        minuteTabView!!.getLocationOnScreen(locationA)
        val titleBarLocation = IntArray(2)
        mTitleBar!!.getLocationOnScreen(titleBarLocation)
        selectMinutePopupWindow!!.setMargin(
            locationA[0] + minuteTabView!!.width / 2 -
                    resources.getDimensionPixelOffset(R.dimen.popupwindow_minute_arrow_position) -
                    resources.getDimensionPixelOffset(R.dimen.popupwindow_arrow_width) / 2,
            locationA[1] - titleBarLocation[1] +
                    minuteTabView!!.height - resources.getDimensionPixelOffset(R.dimen.popupwindow_arrow_height)
        )
        selectMinutePopupWindow!!.showAtLocation(minuteTabView, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * 初始化横屏标题栏
     */
    fun initLanTitleBar() {
        tvTitle = findViewById(R.id.tvTitle)
        val entity = marketEntity!!

        if (MarketUtil.isFutures(entity.instID)) {
            tvTitle?.text = marketEntity!!.name
        } else {
            tvTitle?.text =
                ProdCodeEnum.getEnumByProdCode(marketEntity!!.instID!!).mProdCodeName
        }
        tvSubTitle = findViewById(R.id.tvSubTitle)
        ivPrevious = findViewById(R.id.iv_previous)
        ivNext = findViewById(R.id.iv_next)
        ivPrevious?.setOnClickListener(View.OnClickListener {
            onPreviousClick(it)
        })
        ivNext?.setOnClickListener(View.OnClickListener {
            onNextClick(it)
        })

        val visibility = if (marketEntities!!.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivPrevious?.visibility = visibility
        ivNext?.visibility = visibility

        tvTime = findViewById(R.id.tvTime)
        findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener { v ->
            onBackClick(v)
        }
    }

    /**
     * Filters rapid repeat taps before stepping to the previous contract.
     */
    private fun onPreviousClick(view: View) {
        if (ClickFilter.isDoubleClick(view)) {
            return
        }
        switchPreviousMarket()
    }

    private fun onNextClick(view: View) {
        if (ClickFilter.isDoubleClick(view)) {
            return
        }
        switchNextMarket()
    }

    /**
     * Landscape back flips the orientation instead of finishing the activity.
     */
    private fun onBackClick(view: View) {
        toggleOrientation()
    }

    /**
     * 点击伸缩的时候弹窗
     */
    private fun showDetailPopup(view: View) {
        mBinding.ivStretch!!.visibility = View.INVISIBLE
        if (marketDetailPopupWindow == null) {
            marketDetailPopupWindow = MarketDetailPopupWindow(mContext)
            marketDetailPopupWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
                onDetailPopupDismiss()
            })
        }

        marketDetailPopupWindow!!.setQuotation(marketEntity!!)

        marketDetailPopupWindow!!.showAsDropDown(mBinding.ivStretch!!)
    }

    private fun onDetailPopupDismiss() {
        mBinding.ivStretch!!.visibility = View.VISIBLE
    }
}
