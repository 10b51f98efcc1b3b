/*
 * Loads candlestick history for one instrument and chart period, merges later pages into it, and
 * turns it into chart data with indicator overlays. Each request is built by writing fields of the
 * shared M9201Service request and is sent on a thread-pool task through SocketManager. The
 * OnCompleted listener hands matching replies to onResponse on another pool task. onResponse
 * routes each reply by the service's screen id to handleInitData, handlePreviousData or
 * handleNextData. Those handlers update stockBeanList, klinesBean and the candle set, notify the
 * RspSucceededListener and save to MarketCacheManager. The indicator getters build their
 * CombinedData lazily and keep it until clearData runs, which each path that changes the bars
 * triggers.
 */
package cn.renmetix.ones.pages.market.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.charting.components.YAxis;
import cn.renmetix.ones.chart.charting.data.BarData;
import cn.renmetix.ones.chart.charting.data.BarDataSet;
import cn.renmetix.ones.chart.charting.data.BarEntry;
import cn.renmetix.ones.chart.charting.data.CandleData;
import cn.renmetix.ones.chart.charting.data.CandleDataSet;
import cn.renmetix.ones.chart.charting.data.CandleEntry;
import cn.renmetix.ones.chart.charting.data.CombinedData;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.data.LineData;
import cn.renmetix.ones.chart.charting.data.LineDataSet;
import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet;
import cn.renmetix.ones.chart.charting.utils.ViewPortHandler;
import cn.renmetix.ones.chart.data.BarBean;
import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.chart.utils.KLineUtil;
import cn.renmetix.ones.lib.bean.KLineCache;
import cn.renmetix.ones.lib.bean.KLineParam;
import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.bean.StockListBean.StockBean;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.pages.market.manage.MarketCacheManager;
import cn.renmetix.ones.pages.market.util.ChartUtil;
import cn.renmetix.ones.pages.market.util.MarketUtil;
import cn.renmetix.ones.quotation.business.M9201Service;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.SocketManager;
import cn.renmetix.ones.quotation.socket.ThreadPoolManager;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.socket.bean.ResponseBean;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public class KLineParser {

    /**
     * Callbacks run inside the pool task that runs onResponse, after a reply has been merged into
     * the bar list; nothing is called while the listener field is null.
     */
    public interface RspSucceededListener {
        void initData(KLinesBean klinesBean);

        /**
         * size is the raw row count of the reply, including the overlapping last row, while
         * stockBeans holds only the size - 1 bars that were prepended.
         */
        void addPreviousData(int size, KLinesBean klinesBean, ArrayList<StockBean> stockBeans);

        void addNextData(KLinesBean klinesBean);
    }

    /**
     * Accepts only replies whose message id has exchange code 9201 and the screen id fixed in the
     * constructor. buildRequest stamps that id on every request, so init, previous and next
     * replies all pass here and are told apart later in onResponse.
     */
    public class OnCompleted implements SocketManager.OnCompletedListener {
        private OnCompleted() {}

        @Override
        public void completed(final ResponseBean responseBean) {
            if (responseBean.msgId.exchCode == 9201
                    && responseBean.msgId.screenId == screenId) {
                // Parsing leaves the socket callback for a pool task; onResponse is synchronized,
                // so overlapping replies are handled one after another.
                ThreadPoolManager.getInstance().sumbit(() -> {
                    onResponse(responseBean.payload);
                });
            }
        }
    }

    public Context context;
    public M9201Service service;
    public MarketEntity marketEntity;
    public KLineParam klineParam; // K线配置信息
    public KLinesBean klinesBean;// K线图数据
    public CandleData candleData; // K线数据
    public CombinedData maData;
    public CombinedData bollData;
    public CombinedData volData;
    public CombinedData macdData;
    public CombinedData kdjData;
    public CombinedData rsiData;

    public int lineColor1, lineColor2, lineColor3;
    /**
     * Assigned only in the constructor. The three ids below are consecutive: initScreenId equals
     * it, previousScreenId is one more and nextScreenId two more.
     */
    public int screenId; // 当前接口ID
    public int initScreenId; // 初始化的接口ID
    public int previousScreenId; // 更多数据接口ID
    public int nextScreenId; // 更多数据接口ID
    /**
     * Passed to MarketUtil and getKLineParam. handleInitData treats the values 2, 3 and 4
     * specially when it sets pos, and saveCache uses it as part of the cache key.
     */
    public int screenType;

    /**
     * Page size in bars. Init and previous requests ask for periodNum * 200, and a reply with
     * fewer than 200 rows marks the end of history.
     */
    private static final int TIME_CACHE_MAX_SIZE = 200;// TIME缓存大小
    /**
     * Set to false when an init or previous reply is short; only initCache can set it back from a
     * saved cache.
     */
    public boolean hasMoreHistory = true;

    /**
     * Bar list that previous-data replies are prepended to and next-data replies are cut and
     * appended at the end; klinesBean.stockBeans is pointed at it after each change.
     */
    public ArrayList<StockBean> stockBeanList;
    /**
     * Begin position for the next getPreviousData request. It is set from the init reply and
     * advanced by size - 1 for each previous reply.
     */
    public int pos;

    public RspSucceededListener listener;
    public int increasingColor;
    public int decreasingColor;
    public int neutralColor;

    /**
     * Set by the latest createCandleData; handleNextData edits, removes and adds its entries
     * directly instead of building new CandleData.
     */
    public CandleDataSet candleDataSet;

    /**
     * True from getNextData until stopRefreshNextData, so only one repeating next-data task is
     * scheduled at a time.
     */
    public boolean nextDataRunning;
    /**
     * Repeating loadNextPage task, cancelled through ThreadPoolManager.removeTask.
     */
    public ScheduledFuture refreshFuture;
    /**
     * One-shot send task from submitRequest, dropped by removeTask before each new request.
     */
    public Future requestFuture;


    /**
     * Derives the three screen ids from the instrument id, the constant 700 and screenType. It
     * then preloads the service request with the instrument code and the period settings from
     * getKLineParam. The begin position and day count are filled in later by buildRequest.
     */
    public KLineParser(Context context, MarketEntity marketEntity, int increasingColor, int decreasingColor, int neutralColor, int screenType) {
        super();

        this.context = context;
        this.marketEntity = marketEntity;
        this.increasingColor = increasingColor;
        this.decreasingColor = decreasingColor;
        this.neutralColor = neutralColor;

        lineColor1 = ContextCompat.getColor(this.context, R.color.market_k_line_1);
        lineColor2 = ContextCompat.getColor(this.context, R.color.market_k_line_2);
        lineColor3 = ContextCompat.getColor(this.context, R.color.market_k_line_3);

        service = new M9201Service();
        this.screenType = screenType;
        screenId = MarketUtil.getKLineScreenId(marketEntity.instID, 700, this.screenType);
        initScreenId = screenId;
        // If getKLineScreenId returns N, init replies are routed under N, previous under N + 1 and
        // next under N + 2.
        previousScreenId = initScreenId + 1;
        nextScreenId = previousScreenId + 1;
        klineParam = service.getKLineParam(this.screenType);
        klinesBean = new KLinesBean();
        service.request.m_cCode = marketEntity.instID;
        service.request.m_nPeriodNum = klineParam.periodNum;
        service.request.m_cPeriod = klineParam.period;
        service.setScreenId(screenId);
    }

    /**
     * Only the indicator overlays are dropped, so each getter rebuilds on its next call;
     * candleData and candleDataSet stay.
     */
    public void clearData() {
        maData = null;
        bollData = null;
        volData = null;
        macdData = null;
        kdjData = null;
        rsiData = null;
    }

    /**
     * Writes the begin position and day count into the shared service request, so a caller must
     * set the service screen id and any page fields before calling. The message id always carries
     * the constructor's screenId. Returns null when serialising throws, and the request fields
     * stay changed either way.
     */
    public final RequestBean buildRequest(int position, int day) {
        service.request.m_lBeginPosition = position;
        service.request.m_nDay = day;
        LogUtil.e("kline periodNum:" + this.klineParam.periodNum + ", period:"
                + this.klineParam.period + ", beginPosition:" + this.klineParam.beginPosition + ", day:" + service.request.m_nDay);
        MsgID msgId = new MsgID(service.getExchCode(), service.getType(), screenId);
        RequestBean requestBean = null;
        try {
            requestBean = new RequestBean(service.reqMsgToBytes(), msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBean;
    }

    private void doSendRequest(RequestBean requestBean) {
        sendRequest2(requestBean);
    }

    /**
     * Also replaces the candleDataSet field that handleNextData edits later. Rising candles are
     * drawn hollow and falling ones filled, wicks take the candle colour, and any value labels go
     * through formatPrice.
     */
    public final CandleData createCandleData(List<CandleEntry> entries) {
        candleDataSet = new CandleDataSet(entries, "");
        candleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        candleDataSet.setDrawIcons(false);
        candleDataSet.setDrawValues(false);
        candleDataSet.setShadowColor(Color.DKGRAY);
        candleDataSet.setShadowWidth(0.7F);
        candleDataSet.setIncreasingColor(increasingColor);
        candleDataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
        candleDataSet.setDecreasingColor(decreasingColor);
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setNeutralColor(neutralColor);
        candleDataSet.setShadowColorSameAsCandle(true);
        candleDataSet.setHighlightEnabled(true);
        candleDataSet.setHighlightLineWidth(1f);
        candleDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.market_high_light));
        candleDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatPrice(value, entry, dataSetIndex, viewPortHandler));
        candleDataSet.setBarSpace(0.1F);

        CandleData candleData = new CandleData();
        candleData.addDataSet(candleDataSet);
        return candleData;
    }

    /**
     * Formats with the instrument's accuracy; entry, dataSetIndex and viewPortHandler are ignored
     * and only match the formatter signature.
     */
    private String formatPrice(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        return MarketUtil.getFormatRealPriceStr(value, marketEntity.accuracy);
    }

    /**
     * Null sets are skipped, so an indicator series with no entries simply has no line; if every
     * set is null the LineData is empty.
     */
    public final LineData createLineData(LineDataSet... dataSets) {
        List<ILineDataSet> sets = new ArrayList<>();

        for (int i = 0; i < dataSets.length; i++) {

            LineDataSet dataSet = dataSets[i];
            if (dataSet != null) {
                sets.add(dataSet);
            }
        }

        return new LineData(sets);
    }

    /**
     * Returns null for an empty entry list rather than an empty set, which createLineData relies
     * on to drop it. Lines have no circles, values or highlight, and they use the left axis.
     */
    public final LineDataSet createLineDataSet(List<Entry> entries, int color, String label) {
        if (entries.size() == 0) {
            return null;
        }

        LineDataSet dataSet = new LineDataSet(entries, label);

        dataSet.setColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        return dataSet;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public CandleDataSet getCandleDataSet() {
        return candleDataSet;
    }

    public KLinesBean getKLinesBean() {
        return klinesBean;
    }

    /**
     * Built once from klinesBean with the periods from ChartUtil and cached until clearData. If
     * convertMA does not return exactly three series, the line data is null and only candleData is
     * set on the combined data.
     */
    public CombinedData getMaData() {
        if (maData == null) {
            maData = new CombinedData();

            List<List<Entry>> result = KLineUtil.convertMA(klinesBean, ChartUtil.getMA1(), ChartUtil.getMA2(), ChartUtil.getMA3());
            LineData lineData = null;

            if (CollectionUtil.isEmpty(result) || result.size() != 3) {
                lineData = null;
            } else {
                LineDataSet lineDataSet1 = createLineDataSet(result.get(0), lineColor1, "ma5");
                LineDataSet lineDataSet2 = createLineDataSet(result.get(1), lineColor2, "ma10");
                LineDataSet lineDataSet3 = createLineDataSet(result.get(2), lineColor3, "ma20");
                lineData = createLineData(lineDataSet1, lineDataSet2, lineDataSet3);
            }

            maData.setData(lineData);
            maData.setData(candleData);
        }

        return maData;
    }

    /**
     * Middle, upper and lower bands use the cycle and width from ChartUtil and are drawn over the
     * same candleData. A result without exactly three series leaves only the candles.
     */
    public CombinedData getBollData() {
        if (bollData == null) {
            List<List<Entry>> result = KLineUtil.convertBOLL(klinesBean, ChartUtil.getBOLLTimeCycle(), ChartUtil.getBOLLWidth());
            LineData lineData = null;

            if (CollectionUtil.isEmpty(result) || result.size() != 3) {
                lineData = null;
            } else {
                LineDataSet lineDataSet1 = createLineDataSet(result.get(0), lineColor1, "MID");
                LineDataSet lineDataSet2 = createLineDataSet(result.get(1), lineColor2, "UPPER");
                LineDataSet lineDataSet3 = createLineDataSet(result.get(2), lineColor3, "LOWER");
                lineData = createLineData(lineDataSet1, lineDataSet2, lineDataSet3);
            }

            bollData = new CombinedData();
            bollData.setData(lineData);
            bollData.setData(candleData);
        }

        return bollData;
    }

    /**
     * Pairs volume bars with three moving-average lines of volume. Bar i uses x = i, the same
     * index as candle i, so the volume pane lines up with the price pane.
     */
    public CombinedData getVolData() {
        if (volData == null) {
            volData = new CombinedData();
            int size = klinesBean.stockBeans.size();

            List<List<Entry>> result = KLineUtil.convertVOL(klinesBean, ChartUtil.getVOL1(), ChartUtil.getVOL2(), ChartUtil.getVOL3());
            LineData lineData = null;
            LineDataSet lineDataSet1 = createLineDataSet(result.get(0), lineColor1, "ma5");
            LineDataSet lineDataSet2 = createLineDataSet(result.get(1), lineColor2, "ma10");
            LineDataSet lineDataSet3 = createLineDataSet(result.get(2), lineColor3, "ma20");
            lineData = createLineData(lineDataSet1, lineDataSet2, lineDataSet3);

            List<BarEntry> barEntries = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                // A bar with upDown exactly 0 counts as rising; for example upDown 0 and volume
                // 500 gives a bar of height 500 in increasingColor.
                barEntries.add(new BarEntry(i, klinesBean.stockBeans.get(i).volume, klinesBean.stockBeans.get(i).upDown >= 0 ? increasingColor : decreasingColor));
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, "成交量");
            barDataSet.setHighLightColor(ContextCompat.getColor(this.context, R.color.market_high_light));
            barDataSet.setHighLightAlpha(255);
            barDataSet.setDrawValues(false);
            BarData barData = new BarData(barDataSet);
            barData.setDrawValues(false);
            volData.setData(barData);
            volData.setData(lineData);
        }

        return volData;
    }

    /**
     * convertMACD returns an untyped list. Its first two elements become the DIFF and DEA lines,
     * and the third is used directly as the histogram's bar entries. Only the DIFF line joins in
     * highlighting, with the horizontal indicator off, so a tap shows only a vertical line.
     */
    public CombinedData getMacdData() {
        if (macdData == null) {
            macdData = new CombinedData();
            List klineData = KLineUtil.convertMACD(klinesBean, ChartUtil.getMACDShortCycle(), ChartUtil.getMACDLongCycle(), ChartUtil.getMACDCycle());
            LineData lineData = null;
            BarData barData = null;

            if (CollectionUtil.isEmpty(klineData) || klineData.size() != 3) {
                lineData = null;
                barData = null;
            } else {
                LineDataSet lineDataSet1 = createLineDataSet((List) klineData.get(0), lineColor1, "DIFF");
                LineDataSet lineDataSet2 = createLineDataSet((List) klineData.get(1), lineColor2, "DEA");
                lineData = createLineData(lineDataSet1, lineDataSet2);

                if (lineDataSet1 != null) {
                    lineDataSet1.setHighlightEnabled(true);
                    lineDataSet1.setHighLightColor(ContextCompat.getColor(context, R.color.market_high_light));
                    lineDataSet1.setDrawHorizontalHighlightIndicator(false);
                }

                BarDataSet barDataSet = new BarDataSet((List) klineData.get(2), "MACD");

                barData = new BarData(barDataSet);
                barData.setDrawValues(false);
                barData.setBarWidth(0.1F);
            }

            macdData.setData(barData);
            macdData.setData(lineData);
        }

        return macdData;
    }

    /**
     * Same pattern as the MA overlay with K, D and J lines, plus an empty BarData alongside them.
     * Any exception is printed and the method returns null, so callers must handle null.
     */
    public CombinedData getKdjData() {
        try {
            if (kdjData == null) {
                kdjData = new CombinedData();
                List<List<Entry>> klineData = KLineUtil.convertKDJ(klinesBean, ChartUtil.getKDJRsv(), ChartUtil.getKDJK(), ChartUtil.getKDJD());
                LineData lineData = null;

                if (CollectionUtil.isEmpty(klineData) || klineData.size() != 3) {
                    lineData = null;
                } else {
                    LineDataSet lineDataSet1 = createLineDataSet(klineData.get(0), lineColor1, "K");
                    LineDataSet lineDataSet2 = createLineDataSet(klineData.get(1), lineColor2, "D");
                    LineDataSet lineDataSet3 = createLineDataSet(klineData.get(2), lineColor3, "J");
                    lineData = createLineData(lineDataSet1, lineDataSet2, lineDataSet3);

                    if (lineDataSet1 != null) {
                        lineDataSet1.setHighlightEnabled(true);
                        lineDataSet1.setHighLightColor(ContextCompat.getColor(context, R.color.market_high_light));
                        lineDataSet1.setDrawHorizontalHighlightIndicator(false);
                    }
                }

                kdjData.setData(lineData);
                kdjData.setData(new BarData());
            }

            return kdjData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds RSI1 to RSI3 lines with the periods from ChartUtil. As in getKdjData, an exception
     * gives null, and only the first line can be highlighted.
     */
    public CombinedData getRsiData() {
        try {
            if (rsiData == null) {
                rsiData = new CombinedData();
                List<List<Entry>> klineData = KLineUtil.convertRSI(klinesBean, ChartUtil.getRSI1(), ChartUtil.getRSI2(), ChartUtil.getRSI3());
                LineData lineData = null;

                if (CollectionUtil.isEmpty(klineData) || klineData.size() != 3) {
                    lineData = null;
                } else {
                    LineDataSet lineDataSet1 = createLineDataSet(klineData.get(0), lineColor1, "RSI1");
                    LineDataSet lineDataSet2 = createLineDataSet(klineData.get(1), lineColor2, "RSI2");
                    LineDataSet lineDataSet3 = createLineDataSet(klineData.get(2), lineColor3, "RSI3");
                    lineData = createLineData(lineDataSet1, lineDataSet2, lineDataSet3);

                    if (lineDataSet1 != null) {
                        lineDataSet1.setHighlightEnabled(true);
                        lineDataSet1.setHighLightColor(ContextCompat.getColor(context, R.color.market_high_light));
                        lineDataSet1.setDrawHorizontalHighlightIndicator(false);
                    }
                }

                rsiData.setData(lineData);
                rsiData.setData(new BarData());
            }

            return rsiData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 每个K线请求的初始数据: 200条
    public void getInitData() {
        // Switches the service to the init id so onResponse routes the reply to handleInitData;
        // with periodNum 1 the day count is 200.
        service.setScreenId(initScreenId);
        requestData(buildRequest(0, klineParam.periodNum * TIME_CACHE_MAX_SIZE));
    }

    /**
     * Removes the listener and drops the previous send task first, then registers again before the
     * send is queued, so the reply has a listener when it arrives.
     */
    public final void requestData(RequestBean requestBean) {
        stopTask();
        SocketManager.getInstance().addOnCompletedListener(this.onCompletedListener);
        submitRequest(requestBean);
    }

    public final void submitRequest(RequestBean requestBean) {
        requestFuture = ThreadPoolManager.getInstance().sumbit(() -> doSendRequest(requestBean));
    }

    /**
     * Stops the repeating next-data task and the pending send, unhooks from SocketManager, then
     * drops both listener references.
     */
    public void release() {
        stopRefreshNextData();
        stopTask();

        onCompletedListener = null;
        listener = null;
    }

    public void removeTask() {
        ThreadPoolManager.getInstance().removeTask(requestFuture);
    }

    /**
     * Removing the socket listener here also stops replies to a running next-data refresh until
     * requestData or getNextData registers it again.
     */
    public void stopTask() {
        SocketManager.getInstance().removeListener(this.onCompletedListener);
        removeTask();
    }

    public void exception(String msg) {
        LogUtil.d("报错:" + msg);
    }

    /**
     * Parses into service.response and routes by service.getScreenId(), which getInitData,
     * getPreviousData and loadNextPage set before they send. A failed reply is only logged, and an
     * id of -1 or an empty result is ignored. Any exception, including a number format error from
     * parseStockBeans, is printed and ends handling of that reply.
     */
    public final synchronized void onResponse(final byte[] response) {
        try {
            service.parseRspMsg(response);
            if (service.isRspSucceed()) {
                if (service.getScreenId() == -1) {
                    return;
                }

                if (service.response.hlm_result.size() == 0) {
                    return;
                }

                if (service.getScreenId() == initScreenId) {
                    handleInitData();
                } else if (service.getScreenId() == previousScreenId) {
                    handlePreviousData();
                } else if (service.getScreenId() == nextScreenId) {
                    handleNextData();
                }
            } else {
                LogUtil.d("错误:" + service.response.rsp_msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleInitData() {
        int size = service.response.hlm_result.size();
        // 当数据个数小于200条时 为历史数据查看完毕
        if (size < TIME_CACHE_MAX_SIZE) {
            hasMoreHistory = false;
        }

        HashtableMsg data = service.response.hlm_result;
        // pos is where the next previous-data request begins. screenType 2 uses size - 2, types 3
        // and 4 use size - 1, and others use 199 whatever the size. For 200 rows that gives 198,
        // 199 and 199, and for 150 rows of another type still 199.
        if (screenType == 2) {
            pos = size - 2;
        } else {
            if (screenType == 3
                    || screenType == 4) {
                pos = size - 1;
            } else {
                pos = TIME_CACHE_MAX_SIZE - 1;
            }
        }

        logMsgData(data);
        stockBeanList = parseStockBeans(data, size);

        klinesBean.stockBeans = stockBeanList;

        List<CandleEntry> klineDataSet = new ArrayList<>();

        // Candle x values are list indexes 0 to n - 1, matching the index-based bars and lines the
        // indicator getters create.
        for (int i = 0, size2 = klinesBean.stockBeans.size(); i < size2; i++) {
            StockBean bean = klinesBean.stockBeans.get(i);
            klineDataSet.add(new CandleEntry(
                    i,
                    bean.high,
                    bean.low,
                    bean.open,
                    bean.close));
        }

        candleData = createCandleData(klineDataSet);
        // Overlays computed from earlier bars are cleared so the getters rebuild against the new
        // list.
        clearData();

        if (listener != null) {
            listener.initData(klinesBean);
        }

        // The cache is written only after the listener has been notified; it stores the bars, the
        // history flag and pos.
        saveCache();
    }

    /**
     * The reply is expected to end with the bar that is already first in stockBeanList. Only when
     * that row's m_lDate equals the current first date are the other size - 1 rows prepended.
     * Otherwise pos is still advanced and the cache saved, but the list is unchanged.
     */
    public final void handlePreviousData() {
        int size = service.response.hlm_result.size();
        if (size < TIME_CACHE_MAX_SIZE) {
            hasMoreHistory = false;
        }

        HashtableMsg data = service.response.hlm_result;
        // For a reply of 200 rows, pos moves forward by 199, the number of new bars.
        pos += size - 1; // 最后一条数据是多的返回的
        logMsgData(data);

        if (stockBeanList.get(0).date
                .equals(data.get(size - 1).get("m_lDate"))) {
            // 多余的最后一条数据不需要了
            ArrayList<StockBean> tempBeans = parseStockBeans(data, size - 1);

            // Prepending shifts every existing bar's index up by the number of new bars, which is
            // why the index-based overlays are cleared below.
            stockBeanList.addAll(0, tempBeans);
            klinesBean.stockBeans = stockBeanList;

            ArrayList<BarBean> VolumeList = new ArrayList<>();
            List<Entry> klineDataSet = new ArrayList<>();
            List<String> timeSet = new ArrayList<>();

            for (int i = 0, size2 = klinesBean.stockBeans.size(); i < size2; i++) {
                StockBean bean = klinesBean.stockBeans.get(i);
                BarBean volBean = new BarBean();
                volBean.volume = bean.volume;
                klineDataSet.add(new CandleEntry(i, bean.high, bean.low, bean.open,
                        bean.close));
                timeSet.add(bean.date);

                if (bean.upDown >= 0) {
                    volBean.volColor = increasingColor;
                } else {
                    volBean.volColor = decreasingColor;
                }

                VolumeList.add(volBean);
            }

            clearData();
            if (listener != null) {
                listener.addPreviousData(size, klinesBean, tempBeans);
            }
        }

        saveCache();
    }

    /**
     * Merges a refresh page that starts at or before the last known bar. The list is cut back to
     * the first received date it already holds and refilled from the reply, so a still-forming bar
     * is replaced by its newer values.
     */
    public final void handleNextData() {
        int size = service.response.hlm_result.size();
        HashtableMsg data = service.response.hlm_result;
        logMsgData(data);

        ArrayList<StockBean> tempBeans = parseStockBeans(data, size);

        // stops at the first received bar whose date is already in the list
        outer:
        for (int ri = 0; ri < size; ri++) {
            int end = stockBeanList.size();
            for (int i = end - 1; i >= 0; i--) {
                StockBean dst = tempBeans.get(ri);
                StockBean src = stockBeanList.get(i);

                if (dst.date.equals(src.date)) {
                    // Single received bar that differs, by prices formatted at the instrument's
                    // accuracy or by volume. The list is cut from the match and the bar appended,
                    // and candle entry i is edited in place. If the bar is unchanged, neither
                    // branch runs but the search still stops.
                    if (size == 1 && !isSameBar(tempBeans.get(ri), stockBeanList.get(i))) {
                        // 只有一条数据且与最后一条数据不相同时,重画最后一条数据
                        stockBeanList.removeAll(stockBeanList.subList(i, end));
                        stockBeanList.addAll(tempBeans);
                        klinesBean.stockBeans = stockBeanList;
                        CandleEntry entry = candleDataSet.getEntryForIndex(i);
                        entry.setOpen(tempBeans.get(ri).open);
                        entry.setClose(tempBeans.get(ri).close);
                        entry.setHigh(tempBeans.get(ri).high);
                        entry.setLow(tempBeans.get(ri).low);

                        rebuildChartData();

                        if (listener != null) {
                            listener.addNextData(klinesBean);
                        }
                    } else if (size > 1) {
                        stockBeanList.removeAll(stockBeanList.subList(i, end));
                        stockBeanList.addAll(tempBeans);
                        klinesBean.stockBeans = stockBeanList;

                        for (int k = candleDataSet.getEntryCount() - 1; k >= i; k--) {
                            candleDataSet.removeEntry(k);
                        }

                        int klineBeanCount = candleDataSet.getEntryCount();
                        for (int k = 0; k < tempBeans.size(); k++) {
                            candleDataSet.addEntry(new CandleEntry(klineBeanCount + k,
                                    tempBeans.get(k).high, tempBeans.get(k).low, tempBeans.get(k).open,
                                    tempBeans.get(k).close));
                        }

                        rebuildChartData();

                        if (listener != null) {
                            listener.addNextData(klinesBean);
                        }
                    }
                    // Only the first matching date is handled; a reply sharing no date with the
                    // list changes nothing.
                    break outer;
                }
            }
        }

        // Runs even when nothing was merged, rewriting the cache with the current list.
        saveCache();
    }

    /**
     * Does nothing while a refresh is running or before any bars exist, because loadNextPage reads
     * the last bar. Otherwise it registers the listener and repeats loadNextPage with period 10
     * and a first delay of 10 or 0, depending on delayed.
     */
    public void getNextData(boolean delayed) {
        if (nextDataRunning) {
            return;
        }

        if (stockBeanList == null || stockBeanList.size() <= 0) {
            return;
        }

        nextDataRunning = true;
        SocketManager.getInstance().addOnCompletedListener(this.onCompletedListener);
        refreshFuture = ThreadPoolManager.getInstance().scheduleAtFixedRate(() -> loadNextPage(), delayed ? 10 : 0, 10);
    }

    /**
     * Clears the flag so getNextData can start again, and cancels the scheduled task.
     */
    public void stopRefreshNextData() {
        nextDataRunning = false;
        ThreadPoolManager.getInstance().removeTask(refreshFuture);
    }

    /**
     * Starts at pos and asks for a full page of periodNum * 200; the reply is routed to
     * handlePreviousData.
     */
    public void getPreviousData() {
        service.setScreenId(previousScreenId);
        requestData(buildRequest(pos, klineParam.periodNum * TIME_CACHE_MAX_SIZE));
    }

    /**
     * Asks for bars from the last known bar's date, with position and day count 0. It is
     * synchronized with onResponse, so the screen id that onResponse routes by cannot change while
     * a reply is being handled. It sends through sendRequest2 directly, so requestFuture and the
     * listener are left as they are.
     */
    private synchronized void loadNextPage() {
        service.setScreenId(nextScreenId);
        service.request.m_lPageBegin = stockBeanList.get(stockBeanList.size() - 1).date;
        LogUtil.e("kline begindate:" + service.request.m_lPageBegin);
        sendRequest2(buildRequest(0, 0));
    }

    /**
     * Reads the first size rows. A missing or empty field becomes 0, but a non-numeric one throws,
     * which aborts the whole reply in onResponse. volume is parsed as int and money as long, so
     * larger values also throw. date stays the raw string that every match in this class compares.
     */
    public final ArrayList<StockBean> parseStockBeans(HashtableMsg data, int size) {
        ArrayList<StockBean> tempBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            StockBean tempBean = new StockBean();
            tempBean.open = Float.parseFloat(
                    TextUtils.isEmpty(data.get(i).get("m_lOpenPrice")) ? "0"
                            : data.get(i).get("m_lOpenPrice"));
            tempBean.high = Float.parseFloat(
                    TextUtils.isEmpty(data.get(i).get("m_lMaxPrice")) ? "0" : data
                            .get(i).get("m_lMaxPrice"));
            tempBean.low = Float.parseFloat(
                    TextUtils.isEmpty(data.get(i).get("m_lMinPrice")) ? "0" : data
                            .get(i).get("m_lMinPrice"));
            tempBean.close = Float.parseFloat(
                    TextUtils.isEmpty(data.get(i).get("m_lClosePrice")) ? "0"
                            : data.get(i).get("m_lClosePrice"));
            tempBean.volume = Integer.parseInt(
                    TextUtils.isEmpty(data.get(i).get("m_lTotal")) ? "0" : data.get(i)
                            .get("m_lTotal"));
            tempBean.money = Long.parseLong(
                    TextUtils.isEmpty(data.get(i).get("m_lMoney")) ? "0" : data.get(i)
                            .get("m_lMoney"));
            tempBean.date = data.get(i).get("m_lDate");

            tempBean.upDown = Float.parseFloat(
                    TextUtils.isEmpty(data.get(i).get("m_lUpdown")) ? "0" : data.get(i).get("m_lUpdown"));
            tempBean.upDownRate = Float.parseFloat(
                    TextUtils.isEmpty(data.get(i).get("m_lUpdownRate")) ? "0" : data.get(i).get("m_lUpdownRate"));

            tempBeans.add(tempBean);
        }
        return tempBeans;
    }

    /**
     * Prices are compared as strings formatted at the instrument's accuracy, so differences that
     * vanish at that accuracy count as equal; volume must match exactly.
     */
    public final boolean isSameBar(StockBean bean, StockBean bean1) {
        boolean equal1 = MarketUtil.getFormatRealPriceStr(bean.high, marketEntity.accuracy)
                .equals(MarketUtil.getFormatRealPriceStr(bean1.high, marketEntity.accuracy));
        boolean equal2 = MarketUtil.getFormatRealPriceStr(bean.low, marketEntity.accuracy)
                .equals(MarketUtil.getFormatRealPriceStr(bean1.low, marketEntity.accuracy));
        boolean equal3 = MarketUtil.getFormatRealPriceStr(bean.open, marketEntity.accuracy)
                .equals(MarketUtil.getFormatRealPriceStr(bean1.open, marketEntity.accuracy));
        boolean equal4 = MarketUtil.getFormatRealPriceStr(bean.close, marketEntity.accuracy)
                .equals(MarketUtil.getFormatRealPriceStr(bean1.close, marketEntity.accuracy));
        boolean equal5 = bean.volume == bean1.volume;

        return equal1 && equal2 && equal3 && equal4 && equal5;
    }

    /**
     * Logs only the dates of the first two and last two rows. For 200 rows those are rows 0, 1,
     * 198 and 199, and for 3 rows every row.
     */
    public final void logMsgData(HashtableMsg data) {
        if (data == null) {
            return;
        }

        int size = data.size();

        for (int i = 0; i < size; i++) {
            if (i < 2 || i > (size - 3)) {
                LogUtil.e("kline data " + i + ":" + data.get(i).get("m_lDate"));
            }
        }
    }

    /**
     * The lasting effect is clearData, so overlays are recomputed from the updated klinesBean on
     * the next getter call. The candle set itself is updated by the caller before this runs.
     */
    public final void rebuildChartData() {
        List<Entry> klineDataSet = new ArrayList<>();
        List<String> timeSet = new ArrayList<>();
        List<BarBean> barDataSet = new ArrayList<>();

        for (int i = 0, size = klinesBean.stockBeans.size(); i < size; i++) {
            StockBean bean = klinesBean.stockBeans.get(i);
            BarBean volBean = new BarBean();
            volBean.volume = bean.volume;
            klineDataSet.add(new CandleEntry(i, bean.high, bean.low, bean.open,
                    bean.close));
            timeSet.add(bean.date);

            if (bean.upDown >= 0) {
                volBean.volColor = increasingColor;
            } else {
                volBean.volColor = decreasingColor;
            }
            barDataSet.add(volBean);
        }

        clearData();
    }

    /**
     * Stores the bars, hasMoreHistory and pos under the instrument id and screenType for initCache
     * to restore; stockBeanList must be non-null here.
     */
    public final void saveCache() {
        KLineCache cache = new KLineCache();
        ArrayList<StockBean> copyBeans = new ArrayList<>();
        copyBeans.addAll(stockBeanList);
        cache.setStockBeans(stockBeanList);
        cache.setHasMoreHistory(hasMoreHistory);
        cache.pos = pos;
        MarketCacheManager.INSTANCE.setKLineData(marketEntity.instID, screenType, cache);
    }

    /**
     * A send failure is printed and otherwise ignored, so no callback follows for that request.
     */
    public final void sendRequest2(RequestBean requestBean) {
        try {
            SocketManager.getInstance().sendRequest(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the state written by saveCache and rebuilds the candles with x equal to the list
     * index, clearing overlays. No request is sent and no listener registered, so refreshes still
     * have to be started separately.
     */
    public void initCache(KLineCache cache) {
        klinesBean.stockBeans = cache.getStockBeans();
        stockBeanList = cache.getStockBeans();
        hasMoreHistory = cache.isHasMoreHistory();
        pos = cache.pos;

        List<CandleEntry> klineDataSet = new ArrayList<>();

        for (int i = 0, size = stockBeanList.size(); i < size; i++) {
            StockBean bean = stockBeanList.get(i);
            klineDataSet.add(new CandleEntry(i, bean.high, bean.low, bean.open, bean.close));
        }

        candleData = createCandleData(klineDataSet);
        clearData();
    }

    /**
     * The single listener instance given to every SocketManager add and remove call; release sets
     * it to null.
     */
    public SocketManager.OnCompletedListener onCompletedListener = new OnCompleted();

    public void setRspSucceededListener(RspSucceededListener listener) {
        this.listener = listener;
    }

    public boolean isHasMoreHistory() {
        return hasMoreHistory;
    }
}
