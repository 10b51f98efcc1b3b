/*
 * Shows an intraday price line chart stacked over a per-minute volume bar chart, with a pulsing
 * wave marker on the last price point and dashed lines for open positions. showMinuteView resets
 * state and builds a new FuturesMinuteParser. It gets the session's x-axis layout from a cache or
 * from a socket request, whose reply onSocketResponse routes by exchange code and serial number,
 * and then calls prepareAndLoad to size the axes and feed cached data to the parser. Parsed
 * KLinesBean results arrive through setChartData, addNewData and showBeforeData. These keep
 * minutesDatas, dateList and the chart entries aligned by index, and updatePrice patches the last
 * point from live quotes. showMinuteView must run before anything that reads marketEntity, and
 * release must run when the view is discarded.
 */
package cn.renmetix.ones.pages.trade.futures.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase
import cn.renmetix.ones.chart.charting.charts.Chart
import cn.renmetix.ones.chart.charting.components.AxisBase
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
import cn.renmetix.ones.chart.charting.utils.Utils
import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.chart.data.BarBean
import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.chart.data.MinuteXAxisBean
import cn.renmetix.ones.chart.data.MinutesData
import cn.renmetix.ones.chart.listener.CoupleChartGestureListener
import cn.renmetix.ones.chart.widget.BottomMarkerView
import cn.renmetix.ones.chart.widget.LeftMarkerView
import cn.renmetix.ones.chart.widget.RightMarkerView
import cn.renmetix.ones.databinding.MinuteViewBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.listener.OnChartClickListener
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.quotation.business.M9207Service
import cn.renmetix.ones.quotation.business.M9208Service
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingContentVisibleCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uitls.TransformManager

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashSet

class FuturesMinuteView : LinearLayout {

    //主图x轴
    private lateinit var mainXAxis: XAxis

    //主图左侧y轴，显示价格
    private lateinit var mainLeftYAxis: YAxis

    //主图右侧y轴，显示涨跌幅百分比
    private lateinit var mainRightYAxis: YAxis

    //副图成交量x轴分割线
    private lateinit var subXAxis: XAxis

    //副图成交量左侧y轴，显示每分钟成交量
    private lateinit var subLeftYAxis: YAxis

    //副图成交量右侧y轴，不显示，留出mainRightYAxis位置
    private lateinit var subRightYAxis: YAxis

    /**
     * One Entry per minute with x equal to the list index and y the newPrice. setChartData builds
     * it, and addNewData later changes the dataset built from it.
     */
    private lateinit var dealLineEntries: MutableList<Entry>

    /**
     * Same indexing as dealLineEntries but with avgPrice. Its dataset is only added to the chart
     * when isFutures is true.
     */
    private lateinit var averageLineEntries: MutableList<Entry>

    //X轴日期标签列表
    private lateinit var dateList: MutableList<String>

    /**
     * Volume per minute at x equal to the index, carrying volColor as the entry's data object.
     */
    private lateinit var barEntries: MutableList<BarEntry>

    /**
     * Read by updatePrice to patch the last price. Being lateinit, it must not be touched before a
     * non-empty setChartData, which is why updatePrice checks hasData first.
     */
    private lateinit var dealLineDataSet: LineDataSet

    /**
     * Kept at dataset index 1 of the line data when isFutures is true; addNewData fetches it there
     * by position.
     */
    private lateinit var averageLineDataSet: LineDataSet

    /**
     * Dataset index 0 of the bar chart; addNewData overwrites its last entry and appends new ones.
     */
    private lateinit var barDataSet: BarDataSet

    /**
     * upColor, downColor and middleColor are loaded once in initView and handed to every new
     * FuturesMinuteParser.
     */
    private var upColor = 0

    private var downColor = 0

    private var middleColor = 0

    /**
     * Half of the wave view's outer diameter in pixels. It is subtracted from the last point's
     * coordinates so the wave is centred on that point.
     */
    private var waveRadius = 0

    /**
     * Pixel position of the last drawn price point, read from the line renderer in
     * updateWavePosition.
     */
    private lateinit var wavePoint: PointF

    // 持仓信息列表
    private var positionList: List<PositionEntity>? = null

    /**
     * Recreated on every showMinuteView and null before the first call, so most calls go through
     * ?. and become no-ops until then.
     */
    private var parser: FuturesMinuteParser? = null

    /**
     * Wraps containerLayout. Its reload action calls showMinuteView again with the stored
     * marketEntity and chartType, so a retry only works after a first successful assignment of
     * marketEntity.
     */
    lateinit var loadService: LoadService<*>

    lateinit var binding: MinuteViewBinding

    private lateinit var context: Context

    //左上角的数据，时间/最新/涨跌/涨跌幅
    private var newDataStatusListener: NewDataStatusListener? = null

    /**
     * Label layout for the session. It comes from a cache, from a socket reply, or from
     * buildXAxisLabels, and its count feeds getTotalMinuteCount.
     */
    internal var minuteXAxis: MinuteXAxis? = null

    private var chartClickListener: OnChartClickListener? = null

    /**
     * A value of 0 enables the wave marker and the merge of cached earlier data in prepareAndLoad.
     * Any other value makes prepareAndLoad call loadPreviousMinutes, and 12 to 15 map to zoom
     * factors 2 to 5.
     */
    private var chartType = 0

    /**
     * True while the user's highlight sits on the last point. refreshAndHighlightLast then moves
     * the highlight to the new last point after each live update.
     */
    private var isHighlightLast: Boolean = false

    /**
     * Total minute count plus one. Used as the x-axis maximum and as the base of calcScaleX.
     */
    private var pointCount = 0

    /**
     * Captured once from the first data load and never reset by clear.
     */
    private var contentWidth: Float = 0f

    // 加载更多之前分时个数，加载更多的时候使用
    private var beforeDataCount = 0

    /**
     * Set by addNewData when the last price moves, cleared by clear, and read on every draw of the
     * last point.
     */
    private var showWave = false

    /**
     * Becomes true after the first non-empty setChartData. It switches updatePrice from forwarding
     * high and low to the parser to editing the drawn dataset directly.
     */
    private var hasData = false

    /**
     * Index i here matches x = i in every dataset and in dateList. The same list instance is
     * handed to the markers in setMarkers, so the markers always read the current contents.
     */
    internal var minutesDatas = java.util.ArrayList<MinutesData>()

    private var barDatas = java.util.ArrayList<BarBean>()

    /**
     * lateinit and first set by showMinuteView. The left-axis formatter, setMarkers, position
     * lines and the reload action all read it, so they throw if used before that call.
     */
    internal lateinit var marketEntity: MarketEntity

    var productCode = ""
        private set

    /**
     * Controls whether the volume pane and the average line are shown and which right viewport
     * offset is used. It is true for instruments MarketUtil.isFutures accepts and for ShangHaiGold
     * instruments.
     */
    private var isFutures = true

    private var defaultMark = 888

    /**
     * Each service's serialNo is compared in onSocketResponse, so replies to any other request
     * with the same exchange code are dropped.
     */
    private var m9207Service = M9207Service()

    private var m9208Service = M9208Service()

    /**
     * Held as one instance so release can remove the exact listener that initView added to the
     * SocketManager singleton.
     */
    private val onCompletedListener = SocketManager.OnCompletedListener { onSocketResponse(it) }

    internal var mOnMinuteTitleSelectListener: OnMinuteTitleSelectListener? = null

    internal var mOnScaleChangeCharTypeListener: OnScaleChangeCharTypeListener? = null

    /**
     * isHighOrLowPriceChanged and isLastPriceChanged are the results of the latest updatePrice
     * call and decide whether the line chart is redrawn.
     */
    var isHighOrLowPriceChanged = false

    var isLastPriceChanged = false

    /**
     * Signed difference between the last price checked by updatePriceMax and the parser's
     * baseValue.
     */
    var cha: Double = 0.0

    /**
     * Largest absolute difference from baseValue seen by updatePriceMax; it is also pushed into
     * the parser.
     */
    var permaxmin = 0f

    var lastPrice = 0f

    /**
     * All three constructors run initView after the LinearLayout super call.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * The order matters. The binding must exist before the wave and chart setup touch its views,
     * and colors are loaded before any parser is built from them. The socket listener added at the
     * end stays registered until release removes it.
     */
    private fun initView(context: Context) {
        this.context = context
        binding = MinuteViewBinding.inflate(LayoutInflater.from(context), this, true)
        // For example, an outer diameter of 20 px gives a wave radius of 10 px.
        waveRadius =
            getResources().getDimensionPixelOffset(R.dimen.minute_wave_view_outside_diameter) / 2
        loadColors()
        initWaveView()
        initLineChart()
        initSubChart()
        // A retry re-enters showMinuteView, which clears and reloads everything for the same
        // instrument and chart type.
        loadService = LoadSir.getDefault().register(binding.containerLayout) {
            showMinuteView(marketEntity, chartType)
        }
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
    }

    // 分时横轴数据推送后按交易所代码分发解析
    private fun onSocketResponse(bean: ResponseBean) {
        val exchCode = bean.msgId.exchCode
        if (exchCode == m9207Service.exchCode) {
            if (m9207Service.serialNo != bean.serialNo) {
                return
            }
            m9207Service.rspParse(bean.payload, FuturesMinuteViewMOnCompletedListenerClosure1x1(this))
        } else if (exchCode == m9208Service.exchCode) {
            if (m9208Service.serialNo != bean.serialNo) {
                return
            }
            m9208Service.rspParse(bean.payload, FuturesMinuteViewMOnCompletedListenerClosure1x2(this))
        }
    }

    /**
     * Configures a filled pulse that starts immediately. Its position and visibility are then
     * driven only by updateWavePosition and clear.
     */
    private fun initWaveView() {
        binding.waveView.setDuration(1000)
        binding.waveView.setSpeed(1000)
        binding.waveView.setInitialRadius(SizeUtils.dp2px(2f).toFloat())
        binding.waveView.setStyle(Paint.Style.FILL)
        binding.waveView.setColor(context.resources.getColor(R.color.market_minute_price_line))
        binding.waveView.setInterpolator(AccelerateDecelerateInterpolator())
        binding.waveView.start()
    }

    /**
     * Sets up the price chart. Scaling on both axes is off, gestures are paired with the bar chart
     * through MyChartGestureListener, and selection listeners keep the highlights of both charts
     * in step. The right axis shows percentages, while the left axis shows prices formatted to the
     * instrument's accuracy.
     */
    private fun initLineChart() {
        binding.lineChart.setScaleXEnabled(false)
        binding.lineChart.setScaleYEnabled(false)
        // Left and right use chart_padding, top uses chart_padding_top, and the bottom reserves
        // axisx_height for the time labels. prepareAndLoad resets these and drops the right
        // padding to 0 when isFutures is true.
        binding.lineChart.setViewPortOffsets(
            context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
            context.resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
            context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
            context.resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat()
        )
        binding.lineChart.description.isEnabled = false
        //是否绘制图表边框的线
        binding.lineChart.setDrawBorders(true)
        //边框大小
        binding.lineChart.setBorderWidth(0.5f)
        //边框颜色
        binding.lineChart.setBorderColor(
            ContextCompat.getColor(context, R.color.market_chart_border_line)
        )
        //是否显示表格颜色
        binding.lineChart.setDrawGridBackground(false)
        //触摸
        binding.lineChart.setTouchEnabled(true)
        //拖拽
        binding.lineChart.setDragEnabled(true)
        //缩放 允许拖动
        binding.lineChart.setPinchZoom(true)
        binding.lineChart.setDoubleTapToZoomEnabled(false)
        //拖动时高亮
        binding.lineChart.setHighlightPerDragEnabled(true)
        //滑动惯性效果
        binding.lineChart.setDragDecelerationEnabled(true)
        binding.lineChart.setIsSingleTabShowAndHideHighlight(true)
        // 允许点击高亮
        binding.lineChart.isHighlightPerTapEnabled = true
        // 允许长按高亮
        binding.lineChart.setIsLongPressShowHighligh(true)
        // Y轴自适应
        binding.lineChart.setAutoScaleMinMaxEnabled(true)
        // 没数据图表显示为空的文案
        binding.lineChart.setNoDataText("")
        // 手势滑动事件
        binding.lineChart.onChartGestureListener =
            MyChartGestureListener(binding.lineChart, arrayOf<Chart<*>>(binding.barChart))
        // 图例不显示
        binding.lineChart.legend.isEnabled = false

        // X轴设置
        mainXAxis = binding.lineChart.xAxis
        mainXAxis.textSize = 8f
        // 显示X轴标签
        mainXAxis.setDrawLabels(true)
        // 标签轴位于图标底部
        mainXAxis.position = XAxis.XAxisPosition.BOTTOM
        // 轴线颜色
        mainXAxis.gridColor = ContextCompat.getColor(context, R.color.market_chart_grid_line)
        // 不显示X轴的线
        mainXAxis.setDrawAxisLine(false)
        // 标签文字颜色
        mainXAxis.textColor = ContextCompat.getColor(context, R.color.market_chart_x_font)
        // X轴显示标签的个数 标签设置为5个
        mainXAxis.setLabelCount(5)
        // 与轴线的距离
        mainXAxis.yOffset = 11f
        // 不绘制轴线上的直线跟标签
        mainXAxis.setOnlyDrawLabesLine(false)
        //表格线格
        mainXAxis.enableGridDashedLine(2f, 2f, 0f)
        // 不显示X轴网格线
        mainXAxis.setDrawGridLines(false)
        // 标签文字居中显示
        mainXAxis.setCenterAxisLabels(true)

        // Y轴设置
        mainLeftYAxis = binding.lineChart.axisLeft
        // labels字体大小设置
        mainLeftYAxis.textSize = 8f
        // 标签字体颜色
        mainLeftYAxis.textColor = ContextCompat.getColor(context, R.color.market_chart_y_font)
        mainLeftYAxis.setDiffLabelsColor(false)
        // Y轴显示标签个数 标签设置5个
        mainLeftYAxis.setLabelCount(5, true)
        // 显示Y轴标签
        mainLeftYAxis.setDrawLabels(true)
        // 与轴线的距离
        mainLeftYAxis.xOffset = 4f
        // Y坐标网格线颜色
        mainLeftYAxis.gridColor = getResources().getColor(R.color.market_chart_grid_line)
        // 不显示Y轴的线
        mainLeftYAxis.setDrawAxisLine(false)
        // 表格线格
        mainLeftYAxis.enableGridDashedLine(2f, 2f, 0f)
        // 不显示最顶层横线和最底层横线
        mainLeftYAxis.setDrawBottomAndTopGridLine(false)
        // Reads marketEntity.accuracy each time a label is formatted, so it depends on
        // showMinuteView having set marketEntity before the first draw.
        mainLeftYAxis.valueFormatter =
            IAxisValueFormatter { value: Float, axis: AxisBase? ->
                MarketUtil.getFormatRealPriceStr(
                    value,
                    marketEntity.accuracy
                )
            }

        // 主图右侧Y轴
        mainRightYAxis = binding.lineChart.axisRight
        // labels字体大小设置
        mainRightYAxis.textSize = 8f
        mainRightYAxis.textColor = ContextCompat.getColor(context, R.color.market_chart_y_font)
        // Y轴所有对象显示同一种颜色
        mainRightYAxis.setDiffLabelsColor(false)
        // 是否显示右侧的Y轴
        mainRightYAxis.isEnabled = true
        // 与轴线的距离
        mainRightYAxis.xOffset = 4f
        // X坐标网格线颜色
        mainRightYAxis.gridColor = ContextCompat.getColor(context, R.color.market_chart_grid_line)
        // Y轴显示标签个数 标签设置5个
        mainRightYAxis.setLabelCount(5, true)
        // 显示Y轴标签
        mainRightYAxis.setDrawLabels(true)
        // Overwritten by setChartData with -permaxmin and by updatePrice with the recomputed
        // percentage.
        mainRightYAxis.axisMinimum = 2.0f
        // 不显示网格线
        mainRightYAxis.setDrawGridLines(false)
        // 不显示Y轴的线
        mainRightYAxis.setDrawAxisLine(false)
        // 轴线颜色
        mainRightYAxis.axisLineColor = ContextCompat.getColor(context, R.color.market_axis_line_color)
        // 分时图Y坐标标签
        mainRightYAxis.valueFormatter = IAxisValueFormatter { value, axis -> formatPercent(value, axis) }

        // 点击后的回调
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) =
                onValueHighlighted(binding.barChart, h)

            override fun onNothingSelected() =
                onChartNothingSelected(binding.barChart)
        })
        binding.barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) =
                onValueHighlighted(binding.lineChart, h)

            override fun onNothingSelected() =
                onChartNothingSelected(binding.lineChart)
        })
        // Both price-axis label columns are drawn inside the content area.
        mainLeftYAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        mainRightYAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
    }

    /**
     * Sets up the volume chart. Its left and bottom padding use chart_padding, the top is 1 and
     * the right is 0, and syncChartOffsets later adds whatever extra offset is needed to line up
     * with the price chart.
     */
    private fun initSubChart() {
        binding.barChart.setViewPortOffsets(
            context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
            1f, 0f,
            context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat()
        )
        binding.barChart.setScaleEnabled(false)
        binding.barChart.description.isEnabled = false
        // Highlights only the touched bar entry rather than a whole stacked bar.
        binding.barChart.isHighlightFullBarEnabled = false
        //是否绘制图表边框的线
        binding.barChart.setDrawBorders(true)
        binding.barChart.setBorderWidth(0.5f)
        //边框颜色
        binding.barChart.setBorderColor(
            ContextCompat.getColor(context, R.color.market_chart_border_line)
        )
        binding.barChart.setIsSingleTabShowAndHideHighlight(true)
        binding.barChart.setIsDrawBarHighlightForLight(true)
        binding.barChart.setIsLongPressShowHighligh(true)
        binding.barChart.onChartGestureListener =
            MyChartGestureListener(binding.barChart, arrayOf<Chart<*>>(binding.lineChart))
        binding.barChart.setNoDataText("")
        // 图例不显示
        binding.barChart.legend.isEnabled = false

        subXAxis = binding.barChart.xAxis
        // 显示X轴标签
        subXAxis.setDrawLabels(true)
        // 表格线格
        subXAxis.enableGridDashedLine(2f, 2f, 0f)
        // 绘制轴线上的直线跟标签
        subXAxis.setOnlyDrawLabesLine(true)
        // 不显示X轴网格线
        subXAxis.setDrawGridLines(false)
        //轴线颜色
        subXAxis.gridColor = ContextCompat.getColor(context, R.color.market_chart_grid_line)
        // 标签轴位于图标底部
        subXAxis.position = XAxis.XAxisPosition.BOTTOM
        // 不显示第一个和最后一个
        subXAxis.setIsDrawFirstAndLastGridline(false)
        subXAxis.setAvoidFirstLastClipping(true)
        // 不显示X轴的线
        subXAxis.setDrawAxisLine(false)

        // The volume axis starts at 0 with three evenly spaced labels. setChartData and addNewData
        // set its maximum from volMax.
        subLeftYAxis = binding.barChart.axisLeft
        // labels字体大小设置
        subLeftYAxis.textSize = 8f
        // Y 标签字体颜色
        subLeftYAxis.textColor = ContextCompat.getColor(context, R.color.market_chart_y_font)
        // Y轴网格线显示到最顶点
        subLeftYAxis.setDrawGridLines(true)
        // 与左侧轴线的距离
        subLeftYAxis.xOffset = 4f
        // Y坐标轴期望左侧对齐
        subLeftYAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        // 最小值为0
        subLeftYAxis.axisMinimum = 0f
        // Y轴显示3个标签
        subLeftYAxis.setLabelCount(3, true)
        // 不显示最顶层横线和最底层横线
        subLeftYAxis.setDrawBottomAndTopGridLine(false)
        // Y坐标网格线颜色
        subLeftYAxis.gridColor = ContextCompat.getColor(context, R.color.market_chart_grid_line)
        //表格线格
        subLeftYAxis.enableGridDashedLine(2f, 2f, 0f)

        // With the right axis disabled, the bar chart has no right label column. syncChartOffsets
        // pads it so the bars stay aligned under the price line.
        subRightYAxis = binding.barChart.axisRight
        // 设置不能显示
        subRightYAxis.isEnabled = false
    }

    interface OnMinuteSelectListener

    /**
     * Resets the wave flag, hasData and both data lists, and empties both charts. dateList, the
     * entry lists, minuteXAxis and positionList are left as they are; setChartData rebuilds the
     * first of these.
     */
    fun clear() {
        showWave = false
        hasData = false
        minutesDatas.clear()
        barDatas.clear()
        binding.lineChart.clear()
        binding.barChart.clear()
        binding.waveView.visibility = GONE
    }

    /**
     * prepareAndLoad sets volumeLayout visibility again, so a later showMinuteView for a futures
     * instrument makes the pane visible once more.
     */
    fun hideSubChart() {
        binding.volumeLayout.visibility = GONE
    }

    interface NewDataStatusListener {
        fun showNewStatus(
            time: String?, newPrice: Float,
            avgPrice: Float, riseAndFall: Float, riseAndFallPercent: Float
        )
    }

    fun setNewDataStatusListener(mNewDataStatusListener: NewDataStatusListener?) {
        newDataStatusListener = mNewDataStatusListener
    }

    fun setOnChartClickListener(onChartClickListener: OnChartClickListener?) {
        chartClickListener = onChartClickListener
    }

    /**
     * The left marker formats prices with the instrument's accuracy. All three markers get the
     * live minutesDatas list rather than a copy made here.
     */
    private fun setMarkers() {
        val barLeftMarkerView = LeftMarkerView(
            context,
            R.layout.item_normal_marker_view,
            MarketUtil.getAccuracyDecimalFormat(marketEntity.accuracy)
        )
        val barRightMarkerView = RightMarkerView(context, R.layout.item_normal_marker_view)
        barLeftMarkerView.setYLeftMarkerPosition(MarkerView.YLeftMarkerPosition.INSIDE_CHART)
        barRightMarkerView.setYLeftMarkerPosition(MarkerView.YLeftMarkerPosition.INSIDE_CHART)
        val barBottomMarkerView = BottomMarkerView(context, R.layout.item_marker_view)
        binding.lineChart.setMarker(
            barLeftMarkerView,
            barRightMarkerView,
            barBottomMarkerView,
            minutesDatas
        )
    }

    /**
     * Works in pixels and converts the difference to dp for the extra offsets, adding it to
     * whichever chart has the smaller offset on each side. For example, with a line-chart left
     * offset of 40 px and a bar-chart left offset of 30 px, the bar chart gets the dp equivalent
     * of 10 px. Equal offsets take the else branches and set an extra offset of 0 on the line
     * chart.
     */
    private fun syncChartOffsets() {
        val left = binding.lineChart.viewPortHandler!!.offsetLeft()
        val otherLeft = binding.barChart.viewPortHandler!!.offsetLeft()
        val right = binding.lineChart.viewPortHandler!!.offsetRight()
        val otherRight = binding.barChart.viewPortHandler!!.offsetRight()
        // Each side pads the chart with the smaller offset by the difference in offsets.
        if (otherLeft < left) {
            // 同步otherChart左侧偏移量
            val extraLeftOffset = Utils.convertPixelsToDp(left - otherLeft)
            binding.barChart.extraLeftOffset = extraLeftOffset
        } else {
            val extraLeftOffset = Utils.convertPixelsToDp((otherLeft - left).toFloat())
            binding.lineChart.setExtraLeftOffset(extraLeftOffset)
        }
        if (otherRight < right) {
            // 同步otherChart右侧偏移量
            val extraRightOffset = Utils.convertPixelsToDp((right - otherRight))
            binding.barChart.extraRightOffset = extraRightOffset
        } else {
            val extraRightOffset = Utils.convertPixelsToDp((otherRight - right).toFloat())
            binding.lineChart.setExtraRightOffset(extraRightOffset)
        }
    }

    /**
     * A negative position is ignored. Otherwise the top label of the volume axis is suppressed
     * while the volume text is shown, and the value is read from minutesDatas at that index.
     */
    private fun showHighlightVolume(pos: Int) {
        if (pos < 0) return
        subLeftYAxis.setNoDrawLastLabel(true)
        binding.volumeText.visibility = VISIBLE
        binding.volumeText.text = "成交量 ${MathUtil.getFormatVolumn(minutesDatas[pos].volume)}"
    }

    /**
     * h.x is the float x value, truncated to the list index. The highlight is applied to the
     * paired chart passed in.
     */
    private fun onValueHighlighted(chart: Chart<*>?, h: Highlight) {
        val pos = h.x.toInt()
        isHighlightLast = pos == (minutesDatas.size - 1)
        chart?.highlightValues(arrayOf(h))
        showHighlightVolume(pos)
    }

    /**
     * Reverses onValueHighlighted: it restores the top volume label, clears the paired chart's
     * highlight and hides the volume text.
     */
    fun onChartNothingSelected(chart: Chart<*>?) {
        isHighlightLast = false
        subLeftYAxis.setNoDrawLastLabel(false)
        chart?.highlightValue(null)
        binding.volumeText.visibility = GONE
    }

    /**
     * Must run after showMinuteView has created the parser and settled minuteXAxis, because
     * getTotalMinuteCount reads it. For example, a minuteXAxis count of 225 gives pointCount 226
     * and an x-axis maximum of 226 on both charts.
     */
    internal fun prepareAndLoad() {
        val totalCount = getTotalMinuteCount(productCode, chartType)
        pointCount = totalCount + 1
        mainXAxis.setAxisMaximum(pointCount.toFloat())
        subXAxis.setAxisMaximum(pointCount.toFloat())
        // 成交量
        if (isFutures.not()) {
            binding.lineChart.setViewPortOffsets(
                context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat()
            )
            binding.volumeLayout.visibility = GONE
        } else {
            binding.lineChart.setViewPortOffsets(
                context.resources.getDimensionPixelSize(R.dimen.chart_padding).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.chart_padding_top).toFloat(),
                0f,
                context.resources.getDimensionPixelSize(R.dimen.axisx_height).toFloat()
            )
            binding.volumeLayout.visibility = VISIBLE
        }
        // The parser is initialised before any data is fed to it. Without cached data under key 0
        // it simply starts refreshing; with cached data it parses that first.
        parser?.init(productCode, chartType, pointCount)
        val cacheData = MarketCacheManager.getMinutesData(productCode, 0)
        if (CollectionUtil.isEmpty(cacheData)) {
            parser?.startRefresh()
        } else {
            parser?.initData(cacheData)
            // Cached data under key 12 is merged only for chart type 0, and only when the x axis
            // totalCount already equals pointCount.
            if (chartType == 0) {
                val cacheDataBefore =
                    MarketCacheManager.getMinutesData(productCode, 12)
                if (CollectionUtil.isEmpty(cacheDataBefore).not()) {
                    if (binding.lineChart.xAxis.totalCount == pointCount) {
                        parser?.parseBefore(cacheDataBefore)
                    }
                }
            }
            parser?.startRefresh()
        }
        // Every other chart type also pulls earlier minutes, either from the cache or from the
        // parser.
        if (chartType != 0) {
            loadPreviousMinutes()
        }
    }

    fun setOnMinuteSelectListener(onMinuteSelectListener: OnMinuteSelectListener?) {
    }

    fun setmOnMinuteTitleSelectListener(mOnMinuteTitleSelectListener: OnMinuteTitleSelectListener?) {
    }

    fun setmOnScaleChangeCharTypeListener(mOnScaleChangeCharTypeListener: OnScaleChangeCharTypeListener?) {
    }

    interface OnMinuteTitleSelectListener

    interface OnScaleChangeCharTypeListener

    /**
     * 更新成交量数据, 切换合约
     */
    fun showMinuteView(marketEntity: MarketEntity, chartType: Int) {
        try {
            this.marketEntity = marketEntity
            loadService.showCallback(LoadingCallback::class.java)
            stopRefresh()
            clear()
            this.chartType = chartType
            // instID must be non-null; it becomes the key for every cache lookup and parser call.
            productCode = marketEntity.instID!!
            // Each call creates a new parser whose success listener is bound to this view and to
            // the chartType of this call.
            parser = FuturesMinuteParser(upColor, downColor, middleColor)
            parser!!.setRspSucceededListener(FuturesMinuteViewShowMinuteViewClosure(chartType, this))

            //国内期货
            if (MarketUtil.isFutures(marketEntity.instID)) {
                isFutures = true
                minuteXAxis = FuturesMarketCacheManager.getFuturesMinuteXAxis(this.marketEntity)
                if (minuteXAxis == null) {
                    requestMinuteXAxis()
                } else {
                    prepareAndLoad()
                }
            } else {
                isFutures = TransformManager.isShangHaiGold(marketEntity.instID)
                //非上海黄金
                if (isFutures.not()) {
                    prepareAndLoad()
                } else {
                    //上海黄金
                    minuteXAxis = MarketCacheManager.getMinuteXAxis()
                    if (minuteXAxis == null) {
                        requestFuturesXAxis()
                    } else {
                        prepareAndLoad()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new service object is created for each request, so onSocketResponse compares replies
     * against this instance's serialNo. The request bean is built on the calling thread and sent
     * from the thread pool.
     */
    private fun requestFuturesXAxis() {
        try {
            m9207Service = M9207Service()
            m9207Service.screenId = MarketUtil.getScreenId()
            var request = m9207Service.requestBean
            ThreadPoolManager.getInstance().sumbit(Runnable { sendFuturesXAxisRequest(request) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendFuturesXAxisRequest(request: RequestBean) {
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the same service object and fills in the market code and type from marketEntity
     * before building the request, which is then sent from the thread pool.
     */
    private fun requestMinuteXAxis() {
        try {
            m9208Service.req.m_usMarketCode = marketEntity.marketCode
            m9208Service.req.m_usMarketType = marketEntity.marketType
            m9208Service.screenId = MarketUtil.getScreenId()
            LogUtil.d("mvlog:queryFuturesMinuteXAxis")
            var request = m9208Service.requestBean
            ThreadPoolManager.getInstance().sumbit(Runnable { sendMinuteXAxisRequest(request) })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun sendMinuteXAxisRequest(request: RequestBean) {
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With nothing cached under key 12, it asks the parser for earlier data and shows a loading
     * state that keeps the content visible. With cached data, it parses that data only when the x
     * axis totalCount equals pointCount.
     */
    private fun loadPreviousMinutes() {
        val cacheData = MarketCacheManager.getMinutesData(productCode, 12)
        if (CollectionUtil.isEmpty(cacheData)) {
            parser?.queryMinuteDatasBefore()
            loadService.showCallback(LoadingContentVisibleCallback::class.java)
        } else {
            if (binding.lineChart.xAxis.totalCount == pointCount) {
                parser?.parseBefore(cacheData)
            }
        }
    }

    /**
     * 从分时数据中按日期提取 X 轴标签并写入 minuteXAxis。
     */
    internal fun buildXAxisLabels(minuteDatas: java.util.ArrayList<MinutesData>) {
        minuteXAxis = MinuteXAxis()
        val labels = ArrayList<MinuteXAxisBean>()
        val dates = HashSet<String?>()
        val size = minuteDatas.size
        for (i in 0 until size) {
            val time = minuteDatas[i].date
            if (!dates.contains(time)) {
                dates.add(time)
                val bean = MinuteXAxisBean()
                bean.index = i
                val label: String?
                if (time == null) {
                    // A null date is labelled with today's month and day from the device clock.
                    // This also counts as one distinct date in the set.
                    label = SimpleDateFormat("MM/dd").format(
                        System.currentTimeMillis()
                    )
                } else {
                    // Drops the first four characters and inserts "/" after the next two, so an
                    // eight-character yyyyMMdd value becomes MM/dd. Any value shorter than six
                    // characters throws here.
                    val s = time.substring(4)
                    label = StringBuilder(s).insert(2, "/").toString()
                }
                bean.label = label
                labels.add(bean)
            }
        }

        //设置标签应该在分组的中间
        for (i in labels.indices) {
            val xLabelBean = labels[i]
            var position = xLabelBean.index
            if (i == labels.size - 1) {
                position += pointCount / 2
            } else {
                val nextXLabelBean = labels[i + 1]
                val nextPosition = nextXLabelBean.index
                val leftMatch = nextPosition - position
                position += leftMatch / 2
            }
            xLabelBean.index = position
        }
        minuteXAxis!!.labels = labels
        // count is the number of data points, not the number of labels. getTotalMinuteCount uses
        // it as the minute count.
        minuteXAxis!!.count = size
    }

    /**
     * The same SparseArray goes to both x axes, so the labels of the price and volume charts sit
     * at the same indices.
     */
    fun setShowLabels() {
        val labelsValues = if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {
            getXLabels()
        } else {
            getXLabels()
        }
        mainXAxis.setXLabels(labelsValues)
        subXAxis.setXLabels(labelsValues)
    }

    /**
     * Maps each label's index to its text. A label with a repeated index replaces the earlier one,
     * and the map is empty when minuteXAxis is null.
     */
    private fun getXLabels(): SparseArray<String> {
        val labels = SparseArray<String>()
        minuteXAxis?.labels?.forEach {
            labels.put(it.index, it.label)
        }
        return labels
    }

    private fun loadColors() {
        upColor = ContextCompat.getColor(context, R.color.baseui_text_market_up)
        downColor = ContextCompat.getColor(context, R.color.baseui_text_market_down)
        middleColor = ContextCompat.getColor(context, R.color.baseui_text_market_middle)
    }

    /**
     * 加载更多历史分时后显示数据，并缩放定位到原有数据的起点
     *
     * @param beforeDataSize 加载更多之前的分时个数
     */
    internal fun showBeforeData(kLinesBean: KLinesBean, beforeDataSize: Int) {
        loadService.showCallback(SuccessCallback::class.java)
        beforeDataCount = beforeDataSize
        buildXAxisLabels(kLinesBean.minutesDatas)
        setChartData(kLinesBean, false, true)
        val maxScaleX = calcScaleX(pointCount.toFloat())
        binding.lineChart.viewPortHandler!!.setMaximumScaleX(maxScaleX)
        binding.barChart.viewPortHandler!!.setMaximumScaleX(maxScaleX)
        mainXAxis.setAxisMaximum((pointCount + beforeDataSize + 5).toFloat())
        subXAxis.setAxisMaximum((pointCount + beforeDataSize + 5).toFloat())
        binding.lineChart.setAutoScaleMinMaxEnabled(true)
        val visibleBase = 5f
        binding.lineChart.zoom(visibleBase / getZoomFactor(chartType), 1f, 0f, 0f)
        binding.barChart.zoom(visibleBase / getZoomFactor(chartType), 1f, 0f, 0f)
        binding.lineChart.moveViewToX(beforeDataSize.toFloat())
        binding.barChart.moveViewToX(beforeDataSize.toFloat())
        post { refreshCharts() }
    }

    /**
     * 显示数据
     *
     * @param isCache      是否从缓存中加载
     * @param isLoadBefore 是否加载更多数据的情况
     */
    internal fun setChartData(kLinesBean: KLinesBean, isCache: Boolean, isLoadBefore: Boolean) {
        if (CollectionUtil.isEmpty(kLinesBean.minutesDatas)) {
            loadService.showCallback(NoDataCallback::class.java)
        } else {
            hasData = true
            loadService.showCallback(SuccessCallback::class.java)
            barDatas.clear()
            barDatas.addAll(kLinesBean.barDatas)
            minutesDatas.clear()
            minutesDatas.addAll(kLinesBean.minutesDatas)
            setMarkers()
            setShowLabels()
            val minuteDataCache = kLinesBean.minutes
            // 设置最大成交量
            subLeftYAxis.setAxisMaximum(minuteDataCache.volMax)
            mainRightYAxis.axisMinimum = -minuteDataCache.permaxmin
            mainRightYAxis.axisMaximum = minuteDataCache.permaxmin
            dealLineEntries = java.util.ArrayList<Entry>()
            averageLineEntries = java.util.ArrayList<Entry>()
            dateList = java.util.ArrayList<String>()
            barEntries = java.util.ArrayList<BarEntry>()
            val size = minutesDatas.size
            for (i in 0 until size) {
                dealLineEntries.add(Entry(i.toFloat(), minutesDatas[i].newPrice))
                averageLineEntries.add(Entry(i.toFloat(), minutesDatas[i].avgPrice))
                barEntries.add(
                    BarEntry(i.toFloat(), minutesDatas[i].volume, minutesDatas[i].volColor)
                )
                dateList.add(minutesDatas[i].time)
            }
            dealLineDataSet = LineDataSet(dealLineEntries, "DealLine")
            averageLineDataSet = LineDataSet(averageLineEntries, "均价")
            barDataSet = BarDataSet(barEntries, "成交量")
            // 不显示圆点标签
            dealLineDataSet.setDrawCircles(false)
            averageLineDataSet.setDrawCircles(false)
            dealLineDataSet.lineWidth = 0.5f
            averageLineDataSet.lineWidth = 0.5f
            dealLineDataSet.setDrawValues(false)
            averageLineDataSet.setDrawValues(false)
            dealLineDataSet.color = getResources().getColor(R.color.market_minute_price_line)
            dealLineDataSet.fillColor =
                ContextCompat.getColor(context, R.color.market_minute_price_line_fill)
            // Runs whenever the renderer draws the last point, so the wave follows the line after
            // every redraw.
            dealLineDataSet.setOnLastPointDrawListener { f -> updateWavePosition(f) }
            averageLineDataSet.color = getResources().getColor(R.color.market_minute_average_line)
            // 设置高亮线条颜色及大小
            dealLineDataSet.highLightColor = getResources().getColor(R.color.market_high_light)
            dealLineDataSet.highlightLineWidth = 1.0f
            averageLineDataSet.isHighlightEnabled = false

            // 分时图折线下方区域阴影绘制
            dealLineDataSet.setDrawFilled(true)

            barDataSet.highLightColor = getResources().getColor(R.color.market_high_light)
            barDataSet.highLightAlpha = 255
            barDataSet.setDrawValues(false)

            // 设置左侧坐标轴保证在左侧显示
            dealLineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            val dataSets: MutableList<ILineDataSet> = java.util.ArrayList<ILineDataSet>()
            dataSets.add(dealLineDataSet)
            // addNewData reads the average dataset at index 1 only when isFutures is true, which
            // matches this condition.
            if (isFutures) {
                dataSets.add(averageLineDataSet)
            }

            val lineData = LineData(dataSets)
            // set data
            binding.lineChart.setData(lineData)

            // Measured only on the first load, after setData has laid out the viewport.
            if (contentWidth == 0f) {
                contentWidth = binding.lineChart.viewPortHandler!!.contentRight() - binding.lineChart.viewPortHandler!!.contentLeft()
            }

            // Fresh data cannot be zoomed past the full view; showBeforeData raises this cap
            // afterwards.
            binding.lineChart.viewPortHandler!!.setMaximumScaleX(1F)

            val barData = BarData(barDataSet)
            binding.barChart.setData(barData)

            val dayAxisValueFormatter =
                IAxisValueFormatter { value: Float, axis: AxisBase? -> formatDateLabel(value, axis) }
            binding.lineChart.xAxis.setValueFormatter(dayAxisValueFormatter)
            binding.barChart.xAxis.setValueFormatter(dayAxisValueFormatter)
            // Zero is shown as "0" followed by the common_hand string; other values go through
            // TransformManager.formatVolume.
            binding.barChart.axisLeft.valueFormatter =
                IAxisValueFormatter { value: Float, axis: AxisBase? ->
                    if (value.toInt() == 0) "0" + context.getString(R.string.common_hand)
                    else TransformManager.formatVolume(value)
                }
            // Runs after both charts have data, so the offsets reflect the labels that are
            // actually drawn.
            syncChartOffsets()
            barDataSet.notifyDataSetChanged()
            post { invalidateAndRefresh(isLoadBefore, isCache) }
        }
        // Position lines and the header are refreshed even when the data is empty. showNewStatus2
        // skips an empty list.
        updatePositionLines(marketEntity)
        showNewStatus2(kLinesBean, false)
    }

    /**
     * isLoadBefore skips the redraw because the caller schedules one. isCache restarts the
     * parser's refresh after cached data has been shown.
     */
    private fun invalidateAndRefresh(isLoadBefore: Boolean, isCache: Boolean) {
        if (!isLoadBefore) {
            binding.lineChart.invalidate()
            binding.barChart.invalidate()
        }
        if (isCache) {
            startRefresh()
        }
    }

    /**
     * 刷新数据
     */
    internal fun addNewData(kLinesBean: KLinesBean) {
        LogUtil.d("9202执行到addNewData mvlog")
        // The last bar bean is removed and the whole new batch appended, mirroring the
        // overwrite-then-append of the point list.
        barDatas.removeAt(barDatas.size - 1)
        barDatas.addAll(kLinesBean.barDatas)
        // 选择分时折线图时才显示波浪线图标
        if (chartType == 0) {
            // 只有一条新数据且最新价未变化时，保持原有状态
            if (kLinesBean.minutesDatas.size == 1) {
                if (minutesDatas[minutesDatas.size - 1].newPrice != kLinesBean.minutesDatas[0].newPrice) {
                    showWave = true
                }
            } else {
                showWave = true
            }
        }
        val minuteData = kLinesBean.minutes
        subLeftYAxis.setAxisMaximum(minuteData.volMax)
        // The dataset indices follow setChartData: the price line is at 0, the average line is at
        // 1, and the bars are at 0 of the bar chart.
        var lineData: LineData = binding.lineChart.data as LineData
        var lineDataSet: LineDataSet = lineData.getDataSetByIndex(0) as LineDataSet
        var averageLineDataSet: LineDataSet? = null
        if (isFutures) {
            averageLineDataSet = lineData.getDataSetByIndex(1) as LineDataSet
        }
        var newMinutesDatas = kLinesBean.minutesDatas
        var barData: BarData = binding.barChart.data as BarData
        var barDataSet: BarDataSet = barData.getDataSetByIndex(0) as BarDataSet
        //成交量、均价线
        minutesDatas[minutesDatas.size - 1] = kLinesBean.minutesDatas[0]
        dateList[dateList.size - 1] = newMinutesDatas[0].time
        var lastDealDataSetEntry = lineDataSet.getEntryForIndex(lineDataSet.getEntryCount() - 1)
        // For a single-item batch, the parser's lastPrice wins when positive, so a quote already
        // applied by updatePrice is not overwritten by the older minute price.
        if (newMinutesDatas.size == 1) {
            if (parser!!.lastPrice > 0f) {
                lastDealDataSetEntry.setY(parser!!.lastPrice)
            } else {
                lastDealDataSetEntry.setY(newMinutesDatas[0].newPrice)
            }
        } else {
            lastDealDataSetEntry.setY(newMinutesDatas[0].newPrice)
        }
        if (averageLineDataSet != null) {
            averageLineDataSet.getEntryForIndex(averageLineDataSet.getEntryCount() - 1)
                .setY(newMinutesDatas[0].avgPrice)
        }
        var lastBarEntry = barDataSet.getEntryForIndex(barDataSet.getEntryCount() - 1) as BarEntry
        lastBarEntry.setY(newMinutesDatas[0].volume)
        lastBarEntry.setData(newMinutesDatas[0].volColor)
        // New x values come from the current entry count, so x keeps matching the list index. Only
        // the final appended point may use the parser's lastPrice.
        for (i in 1 until newMinutesDatas.size) {
            minutesDatas.add(newMinutesDatas[i])
            dateList.add(newMinutesDatas[i].time)
            // 最后一个点优先使用已知的最新价
            if (i == newMinutesDatas.size - 1 && parser!!.lastPrice > 0f) {
                lineDataSet.addEntry(Entry(lineDataSet.getEntryCount().toFloat(), parser!!.lastPrice))
            } else {
                lineDataSet.addEntry(
                    Entry(lineDataSet.getEntryCount().toFloat(), newMinutesDatas[i].newPrice)
                )
            }
            averageLineDataSet?.addEntry(
                Entry(averageLineDataSet.getEntryCount().toFloat(), newMinutesDatas[i].avgPrice)
            )
            barDataSet.addEntry(
                BarEntry(
                    barDataSet.getEntryCount().toFloat(),
                    newMinutesDatas[i].volume,
                    newMinutesDatas[i].volColor
                )
            )
        }
        binding.barChart.notifyDataSetChanged()
        binding.lineChart.notifyDataSetChanged()
        // The redraw is posted after notifyDataSetChanged. The header is then fed from batch[0]
        // because isUpdate is true.
        post { refreshAndHighlightLast() }
        showNewStatus2(kLinesBean, true)
        updatePositionLines(marketEntity)
    }

    /**
     * Redraws both charts. If the user was on the last point before the update, the highlight and
     * volume text move to the new last index.
     */
    private fun refreshAndHighlightLast() {
        binding.lineChart.invalidate()
        binding.barChart.invalidate()
        if (isHighlightLast) {
            binding.barChart.highlightValue((minutesDatas.size - 1).toFloat(), 0)
            binding.lineChart.highlightValue((minutesDatas.size - 1).toFloat(), 0)
            showHighlightVolume(minutesDatas.size - 1)
        }
    }

    /**
     * Does nothing for a null or empty list or when no listener is set. Change is newPrice minus
     * baseValue, and the percentage is cha divided by baseValue. For example, newPrice 105 and
     * baseValue 100 give a change of 5, and a cha of 5 gives 0.05.
     */
    private fun showNewStatus2(kLinesBean: KLinesBean?, isUpdate: Boolean) {
        if (kLinesBean == null) return
        val newMinutesDatas = kLinesBean.minutesDatas
        if (newMinutesDatas == null || newMinutesDatas.isEmpty()) return
        val listener = newDataStatusListener ?: return
        val dataIndex = if (isUpdate) 0 else newMinutesDatas.size - 1
        val latestMinuteData = newMinutesDatas[dataIndex]
        val newPrice = latestMinuteData.newPrice
        val baseValue = latestMinuteData.baseValue
        val change = newPrice - baseValue
        val changePercent = latestMinuteData.cha / baseValue
        listener.showNewStatus(
            latestMinuteData.time,
            newPrice,
            latestMinuteData.avgPrice,
            change,
            changePercent
        )
    }

    /**
     * Both refresh calls delegate to the current parser and do nothing before the first
     * showMinuteView.
     */
    fun startRefresh() {
        parser?.startRefresh()
    }

    fun stopRefresh() {
        parser?.stopRefresh()
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    /**
     * Must be called when the view is discarded, because the listener added in initView stays in
     * the SocketManager singleton until it is removed here.
     */
    fun release() {
        SocketManager.getInstance().removeListener(onCompletedListener)
        if (parser != null) parser!!.release()
    }

    private fun refreshCharts() {
        binding.lineChart.invalidate()
        binding.barChart.invalidate()
    }

    /**
     * Ignores its argument and reads the renderer's last point instead. Margins are set so the
     * wave's centre lands on that point; for example, a point at (200, 80) with radius 10 gives
     * margins of 190 and 70. Chart types other than 0 leave the wave untouched.
     */
    private fun updateWavePosition(position: PointF) {
        if (chartType != 0) return
        if (showWave) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                binding.waveView.getLayoutParams() as ViewGroup.MarginLayoutParams
            wavePoint =
                (binding.lineChart.getRenderer() as LineChartRenderer).getLastPoint()
            layoutParams.leftMargin = (wavePoint.x - waveRadius).toInt()
            layoutParams.topMargin = (wavePoint.y - waveRadius).toInt()
            binding.waveView.setLayoutParams(layoutParams)
            binding.waveView.visibility = VISIBLE
        } else {
            binding.waveView.visibility = GONE
        }
    }

    /**
     * 格式化X轴时间数据
     */
    private fun formatDateLabel(value: Float, axis: AxisBase?): String {
        var label: String? = null
        try {
            if (value > 0) {
                label = dateList[value.toInt() % dateList.size]
            } else {
                label = ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return label!!
    }

    /**
     * 价格超出当前最大涨跌幅时更新最大涨跌幅，并返回true
     */
    private fun updatePriceMax(lastPrice: Float): Boolean {
        if (lastPrice <= 0) return false
        cha = (lastPrice - parser!!.baseValue).toDouble()
        if (Math.abs(cha) > parser!!.permaxmin) {
            permaxmin = Math.abs(cha).toFloat()
            parser!!.setPerMaxMin(permaxmin)
            return true
        }
        return false
    }

    /**
     * Before any data is shown, the quote's high and low only go to the parser. Afterwards a
     * changed positive last price patches the last point and the parser. High and low may widen
     * the range, which sets the right axis to plus and minus permaxmin divided by baseValue; for
     * example, 5 over 100 gives ±0.05, drawn as ±5.00%.
     */
    fun updatePrice(marketEntity: MarketEntity) {
        if (hasData) {
            isLastPriceChanged = false
            val lastDealDataSetEntry = dealLineDataSet.getEntryForIndex(dealLineDataSet.entryCount - 1)
            lastPrice = MathUtil.convertToFloat(marketEntity.last)
            if (lastPrice > 0 && lastPrice != lastDealDataSetEntry.y) {
                isLastPriceChanged = true
                lastDealDataSetEntry.y = lastPrice
                updatePriceMax(lastPrice)
                //通知parser更新最新价
                parser!!.lastPrice = lastPrice
            }
            isHighOrLowPriceChanged = false
            isHighOrLowPriceChanged = updatePriceMax(
                MathUtil.convert2Float(marketEntity.high)
            )
            // The call on the low price sits before the || so it always runs, even when the high
            // price has already widened the range.
            isHighOrLowPriceChanged = updatePriceMax(
                MathUtil.convert2Float(marketEntity.low)
            ) || isHighOrLowPriceChanged
            if (isHighOrLowPriceChanged) {
                val permax = parser!!.permaxmin
                val persent = permax / parser!!.baseValue
                mainRightYAxis.setAxisMaximum(persent)
                mainRightYAxis.setAxisMinimum(-persent)
            }
            if (isLastPriceChanged || isHighOrLowPriceChanged) {
                binding.lineChart.invalidate()
            }
        } else if (parser != null) {
            parser!!.setMaxMinValue(
                MathUtil.convert2Float(marketEntity.high),
                MathUtil.convert2Float(marketEntity.low)
            )
        }
    }


    /**
     * Passes the source chart and the charts paired with it to CoupleChartGestureListener. Single
     * and double taps are forwarded to chartClickListener when one is set; double-tap zoom is
     * disabled on the price chart, so a double tap only reports the click.
     */
    inner class MyChartGestureListener(srcChart: BarLineChartBase<*>?, dstCharts: Array<Chart<*>>?) : CoupleChartGestureListener(srcChart, dstCharts) {
        override fun onChartDoubleTapped(me: MotionEvent) {
            if (chartClickListener != null) {
                chartClickListener?.onDoubleClick()
            }
        }

        override fun onChartSingleTapped(me: MotionEvent) {
            if (chartClickListener != null) {
                chartClickListener?.onSingleClick()
            }
        }

        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
            // 缩放后显示区间
            val visibleCount = binding.lineChart.getVisibleXRange()
            if (pointCount > 0 && beforeDataCount > 0) {
                if (mOnMinuteTitleSelectListener != null) {
                }
            }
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
     * Divides the base of 5 in showBeforeData. Unlisted types use 1.
     */
    private fun getZoomFactor(type: Int): Float {
        return when (type) {
            12 -> 2f
            13 -> 3f
            14 -> 4f
            15 -> 5f
            else -> 1f
        }
    }

    /**
     * Float over integer division. For example, with pointCount 241, this gives 241 / 48 = 5.02.
     */
    private fun calcScaleX(lightItemCount: Float): Float {
        return lightItemCount / (pointCount / 5)
    }

    /**
     * 返回图表类型对应的总点数
     */
    private fun getTotalMinuteCount(productCode: String, chartType: Int): Int {
        val isMinute =
            if (chartType == 0 || chartType == 12 || chartType == 13 ||
                chartType == 14 || chartType == 15
            ) true else false
        if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {
            if (isMinute || chartType == 1) {
                return 1440
            }
        } else {
            if (isMinute) return minuteXAxis?.count ?: (60 * 11)
            if (chartType == 1) {
                //日线显示的总点数
                return 50 * 11
            }
        }
        return 0 //出错了用0表示
    }

    /**
     * Stores the list and redraws the lines straight away for the given instrument.
     */
    fun setPositionDates(positionDates: List<PositionEntity>?,
        marketEntity: MarketEntity?
    ) {
        positionList = positionDates
        updatePositionLines(marketEntity)
    }

    /**
     * All limit lines are removed first, so each call rebuilds the full set. Lines outside the
     * current left-axis range are clamped to its edge, and their label is flipped inward. For
     * example, with the axis from 100 to 110, an average open of 115 draws at 110 with the label
     * below, and 95 draws at 100 with the label above.
     */
    private fun updatePositionLines(marketEntity: MarketEntity?) {
        binding.lineChart.getAxisLeft().removeAllLimitLines()
        if (positionList != null) {
            for (item in positionList!!) {
                if (item.instrumentID == marketEntity!!.instID) {
                    //多空单
                    val longShort = item.posiDirection
                    val avgOpen = item.openPositionAverage
                    val yAxisMax = binding.lineChart.getAxisLeft().getAxisMaximum()
                    val yAxisMix = binding.lineChart.getAxisLeft().getAxisMinimum()
                    val avgOpenValue = avgOpen!!.toFloat()
                    // 超出Y轴范围时把线限制在上下边界
                    val linePosition = if (avgOpenValue >= yAxisMax) {
                        yAxisMax
                    } else {
                        Math.max(avgOpenValue, yAxisMix)
                    }
                    val line = LimitLine(linePosition, "")
                    //持仓手数 总持仓
                    val totalPosition: Int = MathUtil.convert2Int(item.ydPosition) + MathUtil.convert2Int(item.todayPosition)
                    val posiVolStr = String.format("%s手", totalPosition)
                    // Direction "3" and "2" each get their own label text and color. Any other
                    // direction keeps the line with an empty label and default colors.
                    if ("3" == longShort) {
                        line.label = "$avgOpen 空单 $posiVolStr"
                        line.textColor = Color.parseColor("#0B9B61")
                        line.lineColor = Color.parseColor("#0B9B61")
                    } else if ("2" == longShort) {
                        line.label = "$avgOpen 多单 $posiVolStr"
                        line.textColor = Color.parseColor("#ff0000")
                        line.lineColor = Color.parseColor("#ff0000")
                    }
                    line.lineWidth = 0.5f
                    line.isEnabled = true
                    line.enableDashedLine(5f, 5f, 0f)
                    line.labelPosition = if (avgOpenValue >= yAxisMax) {
                        LimitLine.LimitLabelPosition.MIDDLE_BOTTOM
                    } else if (avgOpenValue <= yAxisMix) {
                        LimitLine.LimitLabelPosition.MIDDLE_TOP
                    } else {
                        LimitLine.LimitLabelPosition.MIDDLE
                    }
                    line.textSize = 8f
                    binding.lineChart.axisLeft.addLimitLine(line)
                }
            }
        }
    }

    /**
     * Formats a fraction as a percentage with two decimals, for example 0.0123 as "1.23%" and
     * -0.05 as "-5.00%".
     */
    companion object {
        @JvmStatic
        private fun formatPercent(value: Float, axis: AxisBase?): String {
            return DecimalFormat("#0.00%").format(value.toDouble())
        }
    }
}
