/*
 * Shows a candlestick chart with a paired indicator chart below it, and keeps the two charts
 * aligned in zoom, scroll and highlight. Candle series arrive from KLineViewModel through a
 * response listener, LiveData observers or a cached copy. Each load copies the candles into
 * stockBeans, puts the view model's ready-made data objects on both charts, and resets the x-axis
 * limits, the maximum zoom and the visible range. Live quotes change only the last candle.
 * Gestures on either chart can fetch older history or start or stop fetching newer candles. The
 * text rows above the charts show the indicator parameters, or their values at the highlighted or
 * last candle.
 */
package cn.renmetix.ones.pages.market.ui

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase
import cn.renmetix.ones.chart.charting.charts.Chart
import cn.renmetix.ones.chart.charting.charts.CombinedChart
import cn.renmetix.ones.chart.charting.components.AxisBase
import cn.renmetix.ones.chart.charting.components.Legend
import cn.renmetix.ones.chart.charting.components.LimitLine
import cn.renmetix.ones.chart.charting.components.MarkerView
import cn.renmetix.ones.chart.charting.components.XAxis
import cn.renmetix.ones.chart.charting.components.YAxis
import cn.renmetix.ones.chart.charting.data.CandleEntry
import cn.renmetix.ones.chart.charting.data.Entry
import cn.renmetix.ones.chart.charting.formatter.IAxisValueFormatter
import cn.renmetix.ones.chart.charting.highlight.Highlight
import cn.renmetix.ones.chart.charting.listener.OnChartValueSelectedListener
import cn.renmetix.ones.chart.charting.utils.ViewPortHandler
import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.chart.listener.CoupleChartGestureListener
import cn.renmetix.ones.chart.widget.BottomMarkerView
import cn.renmetix.ones.chart.widget.LeftMarkerView
import cn.renmetix.ones.databinding.FragmentKLineBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.StockListBean
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.SpanUtils
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.bean.PreviousBean
import cn.renmetix.ones.pages.market.data.PositionList3Entity
import cn.renmetix.ones.pages.market.event.ChartEvent
import cn.renmetix.ones.pages.market.listener.OnChartClickListener
import cn.renmetix.ones.pages.market.listener.OnNewDataReceiveListener
import cn.renmetix.ones.pages.market.listener.RspKLineSucceededListener
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.market.util.ChartUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.market.vm.KLineViewModel
import cn.renmetix.ones.pages.market.widget.IndexViewHolder
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingContentVisibleCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uitls.TransformManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Live quotes arrive through onNewDataReceive from OnNewDataReceiveListener, and index-parameter
 * changes arrive through the EventBus subscriber onEventBus.
 */
class kLineFragment : BaseVMFragment<FragmentKLineBinding, KLineViewModel>(), OnNewDataReceiveListener {

    private var dp16Px = 0f

    /**
     * True when the latest highlight landed on the last candle. In that case updateLastCandle also
     * refreshes the value text and notifies the select listener as that candle changes.
     * onChartNothingSelected clears it.
     */
    private var isLastIndexSelected = false
    /**
     * Read and cleared only in the landscape cached branch of showKLineView. Both branches there
     * load the cache the same way, so this flag does not change what is loaded.
     */
    private var firstShow = true
    /**
     * Set when initKLineData accepts a non-empty series and cleared by clear().
     * startRefreshNextData does nothing while it is false, so live polling cannot start before the
     * first load.
     */
    private var dataLoaded = false
    /**
     * onResume uses this to tell the first resume, which loads the chart, from later ones, which
     * only restart the newer-data refresh. It is public, so the host can preset it.
     */
    var isRefresh = false

    private lateinit var mMainChartViewPortHandler: ViewPortHandler
    private lateinit var mSubChartViewPortHandler: ViewPortHandler

    /**
     * Width in pixels of the main chart's content area. It is measured on the first successful
     * load and reused afterwards, so later zoom factors come from the same width even once the
     * view has been zoomed.
     */
    private var contentWidth: Float = 0f


    /**
     * Read from the "chart_type" argument and passed to the view model and the cache lookup.
     * onNewDataReceive applies live quotes only for types 2, 3 and 4.
     */
    private var chartType = 0
    var mMarketEntity: MarketEntity? = null
    /**
     * Copied from the market entity's instID in initArguments. It keys the cache lookup, the
     * per-product sub-indicator preference and the index selector.
     */
    private var productCode: String? = null


    /**
     * Main-chart indicator. 1 draws the MA data and any other value draws the BOLL data. Each
     * load, and each live change of the last candle, overwrites it from ChartUtil.
     */
    private var mainIndexType = 1
    /**
     * Sub-chart indicator: 3 is volume, 4 MACD, 5 KDJ and 6 RSI. Other values leave the sub
     * chart's data as it is. It also picks the sub y-axis label format: volume style for 3, two
     * decimals otherwise.
     */
    private var subIndexType = 3

    /**
     * The candles on screen. Every load replaces the whole list. Index i matches the x value i of
     * the chart entries, so highlights, value text, markers and x labels all read stockBeans[i].
     */
    private val stockBeans = mutableListOf<StockListBean.StockBean>()
    /**
     * Main-looper handler. Work that ends on the thread pool, and UI steps that must follow a data
     * update, are posted through it.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Assigned in initView. It wraps the k-line layout and switches it among the loading,
     * content-visible loading, no-data and success states.
     */
    lateinit var loadService: LoadService<*>
    private lateinit var indexViewHolder: IndexViewHolder
    /**
     * Open positions supplied through setPositionDates. updateLimitLines reads them at the end of
     * each initKLineData, so a change takes effect only on the next full load.
     */
    private var positionDates: List<PositionList3Entity.PositionEntity>? = null

    private var kLineSelectListener: OnKLineSelectListener? = null
    private var chartClickListener: OnChartClickListener? = null

    private lateinit var mMainXAxis: XAxis
    private lateinit var mainLeftYAxis: YAxis
    private lateinit var mSubXAxis: XAxis
    private lateinit var mSubLeftYAxis: YAxis

    private lateinit var legend: Legend

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKLineBinding {
        return FragmentKLineBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<KLineViewModel> {
        return KLineViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * If a bundle is present it must carry a market entity, because instID is read through !!.
     * When the bundle is null, chartType, mMarketEntity and productCode keep their defaults.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        bundle?.apply {
            chartType = getInt("chart_type")
            mMarketEntity = getSerializable("market_entity") as MarketEntity?
            productCode = mMarketEntity!!.instID
        }
    }


    /**
     * Releasing the view model on detach lets its tasks and data end with the fragment.
     */
    override fun onDetach() {
        super.onDetach()
        release()
    }

    override fun initView() {
        super.initView()
        isPortrait()
        dp16Px = SizeUtils.dp2pxF(16f)

        // LoadSir's reload callback: tapping a retry-capable state view runs showKLineView again,
        // which rebuilds the chart from the cache or the network.
        val loadService = LoadSir.getDefault().register(mBinding.layoutKline) {
            showKLineView()
        }
        this.loadService = loadService
        // Order matters here. Both charts must be set up before updateSubIndexTitle uses
        // mSubLeftYAxis and before syncChartOffsets reads both view-port handlers, because those
        // lateinit fields are assigned in the init methods.
        initMainChart()
        initSubChart()
        updateSubIndexTitle()
        syncChartOffsets()
        // initListener attaches the main and sub indicator selection callbacks to this holder, so
        // the holder has to exist by then.
        indexViewHolder = IndexViewHolder(requiredActivity, productCode, mBinding.llMarketIndex)
    }

    /**
     * 初始化主图
     */
    private fun initMainChart() {
        // Cached so that initKLineData and prependKLineData can set the maximum x zoom and measure
        // the content width directly.
        mMainChartViewPortHandler = mBinding.mainChart.viewPortHandler
        mBinding.mainChart.apply {

            // Fixed offsets: chart_padding on the left and right, a top padding, and an
            // axisx_height strip at the bottom where the x labels are drawn.
            setViewPortOffsets(
                requiredActivity.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                requiredActivity.resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
                requiredActivity.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                requiredActivity.resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat()
            )

            setBackgroundColor(
                ContextCompat.getColor(requiredActivity, R.color.market_minute_bg)
            )

            description.isEnabled = false
            // Highlights come from taps and long presses only. A drag pans the chart instead of
            // moving the cursor.
            setHighlightPerDragEnabled(false)
            setHighlightPerTapEnabled(true)
            setDragEnabled(true)
            setDrawGridBackground(false)
            setTouchEnabled(true)
            // Only horizontal zoom is allowed. The y range follows the visible candles through
            // auto min/max scaling.
            setScaleYEnabled(false)
            setScaleXEnabled(true)
            setAutoScaleMinMaxEnabled(true)
            setHighlightFullBarEnabled(false)
            setNoDataText("")

            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setIsLongPressShowHighligh(true)
            setIsSingleTabShowAndHideHighlight(true)


            //set the draw shape style
            drawOrder = arrayOf(
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE
            )

            setDrawBorders(true)
            setBorderColor(ContextCompat.getColor(requiredActivity, R.color.market_chart_border_line))
            setBorderWidth(0.5F)

            setIsStockView(true)
            // Turns on the high and low price labels of the candle chart, drawn with the
            // background and text colors set next.
            setDrawMaxMinLabel(true)
            setDrawMaxMinLabelBackgroundColor(
                ContextCompat.getColor(
                    requiredActivity,
                    R.color.market_k_line_max_min_bg
                )
            )
            setDrawMaxMinLabelTextColor(
                ContextCompat.getColor(
                    requiredActivity,
                    R.color.market_k_line_max_min_text
                )
            )

            setDragDecelerationEnabled(true)
            // Friction applied to fling deceleration after a drag. The sub chart uses the same
            // value, so both charts glide alike.
            dragDecelerationFrictionCoef = 0.9f


            // The main chart is the source and the sub chart the only destination of this gesture
            // listener. The sub chart sets up the reverse pairing in initSubChart.
            onChartGestureListener =
                MyChartGestureListener(this, arrayOf<Chart<*>?>(mBinding.subChart))

            // A selection on the main chart is mirrored onto the sub chart at the same index, and
            // clearing it clears the sub chart too.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    onChartValueHighlighted(mBinding.subChart, h)
                }

                override fun onNothingSelected() {
                    onChartNothingSelected(mBinding.subChart)
                }
            })

        }

        mMainXAxis = mBinding.mainChart.xAxis
        mMainXAxis.apply {
            textSize = 8f
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(requiredActivity, R.color.market_chart_grid_line)
            textColor = ContextCompat.getColor(requiredActivity, R.color.market_chart_x_font)
            // Three evenly placed x labels by default. initKLineData drops to one label when fewer
            // than 20 candles are loaded.
            setLabelCount(3, true)
            setDrawLabels(true)
            setDrawAxisLine(false)
            setAvoidFirstLastClipping(true)
            setOnlyDrawLabesLine(false)
            // Candle i is centred on x = i, so -0.5 leaves half a slot before the first candle.
            // initKLineData sets the matching dataSize - 0.5 maximum.
            axisMinimum = -0.5f
            enableGridDashedLine(2f, 2f, 0f)
            setIsDrawFirstAndLastGridline(false)
            //设置 x 轴字体位置向下偏移
            setYOffset(3f)

        }

        mainLeftYAxis = mBinding.mainChart.axisLeft
        mainLeftYAxis.apply {
            textSize = 8f
            this.isEnabled = true
            setLabelCount(5, true)
            setDrawGridLines(true)
            setDrawAxisLine(false)
            gridColor = ContextCompat.getColor(requiredActivity, R.color.market_chart_grid_line)
            textColor = ContextCompat.getColor(requiredActivity, R.color.market_chart_y_font)
            // Labels are drawn inside the plot area and shifted 4 units in from the edge, so the
            // axis takes no extra width.
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            enableGridDashedLine(2f, 2f, 0f)
            setDrawBottomAndTopGridLine(false)

            xOffset = 4f

            // spaceTop and spaceBottom add headroom above and below the candle range, larger in
            // landscape.
            if (isPortrait()) {
                spaceTop = 9f
                spaceBottom = 4f
            } else {
                spaceTop = 13f
                spaceBottom = 6f
            }

            // Y labels use the instrument's price precision, so mMarketEntity must be set before
            // the chart draws.
            valueFormatter = IAxisValueFormatter { value, _ ->
                MarketUtil.getFormatRealPriceStr(value, mMarketEntity!!.accuracy)
            }
        }
        mBinding.mainChart.axisRight.isEnabled = false


        legend = mBinding.mainChart.legend
        legend.isEnabled = false
    }

    /**
     * 初始化副表
     */
    private fun initSubChart() {
        mSubChartViewPortHandler = mBinding.subChart.viewPortHandler

        mBinding.subChart.apply {
            val offsetPaddingDp = requiredActivity.resources.getDimensionPixelSize(R.dimen.chart_padding)
            when {
                // In portrait the sub chart has no bottom offset. In landscape it keeps
                // chart_padding at the bottom as well.
                isPortrait() -> setViewPortOffsets(offsetPaddingDp.toFloat(), 1f, offsetPaddingDp.toFloat(), 0f)
                else -> setViewPortOffsets(offsetPaddingDp.toFloat(), 1f, offsetPaddingDp.toFloat(), offsetPaddingDp.toFloat())
            }

            setBackgroundColor(
                ContextCompat.getColor(
                    requiredActivity,
                    R.color.market_minute_bg
                )
            )
            description.isEnabled = false
            setHighlightPerDragEnabled(false)
            setDragEnabled(true)
            setDrawGridBackground(false)
            setTouchEnabled(true)
            setScaleYEnabled(false)
            setScaleXEnabled(true)
            setAutoScaleMinMaxEnabled(true)

            setDrawBorders(true)

            setPinchZoom(false)
            setBorderColor(ContextCompat.getColor(requiredActivity, R.color.market_chart_border_line))
            setBorderWidth(0.5F)

            setDoubleTapToZoomEnabled(false)
            setIsLongPressShowHighligh(true)
            setIsSingleTabShowAndHideHighlight(true)
            setIsDrawBarHighlightForLight(true)
            setHighlightPerTapEnabled(true)

            setIsDrawBarForTwoStyle(true)
            setNoDataText("")

            setDragDecelerationEnabled(true)
            dragDecelerationFrictionCoef = 0.9f

            onChartGestureListener =
                MyChartGestureListener(this, arrayOf<Chart<*>?>(mBinding.mainChart))

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    onChartValueHighlighted(mBinding.mainChart, h)
                }

                override fun onNothingSelected() {
                    onChartNothingSelected(mBinding.mainChart)
                }
            })

        }
        mSubLeftYAxis = mBinding.subChart.axisLeft
        mSubLeftYAxis.apply {
            textSize = 8f
            setDrawGridLines(true)
            xOffset = 4f
            setLabelCount(3, true)
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            gridColor = ContextCompat.getColor(requiredActivity, R.color.market_chart_grid_line)
            setDrawAxisLine(false)
            // Volume starts at zero. setVolData sets this again, because the MACD, KDJ and RSI
            // setters turn off starting at zero.
            axisMinimum = 0f
            enableGridDashedLine(2f, 2f, 0f)
            setDrawBottomAndTopGridLine(false)

            // Leaves 28 percent headroom above the highest value, which is the space above the
            // bars.
            spaceTop = 28f
            textColor = ContextCompat.getColor(requiredActivity, R.color.market_chart_y_font)

            // subIndexType is read each time a label is formatted, so switching indicators changes
            // the label style without a new formatter.
            valueFormatter = IAxisValueFormatter { value, _ ->
                if (subIndexType == 3) TransformManager.formatVolume(value) else TransformManager.formatDecimal2(value)
            }
        }

        mBinding.subChart.axisRight.isEnabled = false
        mBinding.subChart.legend.isEnabled = false

        mSubXAxis = mBinding.subChart.xAxis
        mSubXAxis.apply {
            setDrawLabels(true)
            setLabelCount(3, true)
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(
                requiredActivity,
                R.color.market_chart_grid_line
            )

            position = XAxis.XAxisPosition.BOTTOM
            setOnlyDrawLabesLine(true)

            enableGridDashedLine(2f, 2f, 0f)
            setIsDrawFirstAndLastGridline(false)
            // Same half-slot margin as the main x axis, so candles and bars line up across the two
            // charts.
            axisMinimum = -0.5f
        }

    }

    //判断是否竖屏
    private fun isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Called by one chart's selection listener with the other chart as its argument. It highlights
     * that chart at the same index, refreshes the text rows and notifies the select listener. For
     * example, tapping x = 41.7 gives index 41. If stockBeans holds 42 items, this is the last
     * candle and isLastIndexSelected becomes true.
     */
    private fun onChartValueHighlighted(chart: Chart<*>?, h: Highlight) {
        val index = h.x.toInt()
        isLastIndexSelected = index == stockBeans.size - 1
        // A new Highlight at y 0 on data set 0 is used, so the mirrored chart only needs the index
        // and not the source chart's y value or data set.
        chart?.highlightValues(arrayOf<Highlight>(Highlight(index.toFloat(), 0f, 0)))
        updateInfoAt(index)
        kLineSelectListener?.onKLineSelected(stockBeans, index)
    }

    /**
     * 同步主图与副图的左右偏移
     */
    private fun syncChartOffsets() {
        // Gives both charts the same left and right content edges, so candle i and bar i share a
        // screen x. For example, a main left offset of 40 px against a sub left offset of 30 px
        // gives the sub chart an extra left offset of 10 px, converted to dp.
        val mainOffsetLeft = mMainChartViewPortHandler.offsetLeft()
        val subOffsetLeft = mSubChartViewPortHandler.offsetLeft()
        val mainOffsetRight = mMainChartViewPortHandler.offsetRight()
        val subOffsetRight = mSubChartViewPortHandler.offsetRight()
        if (subOffsetLeft < mainOffsetLeft) {
            mBinding.subChart.setExtraLeftOffset(SizeUtils.px2dpF(mainOffsetLeft - subOffsetLeft))
        } else {
            mBinding.mainChart.setExtraLeftOffset(SizeUtils.px2dpF(subOffsetLeft - mainOffsetLeft))
        }
        // Same rule on the right: the chart with the smaller offset gets the difference as extra
        // padding.
        if (subOffsetRight < mainOffsetRight) {
            // The right side works the same way, so the chart with the smaller right offset gets
            // the difference as extra right padding.
            mBinding.subChart.setExtraRightOffset(SizeUtils.px2dpF(mainOffsetRight - subOffsetRight))
        } else {
            mBinding.mainChart.setExtraRightOffset(SizeUtils.px2dpF(subOffsetRight - mainOffsetRight))
        }
    }

    /**
     * 更新主图与副图指标的标题文字
     */
    private fun updateSubIndexTitle() {
        // Writes the parameter-only titles shown before any values are known. It hides the volume
        // text and lets the sub y axis draw its top label again.
        try {
            // main indicator
            when (mainIndexType) {
                1 -> mBinding.tvMain.text = buildMaLabel()
                2 -> mBinding.tvMain.text = buildBollLabel()
            }
            mBinding.tvVol.visibility = View.GONE
            mSubLeftYAxis.setNoDrawLastLabel(false)
            // sub indicator
            when (subIndexType) {
                3 -> {
                    mBinding.tvSub.text = buildVolLabel()
                }
                4 -> mBinding.tvSub.text = buildMacdLabel()
                5 -> mBinding.tvSub.text = buildKdjLabel()
                6 -> mBinding.tvSub.text = buildRsiLabel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新默认的指标文字值，不判断高亮状态
     */
    private fun updateDefaultInfo() {
        // With an empty list, size - 1 is -1, and updateInfoAt's bounds check returns without
        // changing the text.
        if (stockBeans == null) {
            updateSubIndexTitle()
        } else {
            updateInfoAt(stockBeans.size - 1)
        }
    }

    /**
     * 更新当前高亮的指标文字值
     */
    private fun updateHighlightInfo() {
        // Uses the first highlight on the main chart. Both charts are highlighted at the same
        // index, so the main chart alone tells which candle is selected.
        val highlight = mBinding.mainChart.highlighted
        if (highlight != null) {
            updateInfoAt(highlight[0].x.toInt())
        } else {
            updateDefaultInfo()
        }
    }

    /**
     * Merges a live quote into the last candle. It only raises the high, only lowers the low, and
     * replaces the close. Zero or negative values are ignored. Quotes for another instrument are
     * dropped. The code relies on the last candle entry and the last stockBeans item sharing the
     * index entryCount - 1.
     */
    fun updateLastCandle(marketEntity: MarketEntity) {
        if (mMarketEntity == null) {
            return
        }
        if (!TextUtils.equals(marketEntity.instID, mMarketEntity!!.instID)) {
            return
        }
        try {
            // Nothing is drawn before the first load, so there is no candle to update.
            if (mViewModel.candleDataSet == null) {
                return
            }
            val entryCount = mViewModel.candleDataSet!!.entryCount
            if (entryCount <= 0) {
                return
            }

            var needUpdate = false
            val entry = mViewModel.candleDataSet!!.getEntryForIndex(entryCount - 1) as CandleEntry
            var value = MathUtil.convert2Float(marketEntity.high)
            // For example, with a stored high of 10.0, a quote high of 10.5 raises it, while a
            // quote high of 9.8 or 0 leaves it.
            if (value > 0 && value > entry.high) {
                entry.high = value
                stockBeans[entryCount - 1].high = value
                needUpdate = true
            }
            value = MathUtil.convert2Float(marketEntity.low)
            if (value > 0 && value < entry.low) {
                entry.low = value
                stockBeans[entryCount - 1].low = value
                needUpdate = true
            }
            value = MathUtil.convert2Float(marketEntity.last)
            if (value > 0 && value != entry.close) {
                entry.close = value
                stockBeans[entryCount - 1].close = value
                needUpdate = true
            }
            if (needUpdate) {
                // The indicator data is rebuilt in the view model and put back on both charts, so
                // the MA, BOLL and sub-indicator values follow the changed candle.
                mViewModel.clearData()
                // set main indicator
                mainIndexType = ChartUtil.getMainIndexType()
                subIndexType = ChartUtil.getSubIndexType(productCode)
                if (mainIndexType == 1) {
                    setMaData()
                } else {
                    setBollData()
                }
                updateSubIndexData(subIndexType)
                mBinding.mainChart.notifyDataSetChanged()
                mBinding.subChart.notifyDataSetChanged()
                mBinding.mainChart.invalidate()
                mBinding.subChart.invalidate()

                // When the user is watching the last candle, its text and the select listener get
                // the new prices. Other highlights are left alone.
                if (isLastIndexSelected) {
                    updateInfoAt(entryCount - 1)
                    kLineSelectListener?.onKLineSelected(stockBeans, entryCount - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新均线的标题文字
     *
     * @return
     */
    private fun buildMaLabel(): SpannableStringBuilder {
        // Title for the MA row: each period from ChartUtil is shown in its own line color, e.g.
        // "MA(5,10,20)" when the periods are 5, 10 and 20.
        val indexLabels: MutableList<IndexLabel> = mutableListOf()
        indexLabels.add(IndexLabel(ChartUtil.getMA1().toString(), ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel(ChartUtil.getMA2().toString(), ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel(ChartUtil.getMA3().toString(), ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexLabelSpan("MA", indexLabels)
    }

    /**
     * 更新均线指标文字值
     *
     * @param i 高亮的索引位置
     * @return
     */
    private fun buildMaValues(i: Int): SpannableStringBuilder {
        // Values come from the bean's ma5, ma10 and ma20 fields. Each is labelled "MA" plus the
        // matching ChartUtil period and uses the same color order as buildMaLabel.
        val indexLabels: MutableList<IndexLabel> = mutableListOf()
        val sb = stockBeans[i]
        indexLabels.add(
            IndexLabel(
                "MA" + ChartUtil.getMA1(),
                formatPriceFloatOrDash(sb.ma5),
                ChartUtil.getIndexColor1(requiredActivity)
            )
        )
        indexLabels.add(
            IndexLabel(
                "MA" + ChartUtil.getMA2(),
                formatPriceFloatOrDash(sb.ma10),
                ChartUtil.getIndexColor2(requiredActivity)
            )
        )
        indexLabels.add(
            IndexLabel(
                "MA" + ChartUtil.getMA3(),
                formatPriceFloatOrDash(sb.ma20),
                ChartUtil.getIndexColor3(requiredActivity)
            )
        )
        return buildIndexValueSpan(indexLabels)
    }

    /**
     * 更新BOLL指标文字值
     *
     * @param i 高亮的索引位置
     * @return
     */
    private fun buildBollValues(i: Int): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        val sb = stockBeans[i]
        // BOLL values use the price formatter, so they follow the instrument's precision like the
        // candles do.
        indexLabels.add(IndexLabel("MID", formatPriceOrDash(sb.MID),ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel("UPPER", formatPriceOrDash(sb.UPPER),ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel("LOWER", formatPriceOrDash(sb.LOWER),ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexValueSpan(indexLabels)
    }

    /**
     * 更新BOLL的标题文字
     *
     * @return
     */
    private fun buildBollLabel(): SpannableStringBuilder {
        // All BOLL parameters share the gray title color. The period and the width come from
        // ChartUtil.
        val indexTextColor = ContextCompat.getColor(requiredActivity, R.color.baseui_text_gray_999999)
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        indexLabels.add(IndexLabel(ChartUtil.getBOLLTimeCycle().toString(), indexTextColor))
        indexLabels.add(IndexLabel(ChartUtil.getBOLLWidth().toString(),indexTextColor))
        return buildIndexLabelSpan("BOLL", indexLabels)
    }



    /**
     * 更新VOL指标文字值
     *
     * @param i 高亮的索引位置
     * @return
     */
    private fun buildVolMaValues(i: Int): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        val sb = stockBeans[i]
        // Volume averages come from maBar5, maBar10 and maBar20 and use the volume formatter. A
        // value of -10000 shows as "--".
        indexLabels.add(
            IndexLabel(
                "MA" + ChartUtil.getVOL1(),
                formatVolumeOrDash(sb.maBar5),
                ChartUtil.getIndexColor1(requiredActivity)
            )
        )
        indexLabels.add(
            IndexLabel(
                "MA" + ChartUtil.getVOL2(),
                formatVolumeOrDash(sb.maBar10),
                ChartUtil.getIndexColor2(requiredActivity)
            )
        )
        indexLabels.add(
            IndexLabel(
                "MA" + ChartUtil.getVOL3(),
                formatVolumeOrDash(sb.maBar20),
                ChartUtil.getIndexColor3(requiredActivity)
            )
        )
        return buildIndexValueSpan(indexLabels)
    }

    /**
     * 更新VOL的标题文字
     *
     * @return
     */
    private fun buildVolLabel(): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        indexLabels.add(IndexLabel(ChartUtil.getVOL1().toString(), ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel(ChartUtil.getVOL2().toString(), ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel(ChartUtil.getVOL3().toString(), ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexLabelSpan("VOL", indexLabels)
    }

    /**
     * 更新MACD指标文字值
     *
     * @param i 高亮的索引位置
     * @return
     */
    private fun buildMacdValues(i: Int): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> = mutableListOf()
        val sb = stockBeans[i]
        // MACD, KDJ and RSI values are shown with two decimals through formatDecimalOrDash.
        indexLabels.add(IndexLabel("DIFF", formatDecimalOrDash(sb.DIFF), ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel("DEA", formatDecimalOrDash(sb.DEA), ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel("MACD", formatDecimalOrDash(sb.MACD), ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexValueSpan(indexLabels)
    }

    /**
     * 更新MACD的标题文字
     *
     * @return
     */
    private fun buildMacdLabel(): SpannableStringBuilder {
        // MACD title: short cycle, long cycle and signal cycle from ChartUtil, all in gray.
        val indexTextColor = ContextCompat.getColor(requiredActivity, R.color.baseui_text_gray_999999)
        val indexLabels: MutableList<IndexLabel> = mutableListOf()
        indexLabels.add(IndexLabel(ChartUtil.getMACDShortCycle().toString(), indexTextColor))
        indexLabels.add(IndexLabel(ChartUtil.getMACDLongCycle().toString(), indexTextColor))
        indexLabels.add(IndexLabel(ChartUtil.getMACDCycle().toString(), indexTextColor))
        return buildIndexLabelSpan("MACD", indexLabels)
    }

    /**
     * 更新KDJ指标文字值
     *
     * @param i 高亮的索引位置
     */
    private fun buildKdjValues(i: Int): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        val sb = stockBeans[i]
        indexLabels.add(IndexLabel("K", formatDecimalOrDash(sb.K),ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel("D", formatDecimalOrDash(sb.D),ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel("J", formatDecimalOrDash(sb.J),ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexValueSpan(indexLabels)
    }

    /**
     * 更新KDJ的标题文字
     *
     * @return
     */
    private fun buildKdjLabel(): SpannableStringBuilder {
        val indexTextColor = ContextCompat.getColor(requiredActivity, R.color.baseui_text_gray_999999)
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        // KDJ title: the RSV period and the K and D smoothing parameters from ChartUtil, in gray.
        indexLabels.add(IndexLabel(ChartUtil.getKDJRsv().toString(), indexTextColor))
        indexLabels.add(IndexLabel(ChartUtil.getKDJK().toString(), indexTextColor))
        indexLabels.add(IndexLabel(ChartUtil.getKDJD().toString(), indexTextColor))
        return buildIndexLabelSpan("KDJ", indexLabels)
    }

    /**
     * 更新RSI指标文字值
     *
     * @param i 高亮的索引位置
     */
    private fun buildRsiValues(i: Int): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        val sb = stockBeans[i]
        indexLabels.add(IndexLabel("RSI1", formatDecimalOrDash(sb.RSI1),ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel("RSI2", formatDecimalOrDash(sb.RSI2),ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel("RSI3", formatDecimalOrDash(sb.RSI3),ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexValueSpan(indexLabels)
    }

    private fun buildRsiLabel(): SpannableStringBuilder {
        val indexLabels: MutableList<IndexLabel> =
            mutableListOf()
        // RSI periods use the three line colors, like the MA and VOL titles, while MACD, KDJ and
        // BOLL titles use gray.
        indexLabels.add(IndexLabel(ChartUtil.getRSI1().toString(), ChartUtil.getIndexColor1(requiredActivity)))
        indexLabels.add(IndexLabel(ChartUtil.getRSI2().toString(), ChartUtil.getIndexColor2(requiredActivity)))
        indexLabels.add(IndexLabel(ChartUtil.getRSI3().toString(), ChartUtil.getIndexColor3(requiredActivity)))
        return buildIndexLabelSpan("RSI", indexLabels)
    }

    /**
     * 拼接指标标题文字：名称(参数1,参数2,...)
     */
    private fun buildIndexLabelSpan(label: String, indexLabels: List<IndexLabel>?): SpannableStringBuilder {
        // Builds "name(p1,p2,...)". The name, parentheses and commas are gray, and each parameter
        // has its own color. For example, the label "VOL" with parameters 5 and 10 gives
        // "VOL(5,10)". A null or empty list gives "VOL()".
        val indexTextColor = ContextCompat.getColor(requiredActivity, R.color.baseui_text_gray_999999)
        val spanUtil = SpanUtils()
        spanUtil.append("$label(").setForegroundColor(indexTextColor)
        if (indexLabels != null) {
            for (i in indexLabels.indices) {
                val indexLabel = indexLabels[i]
                if (i == 0) {
                    spanUtil.append(indexLabel.text).setForegroundColor(indexLabel.color)
                } else {
                    spanUtil.append(",").setForegroundColor(indexTextColor)
                        .append(indexLabel.text).setForegroundColor(indexLabel.color)
                }
            }
        }
        spanUtil.append(")").setForegroundColor(indexTextColor)
        return spanUtil.create()
    }

    /**
     * 拼接指标值文字：名称: 值
     */
    private fun buildIndexValueSpan(indexLabels: List<IndexLabel>?): SpannableStringBuilder {
        // Builds "desc: text" items with three spaces before each one after the first, e.g. "MA5:
        // 12.30   MA10: 12.10". A null list gives an empty span.
        val spanUtil = SpanUtils()
        if (indexLabels != null) {
            for (i in indexLabels.indices) {
                val indexLabel = indexLabels[i]
                if (i == 0) {
                    spanUtil.append("${indexLabel.desc}: ${indexLabel.text}").setForegroundColor(indexLabel.color)
                } else {
                    spanUtil.append("   ${indexLabel.desc}: ${indexLabel.text}").setForegroundColor(indexLabel.color)
                }
            }
        }
        return spanUtil.create()
    }

    /**
     * A value of exactly -10000 marks a missing indicator value and is shown as "--". Any other
     * value is formatted with the instrument's price precision.
     */
    private fun formatPriceOrDash(price: Double): String {
        return if (price == -10000.0) "--" else MarketUtil.getFormatRealPriceStr(price, mMarketEntity!!.accuracy)
    }

    private fun formatPriceFloatOrDash(price: Float): String {
        return if (price == -10000f) "--" else MarketUtil.getFormatRealPriceStr(price, mMarketEntity!!.accuracy)
    }

    private fun formatDecimalOrDash(value: Double): String {
        return if (value == -10000.0) "--" else MathUtil.get2Decimal(value)
    }

    private fun formatVolumeOrDash(value: Double): String {
        return if (value == -10000.0) "--" else MathUtil.getFormatVolumn(value)
    }

    /**
     * 更新指标指定位置的文字值
     *
     * @param i 高亮的索引位置
     */
    private fun updateInfoAt(i: Int) {
        // Fills the main and sub value rows for candle i. An index outside stockBeans, for example
        // -1 when the list is empty, leaves the text unchanged.
        try {
            if (i < 0 || i >= stockBeans.size) {
                return
            }
            // set main indicator
            when (mainIndexType) {
                1 -> mBinding.tvMain.text = buildMaValues(i)
                2 -> mBinding.tvMain.text = buildBollValues(i)
            }

            when (subIndexType) {
                //vol
                3 -> {
                    mBinding.tvSub.text = buildVolMaValues(i)
                    // Only volume mode shows the separate volume text for the candle and hides the
                    // top label of the sub y axis. The other modes undo both.
                    mBinding.tvVol.text = "成交量 ${MathUtil.getFormatVolumn(stockBeans[i].volume)}"
                    mBinding.tvVol.visibility = View.VISIBLE
                    mSubLeftYAxis.setNoDrawLastLabel(true)
                }
                //macd
                4 -> {
                    mBinding.tvSub.text = buildMacdValues(i)
                    mBinding.tvVol.visibility = View.GONE
                    mSubLeftYAxis.setNoDrawLastLabel(false)
                }
                //kdj
                5 -> {
                    mBinding.tvSub.text = buildKdjValues(i)
                    mBinding.tvVol.visibility = View.GONE
                    mSubLeftYAxis.setNoDrawLastLabel(false)
                }
                //rsi
                6 -> {
                    mBinding.tvSub.text = buildRsiValues(i)
                    mBinding.tvVol.visibility = View.GONE
                    mSubLeftYAxis.setNoDrawLastLabel(false)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 设置指标切换监听
     */
    override fun initListener() {
        super.initListener()
        // The landscape switch button exists only in portrait. Tapping it sends the same
        // onDoubleClick that a double tap on either chart sends.
        if (isPortrait()) {
            mBinding.ivKlineSwitchLandscape?.visibility = View.VISIBLE
            mBinding.ivKlineSwitchLandscape?.setOnClickListener {
                chartClickListener?.let {
                    chartClickListener!!.onDoubleClick()
                }
            }
        }
        // Switching the main indicator saves the choice through ChartUtil, swaps the chart data
        // and refreshes the text for the current highlight or the last candle. Choosing the
        // current indicator again does nothing.
        indexViewHolder.setOnMainIndexSelectedListener { index ->
            if (mainIndexType != index) {
                mainIndexType = index
                ChartUtil.setMainIndexType(index)
                if (index == 1) {
                    setMaData()
                } else {
                    setBollData()
                }
                mBinding.mainChart.notifyDataSetChanged()
                mBinding.mainChart.invalidate()
                updateHighlightInfo()
            }
        }
        // The sub indicator follows the same steps. updateSubIndexData also resets the sub y-axis
        // settings for the chosen indicator.
        indexViewHolder.setOnSubIndexSelectedListener { index ->
            if (index != subIndexType) {
                subIndexType = index
                ChartUtil.setSubIndexType(index)
                updateSubIndexData(index)
                mBinding.subChart.notifyDataSetChanged()
                mBinding.subChart.invalidate()
                updateHighlightInfo()
            }
        }
        // Listener responses go to the same three handlers as the LiveData observers below: a full
        // load, newer candles appended, or older candles prepended.
        mViewModel.setRspSucceededListener(object : RspKLineSucceededListener {
            override fun rspInitDataSucceeded(kLinesBean: KLinesBean) {
                try {
                    initKLineData(kLinesBean, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun rspAddNextDataSucceeded(kLinesBean: KLinesBean) {
                applyKLineData(0, kLinesBean)
            }

            override fun rspAddPreviousDataSucceeded(previousBean: PreviousBean) {
                try {

                    prependKLineData(
                        previousBean.index,
                        previousBean.kLinesBean, previousBean.stockBeans
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The first resume loads the chart. Later resumes only restart polling for newer candles,
     * which onPause stops.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            startRefreshNextData()
        } else {
            isRefresh = true
            showKLineView()
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle, so updates reach the charts only while the
     * fragment is started.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.kLinesLiveData.observe(this) { kLinesBean ->
            try {
                initKLineData(kLinesBean, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewModel.updatedLiveData.observe(this) { kLinesBean ->
            applyKLineData(0, kLinesBean)
        }
        mViewModel.previousLiveData.observe(this) { previousBean ->
            try {
                prependKLineData(previousBean.index, previousBean.kLinesBean, previousBean.stockBeans)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseRefresh()
    }

    /**
     * 根据点数量计算最大横向缩放比例
     *  @param dataCount 点数量
     */
    private fun computeMaxScale(dataCount: Float): Float {
        // The maximum zoom grows linearly with the number of candles. For example, 254 candles
        // allow up to 254 / 127 * 5 = 10x.
        return (dataCount / 127 * 5)
    }

    override fun onNewDataReceive(entity: MarketEntity) {
        when (chartType) {
            // Live quotes affect the chart only for these chart types. Other types ignore them.
            2, 3, 4 -> updateLastCandle(entity)
        }
    }

    /**
     * Codes 1 and 2 rebuild the main indicator and codes 3 to 6 the sub indicator. Either way the
     * current indicator type is kept and only its data is put back on the chart. Other codes do
     * nothing.
     */
    fun updateIndexParams(indexParamChanged: Int) {

        when (indexParamChanged) {
            1, 2 -> {
                // reset main indicator
                if (mainIndexType == 1) {
                    setMaData()
                } else {
                    setBollData()
                }
                mBinding.mainChart.notifyDataSetChanged()
                mBinding.mainChart.invalidate()
                updateHighlightInfo()
            }
            3, 4, 5, 6 -> {
                // reset sub indicator
                updateSubIndexData(subIndexType)
                mBinding.subChart.notifyDataSetChanged()
                mBinding.subChart.invalidate()
                updateHighlightInfo()
            }
        }
    }

    /**
     * Each setter adjusts the sub y axis and bar style for its indicator before assigning the view
     * model's data object to the sub chart.
     */
    private fun updateSubIndexData(subIndexType: Int) {
        when (subIndexType) {
            //vol
            3 -> {
                setVolData()
            }
            //macd
            4 -> setMacdData()
            //kdj
            5 -> setKdjData()
            //rsi
            6 -> setRsiData()
        }
    }


    /**
     * ChartEvent types 1 to 6 are delivered on the main thread, so the chart can be touched here
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: ChartEvent) {
        when (event.type) {
            1, 2, 3, 4, 5, 6 -> {
                clearData()
                updateIndexParams(event.type)
            }

        }
    }

    override fun clearFragment() {

    }

    /**
     * 切换K线的方法
     */
    fun showKLineView() {
        // Full reload: clears both charts, stops the running refresh and task, and sets up the
        // view model for the current instrument and chart type. It then loads the cached series if
        // there is one, or otherwise asks the network.
        try {
            clear()
            mViewModel.stopRefreshNextData()
            mViewModel.stopTask()
            indexViewHolder.setProductCode(productCode)
            mViewModel.init(mMarketEntity, chartType)
            val cacheBean = MarketCacheManager.getKLineData(
                productCode!!,
                chartType
            )
            // With no cached candles, the loading state is shown until the view model's
            // initial-data response reaches initKLineData.
            if (cacheBean?.stockBeans == null) {
                loadService.showCallback(LoadingCallback::class.java)
                mViewModel.getInitData()
            } else {
                if (isPortrait() || !firstShow) {
                    loadService.showCallback(LoadingCallback::class.java)
                    // The cache is read into the view model on a pool thread. The main-thread load
                    // is posted 200 ms later, so it runs only if initCache has finished by then.
                    ThreadPoolManager.getInstance().sumbit {
                        mViewModel.initCache(cacheBean)
                        mHandler.postDelayed({
                            initKLineData(mViewModel.kLinesBean, true)
                        }, 200)
                    }
                } else {
                    firstShow = false
                    loadService.showCallback(LoadingCallback::class.java)
                    ThreadPoolManager.getInstance().sumbit {
                        mViewModel.initCache(cacheBean)
                        mHandler.postDelayed({
                            initKLineData(mViewModel.kLinesBean, true)
                        }, 200)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronized because it is called from both the observer or listener path and the delayed
     * cache post. Two loads cannot interleave their writes to stockBeans and the axes.
     */
    @Synchronized
    fun initKLineData(kLinesBean: KLinesBean?, isCache: Boolean) {

        // A null bean or an empty candle list shows the no-data state and leaves the previous
        // chart state and dataLoaded as they were.
        if (CollectionUtil.isEmpty(kLinesBean?.stockBeans)) {
            mHandler.post {
                loadService.showCallback(NoDataCallback::class.java)
            }
            return
        }

        dataLoaded = true
        stockBeans.clear()
        stockBeans.addAll(kLinesBean!!.stockBeans)

        // Markers are rebuilt after stockBeans is filled, because the bottom marker is handed that
        // list.
        updateMarkerViews()
        val dataSize = kLinesBean.stockBeans.size

        // set main indicator
        mainIndexType = ChartUtil.getMainIndexType()
        subIndexType = ChartUtil.getSubIndexType(productCode)
        if (mainIndexType == 1) {
            setMaData()
        } else {
            setBollData()
        }
        updateSubIndexData(subIndexType)

        // X labels are dates looked up by candle index in stockBeans.
        mBinding.mainChart.xAxis.valueFormatter = CustomXValueFormatter(stockBeans)

        if (contentWidth == 0f) {
            contentWidth = mMainChartViewPortHandler.contentRight() - mMainChartViewPortHandler.contentLeft()
        }

        // Zoom factor that makes each candle about 6 dp times 1.1 wide. For example, 1000 px of
        // content and 500 candles give 1000 / 500 / 1.1 ≈ 1.82 px per candle; at 3 px per dp, 18 /
        // 1.82 ≈ 9.9x, or about 19.8 px per candle.
        var scale = (contentWidth / dataSize.toFloat() / 1.1f)
        scale = SizeUtils.dp2px(6f) / scale

        // Fewer than 20 candles: a single x label without the last label, and the maximum zoom is
        // capped at the starting factor. Otherwise three labels and the count-based cap from
        // computeMaxScale.
        if (dataSize < 20) {
            mMainXAxis.setNoDrawLastLabel(true)
            mSubXAxis.setLabelCount(1, true)
            mMainXAxis.setLabelCount(1, true)
            mMainChartViewPortHandler.setMaximumScaleX(scale)
            mSubChartViewPortHandler.setMaximumScaleX(scale)
        } else {
            mMainXAxis.setNoDrawLastLabel(false)
            mSubXAxis.setLabelCount(3, true)
            mMainXAxis.setLabelCount(3, true)
            val maxScale = computeMaxScale(dataSize.toFloat())
            mMainChartViewPortHandler.setMaximumScaleX(maxScale)
            mSubChartViewPortHandler.setMaximumScaleX(maxScale)
        }

        mBinding.subChart.setAutoScaleMinMaxEnabled(true)
        mBinding.mainChart.setAutoScaleMinMaxEnabled(true)
        // With candle i at x = i, dataSize - 0.5 closes the half-slot margin on the right. For
        // example, 100 candles span -0.5 to 99.5.
        mMainXAxis.axisMaximum = dataSize - 0.5f
        mSubXAxis.axisMaximum = dataSize - 0.5f

        // Both charts get the same zoom and scroll, so they start aligned, scrolled to the newest
        // candle.
        mBinding.mainChart.zoom(scale, 1f, 0f, 0f)
        mBinding.subChart.zoom(scale, 1f, 0f, 0f)
        mBinding.mainChart.moveViewToX((dataSize - 1).toFloat())
        mBinding.subChart.moveViewToX((dataSize - 1).toFloat())

        mBinding.mainChart.notifyDataSetChanged()
        mBinding.subChart.notifyDataSetChanged()

        // The selector state, text rows, success state and redraw are posted to the main handler,
        // so they run after the data and viewport changes above.
        mHandler.post {
            indexViewHolder.setTopIndexChecked(mainIndexType)
            indexViewHolder.setBottomIndexChecked(subIndexType)
            updateHighlightInfo()
            loadService.showCallback(SuccessCallback::class.java)
            mBinding.mainChart.invalidate()
            mBinding.subChart.invalidate()
        }
        // Polling for newer candles starts only for minute charts. The flag is true when the data
        // came from the network and false when it came from the cache.
        if (ChartUtil.isMinuteKLine(chartType)) {
            mViewModel.getNextData(!isCache)
        }

        updateLimitLines()
    }

    /**
     * The left marker formats prices with the instrument's accuracy. The bottom marker is given
     * stockBeans to read the highlighted candle.
     */
    private fun updateMarkerViews() {
        // marker view
        val leftMarkerView = LeftMarkerView(
            requiredActivity,
            R.layout.item_normal_marker_view,MarketUtil.getAccuracyDecimalFormat(mMarketEntity!!.accuracy))
        leftMarkerView.setYLeftMarkerPosition(MarkerView.YLeftMarkerPosition.INSIDE_CHART)
        mBinding.mainChart.setMarker(
            leftMarkerView, BottomMarkerView(requiredActivity, R.layout.item_marker_view),
            stockBeans
        )
    }

    /**
     * Rebuilds the position lines from scratch. Each position on this instrument adds a dashed
     * line at its average open price. Direction "3" is labelled as a short position (空单), "2" as a
     * long position (多单), and the two use different colors.
     */
    private fun updateLimitLines() {
        mBinding.mainChart.axisLeft.removeAllLimitLines()

        if (positionDates != null) {
            for (dataBean in positionDates!!) {
                if (dataBean.instrumentID == mMarketEntity!!.instID) {
                    val posybility = dataBean.posiDirection
                    val openCost = dataBean.openPositionAverage
                    val limitLine = LimitLine(openCost.toFloat(), "")

                    // 计算总持仓手数
                    val sumPosition =
                        (MathUtil.convert2Int(dataBean.ydPosition) + MathUtil.convert2Int(dataBean.todayPosition))

                    // 格式化持仓手数显示
                    val formattedSumPosition = String.format("%s手", sumPosition)
                    when (posybility) {
                        "3" -> {
                            // 添加空仓
                            limitLine.label = "$openCost 空单 $formattedSumPosition"
                            limitLine.textColor = Color.parseColor("#0B9B61")
                            limitLine.lineColor = Color.parseColor("#0B9B61")
                        }
                        "2" -> {
                            // 添加多仓
                            limitLine.label = "$openCost 多单 $formattedSumPosition"
                            limitLine.textColor = Color.parseColor("#ff0000")
                            limitLine.lineColor = Color.parseColor("#ff0000")
                        }
                    }
                    //Set the limit line width
                    limitLine.lineWidth = 0.5f
                    limitLine.isEnabled = true
                    //Set dash line
                    limitLine.enableDashedLine(5f, 5f, 0f)
                    limitLine.labelPosition = LimitLine.LimitLabelPosition.MIDDLE
                    limitLine.textSize = 8f
                    mBinding.mainChart.axisLeft.addLimitLine(limitLine)
                }

            }
        }

    }

    /**
     * Older candles were loaded. kLinesBean holds the full series, already merged, and previous
     * holds only the older candles that were added in front. The existing candle entries are
     * shifted right, and the view is re-zoomed and scrolled so the candles on screen stay in
     * place.
     */
    private fun prependKLineData(
        previousIndex: Int,
        kLinesBean: KLinesBean,
        previous: java.util.ArrayList<StockListBean.StockBean>,
    ) {
        loadService.showCallback(SuccessCallback::class.java)
        // Visible range before the change. After the data grows, the same zoom matrix shows more
        // candles, and the ratio below brings the candle width back.
        val scaleX = mBinding.mainChart.visibleXRange

        stockBeans.clear()
        stockBeans.addAll(kLinesBean.stockBeans)
        updateMarkerViews()

        val dataSize: Int = kLinesBean.stockBeans.size
        val previousSize: Int = previous.size

        mMainXAxis.axisMaximum = dataSize - 0.5f
        mSubXAxis.axisMaximum = dataSize - 0.5f

        val candleDataSet = mViewModel.candleDataSet!!
        // shift existing candle entries to make room for the earlier ones
        val candleEntryCount = candleDataSet.entryCount
        // For example, with three existing entries at x 0, 1 and 2 and two older candles, the
        // existing ones move to x 2, 3 and 4. The new entries are inserted at positions and x
        // values 0 and 1.
        for (i in 0 until candleEntryCount) {
            val entry = candleDataSet.getEntryForIndex(i) as CandleEntry
            entry.x = previousSize + entry.getX()
        }
        for (i in 0 until previousSize) {
            val data = previous[i]
            val candle = CandleEntry(
                i.toFloat(),
                data.high,
                data.low,
                data.open,
                data.close
            )
            candleDataSet.addEntry(candle, i)
        }

        mBinding.mainChart.notifyDataSetChanged()
        // The maximum zoom is recomputed for the larger series, using the same formula as a full
        // load.
        val maxScale = computeMaxScale(dataSize.toFloat())
        mMainChartViewPortHandler.setMaximumScaleX(maxScale)
        mSubChartViewPortHandler.setMaximumScaleX(maxScale)

        // set main indicator
        mainIndexType = ChartUtil.getMainIndexType()
        subIndexType = ChartUtil.getSubIndexType(productCode)
        if (mainIndexType == 1) {
            setMaData()
        } else {
            setBollData()
        }
        updateSubIndexData(subIndexType)

        mBinding.mainChart.xAxis.valueFormatter = CustomXValueFormatter(stockBeans)
        // For example, 50 visible candles before adding 100 more to 100 become 100 visible at the
        // same zoom. A factor of 100 / 50 = 2 brings the view back to 50 candles.
        val scale: Float = mBinding.mainChart.visibleXRange / scaleX
        mBinding.mainChart.zoom(scale, 1f, 0f, 0f)
        mBinding.subChart.zoom(scale, 1f, 0f, 0f)

        // The scroll is posted so it runs after the re-zoom. previousIndex should be where the
        // candles that were on screen now begin.
        mHandler.post {
            mBinding.mainChart.moveViewToX(previousIndex.toFloat())
            mBinding.subChart.moveViewToX(previousIndex.toFloat())
        }
    }


    /**
     * Newer candles were loaded. The whole series is replaced and the indicators are put back, but
     * the zoom is kept. The view follows only if the user was already at the right edge.
     */
    private fun applyKLineData(previousIndex: Int, kLinesBean: KLinesBean) {
        stockBeans.clear()
        stockBeans.addAll(kLinesBean.stockBeans)
        updateMarkerViews()
        val dataSize = kLinesBean.stockBeans.size

        mMainXAxis.axisMaximum = dataSize - 0.5f
        mSubXAxis.axisMaximum = dataSize - 0.5f

        // set main indicator
        mainIndexType = ChartUtil.getMainIndexType()
        subIndexType = ChartUtil.getSubIndexType(productCode)
        if (mainIndexType == 1) {
            setMaData()
        } else {
            setBollData()
        }
        updateSubIndexData(subIndexType)
        mBinding.mainChart.xAxis.valueFormatter = CustomXValueFormatter(stockBeans)
        mBinding.mainChart.notifyDataSetChanged()
        mBinding.subChart.notifyDataSetChanged()

        // Comparing the highest visible x with the chart's x maximum, both rounded to one decimal,
        // tells whether the view was at the right edge before the new candles arrived.
        mHandler.post {
            // follow the newest candle only when the chart is scrolled to the end
            if (TransformManager.formatDecimal1(mBinding.mainChart.highestVisibleX) ==
                TransformManager.formatDecimal1(mBinding.mainChart.xChartMax)
            ) {
                mBinding.mainChart.moveViewToX((dataSize - 1).toFloat())
                mBinding.subChart.moveViewToX((dataSize - 1).toFloat())
            } else {
                mBinding.mainChart.invalidate()
                mBinding.subChart.invalidate()
            }
        }
    }

    /**
     * 停止刷新
     */
    private fun pauseRefresh() {
        stopRefreshNextData()
    }

    /**
     * 刷新行情
     */

    fun startRefreshNextData() {
        // Polling restarts only after a successful load, only for minute charts, and only while
        // the last candle is on screen.
        if (!dataLoaded || !ChartUtil.isMinuteKLine(chartType) ||
            !ChartUtil.isLastKLineVisible(mBinding.mainChart)
        ) return
        mViewModel.getNextData(false)
        LogUtil.d("dev:startRefreshNextData")

    }

    fun stopRefreshNextData() {
        mViewModel.stopRefreshNextData()
    }


    fun clearData() {

    }

    /**
     * Resets both charts before a reload. After this, initKLineData computes its own zoom factor
     * for both charts.
     */
    fun clear() {

        dataLoaded = false

        mBinding.mainChart.clear()
        mBinding.subChart.clear()

        mBinding.mainChart.zoom(0f, 0f, 0f, 0f)
        mBinding.subChart.zoom(0f, 0f, 0f, 0f)
    }

    fun release() {
        mViewModel.release()
    }


    /**
     * 设置MA相关数据
     */
    private fun setMaData() {
        // The main chart's data object is swapped for one the view model builds. Callers then
        // notify and invalidate the chart.
        mBinding.mainChart.data = mViewModel.maData
    }

    /**
     * 设置BOLL相关数据
     */
    private fun setBollData() {
        mBinding.mainChart.data = mViewModel.bollData
    }

    /**
     * 设置VOL相关数据
     */
    private fun setVolData() {
        // fixing the lowest zero
        mSubLeftYAxis.axisMinimum = 0f

        // Volume uses the two-style bar drawing and the bottom marker view. Switching to MACD
        // turns off the two-style bars.
        mBinding.subChart.setIsDrawBarForTwoStyle(true)
        mBinding.subChart.setDrawBottomMarkerView(true)
        mBinding.subChart.data = mViewModel.volData
    }

    /**
     * 设置MACD相关数据
     */
    private fun setMacdData() {
        mBinding.subChart.setIsDrawBarForTwoStyle(false)
        // MACD values can be negative, so the sub y axis is not pinned at zero. KDJ and RSI do the
        // same.
        mSubLeftYAxis.setStartAtZero(false)
        mBinding.subChart.data = mViewModel.macdData
    }

    /**
     * 设置KDJ相关数据
     */
    private fun setKdjData() {
        mBinding.subChart.setIsDrawBarForTwoStyle(true)
        mSubLeftYAxis.setStartAtZero(false)
        mBinding.subChart.data = mViewModel.kdjData

    }

    /**
     * 设置RSI相关数据
     */
    private fun setRsiData() {
        mSubLeftYAxis.setStartAtZero(false)
        mBinding.subChart.data = mViewModel.rsiData
    }


    /**
     * 手势监听
     */
    inner class MyChartGestureListener(
        srcChart: BarLineChartBase<*>?,
        dstCharts: Array<Chart<*>?>?,
    ) : CoupleChartGestureListener(
        srcChart,
        dstCharts
    ) {
        /**
         * A double tap on either chart is forwarded as onDoubleClick, the same signal the
         * landscape switch button sends.
         */
        override fun onChartDoubleTapped(me: MotionEvent) {
            if (chartClickListener != null) {
                chartClickListener!!.onDoubleClick()
            }
        }

        /**
         * A single tap counts as a click only when nothing is highlighted on the main chart.
         * Otherwise the tap is taken to be about the cursor.
         */
        override fun onChartSingleTapped(me: MotionEvent) {
            if (mBinding.mainChart.highlighted == null) {
                if (chartClickListener != null) {
                    chartClickListener!!.onSingleClick()
                }
            }
        }

        /**
         * Reaching the left edge loads older history when the view model reports more, showing a
         * loading state that keeps the chart visible. The response arrives in prependKLineData.
         */
        override fun onLeftSide() {
            super.onLeftSide()
            if (mViewModel.isHasMoreHistory()) {
                loadService.showCallback(LoadingContentVisibleCallback::class.java)
                mViewModel.getPreviousData()
            }
        }

        /**
         * Newer data is polled while the last candle is visible and stopped when it scrolls out of
         * view.
         */
        override fun onLastEntryVisible() {
            super.onLastEntryVisible()
            mViewModel.getNextData(false)
        }

        override fun onLastEntryInvisible() {
            super.onLastEntryInvisible()
            mViewModel.stopRefreshNextData()
        }
    }

    /**
     * cursor click event listener
     */
    interface OnKLineSelectListener {
        /**
         * highlight change
         */
        fun onKLineSelected(stockBeans: List<StockListBean.StockBean>?, index: Int)

        /**
         * cancel the highlight
         */
        fun onNothingSelected()
    }

    /**
     * 标题文字
     */
    inner class IndexLabel {
        /**
         * Null for title parameters, which buildIndexLabelSpan prints without a name. Value rows
         * set it to the indicator name shown before the colon.
         */
        val desc: String?

        /**
         * 文字值
         */
        val text: String

        /**
         * 字体颜色
         */
        val color: Int

        constructor(desc: String?, text: String, color: Int) {
            this.desc = desc
            this.text = text
            this.color = color
        }

        /**
         * Title form without a name. buildIndexValueSpan would print "null: " for labels built
         * this way.
         */
        constructor(text: String, color: Int) : this(null, text, color)
    }


    /**
     * Turns an x value into a date label. The value is truncated to an index and wrapped by the
     * list size, then the date is formatted through TimeUtils. For example, 105.0 over 100 candles
     * reads the date of candle 5.
     */
    inner class CustomXValueFormatter(private val stockBeans: List<StockListBean.StockBean>?) : IAxisValueFormatter {
        override fun getFormattedValue(
            value: Float, axis: AxisBase,
        ): String? {
            if (stockBeans == null) return null
            val index = value.toInt()
            // The lookup reads the fragment's stockBeans. Every caller passes that same list, so
            // the size used for the wrap matches it.
            val date = this@kLineFragment.stockBeans[index % stockBeans.size].date
            return TimeUtils.formatDateTime(date)
        }
    }

    /**
     * 设置持仓数据
     *
     * @param positionDates  持仓记录
     */
    fun setPositionDates(positionDates: List<PositionList3Entity.PositionEntity>?) {
        // Only stored here. The lines change at the next full load, when initKLineData calls
        // updateLimitLines.
        this.positionDates = positionDates
    }

    fun setOnKLineSelectListener(onKLineSelectListener: OnKLineSelectListener?) {
        this.kLineSelectListener = onKLineSelectListener
    }

    fun setOnChartClickListener(onChartClickListener: OnChartClickListener?) {
        this.chartClickListener = onChartClickListener
    }

    /**
     * Clears the given chart's highlight, resets the last-candle flag and returns the text rows to
     * the last candle's values before notifying the listener.
     */
    fun onChartNothingSelected(v: Chart<*>?) {
        isLastIndexSelected = false
        v?.highlightValue(null)
        updateDefaultInfo()
        kLineSelectListener?.onNothingSelected()
    }


    companion object {

        /**
         * Creates a fragment without arguments. initArguments then leaves chartType at 0 and
         * mMarketEntity null, and the price formatters need mMarketEntity.
         */
        fun newInstance()= kLineFragment()


        @JvmStatic
        fun newInstance(chartType: Int, marketEntity: MarketEntity?): kLineFragment {
            val args = Bundle()
            args.putInt("chart_type", chartType)
            args.putSerializable("market_entity", marketEntity) // 将 marketEntity 放入 Bundle 中
            val kLineFragment = kLineFragment()
            kLineFragment.setArguments(args)
            return kLineFragment
        }
    }
}
