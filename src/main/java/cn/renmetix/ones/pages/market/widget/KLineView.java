/*
 * Shows a candlestick chart and an indicator sub-chart for one market entity and period, and keeps
 * the two charts in step. showKLineView builds a KLineParser, then either loads cached candles on
 * a pool thread or asks the parser for fresh data. The parser's callbacks feed initKLine,
 * replaceStockData and prependStockData, which refill the shared stockList and reset data sets,
 * axis limits and zoom on both charts. Each chart's gesture listener is coupled to the other
 * chart; reaching the last candle starts polling for newer ones, and reaching the left side loads
 * older history. Highlights and the chosen main (MA/BOLL) and sub (VOL/MACD/KDJ/RSI) indicators
 * drive the value labels, and init must run before showKLineView.
 */
package cn.renmetix.ones.pages.market.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase;
import cn.renmetix.ones.chart.charting.charts.Chart;
import cn.renmetix.ones.chart.charting.charts.CombinedChart;
import cn.renmetix.ones.chart.charting.components.AxisBase;
import cn.renmetix.ones.chart.charting.components.Legend;
import cn.renmetix.ones.chart.charting.components.LimitLine;
import cn.renmetix.ones.chart.charting.components.MarkerView;
import cn.renmetix.ones.chart.charting.components.XAxis;
import cn.renmetix.ones.chart.charting.components.YAxis;
import cn.renmetix.ones.chart.charting.data.CandleEntry;
import cn.renmetix.ones.chart.charting.data.DataSet;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.formatter.IAxisValueFormatter;
import cn.renmetix.ones.chart.charting.highlight.Highlight;
import cn.renmetix.ones.chart.charting.listener.OnChartValueSelectedListener;
import cn.renmetix.ones.chart.charting.utils.Utils;
import cn.renmetix.ones.chart.charting.utils.ViewPortHandler;
import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.chart.listener.CoupleChartGestureListener;
import cn.renmetix.ones.chart.widget.BottomMarkerView;
import cn.renmetix.ones.chart.widget.LeftMarkerView;
import cn.renmetix.ones.lib.bean.KLineCache;
import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.bean.StockListBean;
import cn.renmetix.ones.lib.utils.ClickFilter;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.lib.utils.SpanUtils;
import cn.renmetix.ones.lib.utils.TimeUtils;
import cn.renmetix.ones.pages.market.data.PositionList3Entity;
import cn.renmetix.ones.pages.market.helper.KLineParser;
import cn.renmetix.ones.pages.market.listener.OnChartClickListener;
import cn.renmetix.ones.pages.market.manage.MarketCacheManager;
import cn.renmetix.ones.pages.market.util.ChartUtil;
import cn.renmetix.ones.pages.market.util.MarketUtil;
import cn.renmetix.ones.quotation.socket.ThreadPoolManager;
import cn.renmetix.ones.uikit.utils.SizeUtils;
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback;
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingContentVisibleCallback;
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback;
import cn.renmetix.ones.uitls.TransformManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout whose own orientation decides the layout variant: VERTICAL is treated as
 * portrait, anything else as landscape.
 */
public class KLineView extends LinearLayout {
    private Context context;
    private KLineParser parser;
    private LoadService loadService;
    /**
     * Resolved once in loadColors and handed to every new KLineParser, which builds the candle
     * data sets with them.
     */
    private int upColor, downColor, flatColor;

    private OnChartClickListener chartClickListener;
    private CombinedChart mainChart, barChart;
    private XAxis mainXAxis;
    private YAxis mainYAxis;
    private XAxis subXAxis;
    private YAxis subYAxis;
    private Legend legend;

    /**
     * Plot width in pixels. It is measured on the first initKLine call only and then reused to
     * work out the zoom for every later data set.
     */
    private float contentWidth;
    /**
     * The period is passed to the parser and decides, through ChartUtil.isMinuteKLine, whether
     * polling for newer candles is started.
     */
    private int period;
    /**
     * Holds StockListBean.StockBean items. The list object is only cleared and refilled, never
     * replaced, so the x-axis formatter, the bottom marker and the select listener all keep
     * reading the current candles.
     */
    private List stockList;
    private MarketEntity marketEntity;
    private OnKLineSelectListener kLineSelectListener;
    private List<PositionList3Entity.PositionEntity> positionList;

    private String productCode;
    /**
     * True while the highlighted candle is the newest one; updateLastCandle uses it to refresh the
     * labels and notify the listener after a live tick.
     */
    private boolean lastCandleSelected;
    /**
     * Set by initKLine and reset by clear; startRefreshNextData will not poll until data has
     * loaded.
     */
    private boolean dataLoaded;

    private ViewPortHandler mainViewPortHandler;
    private ViewPortHandler subViewPortHandler;
    private float labelOffsetPx;

    /**
     * Only the first cache load of a landscape view is delayed; the flag is cleared the first
     * time, so later loads go straight to the pool.
     */
    private boolean delayFirstLoad = true;


    private View contentView;

    // 1 = MA, 2 = BOLL
    private int mainIndexType = 1;
    // 3 = VOL, 4 = MACD, 5 = KDJ, 6 = RSI
    private int subIndexType = 3;

    private TextView mainIndexLabel, subIndexLabel, volumeLabel;
    private View indexBar;
    private IndexViewHolder indexViewHolder;
    private ImageView indexSettingView;

    public KLineView(Context context) {
        super(context);
        initView(context);
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from every constructor. The context field is assigned before loadColors, which reads
     * it, and both charts are configured before syncChartOffsets, which reads their viewport
     * offsets.
     */
    private void initView(Context context) {
        inflate(context, R.layout.kline_view, this);
        this.context = context;

        loadColors();

        indexBar = findViewById(R.id.ll_market_index);
        contentView = findViewById(R.id.layout_kline);
        mainChart = findViewById(R.id.combined_chart);
        barChart = findViewById(R.id.bar_chart);

        mainIndexLabel = findViewById(R.id.tv_main);
        subIndexLabel = findViewById(R.id.tv_sub);
        volumeLabel = findViewById(R.id.tv_vol);

        // The settings icon is looked up and wired only in landscape, so in portrait
        // indexSettingView stays null.
        if (!isPortrait()) {
            indexSettingView = findViewById(R.id.iv_index_setting);
            indexSettingView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickFilter.isDoubleClick(v);
                }
            });
        }

        labelOffsetPx = Utils.convertDpToPixel(16);

        stockList = new ArrayList();

        // Both configure methods set fixed viewport offsets and register each chart's listeners
        // against the other chart, so both charts must exist before either runs.
        configureMainChart();
        configureBarChart();

        updateIndexLabels();
        mainChart.setDragDecelerationEnabled(true);
        barChart.setDragDecelerationEnabled(true);
        mainChart.setDragDecelerationFrictionCoef(0.9f);
        barChart.setDragDecelerationFrictionCoef(0.9f);

        syncChartOffsets();

        // LoadSir wraps contentView with loading, empty and success states; a reload calls
        // showKLineView again with the last entity and period.
        loadService = LoadSir.getDefault().register(contentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showKLineView(marketEntity, period);
            }
        });
    }

    /**
     * Sets up the candle chart: fixed paddings, horizontal-only scaling, a highlight on tap or
     * long press, and candles drawn before the indicator lines so the lines sit on top.
     */
    private void configureMainChart() {
        mainViewPortHandler = mainChart.getViewPortHandler();
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.chart_padding);
        mainChart.setViewPortOffsets(
                padding,
                getContext().getResources().getDimensionPixelSize(R.dimen.chart_padding_top),
                padding,
                getContext().getResources().getDimensionPixelSize(R.dimen.axisx_height)
        );

        mainChart.setBackgroundColor(ContextCompat.getColor(context, R.color.market_minute_bg));
        mainChart.getDescription().setEnabled(false);
        mainChart.setHighlightPerDragEnabled(false);
        mainChart.setHighlightPerTapEnabled(true);
        mainChart.setDragEnabled(true);
        mainChart.setDrawGridBackground(false);
        mainChart.setTouchEnabled(true);
        mainChart.setScaleYEnabled(false);
        mainChart.setScaleXEnabled(true);
        mainChart.setAutoScaleMinMaxEnabled(true);
        mainChart.setHighlightFullBarEnabled(false);
        mainChart.setNoDataText("");
        mainChart.setPinchZoom(false);
        mainChart.setDoubleTapToZoomEnabled(false);
        mainChart.setIsLongPressShowHighligh(true);
        mainChart.setIsSingleTabShowAndHideHighlight(true);
        mainChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE
        });
        mainChart.setDrawBorders(true);
        mainChart.setBorderColor(ContextCompat.getColor(context, R.color.market_chart_border_line));
        mainChart.setBorderWidth(0.5f);

        mainChart.setIsStockView(true);
        mainChart.setDrawMaxMinLabel(true);
        mainChart.setDrawMaxMinLabelBackgroundColor(ContextCompat.getColor(context, R.color.market_k_line_max_min_bg));
        mainChart.setDrawMaxMinLabelTextColor(ContextCompat.getColor(context, R.color.market_k_line_max_min_text));

        mainXAxis = mainChart.getXAxis();
        mainXAxis.setTextSize(8);
        mainXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mainXAxis.setDrawGridLines(true);
        mainXAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        mainXAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_x_font));
        mainXAxis.setLabelCount(3, true);
        mainXAxis.setDrawLabels(true);
        mainXAxis.setDrawAxisLine(false);
        mainXAxis.setAvoidFirstLastClipping(true);

        mainXAxis.setOnlyDrawLabesLine(false);
        // Candles sit on whole x values, so a minimum of -0.5 with a maximum of size - 0.5 (set in
        // initKLine) gives each candle a full unit slot; for 100 candles the axis runs from -0.5
        // to 99.5.
        mainXAxis.setAxisMinimum(-0.5f);
        mainXAxis.enableGridDashedLine(2, 2, 0);
        mainXAxis.setIsDrawFirstAndLastGridline(false);
        mainXAxis.setYOffset(3);

        mainYAxis = mainChart.getAxisLeft();
        mainYAxis.setTextSize(8);
        mainYAxis.setEnabled(true);
        mainYAxis.setLabelCount(5, true);
        mainYAxis.setDrawGridLines(true);
        mainYAxis.setDrawAxisLine(false);
        mainYAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        mainYAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_y_font));
        mainYAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mainYAxis.enableGridDashedLine(2, 2, 0);
        mainYAxis.setDrawBottomAndTopGridLine(false);
        mainYAxis.setXOffset(4);

        // Landscape leaves more room above and below the price range than portrait.
        if (isPortrait()) {
            mainYAxis.setSpaceTop(9);
            mainYAxis.setSpaceBottom(4);
        } else {
            mainYAxis.setSpaceTop(13);
            mainYAxis.setSpaceBottom(6);
        }


        // The formatter reads marketEntity.accuracy each time a label is drawn, so it depends on
        // showKLineView having set marketEntity.
        mainYAxis.setValueFormatter((value, axis) -> formatPriceAxisLabel(value, axis));

        YAxis rightYAxis = mainChart.getAxisRight();
        rightYAxis.setEnabled(false);

        legend = mainChart.getLegend();
        legend.setEnabled(false);


        // A selection on the candle chart is mirrored on the sub-chart, and clearing it clears the
        // sub-chart too.
        mainChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                onKLineHighlighted(barChart, h);
            }

            @Override
            public void onNothingSelected() {
                onChartNothingSelected(barChart);
            }
        });
        // The gesture listener gets the sub-chart as its partner, and the sub-chart gets the
        // candle chart in configureBarChart, so each side drives the other.
        mainChart.setOnChartGestureListener(new MyChartGestureListener(mainChart, new Chart[]{barChart}));

    }


    /**
     * Sets up the indicator chart with the same left and right padding as the candle chart; only
     * landscape keeps a bottom padding.
     */
    private void configureBarChart() {
        subViewPortHandler = barChart.getViewPortHandler();
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.chart_padding);
        if (isPortrait()) {
            barChart.setViewPortOffsets(padding, 1, padding, 0);
        } else {
            barChart.setViewPortOffsets(padding, 1, padding, padding);
        }

        barChart.setBackgroundColor(ContextCompat.getColor(context, R.color.market_minute_bg));
        barChart.getDescription().setEnabled(false);

        barChart.setHighlightPerDragEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(true);
        barChart.setAutoScaleMinMaxEnabled(true);
        barChart.setDrawBorders(true);

        barChart.setPinchZoom(false);
        barChart.setBorderColor(ContextCompat.getColor(context, R.color.market_chart_border_line));
        barChart.setBorderWidth(0.5f);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setIsLongPressShowHighligh(true);
        barChart.setIsSingleTabShowAndHideHighlight(true);
        barChart.setIsDrawBarHighlightForLight(true);
        barChart.setHighlightPerTapEnabled(true);

        barChart.setIsDrawBarForTwoStyle(true);
        barChart.setNoDataText("");

        subXAxis = barChart.getXAxis();
        subXAxis.setDrawLabels(true);
        subXAxis.setLabelCount(3, true);
        subXAxis.setDrawGridLines(true);
        subXAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        subXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        subXAxis.setOnlyDrawLabesLine(true);
        subXAxis.enableGridDashedLine(2, 2, 0);
        subXAxis.setIsDrawFirstAndLastGridline(false);
        subXAxis.setAxisMinimum(-0.5f);

        subYAxis = barChart.getAxisLeft();
        subYAxis.setTextSize(8);
        subYAxis.setDrawGridLines(true);
        subYAxis.setXOffset(4);
        subYAxis.setLabelCount(3, true);
        subYAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        subYAxis.setGridColor(ContextCompat.getColor(context, R.color.market_chart_grid_line));
        subYAxis.setDrawAxisLine(false);
        // Volume bars start from zero; the MACD, KDJ and RSI modes turn off start-at-zero so
        // negative values can show, and showVolBars puts the zero minimum back.
        subYAxis.setAxisMinimum(0);
        subYAxis.enableGridDashedLine(2, 2, 0);
        subYAxis.setDrawBottomAndTopGridLine(false);
        subYAxis.setSpaceTop(28);
        subYAxis.setTextColor(ContextCompat.getColor(context, R.color.market_chart_y_font));

        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setEnabled(false);
        Legend barlegend = barChart.getLegend();
        barlegend.setEnabled(false);

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                onKLineHighlighted(mainChart, h);
            }

            @Override
            public void onNothingSelected() {
                onChartNothingSelected(mainChart);
            }

        });

        barChart.setOnChartGestureListener(new MyChartGestureListener(barChart, new Chart[]{mainChart}));
        // The label style follows the current sub indicator: type 3 (VOL) uses the volume format,
        // all others use two decimals.
        barChart.getAxisLeft().setValueFormatter((value, axis) -> formatVolumeAxisLabel(value, axis));

    }


    private String formatPriceAxisLabel(float value, AxisBase axis) {
        return MarketUtil.getFormatRealPriceStr(value, marketEntity.accuracy);
    }

    /**
     * Checked each time a label is drawn, so switching subIndexType changes the axis labels on the
     * next redraw without setting a new formatter.
     */
    private String formatVolumeAxisLabel(float value, AxisBase axis) {
        if (subIndexType == 3) {
            return TransformManager.formatVolume(value);
        } else {
            return TransformManager.formatDecimal2(value);
        }
    }

    /**
     * Uses the layout's own orientation rather than the screen's. A view built with the
     * one-argument constructor keeps LinearLayout's default HORIZONTAL orientation and is treated
     * as landscape.
     */
    private boolean isPortrait() {
        return getOrientation() == VERTICAL;
    }


    /**
     * Adds click forwarding and data paging to the coupled gesture handling of the parent class;
     * each super call runs before this class's own work.
     */
    public class MyChartGestureListener extends CoupleChartGestureListener {

        public MyChartGestureListener(BarLineChartBase srcChart, Chart[] dstCharts) {
            super(srcChart, dstCharts);
        }

        @Override
        public void onChartDoubleTapped(MotionEvent event) {
            if (chartClickListener != null) {
                chartClickListener.onDoubleClick();
            }
        }

        @Override
        public void onChartSingleTapped(MotionEvent event) {

            // A single tap is forwarded only while the candle chart has no highlight.
            if (mainChart.getHighlighted() == null && chartClickListener != null) {
                chartClickListener.onSingleClick();
            }
        }

        /**
         * Showing the newest candle starts polling for newer data; scrolling it out of view stops
         * the polling below.
         */
        @Override
        public void onLastEntryVisible() {
            super.onLastEntryVisible();
            parser.getNextData(false);
        }

        @Override
        public void onLastEntryInvisible() {
            super.onLastEntryInvisible();
            parser.stopRefreshNextData();
        }

        /**
         * At the left edge older candles are requested only while the parser reports more history.
         * The overlay keeps the chart visible, and prependStockData switches back to the success
         * state.
         */
        @Override
        public void onLeftSide() {
            super.onLeftSide();
            if (parser.isHasMoreHistory()) {
                loadService.showCallback(LoadingContentVisibleCallback.class);
                parser.getPreviousData();
            }
        }
    }

    /**
     * Clearing dataLoaded keeps startRefreshNextData from polling until initKLine has loaded data
     * again.
     */
    public void clear() {
        dataLoaded = false;
        mainChart.clear();
        barChart.clear();
        mainChart.zoom(0, 0, 0, 0);
        barChart.zoom(0, 0, 0, 0);
    }

    public void clearData() {
    }

    /**
     * The chart argument is the other chart, so a selection on one chart is copied to the partner
     * at the same x, in data set 0 with y 0. With 50 candles, a tap on x 49.3 gives pos 49, which
     * sets lastCandleSelected; x 48.9 gives pos 48 and clears it.
     */
    private void onKLineHighlighted(Chart chart, Highlight h) {
        int pos = (int) h.getX();
        if (pos == stockList.size() - 1) {
            lastCandleSelected = true;
        } else {
            lastCandleSelected = false;
        }
        chart.highlightValues(new Highlight[]{
                new Highlight(pos, 0f, 0)
        });
        setMainSubIndexValue(pos);
        if (kLineSelectListener != null) {
            kLineSelectListener.onKLineSelected(stockList, pos);
        }
    }

    /**
     * The up, down and flat colours come from app resources and are handed to each KLineParser.
     */
    private void loadColors() {
        upColor = ContextCompat.getColor(context, R.color.baseui_text_market_up);
        downColor = ContextCompat.getColor(context, R.color.baseui_text_market_down);
        flatColor = ContextCompat.getColor(context, R.color.baseui_text_market_middle);
    }

    /**
     * Shows the indicator parameters, such as the MA periods, rather than values, so the labels
     * make sense before any candle is selected. Unknown types leave the label as it was, and
     * exceptions are printed and ignored.
     */
    private void updateIndexLabels() {
        try {
            switch (mainIndexType) {
                case 1:
                    mainIndexLabel.setText(getMaLabel());
                    break;
                case 2:
                    mainIndexLabel.setText(getBollLabel());
                    break;
            }
            // With the volume label hidden, the sub y-axis can draw its top label again.
            volumeLabel.setVisibility(GONE);
            subYAxis.setNoDrawLastLabel(false);

            switch (subIndexType) {
                case 3:
                    subIndexLabel.setText(getVolLabel());
                    break;
                case 4:
                    subIndexLabel.setText(getMacdLabel());
                    break;
                case 5:
                    subIndexLabel.setText(getKdjLabel());
                    break;
                case 6:
                    subIndexLabel.setText(getRsiLabel());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty list pos is -1, which setMainSubIndexValue rejects, so the labels keep their
     * last text.
     */
    private void showLatestIndexValues() {
        if (stockList == null) {
            updateIndexLabels();
        } else {
            int pos = stockList.size() - 1;
            setMainSubIndexValue(pos);
        }
    }

    /**
     * Must run before showKLineView and showSuccessState, which both use indexViewHolder.
     */
    public void init(String productCode) {
        this.productCode = productCode;
        indexViewHolder = new IndexViewHolder(context, productCode, indexBar);
        indexViewHolder.setOnMainIndexSelectedListener(new IndexViewHolder.OnMainIndexSelectedListener() {
            @Override
            public void onMainIndexSelected(int type) {
                // Picking the indicator that is already shown does nothing, so the data set is not
                // rebuilt for nothing.
                if (type == mainIndexType) {
                    return;
                }
                mainIndexType = type;
                // The choice is stored in ChartUtil because initKLine, replaceStockData and
                // prependStockData read the indicator types back from there, overwriting the
                // fields.
                ChartUtil.setMainIndexType(type);
                if (mainIndexType == 1) {
                    setMaData();
                } else {
                    setBollData();
                }
                mainChart.notifyDataSetChanged();
                mainChart.invalidate();
                refreshHighlightedIndex();
            }
        });
        indexViewHolder.setOnSubIndexSelectedListener(new IndexViewHolder.OnSubIndexSelectedListener() {
            @Override
            public void onSubIndexSelected(int subType) {
                if (subType == subIndexType) {
                    return;
                }
                subIndexType = subType;
                // The sub type is stored by the same ChartUtil call that
                // getSubIndexType(productCode) later reads back.
                ChartUtil.setSubIndexType(subType);
                showSubChart(subType);
                barChart.notifyDataSetChanged();
                barChart.invalidate();
                refreshHighlightedIndex();
            }
        });
    }

    /**
     * Handles a full data load. An empty candle list shows the no-data state and leaves the charts
     * alone. Otherwise the list is refilled, the stored indicators are applied, zoom and axis
     * limits are set from the candle count, and the view jumps to the newest candle.
     */
    public void initKLine(KLinesBean data, boolean refresh) {
        if (CollectionUtil.isEmpty(data.stockBeans)) {
            loadService.showCallback(NoDataCallback.class);
            return;
        }
        dataLoaded = true;
        stockList.clear();
        stockList.addAll(data.stockBeans);
        // The marker reads marketEntity.accuracy and stockList, so it is rebuilt after each
        // refill.
        updateMarker();

        int size = data.stockBeans.size();
        mainIndexType = ChartUtil.getMainIndexType();
        subIndexType = ChartUtil.getSubIndexType(productCode);
        if (mainIndexType == 1) {
            setMaData();
        } else {
            setBollData();
        }
        showSubChart(subIndexType);
        float ratio;
        mainChart.getXAxis().setValueFormatter(new CustomXValueFormatter(stockList));

        // Measured once, the first time data arrives, and reused for all later loads.
        if (contentWidth == 0) {
            contentWidth = mainViewPortHandler.contentRight() - mainViewPortHandler.contentLeft();
        }
        // scale at which one candle is about 6dp wide
        float hM = (SizeUtils.dp2px(6f) / (contentWidth / size / 1.1f));

        // Fewer than 20 candles get a single x label and may zoom only as far as hM. Larger sets
        // keep three labels and use calcMaxScale, so 254 candles allow up to 10x.
        if (size < 20) {
            mainXAxis.setNoDrawLastLabel(true);
            subXAxis.setLabelCount(1, true);
            mainXAxis.setLabelCount(1, true);
            ratio = hM;

            mainViewPortHandler.setMaximumScaleX(ratio);
            subViewPortHandler.setMaximumScaleX(ratio);
        } else {
            mainXAxis.setNoDrawLastLabel(false);
            subXAxis.setLabelCount(3, true);
            mainXAxis.setLabelCount(3, true);
            ratio = calcMaxScale(size);

            mainViewPortHandler.setMaximumScaleX(ratio);
            subViewPortHandler.setMaximumScaleX(ratio);
        }
        barChart.setAutoScaleMinMaxEnabled(true);
        mainChart.setAutoScaleMinMaxEnabled(true);
        // The upper bound of size - 0.5 gives the last candle a full slot, matching the -0.5
        // minimum.
        mainXAxis.setAxisMaximum(size - 0.5f);
        subXAxis.setAxisMaximum(size - 0.5f);
        // Both charts get the same zoom and scroll position so candles and bars stay aligned, and
        // moving to size - 1 brings the newest candle into view.
        mainChart.zoom(hM, 1, 0, 0);
        barChart.zoom(hM, 1, 0, 0);
        mainChart.moveViewToX(size - 1);
        barChart.moveViewToX(size - 1);

        // Posted, so the index bar and the success state update after the chart changes queued
        // above.
        post(() -> showSuccessState());

        // Polling runs only for minute periods. Data loaded from the cache (refresh true) passes
        // false to getNextData, and data loaded fresh passes true.
        if (ChartUtil.isMinuteKLine(period)) {
            parser.getNextData(!refresh);
        }
        // Position lines are redrawn on every full load, using whatever setPositionDates last
        // gave.
        drawPositionLines();
    }


    /**
     * Ticks the current indicators in the index bar, refreshes the labels for any highlight, and
     * hides the loading overlay.
     */
    private void showSuccessState() {
        indexViewHolder.setTopIndexChecked(mainIndexType);
        indexViewHolder.setBottomIndexChecked(subIndexType);
        refreshHighlightedIndex();
        loadService.showCallback(SuccessCallback.class);
    }

    /**
     * Runs applyCacheFromPool off the main thread; it is used for the delayed first landscape
     * load.
     */
    private void applyCacheAsync(KLineCache cache) {
        ThreadPoolManager.getInstance().sumbit(() -> applyCacheFromPool(cache));
    }

    /**
     * Shows the values of the highlighted candle if there is one, otherwise those of the newest
     * candle.
     */
    private void refreshHighlightedIndex() {
        if (mainChart.getHighlighted() != null && mainChart.getHighlighted().length > 0) {
            int pos = (int) mainChart.getHighlighted()[0].getX();
            setMainSubIndexValue(pos);
        } else {
            showLatestIndexValues();
        }
    }

    /**
     * Indexes outside 0 to size - 1 are ignored. Only VOL shows the separate volume label, and
     * while it is shown the sub y-axis skips its top label; the other types hide it and draw that
     * label again.
     */
    private void setMainSubIndexValue(int pos) {
        try {
            if (pos < 0 || stockList == null || pos >= stockList.size()) {
                return;
            }
            switch (mainIndexType) {
                case 1:
                    mainIndexLabel.setText(buildMaValues(pos));
                    break;
                case 2:
                    mainIndexLabel.setText(buildBollValues(pos));
                    break;
            }

            switch (subIndexType) {
                case 3:
                    subIndexLabel.setText(buildVolValues(pos));
                    // The volume text comes from the selected candle's own volume, not from its
                    // moving averages.
                    volumeLabel.setText("成交量 " + MathUtil.getFormatVolumn(((StockListBean.StockBean) stockList.get(pos)).volume));
                    volumeLabel.setVisibility(VISIBLE);
                    subYAxis.setNoDrawLastLabel(true);

                    break;
                case 4:
                    subIndexLabel.setText(buildMacdValues(pos));
                    volumeLabel.setVisibility(GONE);
                    subYAxis.setNoDrawLastLabel(false);
                    break;
                case 5:
                    subIndexLabel.setText(buildKdjValues(pos));
                    volumeLabel.setVisibility(GONE);
                    subYAxis.setNoDrawLastLabel(false);
                    break;
                case 6:
                    subIndexLabel.setText(buildRsiValues(pos));
                    volumeLabel.setVisibility(GONE);
                    subYAxis.setNoDrawLastLabel(false);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The MA periods in the label names come from ChartUtil, and the values come from the bean's
     * ma5, ma10 and ma20 fields in that order.
     */
    private SpannableStringBuilder buildMaValues(int pos) {
        List<IndexLabel> labels = new ArrayList<>();
        StockListBean.StockBean stockBean = (StockListBean.StockBean) stockList.get(pos);

        labels.add(new IndexLabel("MA" + ChartUtil.getMA1(), formatPriceFloat(stockBean.ma5), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel("MA" + ChartUtil.getMA2(), formatPriceFloat(stockBean.ma10), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel("MA" + ChartUtil.getMA3(), formatPriceFloat(stockBean.ma20), ChartUtil.getIndexColor3(context)));
        return joinLabels(labels);
    }

    private SpannableStringBuilder buildBollValues(int pos) {
        List<IndexLabel> labels = new ArrayList<>();
        StockListBean.StockBean stockBean = (StockListBean.StockBean) stockList.get(pos);

        labels.add(new IndexLabel("MID", formatPrice(stockBean.MID), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel("UPPER", formatPrice(stockBean.UPPER), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel("LOWER", formatPrice(stockBean.LOWER), ChartUtil.getIndexColor3(context)));
        return joinLabels(labels);
    }

    /**
     * Uses the volume moving-average fields and the volume format, with the VOL periods from
     * ChartUtil in the names.
     */
    private SpannableStringBuilder buildVolValues(int pos) {
        List<IndexLabel> labels = new ArrayList<>();
        StockListBean.StockBean stockBean = (StockListBean.StockBean) stockList.get(pos);

        labels.add(new IndexLabel("MA" + ChartUtil.getVOL1(), formatVolume(stockBean.maBar5), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel("MA" + ChartUtil.getVOL2(), formatVolume(stockBean.maBar10), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel("MA" + ChartUtil.getVOL3(), formatVolume(stockBean.maBar20), ChartUtil.getIndexColor3(context)));
        return joinLabels(labels);
    }

    /**
     * The MACD, KDJ and RSI values all go through formatIndicator, so each shows two decimals or
     * "--" when not calculated.
     */
    private SpannableStringBuilder buildMacdValues(int pos) {
        List<IndexLabel> labels = new ArrayList<>();
        StockListBean.StockBean stockBean = (StockListBean.StockBean) stockList.get(pos);

        labels.add(new IndexLabel("DIFF", formatIndicator(stockBean.DIFF), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel("DEA", formatIndicator(stockBean.DEA), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel("MACD", formatIndicator(stockBean.MACD), ChartUtil.getIndexColor3(context)));

        return joinLabels(labels);
    }


    private SpannableStringBuilder buildKdjValues(int pos) {
        List<IndexLabel> labels = new ArrayList<>();
        StockListBean.StockBean stockBean = (StockListBean.StockBean) stockList.get(pos);

        labels.add(new IndexLabel("K", formatIndicator(stockBean.K), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel("D", formatIndicator(stockBean.D), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel("J", formatIndicator(stockBean.J), ChartUtil.getIndexColor3(context)));

        return joinLabels(labels);
    }

    private SpannableStringBuilder buildRsiValues(int pos) {
        List<IndexLabel> labels = new ArrayList<>();
        StockListBean.StockBean stockBean = (StockListBean.StockBean) stockList.get(pos);

        labels.add(new IndexLabel("RSI1", formatIndicator(stockBean.RSI1), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel("RSI2", formatIndicator(stockBean.RSI2), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel("RSI3", formatIndicator(stockBean.RSI3), ChartUtil.getIndexColor3(context)));

        return joinLabels(labels);
    }

    // -10000 marks a value that has not been calculated
    private String formatIndicator(double value) {
        return value == -10000.0 ? "--" : MathUtil.get2Decimal(value);
    }

    /**
     * Same -10000 check as formatIndicator, but the price is formatted to the entity's accuracy,
     * so marketEntity must be set.
     */
    private String formatPrice(double value) {
        return value == -10000.0 ? "--" : MarketUtil.getFormatRealPriceStr(value, marketEntity.accuracy);
    }

    /**
     * Float version for the MA fields; the check is an exact compare with -10000.0f.
     */
    private String formatPriceFloat(float value) {
        return value == -10000.0f ? "--" : MarketUtil.getFormatRealPriceStr(value, marketEntity.accuracy);
    }

    private String formatVolume(double value) {
        return value == -10000.0 ? "--" : MathUtil.getFormatVolumn(value);
    }


    /**
     * Used in two forms: desc plus text for the value rows built by joinLabels, and text only
     * (desc null) for the parameter headers built by buildLabelSpan.
     */
    public class IndexLabel {
        public IndexLabel(String desc, String text, int color) {
            this.desc = desc;
            this.text = text;
            this.color = color;
        }

        public IndexLabel(String text, int color) {
            this(null, text, color);
        }

        String desc;
        String text;
        int color;

        public int getColor() {
            return color;
        }

        public String getDesc() {
            return desc;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Example: label "MA" with values 5, 10 and 20 gives "MA(5,10,20)", with the name, brackets
     * and commas in gray and each number in its own colour. An empty or null list gives "MA()".
     */
    private SpannableStringBuilder buildLabelSpan(String label, List<IndexLabel> values) {
        int defTxtColor = ContextCompat.getColor(context, R.color.baseui_text_gray_999999);
        SpanUtils span = new SpanUtils();
        span.append(label + "(").setForegroundColor(defTxtColor);

        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                IndexLabel item = values.get(i);
                if (i == 0) {
                    span.append(item.getText()).setForegroundColor(item.getColor());
                } else {
                    span.append(",").setForegroundColor(defTxtColor).append(item.getText()).setForegroundColor(item.getColor());
                }
            }
        }
        span.append(")").setForegroundColor(defTxtColor);
        return span.create();
    }

    /**
     * Builds the value row as "desc: text" items, each wholly in its own colour and separated by
     * three spaces, e.g. "K: 50.12   D: 48.30   J: 53.76".
     */
    private SpannableStringBuilder joinLabels(List<IndexLabel> labels) {
        SpanUtils span = new SpanUtils();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                IndexLabel item = labels.get(i);
                if (i == 0) {
                    span.append(item.getDesc() + ": " + item.getText()).setForegroundColor(item.getColor());
                } else {
                    span.append("   " + item.getDesc() + ": " + item.getText()).setForegroundColor(item.getColor());
                }
            }
        }
        return span.create();
    }

    /**
     * The MA, VOL and RSI headers colour each period like its line; the BOLL, MACD and KDJ headers
     * show their parameters all in gray.
     */
    private SpannableStringBuilder getMaLabel() {
        List<IndexLabel> labels = new ArrayList<>();
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getMA1()), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getMA2()), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getMA3()), ChartUtil.getIndexColor3(context)));
        return buildLabelSpan("MA", labels);
    }

    private SpannableStringBuilder getBollLabel() {
        int labelColor = ContextCompat.getColor(context, R.color.baseui_text_gray_999999);
        List<IndexLabel> labels = new ArrayList<>();
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getBOLLTimeCycle()), labelColor));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getBOLLWidth()), labelColor));
        return buildLabelSpan("BOLL", labels);
    }

    private SpannableStringBuilder getVolLabel() {
        List<IndexLabel> labels = new ArrayList<>();
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getVOL1()), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getVOL2()), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getVOL3()), ChartUtil.getIndexColor3(context)));
        return buildLabelSpan("VOL", labels);
    }

    private SpannableStringBuilder getMacdLabel() {
        int labelColor = ContextCompat.getColor(context, R.color.baseui_text_gray_999999);
        List<IndexLabel> labels = new ArrayList<>();
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getMACDShortCycle()), labelColor));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getMACDLongCycle()), labelColor));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getMACDCycle()), labelColor));
        return buildLabelSpan("MACD", labels);
    }


    private SpannableStringBuilder getKdjLabel() {
        int labelColor = ContextCompat.getColor(context, R.color.baseui_text_gray_999999);
        List<IndexLabel> labels = new ArrayList<>();
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getKDJRsv()), labelColor));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getKDJK()), labelColor));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getKDJD()), labelColor));
        return buildLabelSpan("KDJ", labels);
    }

    private SpannableStringBuilder getRsiLabel() {
        List<IndexLabel> labels = new ArrayList<>();
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getRSI1()), ChartUtil.getIndexColor1(context)));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getRSI2()), ChartUtil.getIndexColor2(context)));
        labels.add(new IndexLabel(String.valueOf(ChartUtil.getRSI3()), ChartUtil.getIndexColor3(context)));
        return buildLabelSpan("RSI", labels);
    }

    /**
     * Rebuilt after every data change because the left marker fixes the decimal format from the
     * current accuracy and the bottom marker is given stockList.
     */
    private void updateMarker() {
        LeftMarkerView leftMarkerView = new LeftMarkerView(context, R.layout.item_normal_marker_view, MarketUtil.getAccuracyDecimalFormat(marketEntity.accuracy));
        leftMarkerView.setYLeftMarkerPosition(MarkerView.YLeftMarkerPosition.INSIDE_CHART);
        mainChart.setMarker(leftMarkerView, new BottomMarkerView(context, R.layout.item_marker_view), stockList);
    }

    /**
     * Maps an x value to its candle's date. The float is cut to an int and wrapped with the list
     * size, so with 100 candles 99.7 maps to candle 99 and -0.4 to candle 0. The same formatter
     * object is set again after every refill.
     */
    public class CustomXValueFormatter implements IAxisValueFormatter {
        public CustomXValueFormatter(List<StockListBean.StockBean> stocks) {
            this.stocks = stocks;
        }

        private List stocks;

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (stocks != null) {
                return TimeUtils.formatDateTime(((StockListBean.StockBean) stockList.get((int) value % stocks.size())).date);
            } else {
                return null;
            }
        }
    }

    /**
     * The left and right offsets of the two viewports are made equal, so the candles and sub-chart
     * bars line up at the same X pixels. On each side, the smaller side gets the difference.
     */
    private void syncChartOffsets() {
        // Example: a main left offset of 40 px and a sub left offset of 30 px give the sub-chart
        // an extra 10 px on the left, converted to dp because the setter takes dp.
        float mainOffsetLeftPx = mainViewPortHandler.offsetLeft();
        float subOffsetLeftPx = subViewPortHandler.offsetLeft();
        float mainOffsetRightPx = mainViewPortHandler.offsetRight();
        float subOffsetRightPx = subViewPortHandler.offsetRight();

        if (subOffsetLeftPx < mainOffsetLeftPx) {
            barChart.setExtraLeftOffset(Utils.convertPixelsToDp(mainOffsetLeftPx - subOffsetLeftPx));
        } else {
            mainChart.setExtraLeftOffset(Utils.convertPixelsToDp(subOffsetLeftPx - mainOffsetLeftPx));
        }

        if (subOffsetRightPx < mainOffsetRightPx) {
            barChart.setExtraRightOffset(Utils.convertPixelsToDp(mainOffsetRightPx - subOffsetRightPx));
        } else {
            mainChart.setExtraRightOffset(Utils.convertPixelsToDp(subOffsetRightPx - mainOffsetRightPx));
        }
    }

    /**
     * KDJ uses the two-style bars and lets the axis go below zero.
     */
    private void showKdjBars() {
        barChart.setIsDrawBarForTwoStyle(true);
        subYAxis.setStartAtZero(false);
        if (parser != null) {
            barChart.setData(parser.getKdjData());
        }

    }

    /**
     * MACD turns the two-style bars off, and its bars and lines can go below zero.
     */
    private void showMacdBars() {
        barChart.setIsDrawBarForTwoStyle(false);
        subYAxis.setStartAtZero(false);
        if (parser != null) {
            barChart.setData(parser.getMacdData());
        }
    }

    private void showRsiBars() {
        subYAxis.setStartAtZero(false);
        if (parser != null) {
            barChart.setData(parser.getRsiData());
        }
    }


    /**
     * Called with the partner chart, so clearing a highlight on one chart clears it on the other;
     * the labels fall back to the newest candle.
     */
    public void onChartNothingSelected(Chart chart) {
        lastCandleSelected = false;
        chart.highlightValue(null);
        showLatestIndexValues();
        if (kLineSelectListener != null) {
            kLineSelectListener.onNothingSelected();
        }
    }

    /**
     * Puts the zero minimum back, which the other modes release, and turns on the bottom marker
     * for volume.
     */
    private void showVolBars() {
        subYAxis.setAxisMinimum(0);
        barChart.setIsDrawBarForTwoStyle(true);
        barChart.setDrawBottomMarkerView(true);
        if (parser != null) {
            barChart.setData(parser.getVolData());
        }
    }

    // follows the newest candle only when the view was already showing the end of the chart
    private void scrollToLatest(int size) {
        // The highest visible x and the x maximum are both rounded to one decimal before
        // comparing, so the view follows new candles only when it was already at the right edge;
        // otherwise it just redraws.
        if (TransformManager.formatDecimal1(mainChart.getHighestVisibleX()).equals(TransformManager.formatDecimal1(mainChart.getXChartMax()))) {
            mainChart.moveViewToX(size - 1);
            barChart.moveViewToX(size - 1);
        } else {
            mainChart.invalidate();
            barChart.invalidate();
        }
    }

    /**
     * Frees the current parser's resources; nothing happens before showKLineView has created one.
     */
    public void release() {
        if (parser != null) {
            parser.release();
        }
    }


    /**
     * Both setters swap the whole candle chart data for the parser's MA or BOLL data; before a
     * parser exists they do nothing.
     */
    private void setBollData() {
        if (parser != null) {
            mainChart.setData(parser.getBollData());
        }
    }

    private void setMaData() {
        if (parser != null) {
            mainChart.setData(parser.getMaData());
        }
    }


    public void setOnChartClickListener(OnChartClickListener listener) {
        chartClickListener = listener;
    }

    public void setOnKLineSelectListener(OnKLineSelectListener listener) {
        this.kLineSelectListener = listener;
    }

    /**
     * Only stored; the lines appear at the next initKLine through drawPositionLines.
     */
    public void setPositionDates(List<PositionList3Entity.PositionEntity> positions) {
        this.positionList = positions;
    }

    /**
     * Starts loading a new entity and period. The charts are cleared and the old parser's refresh
     * and task are stopped before a new parser replaces it. Any exception is printed and
     * swallowed, leaving the view in whatever state it reached.
     */
    public void showKLineView(MarketEntity entity, int period) {
        try {
            this.marketEntity = entity;
            this.productCode = entity.instID;
            this.period = period;
            clear();
            if (parser != null) {
                parser.stopRefreshNextData();
                parser.stopTask();
            }

            indexViewHolder.setProductCode(productCode);

            // A new parser is made per call, and its callbacks route full loads, newer data and
            // older history to the three update methods below.
            parser = new KLineParser(context, marketEntity, upColor, downColor, flatColor, period);
            parser.setRspSucceededListener(new KLineParser.RspSucceededListener() {
                @Override
                public void initData(KLinesBean data) {
                    try {
                        initKLine(data, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void addNextData(KLinesBean data) {
                    // Newer data arrives as the whole candle list, which replaces stockList; the
                    // addSize of 0 is not used for scrolling.
                    replaceStockData(0, data);
                }

                @Override
                public void addPreviousData(int addSize, KLinesBean data, ArrayList<StockListBean.StockBean> beans) {
                    try {
                        prependStockData(addSize, data, beans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // Cached candles are preferred. A landscape view delays its first cache load by 200
            // ms; later loads and portrait go straight to the thread pool.
            KLineCache data = MarketCacheManager.INSTANCE.getKLineData(productCode, period);
            if (data != null && data.getStockBeans() != null) {
                if (!isPortrait() && delayFirstLoad) {
                    delayFirstLoad = false;
                    postDelayed(() -> applyCacheAsync(data), 200);
                } else {
                    ThreadPoolManager.getInstance().sumbit(() -> applyCacheFromPool(data));
                }

            } else {
                // With no cache the loading state is shown and the parser fetches the initial
                // data; the result comes back through initData.
                loadService.showCallback(LoadingCallback.class);
                parser.getInitData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a pool thread: initCache and getKLinesBean run here, while the loading state and
     * initKLine are posted back to the main thread. refresh is true, so initKLine passes false to
     * getNextData.
     */
    private void applyCacheFromPool(KLineCache data) {
        post(() -> loadService.showCallback(LoadingCallback.class));
        parser.initCache(data);
        KLinesBean bean = parser.getKLinesBean();
        post(() -> initKLine(bean, true));
    }

    /**
     * Adds older candles in front of the current ones while keeping the visible candle width and
     * scroll position. Example: with 100 candles and 50 older ones, the old entries move from x 0
     * to 99 to x 50 to 149, and the new ones are inserted at x 0 to 49.
     */
    private void prependStockData(int addSize, KLinesBean data, ArrayList<StockListBean.StockBean> beans) {
        loadService.showCallback(SuccessCallback.class);
        // The visible range before the change is kept so the zoom can be scaled to match
        // afterwards.
        float preScale = mainChart.getVisibleXRange();
        stockList.clear();
        stockList.addAll(data.stockBeans);
        updateMarker();
        int size = data.stockBeans.size();
        int beanCount = beans.size();

        mainXAxis.setAxisMaximum(size - 0.5f);
        subXAxis.setAxisMaximum(size - 0.5f);

        DataSet candleDataSet = parser.getCandleDataSet();
        int count = candleDataSet.getEntryCount();

        // shift existing candles right to make room for the older ones
        for (int i = 0; i < count; i++) {
            CandleEntry candleEntry = (CandleEntry) candleDataSet.getEntryForIndex(i);
            ((CandleEntry) candleDataSet.getEntryForIndex(i)).setX(candleEntry.getX() + beanCount);
        }
        for (int i = 0; i < beanCount; i++) {
            candleDataSet.addEntry(new CandleEntry(i, beans.get(i).high, beans.get(i).low, beans.get(i).open, beans.get(i).close), i);
        }

        mainChart.notifyDataSetChanged();
        // The maximum zoom grows with the new count, so 150 candles allow up to 150 / 127 * 5,
        // about 5.9x.
        float hM = calcMaxScale(size);
        mainViewPortHandler.setMaximumScaleX(hM);
        subViewPortHandler.setMaximumScaleX(hM);


        mainIndexType = ChartUtil.getMainIndexType();
        subIndexType = ChartUtil.getSubIndexType(productCode);

        if (mainIndexType == 1) {
            setMaData();
        } else {
            setBollData();
        }
        showSubChart(subIndexType);

        mainChart.getXAxis().setValueFormatter(new CustomXValueFormatter(stockList));
        // The ratio of the visible range after the reload to the one before is applied as a zoom;
        // if 60 candles showed before and 90 would show now, zooming by 1.5 brings it back to 60.
        float scale = mainChart.getVisibleXRange() / preScale;
        mainChart.zoom(scale, 1, 0, 0);
        barChart.zoom(scale, 1, 0, 0);
        // Posted so it runs after the zoom. Moving to x = addSize puts the candle that was first
        // before the load at the left edge.
        post(() -> scrollChartsTo(addSize));
    }

    /**
     * Unknown types leave the sub-chart data unchanged.
     */
    private void showSubChart(int subType) {
        switch (subType) {
            case 3:
                showVolBars();
                break;
            case 4:
                showMacdBars();
                break;
            case 5:
                showKdjBars();
                break;
            case 6:
                showRsiBars();
                break;
        }
    }


    /**
     * Handles newer data from polling. It refills the list, rebuilds both charts' data and axis
     * limits, and keeps the zoom; the view follows the newest candle only if it was already at the
     * end.
     */
    private void replaceStockData(int addSize, KLinesBean data) {

        stockList.clear();
        stockList.addAll(data.stockBeans);
        updateMarker();
        int size = data.stockBeans.size();
        mainXAxis.setAxisMaximum(size - 0.5f);
        subXAxis.setAxisMaximum(size - 0.5f);

        mainIndexType = ChartUtil.getMainIndexType();
        subIndexType = ChartUtil.getSubIndexType(productCode);

        if (mainIndexType == 1) {
            setMaData();
        } else {
            setBollData();
        }
        showSubChart(subIndexType);
        mainChart.getXAxis().setValueFormatter(new CustomXValueFormatter(stockList));
        mainChart.notifyDataSetChanged();
        barChart.notifyDataSetChanged();


        post(() -> {
            scrollToLatest(size);
        });


    }

    /**
     * Allows about five times zoom per 127 candles: 127 gives 5, 254 gives 10, and 20 gives about
     * 0.79.
     */
    private float calcMaxScale(int size) {
        return size / 127.0f * 5.0f;
    }

    /**
     * Restarts polling only after data has loaded, for minute periods, and when the newest candle
     * is on screen.
     */
    public void startRefreshNextData() {
        if (dataLoaded && ChartUtil.isMinuteKLine(period) && ChartUtil.isLastKLineVisible(mainChart)) {
            parser.getNextData(false);
        }
    }

    /**
     * Safe before showKLineView, since a missing parser is skipped.
     */
    public void stopRefreshNextData() {
        if (parser != null) {
            parser.stopRefreshNextData();
        }
    }

    private void scrollChartsTo(int position) {
        mainChart.moveViewToX(position);
        barChart.moveViewToX(position);
    }

    /**
     * All limit lines are removed first, so each call shows only the current positions. Each
     * position whose instrument matches the shown entity adds one dashed line at its average open
     * price, which Float.parseFloat must be able to read.
     */
    private void drawPositionLines() {
        mainChart.getAxisLeft().removeAllLimitLines();
        if (positionList != null) {
            for (PositionList3Entity.PositionEntity entity : positionList) {
                if (entity.instrumentID.equals(marketEntity.instID)) {
                    String posiDirection = entity.posiDirection;
                    String openPositionAverage = entity.openPositionAverage;
                    LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(openPositionAverage), "");
                    // Lots are summed from the previous-day and today positions, e.g. 3 and 2 give
                    // "5手".
                    int totalPosition = MathUtil.convert2Int(entity.ydPosition) + MathUtil.convert2Int(entity.todayPosition);
                    String positionInfo = String.format("%s手",totalPosition);
                    // Directions "3" and "2" each get their own label text and colour; any other
                    // direction gets a line with an empty label and no colour set here.
                    if ("3".equals(posiDirection)) {
                        lowerLimitLine.setLabel(openPositionAverage + " 空单" +" "+ positionInfo);
                        lowerLimitLine.setTextColor(Color.parseColor("#0B9B61"));
                        lowerLimitLine.setLineColor(Color.parseColor("#0B9B61"));

                    } else if ("2".equals(posiDirection)) {
                        lowerLimitLine.setLabel(openPositionAverage + " 多单" +" "+ positionInfo);
                        lowerLimitLine.setTextColor(Color.parseColor("#ff0000"));
                        lowerLimitLine.setLineColor(Color.parseColor("#ff0000"));
                    }
                    lowerLimitLine.setLineWidth(0.5f);
                    lowerLimitLine.setEnabled(true);
                    lowerLimitLine.enableDashedLine(5f, 5f, 0f);
                    lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.MIDDLE);
                    lowerLimitLine.setTextSize(8);
                    mainChart.getAxisLeft().addLimitLine(lowerLimitLine);
                }
            }
        }
    }

    /**
     * Rebuilds indicator data after its parameters change. Types 1 and 2 rebuild the candle chart
     * with the current main type; types 3 to 6 rebuild the sub-chart with the current
     * subIndexType, not the type passed in.
     */
    public void updateIndexParams(int type) {
        switch (type) {
            case 1:
            case 2:
                if (mainIndexType == 1) {
                    setMaData();
                } else {
                    setBollData();

                }
                mainChart.notifyDataSetChanged();
                mainChart.invalidate();
                refreshHighlightedIndex();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                showSubChart(subIndexType);
                barChart.notifyDataSetChanged();
                barChart.invalidate();
                refreshHighlightedIndex();
                break;
        }
    }


    /**
     * Patches the newest candle from a live quote. High and low only widen the candle, the close
     * is replaced, and zero or negative quote values are ignored. Example: a candle with high 10
     * and low 8, given high 10.5, low 9 and last 9.2, becomes high 10.5, low 8, close 9.2.
     */
    public void updateLastCandle(MarketEntity entity) {
        try {
            if (parser.getCandleDataSet() == null) {
                return;
            }
            int candleEntrySize = parser.getCandleDataSet().getEntryCount();
            if (candleEntrySize > 0) {
                boolean tradeBarChange = false;
                DataSet candleDataSet = parser.getCandleDataSet();
                // The candle entry and the stockList bean at the same index are updated together,
                // so both must hold the same candles in the same order.
                CandleEntry lastCandleEntry = (CandleEntry) candleDataSet.getEntryForIndex(candleEntrySize - 1);

                float newHigh = MathUtil.convert2Float(entity.high);
                if (newHigh > 0 && newHigh > lastCandleEntry.getHigh()) {
                    tradeBarChange = true;
                    lastCandleEntry.setHigh(newHigh);
                    ((StockListBean.StockBean) stockList.get(candleEntrySize - 1)).high = newHigh;
                }

                float newLow = MathUtil.convert2Float(entity.low);
                if (newLow > 0 && newLow < lastCandleEntry.getLow()) {
                    tradeBarChange = true;
                    lastCandleEntry.setLow(newLow);
                    ((StockListBean.StockBean) stockList.get(candleEntrySize - 1)).low = newLow;
                }

                float newClose = MathUtil.convert2Float(entity.last);
                if (newClose > 0 && newClose != lastCandleEntry.getClose()) {
                    tradeBarChange = true;
                    lastCandleEntry.setClose(newClose);
                    ((StockListBean.StockBean) stockList.get(candleEntrySize - 1)).close = newClose;
                }

                // Only a real change rebuilds the data: parser.clearData runs first, then both
                // charts get their indicator data again and redraw.
                if (tradeBarChange) {
                    parser.clearData();
                    mainIndexType = ChartUtil.getMainIndexType();
                    subIndexType = ChartUtil.getSubIndexType(productCode);
                    if (mainIndexType == 1) {
                        setMaData();
                    } else {
                        setBollData();
                    }
                    showSubChart(subIndexType);
                    mainChart.notifyDataSetChanged();
                    barChart.notifyDataSetChanged();
                    mainChart.invalidate();
                    barChart.invalidate();
                    // A highlight on the newest candle gets fresh label values and a new listener
                    // call, so the shown values follow the tick.
                    if (lastCandleSelected) {
                        setMainSubIndexValue(candleEntrySize - 1);
                        if (kLineSelectListener != null) {
                            kLineSelectListener.onKLineSelected(stockList, candleEntrySize - 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called with stockList itself and the selected index, or with no arguments when the selection
     * is cleared.
     */
    public interface OnKLineSelectListener {
        void onKLineSelected(List<StockListBean.StockBean> stocks, int pos);

        void onNothingSelected();
    }
}
