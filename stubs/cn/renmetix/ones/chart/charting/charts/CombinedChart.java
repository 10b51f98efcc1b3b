// Stand-in for the chart library's CombinedChart (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.renmetix.ones.chart.charting.data.CandleDataSet;
import cn.renmetix.ones.chart.charting.data.CandleEntry;
import cn.renmetix.ones.chart.charting.data.CombinedData;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.formatter.IValueFormatter;
import cn.renmetix.ones.chart.charting.highlight.Highlight;
import cn.renmetix.ones.chart.charting.renderer.LineChartRenderer;
import cn.renmetix.ones.chart.charting.utils.Utils;
import cn.renmetix.ones.chart.widget.BottomMarkerView;
import cn.renmetix.ones.chart.widget.LeftMarkerView;
import cn.renmetix.ones.lib.bean.StockListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Bars, candles and lines in one chart, drawn in the draw order. As a stock view it marks the
 * highlighted bar with a price marker on the left edge and a date marker under the content area,
 * and it can label the highest high and the lowest low in view.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, CANDLE, LINE
    }

    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#0.00");

    private final LineChartRenderer lineRenderer = new LineChartRenderer(this);
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.CANDLE, DrawOrder.LINE};
    private boolean stockView;
    private boolean drawMaxMinLabel;
    private int maxMinLabelBackgroundColor = Color.LTGRAY;
    private int maxMinLabelTextColor = Color.BLACK;
    private boolean drawBottomMarkerView = true;
    private LeftMarkerView leftMarker;
    private BottomMarkerView bottomMarker;
    private List<StockListBean.StockBean> stocks;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    /**
     * Which kinds of data are drawn, first to last; a kind left out is not drawn.
     */
    public void setDrawOrder(DrawOrder[] order) {
        // A null or empty order is stored as given here, unlike MPAndroidChart, which ignores it
        // and keeps the previous order. A null order makes drawData throw.
        drawOrder = order;
    }

    /**
     * Whether the markers given to setMarker are drawn for the highlighted bar.
     */
    public void setIsStockView(boolean stockView) {
        this.stockView = stockView;
    }

    /**
     * Whether the highest high and the lowest low among the visible candles are labelled with
     * their price (formatted by the candle set's value formatter).
     */
    public void setDrawMaxMinLabel(boolean draw) {
        drawMaxMinLabel = draw;
    }

    public void setDrawMaxMinLabelBackgroundColor(int color) {
        maxMinLabelBackgroundColor = color;
    }

    public void setDrawMaxMinLabelTextColor(int color) {
        maxMinLabelTextColor = color;
    }

    /**
     * Whether the date marker under the content area is drawn along with the price marker.
     */
    public void setDrawBottomMarkerView(boolean draw) {
        drawBottomMarkerView = draw;
    }

    /**
     * The stock view's markers: left shows the highlighted bar's close at the close's height,
     * bottom shows the x axis label of the highlighted bar. stocks is read when drawing, so bars
     * added to it later are covered.
     */
    public void setMarker(LeftMarkerView left, BottomMarkerView bottom, List<StockListBean.StockBean> stocks) {
        leftMarker = left;
        bottomMarker = bottom;
        this.stocks = stocks;
        postInvalidate();
    }

    @Override
    protected float barWidth() {
        return data.getBarData() != null ? data.getBarData().getBarWidth() : super.barWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder order : drawOrder) {
            switch (order) {
                case BAR:
                    if (data.getBarData() != null) {
                        drawBars(canvas, data.getBarData());
                    }
                    break;
                case CANDLE:
                    if (data.getCandleData() != null) {
                        drawCandles(canvas, data.getCandleData());
                    }
                    break;
                case LINE:
                    lineRenderer.drawData(canvas, data.getLineData());
                    break;
            }
        }
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        if (!drawMaxMinLabel || data.getCandleData() == null) {
            return;
        }
        float from = getLowestVisibleX();
        float to = getHighestVisibleX();
        for (CandleDataSet set : data.getCandleData().getDataSets()) {
            CandleEntry highest = null;
            CandleEntry lowest = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                if (e.getX() < from || e.getX() > to) {
                    continue;
                }
                if (highest == null || e.getHigh() > highest.getHigh()) {
                    highest = e;
                }
                if (lowest == null || e.getLow() < lowest.getLow()) {
                    lowest = e;
                }
            }
            if (highest != null) {
                int index = data.getDataSets().indexOf(set);
                drawMaxMinLabel(canvas, set, highest, highest.getHigh(), index);
                drawMaxMinLabel(canvas, set, lowest, lowest.getLow(), index);
            }
        }
    }

    /**
     * A price label beside the candle, joined to it by a short line, on whichever side has more
     * room.
     */
    private void drawMaxMinLabel(Canvas canvas, CandleDataSet set, CandleEntry e, float value, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null ? formatter.getFormattedValue(value, e, dataSetIndex, viewPortHandler) : PRICE_FORMAT.format(value);
        labelPaint(9f, maxMinLabelTextColor, Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float pad = Utils.convertDpToPixel(2f);
        float lead = Utils.convertDpToPixel(6f);
        float w = textPaint.measureText(text) + 2 * pad;
        float h = fm.descent - fm.ascent + 2 * pad;
        float x = getPixelForX(e.getX());
        float y = getPixelForY(value, set.getAxisDependency());
        boolean toLeft = x > (viewPortHandler.contentLeft() + viewPortHandler.contentRight()) / 2f;
        float boxLeft = toLeft ? x - lead - w : x + lead;
        float boxTop = Math.max(viewPortHandler.contentTop(), Math.min(y - h / 2f, viewPortHandler.contentBottom() - h));
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(0.5f)));
        paint.setColor(maxMinLabelBackgroundColor);
        canvas.drawLine(x, y, toLeft ? x - lead : x + lead, y, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(boxLeft, boxTop, boxLeft + w, boxTop + h, paint);
        canvas.drawText(text, boxLeft + pad, boxTop + pad - fm.ascent, textPaint);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (!stockView || highlighted == null || stocks == null) {
            return;
        }
        Highlight h = highlighted[0];
        int index = Math.round(h.getX());
        if (index < 0 || index >= stocks.size()) {
            return;
        }
        float close = stocks.get(index).close;
        Entry e = new Entry(h.getX(), close);
        if (leftMarker != null) {
            leftMarker.setData(close);
            drawYMarker(canvas, leftMarker, e, h, getPixelForY(close, axisLeft.getAxisDependency()), false);
        }
        if (drawBottomMarkerView && bottomMarker != null) {
            bottomMarker.setData(xAxis.getFormattedLabel(h.getX()));
            drawXMarker(canvas, bottomMarker, e, h, getPixelForX(h.getX()));
        }
    }
}
