/*
 * Keeps the candlestick bars of one instrument for one chart type, requests them over a shared
 * socket, and turns them into chart data for the candle, volume and indicator panes. init fixes
 * three consecutive screen ids and the request fields. getInitData, getPreviousData and the
 * polling that getNextData starts each set one of those ids on the single M9201Service before
 * sending, and a reply is routed by the id the service reports after parsing. The listener built
 * in init posts matching replies to the main thread. There handleResponse parses them into
 * stockBeans, rebuilds or edits the candle set, drops the cached indicators and publishes through
 * LiveData. Indicator data is built lazily by the getters and kept until clearData, and each reply
 * that reaches a handler writes the bar list to MarketCacheManager, from which initCache can
 * restore it.
 */
package cn.renmetix.ones.pages.market.vm

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.R
import cn.renmetix.ones.chart.charting.components.YAxis
import cn.renmetix.ones.chart.charting.data.BarData
import cn.renmetix.ones.chart.charting.data.BarDataSet
import cn.renmetix.ones.chart.charting.data.BarEntry
import cn.renmetix.ones.chart.charting.data.CandleData
import cn.renmetix.ones.chart.charting.data.CandleDataSet
import cn.renmetix.ones.chart.charting.data.CandleEntry
import cn.renmetix.ones.chart.charting.data.CombinedData
import cn.renmetix.ones.chart.charting.data.Entry
import cn.renmetix.ones.chart.charting.data.LineData
import cn.renmetix.ones.chart.charting.data.LineDataSet
import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet
import cn.renmetix.ones.chart.charting.utils.ViewPortHandler
import cn.renmetix.ones.chart.data.BarBean
import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.chart.utils.KLineUtil
import cn.renmetix.ones.lib.bean.KLineCache
import cn.renmetix.ones.lib.bean.KLineParam
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.StockListBean.StockBean
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.market.bean.PreviousBean
import cn.renmetix.ones.pages.market.listener.RspKLineSucceededListener
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.market.util.ChartUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.quotation.business.M9201Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

/**
 * onCreate must run before init or any request, because both dereference the service that onCreate
 * creates.
 */
class KLineViewModel : BaseViewModel() {
    /**
     * Colors resolved once in onCreate; they stay 0 until then, so chart data built earlier would
     * use color 0.
     */
    private var lineColor1 = 0
    private var lineColor2 = 0
    private var lineColor3 = 0
    private var upColor = 0
    private var downColor = 0
    private var neutralColor = 0

    /**
     * Set by init; the candle value formatter, isSameBar and saveCache all dereference it with !!.
     */
    private var marketEntity: MarketEntity? = null

    /**
     * Receives the bar list after an initial reply.
     */
    var kLinesLiveData = MutableLiveData<KLinesBean?>()

    /**
     * Receives the same KLinesBean again after a polled reply changed or added the newest bars.
     */
    var updatedLiveData = MutableLiveData<KLinesBean>()

    /**
     * Receives the reply size, the full bean and only the newly prepended bars after an
     * older-history reply.
     */
    var previousLiveData = MutableLiveData<PreviousBean>()

    /**
     * Cleared when an initial or older-history reply has fewer than 200 rows, and restored from
     * the cache by initCache.
     */
    private var hasMoreHistory = true

    /**
     * Selects the request period through getKLineParam and the start offset for older pages in
     * handleInitialResponse, and is part of the cache key.
     */
    private var chartType = 0

    /**
     * Built in init, added to SocketManager by requestData and getNextData, removed by stopTask
     * and nulled by release.
     */
    private var completedListener: SocketManager.OnCompletedListener? = null

    // begin position for the next request of older bars
    private var pos = 0

    var hasPrevious = MutableLiveData(true)

    var rspNoMorePrevious = MutableLiveData<Boolean>()

    /**
     * baseScreenId tags every outgoing message and filters incoming ones; the other three are set
     * on the service to tell initial, older-history and polling replies apart, e.g. a base of 5000
     * gives 5000, 5001 and 5002.
     */
    private var baseScreenId = 0
    private var initScreenId = 0
    private var previousScreenId = 0
    private var latestScreenId = 0

    /**
     * refreshFuture is the polling task; isRefreshing stops getNextData from scheduling a second
     * one until stopRefreshNextData; requestFuture is the latest one-shot send.
     */
    private var refreshFuture: ScheduledFuture<*>? = null
    private var isRefreshing: Boolean = false
    private var requestFuture: Future<*>? = null

    /**
     * Given a fresh empty bean by init; after each reply its stockBeans is set to the list held in
     * stockBeans.
     */
    var kLinesBean: KLinesBean? = null
        private set
    private var rspListener: RspKLineSucceededListener? = null
    /**
     * The set the chart draws candles from; handleLatestResponse edits its entries in place rather
     * than rebuilding it.
     */
    var candleDataSet: CandleDataSet? = null
        private set
    var candleData: CandleData? = null
        private set
    /**
     * One service holds the request fields and the last parsed response for all three kinds of
     * request, so each request sets its screen id just before building.
     */
    private var service: M9201Service? = null
    private var kLineParam: KLineParam? = null
    /**
     * Local bars, oldest first, which the handlers append to, prepend to and trim.
     */
    private var stockBeans: ArrayList<StockBean>? = null

    /**
     * Null until a getter builds them, and reset to null by clearData whenever the bars change.
     */
    private var maCombinedData: CombinedData? = null
    private var bollCombinedData: CombinedData? = null
    private var volCombinedData: CombinedData? = null
    private var macdCombinedData: CombinedData? = null

    init {
        // Only replies with exchange code 9201 and this view model's base screen id are handled;
        // other traffic on the shared socket is ignored.
        completedListener = SocketManager.OnCompletedListener { response: ResponseBean ->
            val msgId = response.msgId
            if (msgId.exchCode == 9201 && msgId.screenId == baseScreenId) {
                // Handled on the main thread, where the chart reads the bars, the candles and the
                // indicator caches that a reply changes.
                Handler(Looper.getMainLooper()).post { handleResponse(response.payload) }
            }
        }
    }

    /**
     * Creates the service and resolves the chart colors from the application context.
     */
    override fun onCreate() {
        super.onCreate()
        service = M9201Service()
        lineColor1 = ContextCompat.getColor(AppProvider.provide(), R.color.market_k_line_1)
        lineColor2 = ContextCompat.getColor(AppProvider.provide(), R.color.market_k_line_2)
        lineColor3 = ContextCompat.getColor(AppProvider.provide(), R.color.market_k_line_3)
        upColor = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_up)
        downColor = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_down)
        neutralColor = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_middle)
    }

    /**
     * A send failure is printed and dropped, so no reply arrives and no state changes.
     */
    private fun sendRequest4(request: RequestBean?) {
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops every cached indicator so the next getter call recomputes it from kLinesBean;
     * candleData is kept.
     */
    fun clearData() {
        maCombinedData = null
        bollCombinedData = null
        volCombinedData = null
        macdCombinedData = null
        kdjData = null
        rsiData = null
    }

    fun exception(msg: String) {
        LogUtil.d("\u62a5\u9519:$msg")
    }

    /**
     * Builds the candle set and also stores it in candleDataSet; rising candles are outlined and
     * falling ones filled.
     */
    private fun createCandleData(candleEntries: MutableList<CandleEntry?>?): CandleData {
        val set1 = CandleDataSet(candleEntries, "")
        candleDataSet = set1
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.shadowColor = Color.DKGRAY
        set1.shadowWidth = 0.7f
        set1.increasingColor = upColor
        set1.increasingPaintStyle = Paint.Style.STROKE
        set1.decreasingColor = downColor
        set1.decreasingPaintStyle = Paint.Style.FILL
        set1.neutralColor = neutralColor
        set1.shadowColorSameAsCandle = true

        set1.isHighlightEnabled = true
        set1.setHighlightLineWidth(1f)
        set1.setHighLightColor(ContextCompat.getColor(AppProvider.provide(), R.color.market_high_light))
        // Formats with the instrument's accuracy on each draw, so marketEntity must still be set.
        set1.setValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? ->
            MarketUtil.getFormatRealPriceStr(value, marketEntity!!.accuracy)
        }
        set1.setBarSpace(0.1f)

        val data = CandleData()
        data.addDataSet(candleDataSet)
        return data
    }

    /**
     * Asks from position 0 for periodNum times 200, e.g. periodNum 1 gives 200; requestData first
     * cancels any pending send.
     */
    fun getInitData() {
        service!!.setScreenId(initScreenId)
        requestData(buildRequest(0, kLineParam!!.periodNum * 200))
    }

    /**
     * Polls only once bars are loaded and no poll runs; with isDelay the first poll waits 10,
     * otherwise it starts at once, and later ones follow every 10 in ThreadPoolManager's units.
     */
    fun getNextData(isDelay: Boolean) {
        if (!isRefreshing && stockBeans != null && stockBeans!!.size > 0) {
            isRefreshing = true
            SocketManager.getInstance().addOnCompletedListener(this.completedListener)
            // poll the latest bars periodically
            refreshFuture = ThreadPoolManager.getInstance().scheduleAtFixedRate(
                { requestNextPage() }, if (isDelay) 10 else 0, 10
            )
        }
    }

    /**
     * Asks for the page beginning at pos, the offset kept by the initial and older-history
     * handlers.
     */
    fun getPreviousData() {
        service!!.setScreenId(previousScreenId)
        requestData(buildRequest(pos, kLineParam!!.periodNum * 200))
    }

    /**
     * Synchronized on this instance like handleResponse, so setting the screen id here cannot
     * interleave with parsing a reply.
     */
    @Synchronized
    private fun requestNextPage() {
        service!!.setScreenId(latestScreenId)
        // Polling begins at the date of the newest local bar; getNextData guarantees the list is
        // not empty.
        service!!.request.m_lPageBegin = stockBeans!!.get(stockBeans!!.size - 1).date
        LogUtil.e("kline begindate:" + service!!.request.m_lPageBegin)
        sendRequest4(buildRequest(0, 0))
    }

    /**
     * Writes the begin position and day count into the shared request and serializes it under the
     * base screen id; on failure the exception is printed and null is returned and sent on.
     */
    private fun buildRequest(beginPosition: Int, day: Int): RequestBean? {
        service!!.request.m_lBeginPosition = beginPosition
        service!!.request.m_nDay = day
        LogUtil.e(
            ("kline periodNum:" + kLineParam!!.periodNum + ", "
                    + "period:" + kLineParam!!.period
                    + ", beginPosition:" + kLineParam!!.beginPosition
                    + ", day:" + service!!.request.m_nDay)
        )
        val msgId = MsgID(service!!.exchCode, service!!.type, baseScreenId)
        var requestBean: RequestBean? = null
        try {
            requestBean = RequestBean(service!!.reqMsgToBytes(), msgId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return requestBean
    }

    /**
     * Null sets are skipped, so a line whose entries were empty just doesn't appear.
     */
    private fun createLineData(vararg lineDataSets: LineDataSet?): LineData {
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        for (lineDataSet in lineDataSets) {
            if (lineDataSet != null) {
                dataSets.add(lineDataSet)
            }
        }
        return LineData(dataSets)
    }

    /**
     * An empty list gives null, which createLineData drops; a null list throws at the !!.
     */
    private fun createLineDataSet(entries: MutableList<Entry?>?, color: Int, label: String?): LineDataSet? {
        if (entries!!.size == 0) return null

        val dataSet = LineDataSet(entries, label)
        dataSet.color = color
        dataSet.lineWidth = 1f
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawValues(false)
        dataSet.isHighlightEnabled = false
        dataSet.axisDependency = YAxis.AxisDependency.LEFT

        return dataSet
    }

    /**
     * Puts the three moving-average lines beside the shared candleData; if convertMA does not
     * return exactly three lists, null line data is passed.
     */
    val maData: CombinedData
        get() {
            if (maCombinedData == null) {
                maCombinedData = CombinedData()
                val list = ChartUtil.getMA1()
                val maList = KLineUtil.convertMA(kLinesBean, list, ChartUtil.getMA2(), ChartUtil.getMA3())
                val lineData: LineData? = if (!CollectionUtil.isEmpty(maList) && maList.size == 3) createLineData(
                    createLineDataSet(maList[0], lineColor1, "ma5"),
                    createLineDataSet(maList[1], lineColor2, "ma10"),
                    createLineDataSet(maList[2], lineColor3, "ma20")
                ) else null
                maCombinedData!!.setData(lineData)
                maCombinedData!!.setData(candleData)
            }
            return maCombinedData!!
        }

    val volData: CombinedData
        get() {
            if (volCombinedData == null) {
                volCombinedData = CombinedData()
                val list = kLinesBean!!.stockBeans
                val count = list.size
                val volList = KLineUtil.convertVOL(kLinesBean, ChartUtil.getVOL1(), ChartUtil.getVOL2(), ChartUtil.getVOL3())
                val lineData = createLineData(
                    createLineDataSet(volList[0], lineColor1, "ma5"),
                    createLineDataSet(volList[1], lineColor2, "ma10"),
                    createLineDataSet(volList[2], lineColor3, "ma20")
                )
                val volume: MutableList<BarEntry?> = ArrayList()
                for (i in 0..<count) {
                    val color: Int?
                    color = if (kLinesBean!!.stockBeans[i].upDown >= 0) upColor else downColor
                    // x is the bar index, so each volume bar lines up with its candle at the same
                    // index.
                    volume.add(BarEntry(i.toFloat(), kLinesBean!!.stockBeans[i].volume.toFloat(), color))
                }

                val s = BarDataSet(volume, "\u6210\u4ea4\u91cf")
                s.setHighLightColor(ContextCompat.getColor(AppProvider.provide(), R.color.market_high_light))
                s.setHighLightAlpha(255)
                s.setDrawValues(false)
                val barData = BarData(s)
                barData.setDrawValues(false)
                volCombinedData!!.setData(barData)
                volCombinedData!!.setData(lineData)
            }
            return volCombinedData!!
        }

    /**
     * Puts the middle, upper and lower bands beside the shared candleData; without exactly three
     * lists the line data is null.
     */
    val bollData: CombinedData
        get() {
            if (bollCombinedData == null) {
                val lineBoll = KLineUtil.convertBOLL(kLinesBean, ChartUtil.getBOLLTimeCycle(), ChartUtil.getBOLLWidth())
                val lineData: LineData?
                if (!CollectionUtil.isEmpty(lineBoll) && lineBoll.size == 3) {
                    lineData = createLineData(
                        createLineDataSet(lineBoll[0], lineColor1, "MID"),
                        createLineDataSet(lineBoll[1], lineColor2, "UPPER"),
                        createLineDataSet(lineBoll[2], lineColor3, "LOWER")
                    )
                } else {
                    lineData = null
                }
                bollCombinedData = CombinedData()
                bollCombinedData!!.setData(lineData)
                bollCombinedData!!.setData(candleData)
            }
            return bollCombinedData!!
        }

    /**
     * The first two lists become the DIFF and DEA lines and the third becomes MACD bars; without
     * three lists both line and bar data are null.
     */
    val macdData: CombinedData
        get() {
            if (macdCombinedData == null) {
                macdCombinedData = CombinedData()
                val lineLines = KLineUtil.convertMACD(
                    kLinesBean,
                    ChartUtil.getMACDShortCycle(), ChartUtil.getMACDLongCycle(), ChartUtil.getMACDCycle()
                )
                var lineData: LineData? = null
                var barData: BarData? = null
                if (!CollectionUtil.isEmpty(lineLines) && lineLines.size == 3) {
                    val diff = createLineDataSet(lineLines.get(0) as MutableList<Entry?>, lineColor1, "DIFF")
                    val dea = createLineDataSet(lineLines.get(1) as MutableList<Entry?>, lineColor2, "DEA")
                    lineData = createLineData(diff, dea)
                    // Only DIFF answers highlights, with the horizontal indicator turned off.
                    if (diff != null) {
                        diff.isHighlightEnabled = true
                        diff.setHighLightColor(ContextCompat.getColor(AppProvider.provide(), R.color.market_high_light))
                        diff.setDrawHorizontalHighlightIndicator(false)
                    }
                    val macd = lineLines.get(2) as MutableList<BarEntry?>
                    val bar = BarDataSet(macd, "MACD")
                    barData = BarData(bar)
                    barData.setDrawValues(false)
                    barData.setBarWidth(0.1f)
                }
                macdCombinedData!!.setData(barData)
                macdCombinedData!!.setData(lineData)
            }
            return macdCombinedData!!
        }

    /**
     * If building throws after field is assigned, this call returns null while the partly filled
     * object stays cached and is returned by later calls until clearData.
     */
    var kdjData: CombinedData? = null
        get() {
            try {
                if (field == null) {
                    field = CombinedData()
                    val lineLines = KLineUtil.convertKDJ(kLinesBean, ChartUtil.getKDJRsv(), ChartUtil.getKDJK(), ChartUtil.getKDJD())
                    var lineData: LineData? = null
                    if (!CollectionUtil.isEmpty(lineLines) && lineLines.size == 3) {
                        val kLine = createLineDataSet(lineLines.get(0), lineColor1, "K")
                        lineData = createLineData(
                            kLine,
                            createLineDataSet(lineLines.get(1), lineColor2, "D"),
                            createLineDataSet(lineLines.get(2), lineColor3, "J")
                        )
                        // Only the K line answers highlights, with the horizontal indicator turned
                        // off.
                        if (kLine != null) {
                            kLine.isHighlightEnabled = true
                            kLine.setHighLightColor(ContextCompat.getColor(AppProvider.provide(), R.color.market_high_light))
                            kLine.setDrawHorizontalHighlightIndicator(false)
                        }
                    }
                    field!!.setData(lineData)
                    field!!.setData(BarData())
                }
                return field
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        private set

    /**
     * Built like kdjData, with RSI1 as the only highlightable line; an exception is printed and
     * null returned.
     */
    var rsiData: CombinedData? = null
        get() {
            try {
                if (field == null) {
                    field = CombinedData()
                    val lineLines = KLineUtil.convertRSI(kLinesBean, ChartUtil.getRSI1(), ChartUtil.getRSI2(), ChartUtil.getRSI3())
                    var lineData: LineData? = null
                    if (!CollectionUtil.isEmpty(lineLines) && lineLines.size == 3) {
                        val rsi1: LineDataSet? = createLineDataSet(lineLines.get(0), lineColor1, "RSI1")
                        lineData = createLineData(
                            rsi1,
                            createLineDataSet(lineLines.get(1), lineColor2, "RSI2"),
                            createLineDataSet(lineLines.get(2), lineColor3, "RSI3")
                        )
                        if (rsi1 != null) {
                            rsi1.isHighlightEnabled = true
                            rsi1.setHighLightColor(ContextCompat.getColor(AppProvider.provide(), R.color.market_high_light))
                            rsi1.setDrawHorizontalHighlightIndicator(false)
                        }
                    }
                    field!!.setData(lineData)
                    field!!.setData(BarData())
                }
                return field
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        private set

    /**
     * Must follow onCreate; it resets pos, replaces kLinesBean and writes the instrument code and
     * period into the shared request, but leaves stockBeans as it was.
     */
    fun init(marketEntity: MarketEntity?, chartType: Int) {
        this.marketEntity = marketEntity
        this.chartType = chartType

        baseScreenId = MarketUtil.getKLineScreenId(marketEntity!!.instID, 700, chartType)
        initScreenId = baseScreenId
        // Previous and latest ids are base plus 1 and base plus 2, so neighbouring base ids must
        // be at least 3 apart to stay distinct.
        previousScreenId = baseScreenId + 1
        latestScreenId = previousScreenId + 1

        pos = 0
        kLineParam = service!!.getKLineParam(chartType)

        kLinesBean = KLinesBean()
        service!!.request.m_cCode = marketEntity.instID
        service!!.request.m_nPeriodNum = kLineParam!!.periodNum
        service!!.request.m_cPeriod = kLineParam!!.period

        service!!.setScreenId(baseScreenId)
    }

    /**
     * Needs init first for kLinesBean; restores bars, history flag and pos from the cache,
     * rebuilds the candles and drops the indicator caches.
     */
    fun initCache(kLineCache: KLineCache): KLinesBean? {
        kLinesBean!!.stockBeans = kLineCache.stockBeans
        stockBeans = kLineCache.stockBeans
        hasMoreHistory = kLineCache.isHasMoreHistory()
        pos = kLineCache.pos

        val candles: MutableList<CandleEntry?> = ArrayList()
        for (i in 0..<stockBeans!!.size) {
            val bean = stockBeans!!.get(i)
            candles.add(CandleEntry(i.toFloat(), bean.high, bean.low, bean.open, bean.close))
        }
        candleData = createCandleData(candles)
        clearData()
        return kLinesBean
    }

    fun isHasMoreHistory(): Boolean {
        return hasMoreHistory
    }

    /**
     * Removes the listener and cancels the pending send before adding the listener again and
     * submitting.
     */
    private fun requestData(requestBean: RequestBean?) {
        stopTask()

        SocketManager.getInstance().addOnCompletedListener(this.completedListener)
        sumbit(requestBean)
    }

    /**
     * Sends on a ThreadPoolManager worker and keeps the future so removeTask can cancel it.
     */
    private fun sumbit(requestBean: RequestBean?) {
        requestFuture = ThreadPoolManager.getInstance().sumbit { sendRequest4(requestBean) }
    }

    fun removeTask() {
        ThreadPoolManager.getInstance().removeTask(requestFuture)
    }

    /**
     * Replaces all local bars with the reply, rebuilds the candles from index 0, then publishes
     * and caches.
     */
    private fun handleInitialResponse() {
        val total = service!!.response.hlm_result.size()
        // fewer than one full page means no older bars are left
        if (total < 200) hasMoreHistory = false

        val vHlmResult = service!!.response.hlm_result
        // With 200 rows, chart type 2 gives 198, types 3 and 4 give 200, and any other type gives
        // 199 whatever the row count.
        pos = if (chartType == 2) total - 2
        else if (chartType == 3 || chartType == 4) total
        else 199

        logResult(vHlmResult)

        this.stockBeans = parseStockBeans(vHlmResult, total)
        kLinesBean!!.stockBeans = stockBeans

        val candles: MutableList<CandleEntry?> = ArrayList()
        for (i in kLinesBean!!.stockBeans.indices) {
            val bean = kLinesBean!!.stockBeans.get(i)
            candles.add(CandleEntry(i.toFloat(), bean.high, bean.low, bean.open, bean.close))
        }
        candleData = createCandleData(candles)
        clearData()

        postKLines(kLinesBean!!)
        saveCache()
    }

    /**
     * For each received bar, the local bars are searched from newest back for the same date; the
     * first match at local index j decides the update and ends the search, and a reply with no
     * matching date changes nothing.
     */
    private fun handleLatestResponse() {
        val size = service!!.response.hlm_result.size()
        val vHlmResult = service!!.response.hlm_result

        logResult(vHlmResult)

        val stockBeans = parseStockBeans(vHlmResult, size)
        // stop at the first received bar whose date is already held locally
        outer@ for (i in 0..<size) {
            for (j in this.stockBeans!!.size - 1 downTo 0) {
                if (stockBeans[i].date == this.stockBeans!!.get(j).date) {
                    // A one-bar reply that differs from the local bar replaces the bars from j on
                    // and rewrites candle j's prices; a one-bar reply equal to it posts nothing.
                    if (size == 1 && !isSameBar(stockBeans[i], this.stockBeans!!.get(j))) {
                        this.stockBeans!!.removeAll(
                            this.stockBeans!!.subList(
                                j,
                                this.stockBeans!!.size
                            )
                        )
                        this.stockBeans!!.addAll(stockBeans)
                        kLinesBean!!.stockBeans = this.stockBeans

                        // Candle entries use bar indices as x, so entry j is the candle of the bar
                        // being replaced.
                        val entry = candleDataSet!!.getEntryForIndex(j) as CandleEntry
                        entry.open = stockBeans[i].open
                        entry.close = stockBeans[i].close
                        entry.high = stockBeans[i].high
                        entry.low = stockBeans[i].low

                        rebuildChartData()
                        postUpdatedKLines(kLinesBean!!)
                        break@outer
                    }
                    // Example: local dates D8, D9, D10 and reply D10, D11 give j at D10; the list
                    // becomes D8, D9, D10, D11 and two candles are added.
                    if (size > 1) {
                        this.stockBeans!!.removeAll(
                            this.stockBeans!!.subList(
                                j,
                                this.stockBeans!!.size
                            )
                        )
                        this.stockBeans!!.addAll(stockBeans)
                        kLinesBean!!.stockBeans = this.stockBeans

                        // Candles from the last one down to j are removed so their positions match
                        // the truncated bar list.
                        if (j <= candleDataSet!!.getEntryCount() - 1) {
                            for (k in candleDataSet!!.getEntryCount() - 1 downTo j) {
                                candleDataSet!!.removeEntry(k)
                            }
                        }
                        // New candles continue from the remaining count, which equals j when
                        // candles and bars had the same length.
                        val count = candleDataSet!!.getEntryCount()
                        for (k in stockBeans.indices) {
                            candleDataSet!!.addEntry(
                                CandleEntry(
                                    (count + k).toFloat(),
                                    stockBeans[k].high, stockBeans[k].low, stockBeans[k].open, stockBeans[k].close
                                )
                            )
                        }
                        rebuildChartData()
                        postUpdatedKLines(kLinesBean!!)
                    }
                    break@outer
                }
            }
        }

        saveCache()
    }

    /**
     * Prepends older bars when the page overlaps the first local bar; otherwise nothing is
     * prepended or posted, but pos and hasMoreHistory still change and the cache is saved.
     */
    private fun handlePreviousResponse() {
        val total = service!!.response.hlm_result.size()
        // fewer than one full page means no older bars are left
        if (total < 200) hasMoreHistory = false

        val vHlmResult = service!!.response.hlm_result
        // The overlapping bar is counted once, e.g. pos 199 plus a 200-row reply gives 398.
        pos += (total - 1)

        logResult(vHlmResult)

        // the last received bar overlaps the first local one, so it is left out
        if (stockBeans!!.get(0).date == vHlmResult.get(total - 1).get("m_lDate")) {
            // This local list shadows the field and holds only the new older bars, which
            // PreviousBean carries beside the full bean.
            val stockBeans = parseStockBeans(vHlmResult, total - 1)
            this.stockBeans!!.addAll(0, stockBeans)
            kLinesBean!!.stockBeans = this.stockBeans

            val candles: MutableList<CandleEntry?> = ArrayList()
            val times: MutableList<String?> = ArrayList()
            val data: MutableList<BarBean?> = ArrayList()

            for (i in kLinesBean!!.stockBeans.indices) {
                val barBean = kLinesBean!!.stockBeans.get(i)
                val bean = BarBean()
                bean.volume = barBean.volume.toFloat()
                candles.add(
                    CandleEntry(
                        i.toFloat(),
                        barBean.high,
                        barBean.low,
                        barBean.open,
                        barBean.close
                    )
                )
                times.add(barBean.date)
                if (barBean.upDown >= 0) {
                    bean.volColor = upColor
                } else {
                    bean.volColor = downColor
                }
                data.add(bean)
            }
            clearData()

            postPreviousKLines(PreviousBean(total, kLinesBean, stockBeans))
        }

        saveCache()
    }

    /**
     * Parses into the shared service and routes by the screen id the service reports; exceptions
     * are printed and swallowed.
     */
    @Synchronized
    fun handleResponse(content: ByteArray?) {
        try {
            service!!.parseRspMsg(content)
            if (service!!.isRspSucceed) {
                // A screen id of -1 and an empty result both end here without touching bars or
                // cache.
                if (service!!.getScreenId() == -1) {
                    return
                }

                if (service!!.response.hlm_result.size() == 0) {
                    return
                }

                // Ids that match none of the three also fall through without any change.
                if (service!!.getScreenId() == initScreenId) {
                    handleInitialResponse()
                } else if (service!!.getScreenId() == previousScreenId) {
                    handlePreviousResponse()
                } else if (service!!.getScreenId() == latestScreenId) {
                    handleLatestResponse()
                }
            } else {
                // A failed reply only logs the response message with a fixed prefix.
                LogUtil.d("\u9519\u8bef:" + service!!.response.rsp_msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * postValue hands the value to observers on the main thread, and several posts before dispatch
     * deliver only the last.
     */
    private fun postUpdatedKLines(kLinesBean: KLinesBean?) {
        updatedLiveData.postValue(kLinesBean)
    }

    private fun postPreviousKLines(bean: PreviousBean?) {
        previousLiveData.postValue(bean)
    }

    private fun postKLines(kLinesBean: KLinesBean?) {
        kLinesLiveData.postValue(kLinesBean)
    }

    /**
     * Stores the bars, history flag and pos under the instrument id and chart type, the key
     * initCache's caller reads back.
     */
    private fun saveCache() {
        val cache = KLineCache()
        val cacheBeans: MutableList<StockBean> = ArrayList()
        cacheBeans.addAll(stockBeans!!)
        cache.stockBeans = stockBeans
        cache.setHasMoreHistory(hasMoreHistory)
        cache.pos = pos

        MarketCacheManager.setKLineData(marketEntity!!.instID!!, chartType, cache)
    }

    fun setRspSucceededListener(rspSucceededListener: RspKLineSucceededListener?) {
        this.rspListener = rspSucceededListener
    }

    /**
     * Polling replies also come through this listener, so after this they are ignored until
     * requestData or getNextData adds it again.
     */
    fun stopTask() {
        SocketManager.getInstance().removeListener(this.completedListener)
        removeTask()
    }

    /**
     * Clears the flag before cancelling so getNextData can start a new poll afterwards.
     */
    fun stopRefreshNextData() {
        isRefreshing = false
        ThreadPoolManager.getInstance().removeTask(refreshFuture)
    }

    /**
     * Stops polling and sending, then drops the listener so no later reply reaches handleResponse
     * through it.
     */
    fun release() {
        stopRefreshNextData()
        stopTask()
        completedListener = null
    }

    /**
     * Reads rows 0 until total, so passing total - 1 skips the last row; an empty or missing
     * numeric field becomes 0, and the date is taken as it is.
     */
    private fun parseStockBeans(result: HashtableMsg, total: Int): ArrayList<StockBean> {
        val stockBeans = ArrayList<StockBean>()
        for (i in 0..<total) {
            val bean = StockBean()
            bean.open =
                (if (TextUtils.isEmpty(result.get(i).get("m_lOpenPrice") as CharSequence?)) "0" else result.get(i)
                    .get("m_lOpenPrice") as String?)!!.toFloat()
            bean.high =
                (if (TextUtils.isEmpty(result.get(i).get("m_lMaxPrice") as CharSequence?)) "0" else result.get(i)
                    .get("m_lMaxPrice") as String?)!!.toFloat()
            bean.low =
                (if (TextUtils.isEmpty(result.get(i).get("m_lMinPrice") as CharSequence?)) "0" else result.get(i)
                    .get("m_lMinPrice") as String?)!!.toFloat()
            bean.close =
                (if (TextUtils.isEmpty(result.get(i).get("m_lClosePrice") as CharSequence?)) "0" else result.get(i)
                    .get("m_lClosePrice") as String?)!!.toFloat()
            // Volume uses toInt and money toLong, so a value beyond their range or with a decimal
            // point throws.
            bean.volume =
                (if (TextUtils.isEmpty(result.get(i).get("m_lTotal") as CharSequence?)) "0" else result.get(i)
                    .get("m_lTotal") as String?)!!.toInt()
            bean.money =
                (if (TextUtils.isEmpty(result.get(i).get("m_lMoney") as CharSequence?)) "0" else result.get(i)
                    .get("m_lMoney") as String?)!!.toLong()
            bean.date = result.get(i).get("m_lDate") as String?
            bean.upDown =
                (if (TextUtils.isEmpty(result.get(i).get("m_lUpdown") as CharSequence?)) "0" else result.get(i)
                    .get("m_lUpdown") as String?)!!.toFloat()
            bean.upDownRate =
                (if (TextUtils.isEmpty(result.get(i).get("m_lUpdownRate") as CharSequence?)) "0" else result.get(i)
                    .get("m_lUpdownRate") as String?)!!.toFloat()
            stockBeans.add(bean)
        }
        return stockBeans
    }

    /**
     * Builds candles, dates and colored volume beans in local lists, then calls clearData so every
     * indicator getter recomputes from the updated kLinesBean.
     */
    private fun rebuildChartData() {
        val candles: MutableList<CandleEntry?> = ArrayList()
        val times: MutableList<String?> = ArrayList()
        val data: MutableList<BarBean?> = ArrayList()

        for (i in kLinesBean!!.stockBeans.indices) {
            val barBean = kLinesBean!!.stockBeans.get(i)
            val bean = BarBean()
            // The bar's Int volume, as the Float the volume bars hold.
            bean.volume = barBean.volume.toFloat()
            candles.add(
                CandleEntry(
                    i.toFloat(),
                    barBean.high,
                    barBean.low,
                    barBean.open,
                    barBean.close
                )
            )
            times.add(barBean.date)
            if (barBean.upDown >= 0) {
                bean.volColor = upColor
            } else {
                bean.volColor = downColor
            }
            data.add(bean)
        }

        clearData()
    }

    /**
     * With 5 rows it logs rows 0, 1, 3 and 4; with 3 rows or fewer it logs every row.
     */
    private fun logResult(vHlmResult: HashtableMsg?) {
        if (vHlmResult != null) {
            val total = vHlmResult.size()
            for (i in 0..<total) {
                // only the first two and the last two dates
                if (i < 2 || i > total - 3) {
                    LogUtil.e("kline data " + i + ":" + (vHlmResult.get(i).get("m_lDate") as String?))
                }
            }
        }
    }

    /**
     * Compares two bars by their formatted prices and their volume.
     */
    private fun isSameBar(bean1: StockBean, bean2: StockBean): Boolean {
        // Prices are compared after formatting to the instrument's accuracy, so differences below
        // that precision count as equal.
        return MarketUtil.getFormatRealPriceStr(bean1.high, marketEntity!!.accuracy) == MarketUtil.getFormatRealPriceStr(
            bean2.high,
            marketEntity!!.accuracy
        ) &&
                MarketUtil.getFormatRealPriceStr(bean1.low, marketEntity!!.accuracy) == MarketUtil.getFormatRealPriceStr(
            bean2.low,
            marketEntity!!.accuracy
        ) &&
                MarketUtil.getFormatRealPriceStr(bean1.open, marketEntity!!.accuracy) == MarketUtil.getFormatRealPriceStr(
            bean2.open,
            marketEntity!!.accuracy
        ) &&
                MarketUtil.getFormatRealPriceStr(bean1.close, marketEntity!!.accuracy) == MarketUtil.getFormatRealPriceStr(
            bean2.close,
            marketEntity!!.accuracy
        ) &&
                bean1.volume == bean2.volume
    }
}
