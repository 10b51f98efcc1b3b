/*
 * Shows a minute price chart (latest price line, plus an average line when volume is shown)
 * stacked over a volume bar chart, with highlights passed between the two charts so both mark the
 * same minute. showMinuteView resets state and creates a MinuteParser. It then gets a time axis
 * from a cache or from a socket request and calls loadMinuteData, which sizes both x axes and
 * starts the parser. Parser callbacks rebuild the charts the first time (fillMinuteChart), then
 * patch the newest minute and append new ones (appendNewData), and prepend earlier days with a
 * zoom (updateBeforeData). updatePrice applies live quotes to the last point and to the percent
 * axis. All of these paths share minutesDataList, labels, the data sets, minuteXAxis and
 * axisRange.
 */
package cn.renmetix.ones.pages.market.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase;
import cn.renmetix.ones.chart.charting.charts.Chart;
import cn.renmetix.ones.chart.charting.components.AxisBase;
import cn.renmetix.ones.chart.charting.components.LimitLine;
import cn.renmetix.ones.chart.charting.components.MarkerView;
import cn.renmetix.ones.chart.charting.components.XAxis;
import cn.renmetix.ones.chart.charting.components.YAxis;
import cn.renmetix.ones.chart.charting.data.BarData;
import cn.renmetix.ones.chart.charting.data.BarDataSet;
import cn.renmetix.ones.chart.charting.data.BarEntry;
import cn.renmetix.ones.chart.charting.data.BaseEntry;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.data.LineData;
import cn.renmetix.ones.chart.charting.data.LineDataSet;
import cn.renmetix.ones.chart.charting.formatter.IAxisValueFormatter;
import cn.renmetix.ones.chart.charting.highlight.Highlight;
import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet;
import cn.renmetix.ones.chart.charting.listener.OnChartValueSelectedListener;
import cn.renmetix.ones.chart.charting.renderer.LineChartRenderer;
import cn.renmetix.ones.chart.charting.utils.Utils;
import cn.renmetix.ones.chart.custom.CBarChart;
import cn.renmetix.ones.chart.custom.CLineChart;
import cn.renmetix.ones.chart.custom.MinuteXAxis;
import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.chart.data.MinuteXAxisBean;
import cn.renmetix.ones.chart.data.MinutesData;
import cn.renmetix.ones.chart.listener.CoupleChartGestureListener;
import cn.renmetix.ones.chart.widget.BottomMarkerView;
import cn.renmetix.ones.chart.widget.LeftMarkerView;
import cn.renmetix.ones.chart.widget.RightMarkerView;
import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.pages.market.data.PositionList3Entity;
import cn.renmetix.ones.pages.market.helper.MinuteParser;
import cn.renmetix.ones.pages.market.listener.OnChartClickListener;
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager;
import cn.renmetix.ones.pages.market.manage.MarketCacheManager;
import cn.renmetix.ones.pages.market.util.MarketUtil;
import cn.renmetix.ones.quotation.business.M9207Service;
import cn.renmetix.ones.quotation.business.M9208Service;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.SocketManager;
import cn.renmetix.ones.quotation.socket.ThreadPoolManager;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.socket.bean.ResponseBean;
import cn.renmetix.ones.uikit.utils.SizeUtils;
import cn.renmetix.ones.uikit.widget.WaveView;
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback;
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingContentVisibleCallback;
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback;
import cn.renmetix.ones.uitls.TransformManager;

import com.alibaba.fastjson2.JSON;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * showMinuteView must run before any data or quote arrives, because it sets marketEntity and
 * parser, and the marker, label and price code reads both.
 */
public class MinuteView extends LinearLayout {
    public String productCode = "";
    public Context context;
    public CLineChart lineChart;
    public CBarChart barChart;
    public TextView volumeText;
    public XAxis lineXAxis;
    public YAxis lineLeftAxis;
    public YAxis lineRightAxis;
    public XAxis barXAxis;
    public YAxis barLeftAxis;
    public YAxis barRightAxis;

    public OnChartClickListener chartClickListener;
    public ScaleGestureDetector scaleDetector;

    /**
     * Holds one item per chart x index, in the same order as the price, average and volume
     * entries. appendNewData overwrites its last item before appending.
     */
    public List<MinutesData> minutesDataList;
    public List barDataList;
    /**
     * Holds the x label text per index: the minute time for period 0, the date otherwise. The
     * shared axis formatter reads it by index.
     */
    public List<String> labels;
    public List<Entry> priceEntries;
    public List<Entry> avgEntries;
    public List<BarEntry> volumeEntries;
    public LineDataSet priceDataSet;
    public LineDataSet avgDataSet;
    public BarDataSet volumeDataSet;
    /**
     * Holds the tick positions and total minute count of the x axis. It comes from a cache, from a
     * 9207/9208 response, or from buildAxisFromDates.
     */
    public MinuteXAxis minuteXAxis;
    public MarketEntity marketEntity;
    public LoadService loadService;
    /**
     * Holds the pixel position of the last price point, read from the renderer and used to centre
     * waveView on it.
     */
    public PointF lastPoint;
    public float lastPrice;
    public MinuteParser parser;
    /**
     * Set only by appendNewData for period 0. onLastPointDraw shows the pulse while it is true and
     * hides it otherwise.
     */
    public boolean priceChanged = false;
    public int period;
    public boolean showVolume = true;
    public View volumeLayout;
    public View minuteLayout;
    public boolean hasData = false;
    /**
     * Holds the screen id of the latest futures axis request. handleFuturesAxisResponse ignores
     * responses that carry any other id.
     */
    public int screenId;
    public float maxPriceDiff;
    public double priceDiff;
    public boolean rangeChanged = false;
    public boolean lastPriceChanged = false;
    /**
     * True while the user's highlight sits on the last index. appendNewData then moves the
     * highlight to the new last index so the selection follows live data.
     */
    public boolean lastHighlighted;
    /**
     * Holds 1 plus getTotalMinutes. It is the x axis maximum, and the cache paths compare it with
     * the chart's total count.
     */
    public int axisRange;
    /**
     * Recorded once, on the first fill that finds it still zero. clear does not reset it.
     */
    public float contentWidth;
    public WaveView waveView;
    /**
     * Holds half the outside diameter of the pulse view, subtracted from the last point's
     * coordinates so the pulse is centred on it.
     */
    public int waveRadius;
    /**
     * Its elements are cast to PositionList3Entity.PositionEntity in drawPositionLines.
     */
    public List positionList;
    /**
     * Created lazily on the first request, and each creation registers one socket completion
     * listener bound to that instance.
     */
    private M9207Service minuteAxisService;
    private M9208Service futuresAxisService;

    public int upColor;
    public int downColor;
    public int middleColor;
    public OnMinuteSelectListener minuteSelectListener;

    public MinuteView(Context context) {
        super(context);
        initView(context);
    }

    public MinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A value that truncates to 0, such as 0.7, is shown as "0" plus the hand unit string. Every
     * other value is formatted by TransformManager.formatVolume.
     */
    private String formatVolumeLabel(float value, AxisBase axis) {
        if ((int) value == 0) {
            return "0" + context.getString(R.string.common_hand);
        } else {
            return TransformManager.formatVolume(value);
        }
    }

    private void invalidateCharts() {
        lineChart.invalidate();
        barChart.invalidate();
    }

    /**
     * The value is a fraction that the percent pattern multiplies by 100, so 0.0123 gives "1.23%"
     * and -0.005 gives "-0.50%". A new formatter is built on each call.
     */
    public static String formatPercentLabel(float value, AxisBase axis) {
        DecimalFormat format = new DecimalFormat("#0.00%");
        return format.format(value);
    }

    /**
     * Runs for every completed socket response. On success it builds the axis from the result
     * table, caches it for this market entity, and starts loading minute data. Any exception is
     * printed and the view stays in its loading state.
     */
    private void handleFuturesAxisResponse(M9208Service M9208Service, ResponseBean response) {
        try {
            // Each request uses its own screen id, and responses for other requests are dropped.
            // The listener is added once per view and is never removed here.
            if ((response.msgId.exchCode != 9208) || (response.msgId.screenId != screenId)) return;
            M9208Service.parseRspMsg(response.payload);
            if (M9208Service.isRspSucceed()) {
                minuteXAxis = buildXAxis(M9208Service.rsp.hlm_result);
                FuturesMarketCacheManager.setFuturesMinuteXAxis(marketEntity, minuteXAxis);
                loadMinuteData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * updateBeforeData passes isReset true and invalidates the charts itself after zooming, so the
     * redraw here is skipped for it. isLast is the parser's first-response flag and restarts the
     * parser's polling.
     */
    private void refreshCharts(boolean isReset, boolean isLast) {
        if (!isReset) {
            invalidateCharts();
        }
        if (isLast) {
            startRefresh();
        }
    }

    /**
     * Matches on the fixed screen id 500 that requestMinuteAxis sends. The axis is cached in
     * MarketCacheManager, not per entity as the futures axis is.
     */
    private void handleMinuteAxisResponse(M9207Service M9207Service, ResponseBean response) {
        try {
            if (response.msgId.exchCode == 9207 && response.msgId.screenId == 500) {
                M9207Service.parseRspMsg(response.payload);
                if (M9207Service.isRspSucceed()) {
                    minuteXAxis = buildXAxis(M9207Service.response.hlm_24832);
                    MarketCacheManager.INSTANCE.saveMinuteXAxis(minuteXAxis);
                    loadMinuteData();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One instance is attached to each chart, with the other chart as its partner. Single and
     * double taps are forwarded to chartClickListener when it is set, and the side and last-entry
     * callbacks keep the base behaviour.
     */
    public class MyChartGestureListener extends CoupleChartGestureListener {
        public MyChartGestureListener(BarLineChartBase chart, Chart[] touchChart) {
            super(chart, touchChart);
        }

        @Override
        public void onChartSingleTapped(MotionEvent me) {
            if (chartClickListener != null) {
                chartClickListener.onSingleClick();
            }

        }

        @Override
        public void onChartDoubleTapped(MotionEvent me) {
            if (chartClickListener != null) {
                chartClickListener.onDoubleClick();
            }

        }

        @Override
        public void onLeftSide() {
            super.onLeftSide();
        }

        @Override
        public void onLastEntryVisible() {
            super.onLastEntryVisible();
        }

        @Override
        public void onLastEntryInvisible() {
            super.onLastEntryInvisible();
        }

        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            float xRange = lineChart.getVisibleXRange();
            if (axisRange > 0) {
                if (prependedCount > 0) {
                }
            }
        }
    }

    /**
     * Maps each axis bean's index to its label text. The map is empty when minuteXAxis is null,
     * and a repeated index keeps the later label because SparseArray.put replaces.
     */
    private SparseArray<String> getXLabels() {
        SparseArray<String> labelsMap = new SparseArray<String>();
        if (minuteXAxis != null) {
            List<MinuteXAxisBean> beans = minuteXAxis.getLabels();
            for (MinuteXAxisBean bean : beans) {
                labelsMap.put(bean.getIndex(), bean.getLabel());
            }
        }
        return labelsMap;
    }

    /**
     * Item 0 of the incoming minutes replaces the current last point, and the rest are appended
     * with x equal to the current entry count. For example, with 100 points (x 0..99) and 3
     * incoming items, point 99 takes item 0 and items 1 and 2 become x 100 and 101. It is reached
     * only from rspSucceeded_9202 when minutesDataList is not empty.
     */
    public final void appendNewData(KLinesBean klineBean) {
        LogUtil.d("9202执行到addNewData");
        barDataList.remove(barDataList.size() - 1);
        barDataList.addAll(klineBean.barDatas);
        // For intraday, a single incoming minute counts as a change only when its newPrice differs
        // from the stored last one. A batch of several always counts.
        if (period == 0) {
            if (klineBean.minutesDatas.size() == 1) {//刷新
                if (minutesDataList.get(minutesDataList.size() - 1).newPrice != klineBean.minutesDatas.get(0).newPrice) {
                    priceChanged = true;
                }
            } else {
                priceChanged = true;
            }
        }

        KLinesBean.Minutes minutes = klineBean.minutes;
        float vol = minutes.volMax;
        // The volume axis top is taken from the response's own maximum, so it can change on every
        // update.
        barLeftAxis.setAxisMaximum(vol);

        LineData lineData = lineChart.getData();

        LineDataSet lineDataSet;

        lineDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
        LineDataSet avgDataSet;
        // The average set exists at index 1 only when showVolume was true when fillMinuteChart
        // built the LineData.
        if (showVolume) {
            avgDataSet = (LineDataSet) lineData.getDataSetByIndex(1);
        } else {
            avgDataSet = null;
        }

        List<MinutesData> minutesDatas;
        minutesDatas = klineBean.minutesDatas;
        BarData barData = barChart.getData();


        BarDataSet barDataSet;
        barDataSet = (BarDataSet) barData.getDataSetByIndex(0);

        //替换最后的
        minutesDataList.set(minutesDataList.size() - 1, klineBean.minutesDatas.get(0));
        labels.set(labels.size() - 1, minutesDatas.get(0).time);

        // For a single-minute update, a positive last price already pushed by updatePrice takes
        // precedence over the minute's newPrice. This keeps the live quote from being replaced by
        // the minute value.
        BaseEntry priceEntry = lineDataSet.getEntryForIndex(lineDataSet.getEntryCount() - 1);
        int size = minutesDatas.size();
        if (size == 1) {
            if (parser.getLastPrice() > 0) {
                priceEntry.setY(parser.getLastPrice());
            } else {
                priceEntry.setY(minutesDatas.get(0).newPrice);
            }
        } else {
            priceEntry.setY(minutesDatas.get(0).newPrice);//最新价格
        }

        if (avgDataSet != null) {
            BaseEntry
                    avgPriceEntry = avgDataSet.getEntryForIndex(avgDataSet.getEntryCount() - 1);
            avgPriceEntry.setY(minutesDatas.get(0).avgPrice);//均价
        }

        BarEntry volumeEntry = barDataSet.getEntryForIndex(barDataSet.getEntryCount() - 1);
        volumeEntry.setY(minutesDatas.get(0).volume);//成交量
        volumeEntry.setData(minutesDatas.get(0).volColor);

        // Starts at 1 because item 0 has already overwritten the last point. Only the newest
        // appended point takes the parser's last price when that price is positive.
        for (int i = 1; i < size; i++) {
            minutesDataList.add(minutesDatas.get(i));
            labels.add(minutesDatas.get(i).time);
            if (i == size - 1) {
                if (parser.getLastPrice() > 0) {
                    lineDataSet.addEntry(new Entry(lineDataSet.getEntryCount(), parser.getLastPrice()));
                } else {
                    lineDataSet.addEntry(new Entry(lineDataSet.getEntryCount(), minutesDatas.get(i).newPrice));
                }
            } else {
                lineDataSet.addEntry(new Entry(lineDataSet.getEntryCount(), minutesDatas.get(i).newPrice));
            }

            if (avgDataSet != null) {
                avgDataSet.addEntry(new Entry(avgDataSet.getEntryCount(), minutesDatas.get(i).avgPrice));
            }
            barDataSet.addEntry(new BarEntry(barDataSet.getEntryCount(), minutesDatas.get(i).volume, minutesDatas.get(i).volColor));
        }


        // The data sets must be notified before the redraw so the charts recount entries and
        // bounds.
        barChart.notifyDataSetChanged();
        lineChart.notifyDataSetChanged();
        // The redraw is queued on the view's UI message queue. If the last minute was highlighted,
        // the highlight moves to the new last index and the selection callback receives that
        // minute.
        post(new Runnable() {
            @Override
            public void run() {
                invalidateCharts();
                if (lastHighlighted) {
                    barChart.highlightValue(minutesDataList.size() - 1, 0);
                    lineChart.highlightValue(minutesDataList.size() - 1, 0);
                    showSelectedMinute(minutesDataList.size() - 1);
                }
            }
        });
        checkBeanData(klineBean, true);
        // The position lines are rebuilt because they clamp to the left axis bounds, which may
        // have moved with the new data.
        drawPositionLines(marketEntity);
    }

    /**
     * Removes every limit line on the price axis, then adds one per position whose instrumentID
     * equals the entity's instID. The price is clamped to the axis range, and the label is moved
     * so its text stays inside. For example, on an axis of 400..410 a price of 415 is drawn at 410
     * with the label at MIDDLE_BOTTOM. A posiDirection other than "3" or "2" gets no label or
     * colours set. A non-numeric average price makes Float.parseFloat throw out of this method.
     */
    public final void drawPositionLines(MarketEntity klineBean) {
        lineChart.getAxisLeft().removeAllLimitLines();
        if (positionList != null) {
            for (Object obj : positionList) {
                PositionList3Entity.PositionEntity bean = (PositionList3Entity.PositionEntity) obj;
                if (bean.instrumentID.equals(klineBean.instID)) {
                    String buyType = bean.posiDirection;
                    String positionPrice = bean.openPositionAverage;
                    float max = lineChart.getAxisLeft().getAxisMaximum();
                    float min = lineChart.getAxisLeft().getAxisMinimum();
                    float position;
                    float price = Float.parseFloat(positionPrice);
                    if (price >= max) {
                        position = max;
                    } else if (price <= min) {
                        position = min;
                    } else {
                        position = price;
                    }
                    LimitLine limitLine = new LimitLine(position, "");
                    // Both counts are added as ints before the string is joined, so 2 yesterday
                    // plus 3 today gives "5手".
                    String amount = MathUtil.convert2Int(bean.ydPosition) + MathUtil.convert2Int(bean.todayPosition) + "手";
                    if ("3".equals(buyType)) {
                        limitLine.setLabel(positionPrice + " 空单 " + amount);
                        limitLine.setTextColor(Color.parseColor("#0B9B61"));
                        limitLine.setLineColor(Color.parseColor("#0B9B61"));
                    } else if ("2".equals(buyType)) {
                        limitLine.setLabel(positionPrice + " 多单 " + amount);
                        limitLine.setTextColor(Color.parseColor("#ff0000"));
                        limitLine.setLineColor(Color.parseColor("#ff0000"));
                    }
                    limitLine.setLineWidth(0.5f);

                    limitLine.setEnabled(true);
                    limitLine.enableDashedLine(5f, 5f, 0f);
                    if (price >= max) {
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.MIDDLE_BOTTOM);
                    } else if (price <= min) {
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.MIDDLE_TOP);
                    } else {
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.MIDDLE);
                    }
                    limitLine.setTextSize(8f);
                    lineChart.getAxisLeft().addLimitLine(limitLine);
                }
            }

        }
    }

    /**
     * Periods 12 to 15 map to factors 2 to 5, and every other period maps to 1. updateBeforeData
     * zooms by 5 divided by this factor, so period 13 gives about 1.67.
     */
    public final float getZoomFactor(int period) {
        float magnification;
        switch (period) {
            case 12:
                magnification = 2;
                break;
            case 13:
                magnification = 3;
                break;
            case 14:
                magnification = 4;
                break;
            case 15:
                magnification = 5;
                break;
            default:
                magnification = 1;
        }
        return magnification;
    }

    /**
     * axisRange / 5 is integer division. For axisRange 661 it gives 132, so the result is 661 /
     * 132, about 5.01. When axisRange is below 5 the divisor is 0 and the float division yields
     * Infinity.
     */
    public final float calcZoomScale(float maxRange) {
        return maxRange / (axisRange / 5);
    }

    /**
     * Periods 0 and 12 to 15 take the isFiveDays branch. International gold and foreign exchange
     * always use 1440 for those periods and for period 1. Other products use the axis count, or
     * 660 without an axis, and 550 for period 1. Any other period returns 0, which makes axisRange
     * 1.
     */
    public final int getTotalMinutes(String productCode, int period) {
        int totalMinutes = 0;
        boolean isFiveDays = false;
        switch (period) {
            case 0:
            case 12:
            case 13:
            case 14:
            case 15:
                isFiveDays = true;
                break;
            default:
                break;
        }
        if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {
            if (isFiveDays) {
                totalMinutes = 1440;
            } else {
                if (period == 1) {
                    totalMinutes = 1440;
                }
            }
        } else {
            if (isFiveDays) {
                totalMinutes = minuteXAxis == null ? 660 : minuteXAxis.getCount();
            } else {
                if (period == 1) {
                    totalMinutes = 550;
                }
            }
        }
        return totalMinutes;
    }

    /**
     * Converts minutes since midnight to hour and two-digit minute with no hour padding. For
     * example, 570 gives "9:30", 0 gives "0:00" and 1440 gives "24:00".
     */
    public final String formatMinuteTime(int time) {
        int hour = time / 60;
        int minutes = time % 60;
        String minuteStr;
        if (minutes < 10) {
            minuteStr = "0" + minutes;
        } else {
            minuteStr = minutes + "";
        }
        return hour + ":" + minuteStr;
    }

    /**
     * Holds the number of earlier points placed before the current data by the last
     * updateBeforeData call. The chart's scale callback reads it.
     */
    public int prependedCount;

    /**
     * Rebuilds both charts from scratch with this response. Empty minutes only switch to the
     * no-data page, but position lines are still redrawn. Otherwise it replaces the stored lists,
     * rebuilds markers and labels, creates entries with x equal to the list index, sets up the
     * data sets and the shared label formatter, aligns the offsets, and posts a refresh.
     */
    public final void fillMinuteChart(KLinesBean klineBean, boolean isFirst, boolean isReset) {
        if (CollectionUtil.isEmpty(klineBean.minutesDatas)) {
            loadService.showCallback(NoDataCallback.class);
        } else {//有数据
            hasData = true;
            loadService.showCallback(SuccessCallback.class);
            barDataList.clear();
            barDataList.addAll(klineBean.barDatas);
            minutesDataList.clear();
            minutesDataList.addAll(klineBean.minutesDatas);
            // Markers are rebuilt on every fill so they use the current entity's accuracy and this
            // minutesDataList.
            initMarkers();
            setShowLabels();

            KLinesBean.Minutes minutes = klineBean.minutes;
            float vol_max = minutes.volMax;
            float per_max = minutes.permaxmin;

            barLeftAxis.setAxisMaximum((float) (vol_max));
            // The percent axis is symmetric around zero, with permaxmin as its half-range.
            lineRightAxis.setAxisMinimum(-per_max);
            lineRightAxis.setAxisMaximum(per_max);

            priceEntries = new ArrayList<>();
            avgEntries = new ArrayList<>();
            labels = new ArrayList<>();
            volumeEntries = new ArrayList<>();

            int count = minutesDataList.size();
            for (int i = 0; i < count; i++) {
                priceEntries.add(new Entry(i, minutesDataList.get(i).newPrice));
                avgEntries.add(new Entry(i, minutesDataList.get(i).avgPrice));
                volumeEntries.add(new BarEntry(i, minutesDataList.get(i).volume, minutesDataList.get(i).volColor));
                if (period == 0) {
                    labels.add(minutesDataList.get(i).time);
                } else {
                    labels.add(minutesDataList.get(i).date);
                }
            }


            priceDataSet = new LineDataSet(priceEntries, "DealLine");
            avgDataSet = new LineDataSet(avgEntries, "均价");
            volumeDataSet = new BarDataSet(volumeEntries, "成交量");
            priceDataSet.setDrawCircles(false);
            avgDataSet.setDrawCircles(false);
            priceDataSet.setLineWidth(0.5f);
            avgDataSet.setLineWidth(0.5f);
            priceDataSet.setDrawValues(false);
            avgDataSet.setDrawValues(false);
            priceDataSet.setColor(getResources().getColor(R.color.market_minute_price_line));
            priceDataSet.setFillColor(ContextCompat.getColor(context, R.color.market_minute_price_line_fill));
            // Only for period 0: when priceChanged is set, the pulse view's top-left margin is put
            // at the last point minus waveRadius, which centres it there. For example, a point at
            // (300, 120) with radius 8 gives margins 292 and 112. Otherwise the pulse is hidden.
            priceDataSet.setOnLastPointDrawListener(new LineDataSet.OnLastPointDrawListener() {
                @Override
                public void onLastPointDraw(PointF point) {
                    if (period == 0) {
                        if (priceChanged) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) waveView.getLayoutParams();
                            lastPoint = ((LineChartRenderer) lineChart.getRenderer()).getLastPoint();
                            params.leftMargin = (int) (lastPoint.x - waveRadius);
                            params.topMargin = (int) (lastPoint.y - waveRadius);
                            waveView.setLayoutParams(params);
                            waveView.setVisibility(VISIBLE);
                        } else {
                            waveView.setVisibility(GONE);
                        }
                    }

                }
            });
            avgDataSet.setColor(getResources().getColor(R.color.market_minute_average_line));
            priceDataSet.setHighLightColor(getResources().getColor(R.color.market_high_light));
            priceDataSet.setHighlightLineWidth(1f);
            avgDataSet.setHighlightEnabled(false);
            priceDataSet.setDrawFilled(true);

            volumeDataSet.setHighLightColor(getResources().getColor(R.color.market_high_light));
            volumeDataSet.setHighLightAlpha(255);
            volumeDataSet.setDrawValues(false);

            priceDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(priceDataSet);
            // The average line is added only when volume is shown. appendNewData relies on that to
            // decide whether index 1 exists.
            if (showVolume) {
                dataSets.add(avgDataSet);
            }
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            if (contentWidth == 0) {
                // 首次加载时记录当前内容区宽度
                contentWidth = lineChart.getViewPortHandler().contentRight() - lineChart.getViewPortHandler().contentLeft();
            }
            // A maximum X scale of 1 blocks zooming in until updateBeforeData raises the limit.
            lineChart.getViewPortHandler().setMaximumScaleX(1f);

            BarData barData = new BarData(volumeDataSet);
            barChart.setData(barData);

            // A positive value picks labels[(int) value % size], so with 5 labels a value of 7
            // reads index 2. Zero and negative values give "". An exception, such as % 0 on an
            // empty list, is printed and null is returned.
            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String label = null;
                    try {
                        if (value > 0) {
                            label = labels.get((int) value % labels.size());
                        } else {
                            label = "";
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return label;
                }
            };

            lineChart.getXAxis().setValueFormatter(formatter);
            barChart.getXAxis().setValueFormatter(formatter);
            barChart.getAxisLeft().setValueFormatter((value, axis) -> formatVolumeLabel(value, axis));
            // Runs after setData so both content areas line up horizontally and their x positions
            // match.
            syncChartOffsets();

            volumeDataSet.notifyDataSetChanged();
            // The refresh is posted so it runs on the UI queue after the new data and offsets are
            // in place.
            post(() -> refreshCharts(isReset, isFirst));
        }
        drawPositionLines(marketEntity);
        checkBeanData(klineBean, false);
    }

    /**
     * Gives the chart with the smaller left offset an extra left offset equal to the difference,
     * converted from pixels to dp. For example, 40px on the line chart and 30px on the bar chart
     * gives the bar chart 10px worth of dp. When the offsets are equal, the line chart gets an
     * extra offset of 0.
     */
    public final void syncChartOffsets() {
        BarLineChartBase chart = lineChart, otherChart = barChart;

        float extraTopPx1 = chart.getViewPortHandler().offsetLeft();
        float extraTopPx2 = otherChart.getViewPortHandler().offsetLeft();
        float right1 = chart.getViewPortHandler().offsetRight();
        float right2 = otherChart.getViewPortHandler().offsetRight();
        if (extraTopPx2 < extraTopPx1) {
            float extraLeftDpOffsetPx = extraTopPx1 - extraTopPx2;
            float dp = Utils.convertPixelsToDp(extraLeftDpOffsetPx);
            otherChart.setExtraLeftOffset(dp);
        } else {
            float extraLeftDpOffsetPx = extraTopPx2 - extraTopPx1;
            float dp = Utils.convertPixelsToDp(extraLeftDpOffsetPx);
            chart.setExtraLeftOffset(dp);
        }

        // The right side works the same way, with the difference as extra right offset.
        if (right2 < right1) {
            float dpRight = Utils.convertPixelsToDp(right1 - right2);
            otherChart.setExtraRightOffset(dpRight);
        } else {
            float dpRight = Utils.convertPixelsToDp(right2 - right1);
            chart.setExtraRightOffset(dpRight);
        }

    }

    /**
     * A scale gesture ends in loadBeforeData, which looks for earlier minutes. The touch listener
     * only feeds the detector, and returning false lets the chart still handle the event for drag,
     * zoom and highlight.
     */
    public final void initLineChart() {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Returning false tells the detector not to consume the step, so the scale factor
                // keeps accumulating from the start of the gesture.
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                loadBeforeData();
            }
        });
        lineChart.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                return false;
            }
        });

        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        int top = context.getResources().getDimensionPixelSize(R.dimen.chart_padding_top);
        int right = context.getResources().getDimensionPixelSize(R.dimen.chart_padding);
        int leftOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_padding);
        int bottom = context.getResources().getDimensionPixelSize(R.dimen.axisx_height);

        // These offsets are the initial ones. loadMinuteData sets them again and uses a right
        // offset of 0 when the volume chart is shown.
        lineChart.setViewPortOffsets(leftOffset, top, right, bottom);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(ContextCompat.getColor(context, R.color.market_chart_border_line));
        lineChart.setDrawGridBackground(false);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setIsSingleTabShowAndHideHighlight(true);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setIsLongPressShowHighligh(true);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setNoDataText("");
        lineChart.setOnChartGestureListener(new MyChartGestureListener(lineChart, new Chart[]{barChart}));

        lineChart.getLegend().setEnabled(false);
        // 配置x轴
        lineXAxis = lineChart.getXAxis();
        lineXAxis.setTextSize(8f);
        lineXAxis.setDrawLabels(true);
        lineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineXAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        lineXAxis.setDrawAxisLine(false);
        lineXAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_x_font));
        lineXAxis.setLabelCount(5);
        lineXAxis.setYOffset(11f);
        lineXAxis.setOnlyDrawLabesLine(false);
        lineXAxis.enableGridDashedLine(2f, 2f, 0f);
        lineXAxis.setDrawGridLines(false);
        lineXAxis.setCenterAxisLabels(true);

        // 配置左侧y轴
        lineLeftAxis = lineChart.getAxisLeft();
        lineLeftAxis.setTextSize(8f);
        lineLeftAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_y_font));
        lineLeftAxis.setDiffLabelsColor(false);
        // Forcing 5 labels spaces the price labels evenly over the axis range, which moves with
        // auto-scaling.
        lineLeftAxis.setLabelCount(5, true);
        lineLeftAxis.setDrawLabels(true);
        lineLeftAxis.setXOffset(4f);
        lineLeftAxis.setGridColor(getResources().getColor(R.color.market_chart_grid_line));
        lineLeftAxis.setDrawAxisLine(false);
        lineLeftAxis.enableGridDashedLine(2f, 2f, 0f);
        lineLeftAxis.setDrawBottomAndTopGridLine(false);
        lineLeftAxis.setValueFormatter((value, axis) -> formatPriceLabel(value, axis));

        // 配置右侧y轴
        lineRightAxis = lineChart.getAxisRight();
        lineRightAxis.setTextSize(8f);
        lineRightAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_y_font));
        lineRightAxis.setDiffLabelsColor(false);
        lineRightAxis.setEnabled(true);
        lineRightAxis.setXOffset(4f);
        lineRightAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        lineRightAxis.setLabelCount(5, true);
        lineRightAxis.setDrawLabels(true);
        // This minimum is only an initial value. fillMinuteChart and updatePrice replace both
        // bounds with a symmetric range.
        lineRightAxis.setAxisMinimum(2f);
        lineRightAxis.setDrawGridLines(false);
        lineRightAxis.setDrawAxisLine(false);
        lineRightAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.market_axis_line_color));
        lineRightAxis.setValueFormatter((value, axis) -> formatPercentLabel(value, axis));

        // 配置图表交互事件
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                onChartHighlight(barChart, h);
            }

            @Override
            public void onNothingSelected() {
                onChartNothingSelected(barChart);
            }
        });
        //第二个图表
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                onChartHighlight(lineChart, h);
            }

            @Override
            public void onNothingSelected() {
                onChartNothingSelected(lineChart);
            }
        });

        lineLeftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        lineRightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
    }

    /**
     * The x value is truncated to an index. Highlighting the final index sets lastHighlighted so
     * appendNewData keeps the highlight on the newest minute. The given chart gets the same
     * highlight, and the volume text is updated.
     */
    public final void onChartHighlight(Chart chart, Highlight highlight) {
        int x = (int) highlight.getX();
        if (x == minutesDataList.size() - 1) {
            lastHighlighted = true;
        } else {
            lastHighlighted = false;
        }
        chart.highlightValues(new Highlight[]{highlight});
        showSelectedMinute(x);
    }

    /**
     * Both x axes receive the same index-to-label map so the two charts show matching ticks.
     */
    public void setShowLabels() {
        SparseArray<String> xLabels;
        if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {
            xLabels = getXLabels();
            lineXAxis.setXLabels(xLabels);
            barXAxis.setXLabels(xLabels);
        } else {
            xLabels = getXLabels();
            lineXAxis.setXLabels(xLabels);
            barXAxis.setXLabels(xLabels);
        }
    }

    public void setmOnScaleChangeCharTypeListener(OnScaleChangeCharTypeListener mOnScaleChangeCharTypeListener) {
        this.mOnScaleChangeCharTypeListener = mOnScaleChangeCharTypeListener;
    }

    public OnScaleChangeCharTypeListener mOnScaleChangeCharTypeListener;

    public interface OnScaleChangeCharTypeListener {
        void changeCharType(int period);
    }

    /**
     * Clears the last-minute flag and the given chart's highlight, lets the volume axis draw its
     * top label again, hides the volume text, and notifies the listener if one is set.
     */
    public void onChartNothingSelected(Chart chart) {
        lastHighlighted = false;
        barLeftAxis.setNoDrawLastLabel(false);
        chart.highlightValue(null);
        volumeText.setVisibility(GONE);
        if (minuteSelectListener != null) {
            minuteSelectListener.onNothingSelected();
        }
    }

    /**
     * Scaling is disabled on this chart. Its gesture listener has the line chart as its partner,
     * and its left axis starts at 0 with its top taken from each response's volume maximum.
     */
    public final void initBarChart() {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.chart_padding);
        // A top offset of 1px and a right offset of 0 let the bars fill the area under the line
        // chart.
        barChart.setViewPortOffsets(padding, 1, 0, padding);
        barChart.setScaleEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(true);
        barChart.setBorderWidth(0.5f);
        barChart.setBorderColor(ContextCompat.getColor(context, R.color.market_chart_border_line));
        barChart.setIsSingleTabShowAndHideHighlight(true);
        barChart.setIsDrawBarHighlightForLight(true);
        barChart.setIsLongPressShowHighligh(true);
        barChart.setOnChartGestureListener(new MyChartGestureListener(barChart, new Chart[]{lineChart}));
        barChart.setNoDataText("");


        barChart.getLegend().setEnabled(false);
        // 配置x轴
        barXAxis = barChart.getXAxis();
        barXAxis.setDrawLabels(true);
        barXAxis.enableGridDashedLine(2f, 2f, 0f);
        barXAxis.setOnlyDrawLabesLine(true);
        barXAxis.setDrawGridLines(false);
        barXAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barXAxis.setIsDrawFirstAndLastGridline(false);
        barXAxis.setAvoidFirstLastClipping(true);
        barXAxis.setDrawAxisLine(false);
        // 配置左侧y轴
        barLeftAxis = barChart.getAxisLeft();
        barLeftAxis.setTextSize(8f);
        barLeftAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_y_font));
        barLeftAxis.setDrawGridLines(true);
        barLeftAxis.setXOffset(4f);
        barLeftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        barLeftAxis.setAxisMinimum(0f);
        // Forcing 3 labels spaces the volume labels evenly between 0 and the maximum.
        barLeftAxis.setLabelCount(3, true);
        barLeftAxis.setDrawBottomAndTopGridLine(false);
        barLeftAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        barLeftAxis.enableGridDashedLine(2f, 2f, 0f);

        // 配置右侧y轴
        barRightAxis = barChart.getAxisRight();
        barRightAxis.setEnabled(false);
    }

    public void hideSubChart() {
        volumeLayout.setVisibility(View.GONE);
    }

    /**
     * The animation starts at once. Whether it is seen is controlled by onLastPointDraw and clear
     * through the view's visibility.
     */
    public final void initWaveView() {

        waveView.setDuration(1000);
        waveView.setSpeed(1000);
        waveView.setInitialRadius(SizeUtils.dp2px(2f));
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(context.getResources().getColor(R.color.market_minute_price_line));
        waveView.setInterpolator(new AccelerateDecelerateInterpolator());
        waveView.start();

    }

    /**
     * The layout must be inflated before the finds, and colours are read before any parser is
     * made. initLineChart sets the bar chart's selection listener, so both chart views must
     * already be found. Reloading from the LoadSir page reruns showMinuteView with the stored
     * entity and period.
     */
    public final void initView(Context context) {
        this.context = context;

        inflate(context, R.layout.minute_view, this);
        waveView = findViewById(R.id.waveView);
        volumeLayout = findViewById(R.id.layoutVolume);
        minuteLayout = findViewById(R.id.layout_minute);
        lineChart = findViewById(R.id.line_chart);
        barChart = findViewById(R.id.bar_chart);
        volumeText = findViewById(R.id.tv_vol);
        waveRadius = getResources().getDimensionPixelOffset(R.dimen.minute_wave_view_outside_diameter) / 2;
        initColors();
        initWaveView();
        initLineChart();
        initBarChart();
        // These list instances are kept for the view's lifetime. fillMinuteChart and clear empty
        // and refill them instead of replacing them.
        minutesDataList = new ArrayList<>();
        barDataList = new ArrayList<>();
        loadService = LoadSir.getDefault().register(minuteLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showMinuteView(marketEntity, period);
            }
        });
    }

    public final void initColors() {
        upColor = ContextCompat.getColor(context, R.color.baseui_text_market_up);
        downColor = ContextCompat.getColor(context, R.color.baseui_text_market_down);
        middleColor = ContextCompat.getColor(context, R.color.baseui_text_market_middle);
    }

    /**
     * Needs marketEntity to be set, since the LeftMarkerView formats prices with its accuracy. All
     * three markers are built again on each fill and receive minutesDataList.
     */
    public final void initMarkers() {
        LeftMarkerView rightMarkerView = new LeftMarkerView(context, R.layout.item_normal_marker_view, MarketUtil.getAccuracyDecimalFormat(marketEntity.accuracy));
        RightMarkerView leftMarkerView = new RightMarkerView(context, R.layout.item_normal_marker_view);
        rightMarkerView.setYLeftMarkerPosition(MarkerView.YLeftMarkerPosition.INSIDE_CHART);
        leftMarkerView.setYLeftMarkerPosition(MarkerView.YLeftMarkerPosition.INSIDE_CHART);
        BottomMarkerView bottomMarkerView = new BottomMarkerView(context, R.layout.item_marker_view);
        lineChart.setMarker(rightMarkerView, leftMarkerView, bottomMarkerView, minutesDataList);
    }

    /**
     * Formats price axis labels with the current entity's accuracy, so marketEntity must be set
     * before the axis draws.
     */
    private String formatPriceLabel(float value, AxisBase axis) {
        return MarketUtil.getFormatRealPriceStr(value, marketEntity.accuracy);
    }

    /**
     * A negative index is ignored, and index must be below the list size. The top volume axis
     * label is hidden while the volume text is shown, and the listener gets the selected minute.
     */
    public final void showSelectedMinute(int index) {
        if (index < 0) return;
        barLeftAxis.setNoDrawLastLabel(true);
        volumeText.setVisibility(VISIBLE);
        volumeText.setText("成交量 " + MathUtil.getFormatVolumn(minutesDataList.get(index).volume));
        if (minuteSelectListener != null) {
            minuteSelectListener.onMinuteSelected(minutesDataList.get(index));
        }
    }

    /**
     * Receives the minute under the highlight, and a call when the highlight is cleared.
     */
    public interface OnMinuteSelectListener {
        void onMinuteSelected(MinutesData data);

        void onNothingSelected();
    }

    /**
     * Emptying minutesDataList makes the next 9202 response go through fillMinuteChart instead of
     * appendNewData. It also resets the data flags, clears both charts and hides the pulse.
     */
    public void clear() {
        priceChanged = false;
        hasData = false;
        minutesDataList.clear();
        barDataList.clear();
        lineChart.clear();
        barChart.clear();
        waveView.setVisibility(GONE);
    }

    public void setOnMinuteSelectListener(OnMinuteSelectListener minuteSelectListener) {
        this.minuteSelectListener = minuteSelectListener;
    }

    /**
     * Each table row gives a session's open and close time in minutes. Their durations add up to
     * the tick positions and total count. For example, sessions 570-690 and 780-900 give "9:30" at
     * 0, "11:30/13:00" at 120, "15:00" at 240, and a count of 240. An empty table gives a count of
     * 0 and no labels.
     */
    public final MinuteXAxis buildXAxis(HashtableMsg hlm) {
        MinuteXAxis xAxis = new MinuteXAxis();
        int count = 0;
        List<MinuteXAxisBean> labels = new ArrayList();
        int hls = hlm.size();
        // 各交易时段按分钟累加，作为刻度位置
        for (int i = 0; i < hls; i++) {
            Hashtable<String, String> hashtable = hlm.get(i);
            int openTime = MathUtil.convert2Int(hashtable.get("m_nOpenTime"));
            int closeTime = MathUtil.convert2Int(hashtable.get("m_nCloseTime"));
            count += closeTime - openTime;
            if (i == 0) {
                MinuteXAxisBean bean = new MinuteXAxisBean();
                bean.setIndex(0);
                bean.setLabel(formatMinuteTime(openTime));
                labels.add(bean);
                int next = i + 1;
                if (next < hls) {
                    bean = new MinuteXAxisBean();
                    bean.setIndex(count);
                    bean.setLabel(formatMinuteTime(closeTime) + "/" + formatMinuteTime(MathUtil.convert2Int((String) hlm.get(next).get("m_nOpenTime"))));
                    labels.add(bean);
                } else {
                    bean = new MinuteXAxisBean();
                    bean.setIndex(count);
                    bean.setLabel(formatMinuteTime(closeTime));
                    labels.add(bean);
                }
            } else {
                if (i == hls - 1) {
                    MinuteXAxisBean bean = new MinuteXAxisBean();
                    bean.setIndex(count);
                    bean.setLabel(formatMinuteTime(closeTime));
                    labels.add(bean);
                } else {
                    MinuteXAxisBean bean = new MinuteXAxisBean();
                    bean.setIndex(count);
                    bean.setLabel(formatMinuteTime(closeTime) + "/" + formatMinuteTime(MathUtil.convert2Int((String) hlm.get(i + 1).get("m_nOpenTime"))));
                    labels.add(bean);
                }
            }
        }
        // Removes any break label where one session ends at midnight and the next opens at 0,
        // since no real break lies there.
        Iterator<MinuteXAxisBean> iterator = labels.iterator();
        while (iterator.hasNext()) {
            if ("24:00/0:00".equals(iterator.next().getLabel())) {
                iterator.remove();
            }
        }
        // With five or more labels, only positions 0, 1, 3 and the last are kept. So [a, b, c, d,
        // e, f] becomes [a, b, d, f].
        if (labels.size() > 4) {
            List<MinuteXAxisBean> temp = new ArrayList<>(labels.subList(0, 2));
            temp.add(labels.get(3));
            temp.add(labels.get(labels.size() - 1));
            labels = temp;
        }
        xAxis.setCount(count);
        xAxis.setLabels(labels);
        return xAxis;
    }

    /**
     * The service and its response listener are created once. Each call sets the market code and
     * type and takes a new screen id, then sends on the thread pool. Failures are printed and
     * leave the view loading.
     */
    public final void requestFuturesAxis() {
        if (futuresAxisService == null) {
            M9208Service service = new M9208Service();
            futuresAxisService = service;
            SocketManager.getInstance().addOnCompletedListener((response) -> {
                handleFuturesAxisResponse(service, response);
            });
        }
        M9208Service M9208Service = futuresAxisService;

        try {
            M9208Service.req.m_usMarketCode = marketEntity.marketCode;
            M9208Service.req.m_usMarketType = marketEntity.marketType;
            // The field is updated before sending, so only the response to this newest request
            // passes the screen id check.
            screenId = MarketUtil.getScreenId();
            MsgID msgID = new MsgID(M9208Service.getExchCode(), M9208Service.getType(), screenId);
            RequestBean requestBean = new RequestBean(M9208Service.reqMsgToBytes(), msgID);
            ThreadPoolManager.getInstance().sumbit(() -> {
                try {
                    SocketManager.getInstance().sendRequest(requestBean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Uses the fixed screen id 500 that handleMinuteAxisResponse checks. No market fields are set
     * on the request.
     */
    public final void requestMinuteAxis() {
        if (minuteAxisService == null) {
            M9207Service service = new M9207Service();
            minuteAxisService = service;
            SocketManager.getInstance().addOnCompletedListener((response) -> {
                handleMinuteAxisResponse(service, response);
            });
        }
        M9207Service M9207Service = minuteAxisService;

        try {
            MsgID msgID = new MsgID(M9207Service.getExchCode(), M9207Service.getType(), 500);
            RequestBean requestBean = new RequestBean(M9207Service.reqMsgToBytes(), msgID);
            ThreadPoolManager.getInstance().sumbit(() -> {
                try {
                    SocketManager.getInstance().sendRequest(requestBean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Uses cached five-day data when present, and only when the x axis total count still equals
     * axisRange. Otherwise it queries the server and shows the loading overlay.
     */
    public final void loadBeforeData() {
        // Looks up cache key 12 for every period.
        ArrayList<MinutesData> minussListDatas = MarketCacheManager.INSTANCE.getMinutesData(productCode, 12);
        if (!CollectionUtil.isEmpty(minussListDatas)) {
            if (lineChart.getXAxis().getTotalCount() == axisRange) {
                parser.parseBefore(minussListDatas);
            }

        } else {
            parser.queryMinuteDatasBefore();
            loadService.showCallback(LoadingContentVisibleCallback.class);
        }
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Puts one label at the first index of each distinct date, then moves it halfway to the next
     * date's first index. The last label moves by axisRange / 2. For example, starts 0, 241 and
     * 482 become 120, 361 and 482 + axisRange / 2. The count is the number of items.
     */
    public final void buildAxisFromDates(ArrayList<MinutesData> minutesDatas) {
        minuteXAxis = new MinuteXAxis();
        List<MinuteXAxisBean> labels = new ArrayList<>();
        Set<String> labelSet = new HashSet<>();
        int length = minutesDatas.size();
        for (int i = 0; i < length; i++) {
            MinutesData minutesData = minutesDatas.get(i);
            String date = minutesData.date;
            // A null date is also stored in the set, so only the first null date gets a label,
            // showing today's month and day.
            if (!labelSet.contains(date)) {
                labelSet.add(date);
                MinuteXAxisBean bean = new MinuteXAxisBean();
                bean.setIndex(i);
                if (date == null) {
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd");
                    date = format.format(System.currentTimeMillis());
                } else {
                    // Drops the first four characters and inserts a slash after the next two, so
                    // "wxyz1234" becomes "12/34". The date needs at least six characters.
                    StringBuilder builder = new StringBuilder(date.substring(4));
                    date = builder.insert(2, "/").toString();
                }
                bean.setLabel(date);
                labels.add(bean);
            }
        }

        // 将日期刻度移到各日数据的中间
        for (int i = 0; i < labels.size(); i++) {
            MinuteXAxisBean item = labels.get(i);
            int index = item.getIndex();
            if (i == labels.size() - 1) {
                item.setIndex(index + (axisRange / 2));
            } else {
                item.setIndex(index + (labels.get(i + 1).getIndex() - index) / 2);
            }

        }

        minuteXAxis.setLabels(labels);
        minuteXAxis.setCount(length);
    }

    public void setOnChartClickListener(OnChartClickListener l) {
        this.chartClickListener = l;
    }

    /**
     * Order matters: the old parser's refresh stops and the view clears before a new parser
     * replaces it. 9202 responses fill the charts when the list is empty and append otherwise, and
     * 9214 responses go to updateBeforeData. Futures use a per-entity cached axis or a 9208
     * request. Other products show volume only for the ShangHai gold check and then use the global
     * cached axis or a 9207 request. Without volume, loading starts at once.
     */
    public void showMinuteView(MarketEntity productCodeEntity, int period) {
        try {
            marketEntity = productCodeEntity;
            loadService.showCallback(LoadingCallback.class);
            stopRefresh();
            clear();
            this.period = period;

            this.productCode = productCodeEntity.instID;
            parser = new MinuteParser(upColor, downColor, middleColor);
            parser.setRspSucceededListener(new MinuteParser.RspSucceededListener() {
                @Override
                public void rspSucceeded_9202(KLinesBean klineBean, boolean isFirst) {
                    try {
                        // For non-intraday periods, a response with more than one minute first
                        // rebuilds the date axis so ticks sit mid-day.
                        if (klineBean.minutesDatas.size() > 1 && period != 0) {
                            buildAxisFromDates(klineBean.minutesDatas);
                            LogUtil.d("mview:重置了");
                        }
                        if (CollectionUtil.isEmpty(minutesDataList)) {
                            fillMinuteChart(klineBean, isFirst, false);
                        } else {
                            appendNewData(klineBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void rspSucceeded_9214(KLinesBean klineBean, int count) {
                    updateBeforeData(klineBean, count);
                }
            });
            if (MarketUtil.isFutures(productCodeEntity.instID)) {
                showVolume = true;
                minuteXAxis = FuturesMarketCacheManager.getFuturesMinuteXAxis(marketEntity);
                LogUtil.d("mview:showMinuteView:" + JSON.toJSONString(minuteXAxis));
                if (minuteXAxis == null) {
                    requestFuturesAxis();
                } else {
                    loadMinuteData();
                }
            } else {
                showVolume = TransformManager.isShangHaiGold(productCodeEntity.instID);
                if (!showVolume) {
                    loadMinuteData();
                } else {
                    minuteXAxis = MarketCacheManager.INSTANCE.getMinuteXAxis();
                    if (minuteXAxis == null) {
                        requestMinuteAxis();
                    } else {
                        loadMinuteData();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For example, 660 total minutes gives an axisRange of 661 on both x axes. Cached intraday
     * data (key 0) is passed to the parser before refresh starts. For period 0, cached five-day
     * data is added under the check noted below. Other periods then call loadBeforeData.
     */
    public final void loadMinuteData() {
        axisRange = 1 + getTotalMinutes(productCode, period);
        lineXAxis.setAxisMaximum(axisRange);
        barXAxis.setAxisMaximum(axisRange);
        if (!showVolume) {
            lineChart.setViewPortOffsets(context.getResources().getDimensionPixelSize(R.dimen.chart_padding)
                    , context.getResources().getDimensionPixelSize(R.dimen.chart_padding_top)
                    , context.getResources().getDimensionPixelSize(R.dimen.chart_padding)
                    , context.getResources().getDimensionPixelSize(R.dimen.axisx_height));
            volumeLayout.setVisibility(GONE);
        } else {
            lineChart.setViewPortOffsets(context.getResources().getDimensionPixelSize(R.dimen.chart_padding)
                    , context.getResources().getDimensionPixelSize(R.dimen.chart_padding_top)
                    , 0
                    , context.getResources().getDimensionPixelSize(R.dimen.axisx_height));
            volumeLayout.setVisibility(VISIBLE);
        }

        parser.init(productCode, period, axisRange);
        MarketCacheManager cacheManager = MarketCacheManager.INSTANCE;
        ArrayList<MinutesData> minutesData = cacheManager.getMinutesData(productCode, 0);
        if (CollectionUtil.isEmpty(minutesData)) {
            parser.startRefresh();
        } else {
            parser.initData(minutesData);

            // For the intraday view, cached five-day data is merged in only when the x axis total
            // count already equals axisRange. The same check guards loadBeforeData.
            if (period == 0) {
                ArrayList<MinutesData> minus5dDatas = cacheManager.getMinutesData(productCode, 12);
                if (!CollectionUtil.isEmpty(minus5dDatas) && lineChart.getXAxis().getTotalCount() == axisRange) {
                    parser.parseBefore(minus5dDatas);
                }
            }
            parser.startRefresh();
        }
        if (period != 0) {
            loadBeforeData();
        }
    }

    public final void checkBeanData(KLinesBean bean, boolean isFirst) {
        if (bean != null) {
            ArrayList<MinutesData> minutesDatas = bean.minutesDatas;
        }
    }

    /**
     * Rebuilds the date axis and refills the charts with isReset true, then widens the x maximum
     * by the prepended count plus 5. It zooms by 5 / getZoomFactor and scrolls to the first new
     * point. For example, axisRange 661, 1000 points and period 12 give an x maximum of 1666, a
     * zoom of 2.5, and a view starting at x 1000.
     */
    public final void updateBeforeData(KLinesBean data, int prependCount) {
        loadService.showCallback(SuccessCallback.class);
        this.prependedCount = prependCount;
        LogUtil.d("mview:updateBeforeData");
        buildAxisFromDates(data.minutesDatas);
        fillMinuteChart(data, false, true);
        float scaleRange = calcZoomScale(axisRange);
        lineChart.getViewPortHandler().setMaximumScaleX(scaleRange);
        barChart.getViewPortHandler().setMaximumScaleX(scaleRange);
        lineXAxis.setAxisMaximum(axisRange + prependCount + 5);
        barXAxis.setAxisMaximum(axisRange + prependCount + 5);
        lineChart.setAutoScaleMinMaxEnabled(true);
        float factor = getZoomFactor(period);
        lineChart.zoom(5 / factor, 1, 0, 0);
        barChart.zoom(5 / factor, 1, 0, 0);
        lineChart.moveViewToX(prependCount);
        barChart.moveViewToX(prependCount);
        post(() -> {
            invalidateCharts();
        });
    }

    /**
     * Stores the positions and draws them at once against the given entity's instID.
     */
    public void setPositionDates(List<PositionList3Entity.PositionEntity> mInstrumentPositions, MarketEntity klineBean) {
        positionList = mInstrumentPositions;
        drawPositionLines(klineBean);
    }

    /**
     * Does nothing before showMinuteView has created a parser.
     */
    public void startRefresh() {
        if (parser != null) {
            parser.startRefresh();
        }
    }

    public void stopRefresh() {
        if (parser != null) {
            parser.stopRefresh();
        }
    }

    public void release() {
        if (parser != null) {
            parser.release();
        }
    }

    /**
     * With data shown, a positive last price that differs from the last point overwrites it,
     * widens the range, and is stored in the parser for appendNewData. High and low are then
     * checked. If the range grows, the percent axis becomes ±permaxmin / baseValue. For example,
     * base 400 and permaxmin 8 give ±0.02, shown as ±2.00%. Without data, only high and low are
     * handed to the parser.
     */
    public void updatePrice(MarketEntity data) {
        if (hasData) {
            lastPriceChanged = false;
            if (priceDataSet != null) {
                BaseEntry priceEntry = priceDataSet.getEntryForIndex(priceDataSet.getEntryCount() - 1);
                lastPrice = MathUtil.convertToFloat(data.last);
                if (lastPrice > 0 && lastPrice != priceEntry.getY()) {
                    lastPriceChanged = true;
                    priceEntry.setY(lastPrice);
                    checkPriceRange(lastPrice);
                    parser.setLastPrice(lastPrice);
                }
            }
            // Both checks run as separate statements, so a low further from base than the high
            // widens the range again after the high does.
            rangeChanged = false;
            boolean changed1 = checkPriceRange(MathUtil.convert2Float(data.high));
            boolean changed2 = checkPriceRange(MathUtil.convert2Float(data.low));
            rangeChanged = changed1 || changed2;
            if (rangeChanged) {
                float max = parser.getPermaxmin() / parser.getBaseValue();
                lineRightAxis.setAxisMaximum(max);
                lineRightAxis.setAxisMinimum(-max);
            }
            if (lastPriceChanged || rangeChanged) {
                lineChart.invalidate();
            }
        } else {
            if (parser != null) {
                parser.setMaxMinValue(MathUtil.convert2Float(data.high), MathUtil.convert2Float(data.low));
            }
        }

    }

    /**
     * 检查价格与基准价之差的绝对值是否超过当前最大幅度，超过则更新最大幅度
     */
    public final boolean checkPriceRange(float price) {
        // Prices of zero or below are ignored. For example, with base 400 and permaxmin 5, a price
        // of 407 gives a diff of 7, which exceeds 5, so permaxmin becomes 7 and the method returns
        // true.
        if (price > 0) {
            priceDiff = price - parser.getBaseValue();
            if (Math.abs(priceDiff) > parser.getPermaxmin()) {
                maxPriceDiff = (float) Math.abs(priceDiff);
                parser.setPerMaxMin(maxPriceDiff);
                return true;
            }
        }
        return false;
    }

    public void setmOnMinuteTitleSelectListener(OnMinuteTitleSelectListener tabListener) {

    }

    public void setmNewDataStatusListener(NewDataStatusListener mNewDataListener) {
    }

    public interface OnMinuteTitleSelectListener {
    }

    public interface NewDataStatusListener {
    }
}
