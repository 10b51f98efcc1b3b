/*
 * Draws an intraday minute chart for one market instrument: a price line with an optional average
 * line on top, and a volume bar chart below that shares its gestures and highlight. The session
 * time axis comes from a cache or from a socket request. Only once it is known does
 * refreshChartsAndData size the x axis and start the view model's refresh. LiveData from the view
 * model then either rebuilds both charts through bindMinuteData or patches their tails through
 * appendNewMinuteData. Separately, onNewDataReceive pushes live ticks that move the last price
 * point and widen the symmetric price range around the view model's base value.
 */
package cn.renmetix.ones.pages.market.ui

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase
import cn.renmetix.ones.chart.charting.charts.Chart
import cn.renmetix.ones.chart.charting.components.LimitLine
import cn.renmetix.ones.chart.charting.components.MarkerView
import cn.renmetix.ones.chart.charting.components.XAxis
import cn.renmetix.ones.chart.charting.components.YAxis
import cn.renmetix.ones.chart.charting.data.BarData
import cn.renmetix.ones.chart.charting.data.BarDataSet
import cn.renmetix.ones.chart.charting.data.BarEntry
import cn.renmetix.ones.chart.charting.data.Entry
import cn.renmetix.ones.chart.charting.data.LineData
import cn.renmetix.ones.chart.charting.data.LineDataSet
import cn.renmetix.ones.chart.charting.formatter.IAxisValueFormatter
import cn.renmetix.ones.chart.charting.highlight.Highlight
import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet
import cn.renmetix.ones.chart.charting.listener.OnChartValueSelectedListener
import cn.renmetix.ones.chart.charting.renderer.LineChartRenderer
import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.chart.data.BarBean
import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.chart.data.MinuteXAxisBean
import cn.renmetix.ones.chart.data.MinutesData
import cn.renmetix.ones.chart.listener.CoupleChartGestureListener
import cn.renmetix.ones.chart.widget.BottomMarkerView
import cn.renmetix.ones.chart.widget.LeftMarkerView
import cn.renmetix.ones.chart.widget.RightMarkerView
import cn.renmetix.ones.databinding.FragmentMinutesBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.data.PositionList3Entity
import cn.renmetix.ones.pages.market.listener.NewDataStatusListener
import cn.renmetix.ones.pages.market.listener.OnChartClickListener
import cn.renmetix.ones.pages.market.listener.OnNewDataReceiveListener
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.market.vm.MinutesViewModel
import cn.renmetix.ones.quotation.business.M9207Service
import cn.renmetix.ones.quotation.business.M9208Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingContentVisibleCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uitls.TransformManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Hashtable
import kotlin.math.abs
import kotlin.math.max

class MinutesFragment : BaseVMFragment<FragmentMinutesBinding, MinutesViewModel>(), OnNewDataReceiveListener {
    private lateinit var mMainXAxis: XAxis
    private lateinit var mMainLeftYAxis: YAxis
    private lateinit var mMainRightYAxis: YAxis

    private lateinit var mSubXAxis: XAxis
    private lateinit var mSubLeftYAxis: YAxis
    private lateinit var mSubRightYAxis: YAxis

    /**
     * Chart entry lists rebuilt on every full bind; entry i uses x = i, so these lists, timeLabels
     * and mMinutesDatas all share one index per minute.
     */
    private var priceEntries: ArrayList<Entry> = ArrayList()
    private var averageEntries: ArrayList<Entry> = ArrayList()
    private var timeLabels: ArrayList<String> = ArrayList()
    private var volumeEntries: ArrayList<BarEntry> = ArrayList()
    /**
     * Minute records in chart order; showVolumeAt and the last-entry highlight index into it
     * directly, so it must stay the same length as the chart's entries.
     */
    private var mMinutesDatas: ArrayList<MinutesData> = ArrayList()
    /** The reply listener of the last session-axis request (9207 or 9208); removed at destroy. */
    private var axisListener: SocketManager.OnCompletedListener? = null
    private var barDatas: ArrayList<BarBean> = ArrayList()

    private var priceSet: LineDataSet? = null
    private var averageSet: LineDataSet? = null
    private var volumeSet: BarDataSet? = null

    /**
     * Half of the wave view's outer diameter in pixels, subtracted from the last point's
     * coordinates to centre the wave view on it.
     */
    private var waveRadius = 0

    private var minuteSelectListener: OnMinuteSelectListener? = null
    private var scaleChangeListener: OnScaleChangeCharTypeListener? = null

    var productCode: String = ""
        private set

    lateinit var loadService: LoadService<*>

    private var chartClickListener: OnChartClickListener? = null

    internal var chartType = 0

    /**
     * Set by appendNewMinuteData when a live update changes or extends the tail of a chartType 0
     * chart; only clear() resets it, and onLastPointDraw shows the wave view only while it is
     * true.
     */
    private var newMinuteAdded: Boolean = false

    private var lastPoint: PointF? = null

    /**
     * True while the user's highlight sits on the last minute, so that
     * invalidateChartsAndHighlight can move the highlight onto the new last entry after an append.
     */
    private var isLastHighlighted = false

    /**
     * Whether the second line data set (average price) is built and read; appendNewMinuteData
     * relies on index 1 existing exactly when this is true.
     */
    private var showAverageLine = true

    private var minuteXAxis: MinuteXAxis? = null

    /**
     * Becomes true after a non-empty bind; until then updatePrice only forwards high/low to the
     * view model instead of touching chart entries.
     */
    private var hasData = false

    /**
     * Screen id sent with the last futures axis request; the reply listener compares against this
     * field when the reply arrives.
     */
    private var screenId = 0

    private var positionList: List<PositionList3Entity.PositionEntity>? = null

    /**
     * Session length plus one, set in refreshChartsAndData and used as the x axis maximum and for
     * date-label centering.
     */
    private var totalMinutes = 0

    /**
     * Content width of the line chart, measured only on the first bind while still zero.
     */
    private var viewPortWidth = 0f

    var mHandler: Handler = Handler(Looper.getMainLooper())

    private var beforeDataSize = 0

    private var fiveRangeFragment: FiveRangeFragment? = null

    private var minutesDetailFragment: MinutesDetailFragment? = null

    var mIsWHGold: Boolean = false

    var isRefresh: Boolean = false

    var isHighOrLowPriceChanged = false
    var isLastPriceChanged = false

    /**
     * Scratch values written by checkPriceRangeChanged: the signed distance from the base value
     * and the widened half-range.
     */
    var cha = 0.0
    var permaxmin = 0f

    var lastPrice: Float = 0f

    private var marketEntity: MarketEntity? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMinutesBinding {
        return FragmentMinutesBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<*> {
        return MinutesViewModel::class.java
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // For chartType != 0 the x labels are rebuilt from dates when more than one minute
        // arrives. The first delivery (empty local list) does a full bind, and later ones patch
        // the tail incrementally.
        requireViewModel().minutes9202LiveData.observe(this) {
            try {
                if (it.kLinesBean.minutesDatas.size > 1) {
                    if (chartType != 0) {
                        val xaxis = it.kLinesBean.minutesDatas
                        setXAxisLabelsFromDates(xaxis)
                    }
                }
                if (CollectionUtil.isEmpty(this.mMinutesDatas)) {
                    bindMinuteData(it.kLinesBean, it.isCache, false)
                } else {
                    appendNewMinuteData(it.kLinesBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Replies that carry earlier history together with the count of minutes placed before the
        // current session.
        requireViewModel().minutes9214LiveData.observe(this) {
            onMinuteDataLoaded(it.kLinesBean, it.beforeDataSize)
        }
    }

    override fun initView() {
        super.initView()
        initWaveView()
        initLineChart()
        initBarChart()

        // Registers the minute layout with the loading-state holder; the retry callback reloads
        // everything through showMinuteView.
        loadService = LoadSir.getDefault().register(mBinding.layoutMinute) { showMinuteView() }

        initMarketDetailTab()
    }

    fun initWaveView() {
        // The wave view's duration, speed, radius and colour are fixed here, and start() sets its
        // animation running even though it stays hidden until a new minute is drawn.
        waveRadius = resources.getDimensionPixelOffset(R.dimen.minute_wave_view_outside_diameter) / 2

        mBinding.waveView.duration = 1000
        mBinding.waveView.speed = 1000
        mBinding.waveView.initialRadius = SizeUtils.dp2px(2f).toFloat()
        mBinding.waveView.style = Paint.Style.FILL
        mBinding.waveView.color = ContextCompat.getColor(getMContext(), R.color.market_minute_price_line)
        mBinding.waveView.interpolator = AccelerateDecelerateInterpolator()
        mBinding.waveView.start()
    }

    fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun initLineChart() {
        mBinding.lineChart.apply {
            setScaleXEnabled(false)
            setScaleYEnabled(false)

            // Left, top, right and bottom offsets in pixels. refreshChartsAndData resets them
            // later, depending on whether the average line is shown.
            setViewPortOffsets(
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat(),
            )
            description.isEnabled = false
            setDrawBorders(true)
            setBorderWidth(0.5f)
            setBorderColor(ContextCompat.getColor(getMContext(), R.color.market_chart_border_line))
            setDrawGridBackground(false)
            setTouchEnabled(true)
            isDragEnabled = true
            setPinchZoom(true)
            isDoubleTapToZoomEnabled = false
            isHighlightPerDragEnabled = true
            isDragDecelerationEnabled = true
            setIsSingleTabShowAndHideHighlight(true)
            setHighlightPerTapEnabled(true)
            setIsLongPressShowHighligh(true)
            setAutoScaleMinMaxEnabled(true)
            setNoDataText("")
            // Couples gestures to the bar chart so that drags on the price chart move the volume
            // chart in step.
            onChartGestureListener = MyChartGestureListener(this, arrayOf<Chart<*>>(mBinding.barChart))
            // A selection on the price chart is mirrored onto the bar chart with the same
            // Highlight, which keeps both crosshairs on the same minute index.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    onHighlightSelected(mBinding.barChart, h)
                }

                override fun onNothingSelected() {
                    onChartNothingSelected(mBinding.barChart)
                }
            })
        }

        mMainXAxis = mBinding.lineChart.xAxis
        mMainXAxis.apply {
            setDrawLabels(true)
            setLabelCount(5)
            setTextColor(ContextCompat.getColor(getMContext(), R.color.market_chart_x_font))
            textSize = 8f
            setOnlyDrawLabesLine(false)
            position = XAxis.XAxisPosition.BOTTOM
            gridColor = ContextCompat.getColor(getMContext(), R.color.market_chart_grid_line)
            setDrawAxisLine(false)
            yOffset = 11f
            enableGridDashedLine(2f, 2f, 0f)
            setDrawGridLines(false)
            setCenterAxisLabels(true)
        }

        mMainLeftYAxis = mBinding.lineChart.axisLeft
        mMainLeftYAxis.setTextSize(8f)
        mMainLeftYAxis.setTextColor(ContextCompat.getColor(getMContext(), R.color.market_chart_y_font))
        mMainLeftYAxis.setDiffLabelsColor(false)
        // Five forced labels spread evenly between the axis minimum and maximum that
        // bindMinuteData and updatePrice set around the base value.
        mMainLeftYAxis.setLabelCount(5, true)
        mMainLeftYAxis.setDrawLabels(true)
        mMainLeftYAxis.setXOffset(4f)
        mMainLeftYAxis.gridColor = ContextCompat.getColor(getMContext(), R.color.market_chart_grid_line)
        mMainLeftYAxis.setDrawAxisLine(false)
        mMainLeftYAxis.enableGridDashedLine(2f, 2f, 0f)
        mMainLeftYAxis.setDrawBottomAndTopGridLine(false)
        // Price labels are formatted with the instrument's accuracy, so marketEntity must be set
        // before the axis is drawn.
        mMainLeftYAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            formatPriceAxisLabel(value)
        }
        mMainLeftYAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        mMainRightYAxis = mBinding.lineChart.axisRight
        mMainRightYAxis.setTextSize(8f)
        mMainRightYAxis.setTextColor(ContextCompat.getColor(getMContext(), R.color.market_chart_y_font))
        mMainRightYAxis.setDiffLabelsColor(false)
        mMainRightYAxis.setEnabled(true)
        mMainRightYAxis.setXOffset(4f)
        mMainRightYAxis.gridColor = ContextCompat.getColor(getMContext(), R.color.market_chart_grid_line)
        mMainRightYAxis.setLabelCount(5, true)
        mMainRightYAxis.setDrawLabels(true)
        mMainRightYAxis.axisMinimum = 2f
        mMainRightYAxis.setDrawGridLines(false)
        mMainRightYAxis.setDrawAxisLine(false)
        mMainRightYAxis.axisLineColor =
            ContextCompat.getColor(getMContext(), R.color.market_axis_line_color)
        // The right axis holds fractions of the base value; with the "#0.00%" pattern, 0.0123 is
        // drawn as "1.23%".
        mMainRightYAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            formatPercentAxisLabel(value)
        }
        mMainRightYAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        mBinding.lineChart.legend.isEnabled = false
    }

    fun initBarChart() {
        mBinding.barChart.apply {
            // Left, top, right and bottom offsets; the right offset of zero is later evened out
            // against the price chart by syncChartOffsets.
            setViewPortOffsets(
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                1f,
                0f,
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
            )
            setScaleEnabled(false)
            description.isEnabled = false
            isHighlightFullBarEnabled = false
            setDrawBorders(true)
            setBorderWidth(0.5f)
            setBorderColor(ContextCompat.getColor(getMContext(), R.color.market_chart_border_line))
            setIsSingleTabShowAndHideHighlight(true)
            setIsDrawBarHighlightForLight(true)
            setIsLongPressShowHighligh(true)
            // The reverse coupling: gestures on the volume chart are passed to the price chart.
            onChartGestureListener = MyChartGestureListener(this, arrayOf<Chart<*>>(mBinding.lineChart))
            setNoDataText("")
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    onHighlightSelected(mBinding.lineChart, h)
                }

                override fun onNothingSelected() {
                    onChartNothingSelected(mBinding.lineChart)
                }
            })
        }

        mSubXAxis = mBinding.barChart.xAxis
        mSubXAxis.setDrawLabels(true)
        mSubXAxis.enableGridDashedLine(2f, 2f, 0f)
        mSubXAxis.setOnlyDrawLabesLine(true)
        mSubXAxis.setDrawGridLines(false)
        mSubXAxis.gridColor = ContextCompat.getColor(getMContext(), R.color.market_chart_grid_line)
        mSubXAxis.position = XAxis.XAxisPosition.BOTTOM
        mSubXAxis.setIsDrawFirstAndLastGridline(false)
        mSubXAxis.setAvoidFirstLastClipping(true)
        mSubXAxis.setDrawAxisLine(false)
        mSubLeftYAxis = mBinding.barChart.axisLeft
        mSubLeftYAxis.setTextSize(8f)
        mSubLeftYAxis.setTextColor(ContextCompat.getColor(getMContext(), R.color.market_chart_y_font))
        mSubLeftYAxis.setDrawGridLines(true)
        mSubLeftYAxis.setXOffset(4f)
        mSubLeftYAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        // Volume bars always rise from zero; the maximum is set per data load from volMax.
        mSubLeftYAxis.axisMinimum = 0f
        mSubLeftYAxis.setLabelCount(3, true)
        mSubLeftYAxis.setDrawBottomAndTopGridLine(false)
        mSubLeftYAxis.gridColor = ContextCompat.getColor(getMContext(), R.color.market_chart_grid_line)
        mSubLeftYAxis.enableGridDashedLine(2f, 2f, 0f)
        mSubRightYAxis = mBinding.barChart.axisRight
        mSubRightYAxis.isEnabled = false
        mBinding.barChart.legend.isEnabled = false
    }

    override fun initListener() {
        super.initListener()

        // The landscape switch button reports a double click to the chart click listener, as a
        // double tap on the chart does.
        mBinding.ivMinuteSwitchLandscape.visibility = View.VISIBLE
        mBinding.ivMinuteSwitchLandscape.setOnClickListener { onChartDoubleClick(it) }

        // The expanded state of the five-range panel is restored from persisted settings and saved
        // again on every toggle.
        mBinding.elKLine.isExpanded = MarketCacheHelper.getFiveRangeShow()
        if (mIsWHGold) {
            mBinding.elKLine.visibility = View.GONE
            mBinding.ivMinuteSwitchFiveRange.visibility = View.GONE
        }

        mBinding.elKLine.orientation = LinearLayout.HORIZONTAL
        mBinding.ivMinuteSwitchFiveRange.setOnClickListener {onFiveRangeToggleClick(it)}
    }

    override fun initData() {
        super.initData()
        showMinuteView()
    }

    override fun onNewDataReceive(marketEntity: MarketEntity) {
        updatePrice(marketEntity)

        fiveRangeFragment?.updateView(marketEntity)

        if (minutesDetailFragment != null) minutesDetailFragment!!.setLastSettle(marketEntity.lastSettle)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only arms the flag, because initData has already started loading
        // through showMinuteView. Later resumes restart the refresh that onPause stopped.
        if (isRefresh) {
            startRefresh()
        } else {
            isRefresh = true
        }
    }

    override fun onPause() {
        super.onPause()
        pauseRefresh()
    }

    override fun onDestroy() {
        // Detaches the last axis reply listener so that a late reply cannot touch this fragment's
        // views after destroy.
        SocketManager.getInstance().removeListener(axisListener)
        super.onDestroy()
    }

    fun onHighlightSelected(chart: Chart<*>?, h: Highlight) {

        // Entries use their list index as x, so the highlight's x is the minute index.
        val index = h.x.toInt()
        isLastHighlighted = index == mMinutesDatas.size - 1
        // The chart passed in is the other chart, so this applies the same highlight to the chart
        // that did not receive the touch.
        chart?.highlightValues(arrayOf(h))
        showVolumeAt(index)
    }

    fun updatePrice(marketEntity: MarketEntity) {
        // Ticks are ignored until an instrument is set and when they belong to another instrument.
        this.marketEntity ?: return
        if (!TextUtils.equals(
                marketEntity.instID,
                this.marketEntity!!.instID
            )
        ) return
        // The last price point's y is replaced in place, and the chart is redrawn only if the
        // price or the range actually changed.
        if (hasData) {
            isLastPriceChanged = false
            //更新最新成交价
            if (priceSet != null && priceSet!!.entryCount > 0) {
                val newEntry = priceSet!!.getEntryForIndex(priceSet!!.entryCount - 1)
                lastPrice = MathUtil.convertToFloat(marketEntity.last)
                // A zero or negative last price is treated as no data and leaves the point
                // untouched.
                if (lastPrice > 0 && lastPrice != newEntry.y) {
                    isLastPriceChanged = true
                    newEntry.y = lastPrice
                    checkPriceRangeChanged(lastPrice)
                    requireViewModel().lastPriceValue = lastPrice
                }
            }

            // Both high and low are checked, because "or" on Booleans evaluates both sides; each
            // call may widen permaxmin in the view model.
            isHighOrLowPriceChanged = false
            //最高价变化
            isHighOrLowPriceChanged = checkPriceRangeChanged(MathUtil.convert2Float(marketEntity.high))

            //最低价变化
            isHighOrLowPriceChanged = checkPriceRangeChanged(MathUtil.convert2Float(marketEntity.low)) or isHighOrLowPriceChanged

            // The range stays symmetric around the base value. With base 100 and permaxmin 3, the
            // left axis spans 97 to 103 and the right axis spans -0.03 to 0.03 (-3.00% to 3.00%).
            if (isHighOrLowPriceChanged) {
                mMainLeftYAxis.axisMaximum = requireViewModel().baseValue + requireViewModel().permaxmin
                mMainLeftYAxis.axisMinimum = requireViewModel().baseValue - requireViewModel().permaxmin

                val percent = requireViewModel().permaxmin / requireViewModel().baseValue

                mMainRightYAxis.axisMaximum = percent
                mMainRightYAxis.axisMinimum = -percent
            }

            if (isLastPriceChanged || isHighOrLowPriceChanged) {
                mBinding.lineChart.invalidate()
            }
        } else {
            // Before the first bind there are no entries to move, so high and low are only handed
            // to the view model.
            requireViewModel().setMaxMinValue(
                MathUtil.convert2Float(marketEntity.high),
                MathUtil.convert2Float(marketEntity.low)
            )
        }
    }

    /**
     * Returns true when a positive value lies farther from the base value than the current
     * half-range, and stores that distance as the new half-range. With base 100, permaxmin 2 and
     * value 103, cha is 3, permaxmin becomes 3 and the result is true. A value of 101 returns
     * false and changes nothing.
     */
    fun checkPriceRangeChanged(value: Float): Boolean {
        if (value > 0) {
            cha = (value - requireViewModel().baseValue).toDouble()
            if (abs(cha) > requireViewModel().permaxmin) {
                permaxmin = abs(cha).toFloat()
                requireViewModel().setPerMaxMin(permaxmin)
                return true
            }
        }
        return false
    }

    fun onChartNothingSelected(chart: Chart<*>?) {

        isLastHighlighted = false
        // Restores the last label of the volume axis that showVolumeAt hid to make room for the
        // volume text.
        mSubLeftYAxis.setNoDrawLastLabel(false)
        chart?.highlightValue(null)

        mBinding.tvVol.visibility = View.GONE

        minuteSelectListener?.onNothingSelected()
    }

    /**
     * A negative index is ignored; any other index must be inside mMinutesDatas.
     */
    fun showVolumeAt(pos: Int) {
        if (pos < 0) return
        mSubLeftYAxis.setNoDrawLastLabel(true)
        mBinding.tvVol.visibility = View.VISIBLE
        mBinding.tvVol.text =
            "成交量 " + MathUtil.getFormatVolumn(mMinutesDatas[pos].volume)
        minuteSelectListener?.onMinuteSelected(mMinutesDatas[pos])
    }

    /**
     * Both charts are redrawn together, since they display one data set split in two.
     */
    private fun invalidateCharts() {
        mBinding.lineChart.invalidate()
        mBinding.barChart.invalidate()
    }

    private fun invalidateChartsAndHighlight() {
        mBinding.lineChart.invalidate()
        mBinding.barChart.invalidate()
        // Re-highlights the new last index on both charts and refreshes the volume text, so a
        // crosshair on the live minute follows it as minutes are added.
        if (isLastHighlighted) {
            mBinding.barChart.highlightValue((mMinutesDatas.size - 1).toFloat(), 0)
            mBinding.lineChart.highlightValue((mMinutesDatas.size - 1).toFloat(), 0)
            showVolumeAt(mMinutesDatas.size - 1)
        }
    }

    /**
     * Merges a live update into charts that are already bound. The first record of the batch
     * overwrites the current last minute, and the rest are appended. With 100 minutes held and a
     * batch of 3, index 99 is replaced and indices 100 and 101 are added, giving 102. It needs a
     * prior bindMinuteData, because it reads the existing line and bar data sets.
     */
    fun appendNewMinuteData(kLinesBean: KLinesBean) {
        LogUtil.d("9202:addNewData:有数据更新" + kLinesBean.minutesDatas.size)

        // The last bar record is dropped because the batch's first record replaces that minute.
        barDatas.removeAt(barDatas.size - 1)
        barDatas.addAll(kLinesBean.barDatas)

        // A single-record batch counts as new only if its price differs from the held last minute;
        // any larger batch counts as new.
        if (chartType == 0) {
            if (kLinesBean.minutesDatas.size == 1) {
                if (mMinutesDatas[mMinutesDatas.size - 1].newPrice != kLinesBean.minutesDatas[0].newPrice) {
                    newMinuteAdded = true
                }
            } else {
                newMinuteAdded = true
            }
        }

        // The volume axis maximum is taken from the batch's own summary each time.
        val minutes = kLinesBean.minutes
        mSubLeftYAxis.axisMaximum = minutes.volMax

        val lineData = mBinding.lineChart.data as LineData

        val xSet = lineData.getDataSetByIndex(0) as LineDataSet
        var averageSet: LineDataSet? = null
        if (showAverageLine)
            averageSet = lineData.getDataSetByIndex(1) as LineDataSet

        val kLineDatas = kLinesBean.minutesDatas

        var set =
            (mBinding.barChart.data as BarData).getDataSetByIndex(0) as BarDataSet
        // Number of records in the batch; index 0 overwrites the tail, and indices 1 until count
        // are appended.
        val count = kLineDatas.size
        // 用新数据的第一条替换最后一条
        mMinutesDatas[mMinutesDatas.size - 1] = kLinesBean.minutesDatas[0]
        timeLabels[timeLabels.size - 1] = kLineDatas[0].time
        // The last price entry is edited in place rather than replaced, which keeps its x index.
        var entry = xSet.getEntryForIndex(xSet.entryCount - 1)

        // When the batch is one record and a live tick price is known, that tick price wins over
        // the minute's price so that the line does not jump back to an older value.
        if (count == 1 && requireViewModel().lastPriceValue > 0f) {
            entry.y = requireViewModel().lastPriceValue
        } else {
            entry.y = kLineDatas[0].newPrice
        }

        // The average line's last point is updated only when the average set exists.
        averageSet?.getEntryForIndex(averageSet.entryCount - 1)?.y = kLineDatas[0].avgPrice

        var entryBar = set.getEntryForIndex(set.entryCount - 1) as BarEntry
        entryBar.y = kLineDatas[0].volume
        entryBar.data = kLineDatas[0].volColor
        // Each appended entry takes x equal to the set's current count, which keeps x equal to the
        // list index.
        for (i in 1 until count) {
            mMinutesDatas.add(kLineDatas[i])
            timeLabels.add(kLineDatas[i].time)
            // The final appended point also uses the live tick price when one is known.
            if (i == count - 1 && requireViewModel().lastPriceValue > 0f) {
                xSet.addEntry(
                    Entry(
                        xSet.entryCount.toFloat(),
                        requireViewModel().lastPriceValue
                    )
                )
            } else {
                xSet.addEntry(Entry(xSet.entryCount.toFloat(), kLineDatas[i].newPrice))
            }

            if (averageSet != null) averageSet.addEntry(
                Entry(
                    averageSet.entryCount.toFloat(),
                    kLineDatas[i].avgPrice
                )
            )
            set.addEntry(
                BarEntry(
                    set.entryCount
                        .toFloat(), kLineDatas[i].volume,
                    kLineDatas[i].volColor
                )
            )
        }

        // Both charts must recompute their data bounds before the posted redraw.
        mBinding.barChart.notifyDataSetChanged()

        mBinding.lineChart.notifyDataSetChanged()

        // The redraw is posted to the main looper so that it runs after the current call finishes.
        mHandler.post { invalidateChartsAndHighlight() }

        onKLinesHandled(kLinesBean, true)

        // Position lines are rebuilt because the axis range they are clamped to may have changed.
        updatePositionLines(marketEntity)
    }

    /**
     * Stops the refresh, wipes the state, and restarts polling only for chartType 0.
     */
    fun clearMinuteChart() {
        stopRefresh()

        clear()

        if (chartType == 0) {
            startRefresh()
        }
    }

    /**
     * The entry lists and timeLabels are left as they are; bindMinuteData clears and refills them
     * on the next full load.
     */
    fun clear() {
        newMinuteAdded = false
        hasData = false
        mMinutesDatas.clear()
        barDatas.clear()
        mBinding.lineChart.clear()
        mBinding.barChart.clear()
        mBinding.waveView.visibility = View.GONE
    }

    fun setOnMinuteSelectListener(listener: OnMinuteSelectListener?) {
        this.minuteSelectListener = listener
    }

    /**
     * Replaces everything with a full data load. It rebuilds the minute list, markers, axis labels
     * and ranges, entries and data sets, then posts a redraw. isCache makes the posted step start
     * the refresh; isLoadBefore skips that step's redraw because onMinuteDataLoaded posts its own.
     */
    fun bindMinuteData(
        data: KLinesBean,
        isCache: Boolean, isLoadBefore: Boolean
    ) {
        // An empty load shows the no-data state but still falls through to the position-line and
        // handler calls below.
        if (CollectionUtil.isEmpty(data.minutesDatas)) {
            loadService.showCallback(NoDataCallback::class.java)
        } else {
            hasData = true

            loadService.showCallback(SuccessCallback::class.java)

            // Bar and minute records are copied into fresh contents so that later appends can edit
            // them without touching the caller's lists.
            barDatas.clear()
            barDatas.addAll(data.barDatas)

            mMinutesDatas.clear()
            mMinutesDatas.addAll(data.minutesDatas)
            setMarkers()

            setShowLabels()

            val minutes = data.minutes!!
            mSubLeftYAxis.axisMaximum = minutes.volMax

            mMainLeftYAxis.axisMaximum = minutes.max
            mMainLeftYAxis.axisMinimum = minutes.min
            mMainRightYAxis.axisMinimum = -minutes.permaxmin
            mMainRightYAxis.axisMaximum = minutes.permaxmin

            priceEntries.clear()
            averageEntries.clear()
            timeLabels.clear()
            volumeEntries.clear()

            // One pass builds all four per-minute lists, so their indices stay aligned.
            for (i in 0 until mMinutesDatas.size) {
                priceEntries.add(Entry(i.toFloat(), mMinutesDatas[i].newPrice))
                averageEntries.add(Entry(i.toFloat(), mMinutesDatas[i].avgPrice))
                volumeEntries.add(
                    BarEntry(
                        i.toFloat(),
                        mMinutesDatas[i].volume,
                        mMinutesDatas[i].volColor
                    )
                )
                timeLabels.add(mMinutesDatas[i].time)
            }

            priceSet = LineDataSet(priceEntries, "分时线")
            priceSet?.apply {
                setDrawCircles(false)
                lineWidth = 0.5f
                setDrawValues(false)
                color = ContextCompat.getColor(getMContext(), R.color.market_minute_price_line)
                setFillColor(
                    ContextCompat.getColor(
                        getMContext(),
                        R.color.market_minute_price_line_fill
                    )
                )
                setOnLastPointDrawListener {
                    onLastPointDraw(it)
                }
                setHighLightColor(ContextCompat.getColor(getMContext(), R.color.market_high_light))
                highlightLineWidth = 1.0f
                setDrawFilled(true)
                // For chartType 0 the fill colour set above is replaced by another colour at alpha
                // 50.
                if (chartType == 0) {
                    fillAlpha = 50
                    setFillColor(
                        ContextCompat.getColor(
                            getMContext(),
                            R.color.term_end_benefit_chart_line
                        )
                    )
                }
                axisDependency = YAxis.AxisDependency.LEFT
            }

            averageSet = LineDataSet(averageEntries, "均价")
            averageSet?.apply {
                setDrawCircles(false)
                lineWidth = 0.5f
                setDrawValues(false)
                color = ContextCompat.getColor(getMContext(), R.color.market_minute_average_line)
                // The average line cannot be highlighted, so selections always land on the price
                // set.
                isHighlightEnabled = false
            }

            volumeSet = BarDataSet(volumeEntries, "成交量")
            volumeSet?.apply {
                setHighLightColor(ContextCompat.getColor(getMContext(), R.color.market_high_light))
                highLightAlpha = 255
                setDrawValues(false)
            }

            // The price set is data set 0 and the optional average set is data set 1;
            // appendNewMinuteData reads them by those indices.
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(priceSet!!)     // 添加分时线数据
            if (showAverageLine)
                dataSets.add(averageSet!!)

            val lineData = LineData(dataSets)
            mBinding.lineChart.setData(lineData)

            // Measured only once; later binds keep the first width.
            if (viewPortWidth == 0f) {
                viewPortWidth = mBinding.lineChart.viewPortHandler.contentRight() -
                        mBinding.lineChart.viewPortHandler.contentLeft()
            }

            // Caps horizontal zoom at 1, so the whole session stays in view.
            mBinding.lineChart.viewPortHandler.setMaximumScaleX(1f)

            val barData = BarData(volumeSet)
            mBinding.barChart.setData(barData)

            // One formatter serves both x axes, so the time labels under the two charts match.
            val formatter = IAxisValueFormatter { value, axis ->
                formatTimeAxisLabel(value)
            }
            mBinding.lineChart.xAxis.valueFormatter = formatter
            mBinding.barChart.xAxis.valueFormatter = formatter

            mBinding.barChart.axisLeft.valueFormatter = IAxisValueFormatter { value, axis ->
                formatVolumeAxisLabel(value)
            }

            // Run after both charts have data so that their offsets can be compared.
            syncChartOffsets()

            volumeSet!!.notifyDataSetChanged()

            // Posted so that the redraw and any refresh start happen after the charts have taken
            // in the new data.
            mHandler.post { refreshAfterDataSet(isLoadBefore, isCache) }

        }

        // Position lines are re-added after the y range has been set, since they are clamped to
        // it.
        updatePositionLines(marketEntity)

        onKLinesHandled(data, false)
    }

    /**
     * Pads whichever chart has the smaller left offset so that both plot areas start at the same x
     * and stay vertically aligned. The right side pads by the difference in the same way.
     */
    fun syncChartOffsets() {
        // For example, if the line chart's left offset is 30 px and the bar chart's is 20 px, the
        // bar chart gets an extra left offset of px2dpF(10), because the extra offset setters take
        // dp.
        val firstLeft = mBinding.lineChart.viewPortHandler.offsetLeft()
        val secondLeft = mBinding.barChart.viewPortHandler.offsetLeft()

        val firstRight = mBinding.lineChart.viewPortHandler.offsetRight()
        val secondRight = mBinding.barChart.viewPortHandler.offsetRight()

        if (secondLeft < firstLeft) {
            mBinding.barChart.setExtraLeftOffset(SizeUtils.px2dpF(firstLeft - secondLeft))
        }else{
            mBinding.lineChart.setExtraLeftOffset(SizeUtils.px2dpF(secondLeft - firstLeft))
        }

        if (secondRight < firstRight) {
            mBinding.barChart.setExtraRightOffset(SizeUtils.px2dpF(firstRight - secondRight))
        }else{
            mBinding.lineChart.setExtraRightOffset(SizeUtils.px2dpF(secondRight - firstRight))
        }
    }

    /**
     * The same sparse array of index-to-label pairs is given to both x axes.
     */
    fun setShowLabels() {
        val axis = if (mIsWHGold) {
            // 黄金固定标签
            buildFixedTimeLabels()
        } else {
            // 分时标签
            buildMinuteTimeLabels()
        }

        mMainXAxis.setXLabels(axis)

        mSubXAxis.setXLabels(axis)
    }

    /**
     * The markers are built from the instrument's accuracy, so marketEntity must be set; the
     * bottom marker gets the current minute list.
     */
    fun setMarkers() {
        val leftMarkerView = LeftMarkerView(getMContext(), R.layout.item_normal_marker_view, MarketUtil.getAccuracyDecimalFormat(marketEntity!!.accuracy))
        val rightMarkerView = RightMarkerView(getMContext(), R.layout.item_normal_marker_view)

        leftMarkerView.yLeftMarkerPosition = MarkerView.YLeftMarkerPosition.INSIDE_CHART
        rightMarkerView.yLeftMarkerPosition = MarkerView.YLeftMarkerPosition.INSIDE_CHART
        val bottomMarkerView = BottomMarkerView(getMContext(), R.layout.item_marker_view)
        mBinding.lineChart.setMarker(leftMarkerView, rightMarkerView, bottomMarkerView, mMinutesDatas)
    }

    /**
     * Copies the session axis labels keyed by minute index; with no axis known it returns an empty
     * array.
     */
    fun buildMinuteTimeLabels(): SparseArray<String> {
        val axis = SparseArray<String>()
        if (minuteXAxis != null) {
            for (label in minuteXAxis!!.labels) {
                axis.put(label.index, label.label)
            }
        }
        return axis;
    }

    /**
     * Labels are placed every 360 minutes across a 1440-minute day, the same length
     * getMaxMinuteCount uses for international gold and foreign exchange.
     */
    fun buildFixedTimeLabels(): SparseArray<String> {
        val axis = SparseArray<String>()
        axis.put(0, "06:00")
        axis.put(120 + 120 + 120, "12:00")
        axis.put(120 + 120 + 120 + 120 + 120 + 120, "18:00")
        axis.put(120 + 120 + 120 + 120 + 120 + 120 + 120 + 120 + 120, "00:00")
        axis.put(120 + 120 + 120 + 120 + 120 + 120 + 120 + 120 + 120 + 120 + 120 + 120, "06:00")
        return axis;
    }

    /**
     * Turns a list of session rows, each with an open and a close minute-of-day, into axis labels
     * at cumulative minute offsets. For sessions 540–690 and 810–900, the labels are 0 "9:00", 150
     * "11:30/13:30" and 240 "15:00", and count is 240.
     */
    fun buildMinuteXAxis(msg: HashtableMsg): MinuteXAxis {
        val minuteXAxis = MinuteXAxis()
        val labels = ArrayList<MinuteXAxisBean>()

        //总长度
        var total = 0
        // total accumulates the session lengths, so each label index is the number of trading
        // minutes up to that session's close.
        for (i in 0 until msg.size()) {
            val hashTable = msg.get(i) as Hashtable<String, String>
            val openTime = MathUtil.convert2Int(hashTable["m_nOpenTime"])
            val closeTime = MathUtil.convert2Int(hashTable["m_nCloseTime"])
            // The first row adds its open label at index 0. Each row then adds its close label,
            // joined to the next row's open when another row follows.
            total += (closeTime - openTime)
            if (i == 0) {
                val item = MinuteXAxisBean()
                item.index = 0
                item.label = formatMinuteTime(openTime)
                labels.add(item)
                if (i + 1 < msg.size()) {
                    val item2 = MinuteXAxisBean()
                    item2.index = total
                    val nextHashTable = msg.get(i + 1) as Hashtable<String, String>
                    val nextOpenTime = MathUtil.convert2Int(nextHashTable["m_nOpenTime"])
                    item2.label = "${formatMinuteTime(closeTime)}/${formatMinuteTime(nextOpenTime)}"
                    labels.add(item2)
                } else {
                    val item2 = MinuteXAxisBean()
                    item2.index = total
                    item2.label = formatMinuteTime(closeTime)
                    labels.add(item2)
                }
            } else if (i == msg.size() - 1) {
                val item2 = MinuteXAxisBean()
                item2.index = total
                item2.label = formatMinuteTime(closeTime)
                labels.add(item2)
            } else {
                val item2 = MinuteXAxisBean()
                item2.index = total
                val nextHashTable = msg.get(i + 1) as Hashtable<String, String>
                val nextOpenTime = MathUtil.convert2Int(nextHashTable["m_nOpenTime"])
                item2.label = "${formatMinuteTime(closeTime)}/${formatMinuteTime(nextOpenTime)}"
                labels.add(item2)
            }
        }

        // 24:00/0:00 不显示
        val iterator = labels.iterator()
        // A close at 1440 followed by an open at 0 formats as "24:00/0:00"; that label is removed,
        // so overnight continuity draws no label.
        while (iterator.hasNext()) {
            val labelBean = iterator.next()
            if ("24:00/0:00" == labelBean.label) {
                iterator.remove()
            }
        }

        // 标签多于4个的，去掉中间
        if (labels.size > 4) {
            // With more than four labels, only labels 0, 1, 3 and the last are kept, so labels 2
            // and any between 3 and the last are dropped.
            val subLabels = ArrayList<MinuteXAxisBean>(labels.subList(0, 2))
            // 添加中间
            subLabels.add(labels[3])
            subLabels.add(labels[labels.size - 1])
            minuteXAxis.labels = subLabels
        } else {
            minuteXAxis.labels = labels
        }

        // count is the full session length even when labels are dropped, and getMaxMinuteCount
        // reads it.
        minuteXAxis.count = total
        return minuteXAxis
    }

    /**
     * Minutes of the day to hours and minutes, with the minutes zero-padded and the hour left
     * unpadded: 545 becomes "9:05" and 1440 becomes "24:00".
     */
    fun formatMinuteTime(minutes: Int): String {
        val m = minutes % 60
        return "${minutes / 60}:" + if (m < 10) "0$m" else "$m"
    }

    /**
     * Requests the shared session axis with screen id 500, the same value the reply filter checks.
     * A successful reply is cached globally and then starts the chart load.
     */
    fun requestMinuteXAxis() {
        val service = M9207Service()
        // The listener of an earlier axis request is replaced, so one reply loads the chart once.
        SocketManager.getInstance().removeListener(axisListener)
        axisListener = SocketManager.OnCompletedListener {
            try {
                // Replies for other message codes or screens are ignored, so several listeners can
                // share the socket.
                if (it.msgId.exchCode == 9207 && it.msgId.screenId == 500) {
                    service.parseRspMsg(it.payload)
                    if (service.isRspSucceed()) {
                        val minuteXAxis = buildMinuteXAxis(service.response.hlm_24832)
                        this.minuteXAxis = minuteXAxis
                        MarketCacheManager.saveMinuteXAxis(minuteXAxis)

                        refreshChartsAndData()
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The listener is registered before the request is sent, so the reply cannot arrive
        // unobserved.
        SocketManager.getInstance().addOnCompletedListener(axisListener)
        try {
            val msgId = MsgID(service.getExchCode(), service.getType().toInt(), 500)
            val request = RequestBean(service.reqMsgToBytes(), msgId)
            // The send runs on the pool, and exceptions there are only printed.
            ThreadPoolManager.getInstance().sumbit {
                try {
                    SocketManager.getInstance().sendRequest(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The futures variant fetches the axis for this market code and type under a freshly generated
     * screen id, and caches the result per market entity.
     */
    fun requestFuturesMinuteXAxis() {
        val service = M9208Service()
        SocketManager.getInstance().removeListener(axisListener)
        axisListener = SocketManager.OnCompletedListener {
            try {
                // screenId is read when the reply arrives, so only the most recently assigned
                // screen id is accepted.
                if (it.msgId.exchCode == 9208 && it.msgId.screenId == screenId) {
                    service.parseRspMsg(it.payload)
                    if (service.isRspSucceed()) {
                        val minuteXAxis = buildMinuteXAxis(service.rsp.hlm_result)
                        this.minuteXAxis = minuteXAxis
                        FuturesMarketCacheManager.setFuturesMinuteXAxis(marketEntity!!, minuteXAxis)

                        refreshChartsAndData()
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        SocketManager.getInstance().addOnCompletedListener(axisListener)
        try {
            service.req.apply {
                m_usMarketCode = marketEntity!!.marketCode
                m_usMarketType = marketEntity!!.marketType
            }
            // The screen id is stored before sending so that the listener registered above can
            // match the reply.
            screenId = MarketUtil.getScreenId()
            val msgId = MsgID(service.getExchCode(), service.getType().toInt(), screenId)
            val request = RequestBean(service.reqMsgToBytes(), msgId)
            ThreadPoolManager.getInstance().sumbit {
                try {
                    SocketManager.getInstance().sendRequest(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes the x axis from the session length and sets viewport offsets and volume visibility. It
     * then initialises the view model and starts polling, seeding cached minutes first when there
     * are any. Non-zero chart types also load earlier history.
     */
    fun refreshChartsAndData() {
        // For example, a 240-minute session gives 241 slots, and both x axes get 241 as their
        // maximum.
        totalMinutes = getMaxMinuteCount(productCode, chartType) + 1

        mMainXAxis.axisMaximum = totalMinutes.toFloat()
        mSubXAxis.axisMaximum = totalMinutes.toFloat()
        // Without the average line the price chart keeps right padding and the volume layout is
        // hidden; with it, the right offset is zero and the volume layout shows.
        if (!showAverageLine) {
            mBinding.lineChart.setViewPortOffsets(
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat(),
            )
            mBinding.layoutVolume.visibility = View.GONE
        } else {
            mBinding.lineChart.setViewPortOffsets(
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                getMContext().resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
                0f,
                getMContext().resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat(),
            )
            mBinding.layoutVolume.visibility = View.VISIBLE
        }

        // The view model must be initialised before the cache seed and startRefresh below.
        requireViewModel().init(productCode, chartType, totalMinutes)

        //优先缓存
        val minuteDatas = MarketCacheManager.getMinutesData(productCode, 0)
        // Cached type-0 minutes are handed over before refresh starts, so the chart can draw
        // before the first network reply.
        if (CollectionUtil.isEmpty(minuteDatas)) {
            requireViewModel().startRefresh()
        } else {
            requireViewModel().initData(minuteDatas!!)
            requireViewModel().startRefresh()
        }

        // Multi-day chart types also pull in history, through onMinuteDataLoaded.
        if (chartType != 0)
            loadMinuteDataBefore()
    }

    /**
     * Builds one label per distinct date, placed midway between that date's first minute and the
     * next date's first minute. Days starting at 0 and 241 give a first label at 120; the last
     * label is offset by half of totalMinutes.
     */
    fun setXAxisLabelsFromDates(
        minutesDatas: ArrayList<MinutesData>
    ) {
        minuteXAxis = MinuteXAxis()
        val labels1 = ArrayList<MinuteXAxisBean>()
        val labels2 = HashSet<String?>()

        // Only the first minute of each date makes a label, because dates already seen are
        // skipped.
        for (i in 0 until minutesDatas.size) {

            val dateStr = minutesDatas[i].date
            if (!labels2.contains(dateStr)) {
                labels2.add(dateStr)

                val item = MinuteXAxisBean()
                item.index = i
                var day: String
                // A minute with no date gets today's month and day.
                if (dateStr == null) {
                    val sdf = SimpleDateFormat("MM/dd")
                    day = sdf.format(System.currentTimeMillis())
                } else {
                    // The first four characters are dropped and a slash is inserted after the next
                    // two, so an eight-digit yyyyMMdd value becomes MM/dd.
                    day = dateStr.substring(4)
                    val stringBuilder = StringBuilder(day)
                    day = stringBuilder.insert(2, "/").toString()
                }
                item.label = day
                labels1.add(item)
            }

        }
        // Runs after all the first indices are known, because each label is centred using the next
        // label's original index.
        for (i in 0 until labels1.size) {
            val labelBean = labels1[i]
            val index = labelBean.index
            if (i == labels1.size - 1) {
                labelBean.index = index + totalMinutes / 2
            } else {
                val nextLabelBean = labels1[i + 1]
                labelBean.index = index + (nextLabelBean.index - index) / 2
            }
        }
        minuteXAxis!!.labels = labels1
        minuteXAxis!!.count = minutesDatas.size
    }

    /**
     * Receives the minute under the crosshair from showVolumeAt, and a callback when the highlight
     * is cleared.
     */
    interface OnMinuteSelectListener {
        fun onMinuteSelected(minutesData: MinutesData?)

        fun onNothingSelected()
    }

    /**
     * Adds tap forwarding to the coupled gesture handling of the parent class; single and double
     * taps go to the chart click listener.
     */
    inner class MyChartGestureListener(
        srcChart: BarLineChartBase<*>?,
        dstCharts: Array<Chart<*>>?,
    ) :
        CoupleChartGestureListener(srcChart, dstCharts) {

        override fun onChartSingleTapped(me: MotionEvent) {
            chartClickListener?.onSingleClick()
        }

        override fun onChartDoubleTapped(me: MotionEvent) {
            chartClickListener?.onDoubleClick()
        }

        /**
         * Scale gestures are accepted and ignored.
         */
        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {

        }

        override fun onLeftSide() {
            super.onLeftSide()
        }

        override fun onLastEntryVisible() {
            super.onLastEntryVisible()
        }

        override fun onLastEntryInvisible() {
            super.onLastEntryInvisible()
        }
    }

    /**
     * Price axis labels at the instrument's accuracy; this requires marketEntity.
     */
    private fun formatPriceAxisLabel(value: Float): String {
        return MarketUtil.getFormatRealPriceStr(value, marketEntity!!.accuracy)
    }

    private fun formatPercentAxisLabel(value: Float): String {
        return DecimalFormat("#0.00%").format(value)
    }

    /**
     * Maps an axis value to the time label at that index, wrapping with modulo; 130 with 120
     * labels gives index 10. Values at or below zero give an empty label.
     */
    private fun formatTimeAxisLabel(value: Float): String {
        val label: String? = try {
            if (value > 0f) {
                val i = value.toInt() % timeLabels.size
                timeLabels[i]
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return label!!
    }

    /**
     * Zero is drawn as "0" followed by the unit string; other values go through
     * TransformManager.formatVolume.
     */
    private fun formatVolumeAxisLabel(value: Float): String {
        return if (value.toInt() == 0) "0" + getMContext().getString(R.string.common_hand) else TransformManager.formatVolume(
            value
        )
    }

    fun setOnScaleChangeCharTypeListener(listener: OnScaleChangeCharTypeListener?) {
        scaleChangeListener = listener
    }

    interface OnScaleChangeCharTypeListener {
        fun changeCharType(type: Int)
    }

    fun setNewDataStatusListener(newDataStatusListener: NewDataStatusListener?) {
    }

    fun pauseRefresh() {
        stopRefresh()
    }

    fun startRefresh() {
        requireViewModel().startRefresh()
    }

    fun stopRefresh() {
        requireViewModel().stopRefresh()
    }

    fun setOnChartClickListener(listener: OnChartClickListener?) {
        this.chartClickListener = listener
    }

    /**
     * Returns the expected number of minutes for the x axis. International gold or foreign
     * exchange gets 1440 for minute chart types and for type 1. Other minute chart types use the
     * session axis count, or 660 when no axis is known. Type 1 otherwise gets 550, and every other
     * type gets 0.
     */
    fun getMaxMinuteCount(productCode: String, chartType: Int): Int {
        val isMinuteChart =
            (chartType == 0 || chartType == 12 || chartType == 13 || chartType == 14 || chartType == 15)
        if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {
            if (isMinuteChart) return 24 * 60
            return if (chartType == 1) 24 * 60 else 0
        }
        if (isMinuteChart) {
            val count = minuteXAxis?.count
            return count ?: (60 * 11)
        }
        return if (chartType == 1) 550 else 0
    }

    /**
     * Entry point for loading. It shows the loading state, stops polling and clears the charts,
     * then makes sure a session axis exists before refreshChartsAndData sizes the chart.
     */
    fun showMinuteView() {
        try {
            loadService.showCallback(LoadingCallback::class.java)
            stopRefresh()
            clear()
            // Futures always show the average line and use the per-market cached axis, or request
            // one when it is missing.
            if (MarketUtil.isFutures(productCode)) {
                showAverageLine = true
                minuteXAxis = FuturesMarketCacheManager.getFuturesMinuteXAxis(marketEntity!!)
                if (minuteXAxis == null) {
                    requestFuturesMinuteXAxis()
                } else {
                    refreshChartsAndData()
                }
            } else {
                // Other instruments show the average line only for Shanghai gold. Without it the
                // chart loads straight away with whatever axis is already held, otherwise the
                // global cached axis is used or requested.
                showAverageLine = TransformManager.isShangHaiGold(productCode)
                if (!showAverageLine) {
                    refreshChartsAndData()
                } else {
                    minuteXAxis = MarketCacheManager.getMinuteXAxis()
                    if (minuteXAxis == null) {
                        requestMinuteXAxis()
                    } else {
                        refreshChartsAndData()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the child panels. Portrait gets both the five-range and the detail fragments, landscape
     * gets only the five-range one, and the panel is hidden for international gold or foreign
     * exchange.
     */
    fun initMarketDetailTab() {

        if (!mIsWHGold) {
            mBinding.llMarketDetail.visibility = View.VISIBLE
            if (isPortrait()) {
                fiveRangeFragment = FiveRangeFragment.newInstance(marketEntity)

                minutesDetailFragment = MinutesDetailFragment.newInstance(marketEntity!!, marketEntity!!.lastSettle)

                childFragmentManager.beginTransaction()
                    .add(R.id.containerFive, fiveRangeFragment!!)
                    .add(R.id.containerDetail, minutesDetailFragment!!)
                    .commitAllowingStateLoss()
            } else {
                fiveRangeFragment = FiveRangeFragment.newInstance(marketEntity)
                minutesDetailFragment = null

                childFragmentManager.beginTransaction()
                    .add(R.id.containerFive, fiveRangeFragment!!)
                    .commitAllowingStateLoss()
            }
        } else {
            fiveRangeFragment = null
            minutesDetailFragment = null
            mBinding.llMarketDetail.visibility = View.GONE
        }
    }


    /**
     * Stores the positions and redraws their lines against the given instrument.
     */
    fun setPositionDates(positionDates: List<PositionList3Entity.PositionEntity>?, marketEntity: MarketEntity?) {
        positionList = positionDates
        updatePositionLines(marketEntity)
    }

    /**
     * Draws one dashed limit line per position in this instrument at its average open price,
     * clamped into the current left-axis range. All earlier limit lines are removed first so that
     * repeated calls do not stack.
     */
    fun updatePositionLines(marketEntity: MarketEntity?) {
        // 先清除原有持仓线
        mBinding.lineChart.axisLeft.removeAllLimitLines()

        positionList?.let {
            for (positionEntity in it) {
                // marketEntity must be non-null whenever the position list has entries.
                if (positionEntity.instrumentID == marketEntity!!.instID) {
                    val posiDirection = positionEntity.posiDirection
                    val openPositionAverage = positionEntity.openPositionAverage

                    val limitMax = mBinding.lineChart.axisLeft.axisMaximum
                    val limitMin = mBinding.lineChart.axisLeft.axisMinimum

                    // For example, with the axis at 97 to 103, a price of 105 is drawn at 103 and
                    // a price of 95 at 97.
                    val parsePrice = openPositionAverage.toFloat()

                    // 持仓价超出坐标范围时贴边显示
                    val value = if (parsePrice >= limitMax) limitMax else max(parsePrice, limitMin)

                    val limitLine = LimitLine(value, "")
                    // Lots are yesterday's position plus today's.
                    val lots = MathUtil.convert2Int(positionEntity.ydPosition) +
                            MathUtil.convert2Int(positionEntity.todayPosition)

                    val detail = String.format("%s手", lots)
                    // Direction "3" gets the short label in green and "2" the long label in red;
                    // any other direction keeps the line's default label and colour.
                    if ("3" == posiDirection) {// 空
                        limitLine.label = "$openPositionAverage 空单 $detail"
                        limitLine.textColor = Color.parseColor("#0B9B61")
                        limitLine.lineColor = Color.parseColor("#0B9B61")
                    } else if ("2" == posiDirection) {// 多
                        limitLine.label = "$openPositionAverage 多单 $detail"
                        limitLine.textColor = Color.parseColor("#ff0000")
                        limitLine.lineColor = Color.parseColor("#ff0000")
                    }

                    limitLine.lineWidth = 0.5f
                    limitLine.isEnabled = true
                    limitLine.enableDashedLine(5f, 5f, 0f)

                    // A line clamped to the top puts its label below the line, and one clamped to
                    // the bottom puts it above, so the text stays inside the plot.
                    if (parsePrice >= limitMax) {
                        limitLine.labelPosition = LimitLine.LimitLabelPosition.MIDDLE_BOTTOM
                    } else if (parsePrice <= limitMin) {
                        limitLine.labelPosition = LimitLine.LimitLabelPosition.MIDDLE_TOP
                    } else {
                        limitLine.labelPosition = LimitLine.LimitLabelPosition.MIDDLE
                    }
                    limitLine.textSize = 8f
                    mBinding.lineChart.axisLeft.addLimitLine(limitLine)
                }
            }
        }
    }

    fun onKLinesHandled(kLinesBean: KLinesBean, isNew: Boolean) {
    }


    /**
     * Handles a load that includes earlier history. It rebuilds date labels and binds the data,
     * then widens the x axis beyond the current session and re-applies the y range.
     */
    fun onMinuteDataLoaded(data: KLinesBean, beforeDataSize: Int) {
        loadService.showCallback(SuccessCallback::class.java)
        this.beforeDataSize = beforeDataSize
        var xaxis = data.minutesDatas
        // Date labels must be rebuilt before the bind so that setShowLabels picks them up.
        setXAxisLabelsFromDates(xaxis!!)
        bindMinuteData(data, false, true)
        // For example, 241 session slots plus 240 earlier minutes give an x maximum of 486,
        // including five spare slots.
        mMainXAxis.axisMaximum = (totalMinutes + beforeDataSize + 5).toFloat()
        mSubXAxis.axisMaximum = (totalMinutes + beforeDataSize + 5).toFloat()

        val minutes = data.minutes
        mMainLeftYAxis.axisMaximum = minutes.max
        mMainLeftYAxis.axisMinimum = minutes.min
        mMainRightYAxis.axisMinimum = -minutes.permaxmin
        mMainRightYAxis.axisMaximum = minutes.permaxmin

        mHandler.post { invalidateCharts() }
    }

    //加载历史数据
    fun loadMinuteDataBefore() {
        // Cached type-12 minutes are parsed directly. Otherwise a query starts and a loading
        // overlay shows over the visible content, and the result arrives later through
        // minutes9214LiveData.
        val minutesData = MarketCacheManager.getMinutesData(productCode, 12)
        if (!CollectionUtil.isEmpty(minutesData)) {
            requireViewModel().parseBefore(minutesData!!)
        } else {
            requireViewModel().queryMinuteDatasBefore()
            loadService.showCallback(LoadingContentVisibleCallback::class.java)
        }
    }

    /**
     * Runs from the handler after a bind. It redraws unless the caller posts its own redraw, and
     * starts polling when the bind came from cached data.
     */
    private fun refreshAfterDataSet(
        isLoadBefore: Boolean, isCache: Boolean,
    ) {
        if (!isLoadBefore) {
            mBinding.lineChart.invalidate()
            mBinding.barChart.invalidate()
        }
        if (isCache) {
            startRefresh()
        }
    }

    fun release() {
        requireViewModel().release()
    }

    /**
     * Re-initialises each child fragment only if it is currently added; this requires
     * marketEntity.
     */
    fun resetView() {
        if (fiveRangeFragment != null) {
            if (fiveRangeFragment!!.isAdded) fiveRangeFragment!!.init(marketEntity!!)
        }

        if (minutesDetailFragment != null) {
            if (minutesDetailFragment!!.isAdded) minutesDetailFragment!!.init(marketEntity!!, marketEntity!!.lastSettle)
        }
    }

    /**
     * Called while the price line's last point is drawn. For chartType 0 it places the wave view
     * over that point while newMinuteAdded is set and hides it otherwise. With the point at (300,
     * 120) and waveRadius 8, the margins are left 292 and top 112.
     */
    private fun onLastPointDraw(pointF: PointF?) {
        if (chartType == 0) {
            if (newMinuteAdded) {
                val params: ViewGroup.MarginLayoutParams =
                    (mBinding.waveView.layoutParams as ViewGroup.MarginLayoutParams)

                // The renderer's stored last point is read instead of the callback argument, and
                // it is kept in lastPoint.
                val lastPoint = (mBinding.lineChart.renderer as LineChartRenderer).getLastPoint()
                this.lastPoint = lastPoint
                params.leftMargin = (lastPoint!!.x - waveRadius).toInt()
                params.topMargin = (this.lastPoint!!.y - waveRadius).toInt()
                mBinding.waveView.setLayoutParams(params)
                mBinding.waveView.visibility = View.VISIBLE
            } else {
                mBinding.waveView.visibility = View.GONE
            }
        }
    }


    private fun onChartDoubleClick(view: View) {
        chartClickListener?.onDoubleClick()
    }

    /**
     * Toggles the five-range panel and saves the new expanded state for the next time the view is
     * created.
     */
    private fun onFiveRangeToggleClick(view: View) {
        mBinding.elKLine.toggle()

        MarketCacheHelper.setFiveRangeShow(mBinding.elKLine.isExpanded)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            chartType: Int,
            marketEntity: MarketEntity?
        ): MinutesFragment {
            // These argument keys are the ones initArguments reads back.
            val fragment = MinutesFragment()
            val args = Bundle()
            args.putInt("chart_type", chartType)
            args.putSerializable("market_entity", marketEntity)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(): MinutesFragment {
            return MinutesFragment()
        }
    }

    /**
     * Restores the chart type and instrument. The instrument must be present and have an instID,
     * because both are dereferenced with non-null assertions.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        bundle?.run {
            chartType = getInt("chart_type")
            marketEntity = getSerializable("market_entity") as MarketEntity
            productCode = marketEntity!!.instID!!

            // The international gold or foreign exchange flag is set only for non-futures
            // instruments, and it hides the detail panel and selects the fixed 24-hour labels.
            mIsWHGold = if (!MarketUtil.isFutures(marketEntity!!.instID)) {
                TransformManager.isInternationGoldOrForeignExchange(marketEntity!!.instID)
            } else {
                false
            }
        }
    }

    /**
     * Clearing the fragment stops polling and wipes the charts; chartType 0 then starts polling
     * again.
     */
    override fun clearFragment() {
        clearMinuteChart()

    }
}
