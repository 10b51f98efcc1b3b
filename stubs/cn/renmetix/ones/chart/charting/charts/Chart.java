// Stand-in for the chart library's Chart (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.renmetix.ones.chart.R;
import cn.renmetix.ones.chart.charting.components.Description;
import cn.renmetix.ones.chart.charting.components.Legend;
import cn.renmetix.ones.chart.charting.components.XAxis;
import cn.renmetix.ones.chart.charting.data.ChartData;
import cn.renmetix.ones.chart.charting.data.DataSet;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.highlight.Highlight;
import cn.renmetix.ones.chart.charting.listener.OnChartGestureListener;
import cn.renmetix.ones.chart.charting.listener.OnChartValueSelectedListener;
import cn.renmetix.ones.chart.charting.utils.Utils;
import cn.renmetix.ones.chart.charting.utils.ViewPortHandler;

/**
 * A chart view: its data, the highlighted values and the listeners told about them. With no data,
 * or data without entries, it draws its no-data text in the middle. Data, highlights and the view
 * port may be set from any thread (a K-line cache loads on a pool thread); the chart redraws
 * through postInvalidate.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText;

    protected Highlight[] highlighted;
    protected OnChartValueSelectedListener selectionListener;
    protected OnChartGestureListener gestureListener;

    protected boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Utils.init(context);
        noDataText = context.getString(R.string.chart_no_data_text);
        noDataPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public T getData() {
        return data;
    }

    /**
     * Shows new data. Highlighted values stay highlighted.
     */
    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
        postInvalidate();
    }

    /**
     * Drops the data and the highlights; the chart then shows its no-data text.
     */
    public void clear() {
        data = null;
        highlighted = null;
        postInvalidate();
    }

    /**
     * Takes in entries that were added, removed or changed since the data was set.
     */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
            calcMinMax();
        }
    }

    /**
     * Works out the axes' ranges from the data.
     */
    protected abstract void calcMinMax();

    /**
     * Draws the chart when there is something to draw.
     */
    protected abstract void drawChart(Canvas canvas);

    protected boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that has no entries also gets the no-data text here, unlike MPAndroidChart, which
        // shows that text only while the data is null.
        if (hasEntries()) {
            drawChart(canvas);
        } else if (noDataText != null && !noDataText.isEmpty()) {
            Paint.FontMetrics fm = noDataPaint.getFontMetrics();
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, noDataPaint);
        }
    }

    public void setNoDataText(String text) {
        noDataText = text;
        postInvalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The highlighted values, or null when nothing is highlighted.
     */
    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /**
     * Highlights the given values (null or none clears the highlight) without telling the
     * selection listener.
     */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        postInvalidate();
    }

    /**
     * Highlights one value, or clears the highlight for null, without telling the listener.
     */
    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /**
     * Highlights the entry at x of the data set with the given index, without telling the
     * listener; clears the highlight when there is no such entry.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            e = entryAt(data.getDataSetByIndex(dataSetIndex), x);
        }
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex));
    }

    /**
     * The entry of the set at x (within half a slot), or null.
     */
    protected Entry entryAt(DataSet<? extends Entry> set, float x) {
        int index = set.getEntryIndex(x);
        if (index < 0) {
            return null;
        }
        Entry e = set.getEntryForIndex(index);
        return Math.abs(e.getX() - x) <= 0.5f ? e : null;
    }

    /**
     * The entry a highlight points at, or null.
     */
    protected Entry entryFor(Highlight high) {
        if (data == null || high.getDataSetIndex() < 0 || high.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        return entryAt(data.getDataSetByIndex(high.getDataSetIndex()), high.getX());
    }

    /**
     * A highlight made by touch: shown, and reported to the selection listener (null reports that
     * nothing is selected).
     */
    protected void selectByTouch(Highlight high) {
        highlightValue(high);
        if (selectionListener != null) {
            Entry e = high == null ? null : entryFor(high);
            if (e != null) {
                selectionListener.onValueSelected(e, high);
            } else {
                selectionListener.onNothingSelected();
            }
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /**
     * Whether the chart reacts to touch at all.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /**
     * Whether a tap highlights the value under it.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    /**
     * Whether the chart keeps scrolling, slowing down, after a flung drag.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /**
     * What is left of the scrolling speed after each frame (about 16 ms), from 0 (stops at once)
     * to just under 1.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public float getXChartMin() {
        return xAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return xAxis.getAxisMaximum();
    }
}
