// Stand-in for the chart library's BarLineChartBase (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import cn.renmetix.ones.chart.charting.components.LimitLine;
import cn.renmetix.ones.chart.charting.components.MarkerView;
import cn.renmetix.ones.chart.charting.components.XAxis;
import cn.renmetix.ones.chart.charting.components.YAxis;
import cn.renmetix.ones.chart.charting.data.BarData;
import cn.renmetix.ones.chart.charting.data.BarDataSet;
import cn.renmetix.ones.chart.charting.data.BarEntry;
import cn.renmetix.ones.chart.charting.data.CandleData;
import cn.renmetix.ones.chart.charting.data.CandleDataSet;
import cn.renmetix.ones.chart.charting.data.CandleEntry;
import cn.renmetix.ones.chart.charting.data.ChartData;
import cn.renmetix.ones.chart.charting.data.DataSet;
import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.data.LineDataSet;
import cn.renmetix.ones.chart.charting.formatter.IValueFormatter;
import cn.renmetix.ones.chart.charting.highlight.Highlight;
import cn.renmetix.ones.chart.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A chart with an x axis and a left and a right y axis: grid, labels, limit lines, borders,
 * highlights, and touch (tap and long-press highlighting, dragging, pinching, flinging).
 *
 * <p>The y range follows the data (or what the axis fixes); only x is zoomed and scrolled. The
 * in-house switches decide how a tap or a long press highlights and how bars are coloured and
 * highlighted.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#0.##");
    private static final int GRID_BACKGROUND = Color.rgb(240, 240, 240);

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_PINCH = 2;
    private static final int TOUCH_HIGHLIGHT = 3;
    private static final int TOUCH_IGNORE = 4;

    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private float[] offsets;
    private float extraLeftOffset;
    private float extraRightOffset;

    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean autoScaleMinMax;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean highlightFullBar;
    private boolean longPressShowHighlight;
    private boolean singleTapShowAndHideHighlight;
    private boolean drawBarHighlightForLight;
    private boolean drawBarForTwoStyle;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private int touchMode = TOUCH_NONE;
    private float downX;
    private float lastX;
    private float pinchSpan;
    private float velocity;

    private final Runnable decelerationStep = new Runnable() {
        @Override
        public void run() {
            velocity *= getDragDecelerationFrictionCoef();
            // Each step treats one frame as a sixtieth of a second and stops below 10 px/s or once
            // the view port stops moving; MPAndroidChart instead scales by the real time since its
            // previous step and runs until the velocity is near zero.
            float dx = velocity / 60f;
            float before = viewPortHandler.getStart();
            viewPortHandler.translateX(dx);
            invalidate();
            if (gestureListener != null) {
                gestureListener.onChartTranslate(null, dx, 0f);
            }
            if (Math.abs(velocity) >= 10f && viewPortHandler.getStart() != before) {
                postOnAnimation(this);
            } else {
                velocity = 0f;
            }
        }
    };

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        axisRight.setDrawGridLines(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onChartDoubleTapped(e);
                }
                // MPAndroidChart's double tap also zooms y by 1.4 when y scaling is on; here y
                // never zooms.
                if (doubleTapToZoomEnabled && scaleXEnabled) {
                    viewPortHandler.zoomX(1.4f, e.getX());
                    invalidate();
                    if (gestureListener != null) {
                        gestureListener.onChartScale(e, 1.4f, 1f);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longPressShowHighlight && touchMode == TOUCH_NONE) {
                    touchMode = TOUCH_HIGHLIGHT;
                    disallowParentIntercept();
                    highlightAtPixel(e.getX());
                }
            }
        });
        updateOffsets();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // ---- offsets and view port

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
        updateOffsets();
    }

    /**
     * Fixes the gaps, in pixels, between the view's edges and the content area (10dp each until
     * set).
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets = new float[]{left, top, right, bottom};
        updateOffsets();
        postInvalidate();
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    /**
     * More room, in dp, left of the content area on top of the view port offset.
     */
    public void setExtraLeftOffset(float dp) {
        extraLeftOffset = dp;
        updateOffsets();
        postInvalidate();
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    /**
     * More room, in dp, right of the content area on top of the view port offset.
     */
    public void setExtraRightOffset(float dp) {
        extraRightOffset = dp;
        updateOffsets();
        postInvalidate();
    }

    private void updateOffsets() {
        float d = Utils.convertDpToPixel(10f);
        // Without setViewPortOffsets each side is a fixed 10dp plus the extras; MPAndroidChart
        // instead sizes the offsets from the y axis labels, the x axis label height and the
        // legend.
        float[] o = offsets != null ? offsets : new float[]{d, d, d, d};
        viewPortHandler.restrainViewPort(o[0] + Utils.convertDpToPixel(extraLeftOffset), o[1],
                o[2] + Utils.convertDpToPixel(extraRightOffset), o[3]);
    }

    /**
     * Zooms x by scaleX around pixel x; the zoom stays between 1 (everything in view) and the
     * view port's maximum. The y range follows the data, so scaleY and y are not used.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // MPAndroidChart's zoom scales y as well, around (x, y).
        viewPortHandler.zoomX(scaleX, x);
        postInvalidate();
    }

    /**
     * Scrolls so that x is at the left edge of the content area (as far as the range allows).
     */
    public void moveViewToX(float x) {
        float range = xRange();
        viewPortHandler.moveTo(range > 0 ? (x - xAxis.getAxisMinimum()) / range : 0f);
        postInvalidate();
    }

    public float getVisibleXRange() {
        return xRange() / viewPortHandler.getScaleX();
    }

    public float getLowestVisibleX() {
        return xAxis.getAxisMinimum() + viewPortHandler.getStart() * xRange();
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    private float xRange() {
        return xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
    }

    public float getPixelForX(float x) {
        float range = xRange();
        if (range <= 0) {
            return viewPortHandler.contentLeft();
        }
        return viewPortHandler.contentLeft() + ((x - xAxis.getAxisMinimum()) / range - viewPortHandler.getStart())
                * viewPortHandler.getScaleX() * viewPortHandler.contentWidth();
    }

    private float getXForPixel(float px) {
        float width = viewPortHandler.contentWidth();
        float fraction = width > 0 ? (px - viewPortHandler.contentLeft()) / (width * viewPortHandler.getScaleX()) : 0f;
        return xAxis.getAxisMinimum() + (fraction + viewPortHandler.getStart()) * xRange();
    }

    public float getPixelForY(float y, YAxis.AxisDependency axisDependency) {
        YAxis axis = axisDependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        if (range <= 0) {
            return viewPortHandler.contentBottom();
        }
        return viewPortHandler.contentBottom() - (y - axis.getAxisMinimum()) / range * viewPortHandler.contentHeight();
    }

    // ---- ranges

    @Override
    protected void calcMinMax() {
        boolean slots = false;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            slots |= set instanceof BarDataSet || set instanceof CandleDataSet;
        }
        float pad = slots ? 0.5f : 0f;
        if (hasEntries()) {
            xAxis.calculate(data.getXMin() - pad, data.getXMax() + pad);
        } else {
            xAxis.calculate(0f, 0f);
        }
        calcYAxes(-Float.MAX_VALUE, Float.MAX_VALUE);
    }

    /**
     * Takes the y axes' ranges from the entries with x in [fromX, toX]. An axis no data set
     * follows takes the other axis's range.
     */
    private void calcYAxes(float fromX, float toX) {
        float[] left = data.yRange(YAxis.AxisDependency.LEFT, fromX, toX);
        float[] right = data.yRange(YAxis.AxisDependency.RIGHT, fromX, toX);
        if (left == null) {
            left = right;
        }
        if (right == null) {
            right = left;
        }
        if (left == null) {
            left = right = new float[]{0f, 0f};
        }
        applyRange(axisLeft, left);
        applyRange(axisRight, right);
    }

    private void applyRange(YAxis axis, float[] r) {
        float range = r[1] - r[0];
        axis.calculate(r[0] - range * axis.getSpaceBottom() / 100f, r[1] + range * axis.getSpaceTop() / 100f);
    }

    // ---- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        updateOffsets();
        calcMinMax();
        if (autoScaleMinMax) {
            calcYAxes(getLowestVisibleX(), getHighestVisibleX());
        }
        rect.set(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                viewPortHandler.contentRight(), viewPortHandler.contentBottom());
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND);
            canvas.drawRect(rect, paint);
        }
        drawXAxis(canvas, false);
        drawYAxis(canvas, axisLeft, false);
        drawYAxis(canvas, axisRight, false);

        int count = canvas.save();
        canvas.clipRect(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                viewPortHandler.contentRight(), viewPortHandler.contentBottom());
        drawData(canvas);
        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);
        drawValues(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(count);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(borderColor);
            paint.setStrokeWidth(Utils.convertDpToPixel(borderWidth));
            canvas.drawRect(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(), paint);
        }
        drawXAxis(canvas, true);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, true);
        drawExtras(canvas);
        // drawMarkers is empty here, so no marker is ever drawn, while MPAndroidChart draws the
        // set marker at each highlighted value when markers are enabled.
        drawMarkers(canvas);
        // The legend here is one row of squares and labels at the bottom left; MPAndroidChart's
        // legend renderer also follows the legend's alignment, orientation, form shape and word
        // wrap.
        drawLegend(canvas);
    }

    /**
     * Draws the data sets inside the content area.
     */
    protected abstract void drawData(Canvas canvas);

    /**
     * Draws what a chart adds over its data and axes; nothing here.
     */
    protected void drawExtras(Canvas canvas) {
    }

    /**
     * Draws the chart's markers for the highlighted value; this chart has none.
     */
    protected void drawMarkers(Canvas canvas) {
    }

    /**
     * The index range [from, to] of the set's entries in or next to the visible x range.
     */
    protected int[] visibleRange(DataSet<? extends Entry> set) {
        int n = set.getEntryCount();
        int from = Math.max(0, set.getEntryIndex(getLowestVisibleX()) - 1);
        int to = Math.min(n - 1, set.getEntryIndex(getHighestVisibleX()) + 1);
        return new int[]{from, to};
    }

    protected void drawBars(Canvas canvas, BarData barData) {
        float half = barData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : barData.getDataSets()) {
            int[] r = visibleRange(set);
            for (int i = r[0]; i <= r[1]; i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(set, e, half);
                paint.setColor(drawBarForTwoStyle && e.getData() instanceof Integer ? (Integer) e.getData() : set.getColor());
                canvas.drawRect(rect, paint);
            }
        }
    }

    private void barRect(BarDataSet set, BarEntry e, float half) {
        float left = getPixelForX(e.getX() - half);
        float right = Math.max(getPixelForX(e.getX() + half), left + 1f);
        float top = getPixelForY(Math.max(e.getY(), 0f), set.getAxisDependency());
        float bottom = getPixelForY(Math.min(e.getY(), 0f), set.getAxisDependency());
        rect.set(left, top, right, bottom);
    }

    protected void drawCandles(Canvas canvas, CandleData candleData) {
        for (CandleDataSet set : candleData.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            float space = set.getBarSpace();
            int[] r = visibleRange(set);
            for (int i = r[0]; i <= r[1]; i++) {
                CandleEntry e = set.getEntryForIndex(i);
                int color;
                Paint.Style style;
                if (e.getClose() > e.getOpen()) {
                    color = set.getIncreasingColor();
                    style = set.getIncreasingPaintStyle();
                } else if (e.getClose() < e.getOpen()) {
                    color = set.getDecreasingColor();
                    style = set.getDecreasingPaintStyle();
                } else {
                    color = set.getNeutralColor();
                    style = Paint.Style.STROKE;
                }
                float cx = getPixelForX(e.getX());
                float top = getPixelForY(Math.max(e.getOpen(), e.getClose()), dep);
                float bottom = getPixelForY(Math.min(e.getOpen(), e.getClose()), dep);
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(set.getShadowWidth())));
                paint.setColor(set.getShadowColorSameAsCandle() ? color : set.getShadowColor());
                canvas.drawLine(cx, getPixelForY(e.getHigh(), dep), cx, top, paint);
                canvas.drawLine(cx, bottom, cx, getPixelForY(e.getLow(), dep), paint);
                paint.setColor(color);
                float left = getPixelForX(e.getX() - 0.5f + space);
                float right = getPixelForX(e.getX() + 0.5f - space);
                if (bottom - top < 1f) {
                    canvas.drawLine(left, top, right, top, paint);
                } else {
                    paint.setStyle(style);
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas) {
        textPaint.setTextSize(Utils.convertDpToPixel(9f));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            DataSet<? extends Entry> set = sets.get(s);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            IValueFormatter formatter = set.getValueFormatter();
            int[] r = visibleRange(set);
            for (int i = r[0]; i <= r[1]; i++) {
                Entry e = set.getEntryForIndex(i);
                float value = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY();
                String text = formatter != null ? formatter.getFormattedValue(value, e, s, viewPortHandler) : VALUE_FORMAT.format(value);
                canvas.drawText(text, getPixelForX(e.getX()),
                        getPixelForY(value, set.getAxisDependency()) - Utils.convertDpToPixel(4f), textPaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        paint.setPathEffect(null);
        for (Highlight h : highlighted) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                Entry e = entryAt(set, h.getX());
                if (e == null) {
                    continue;
                }
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(set.getHighlightLineWidth())));
                paint.setStyle(Paint.Style.STROKE);
                float x = getPixelForX(e.getX());
                if (set instanceof BarDataSet && !drawBarHighlightForLight) {
                    BarDataSet bars = (BarDataSet) set;
                    barRect(bars, (BarEntry) e, barWidth() / 2f);
                    if (highlightFullBar) {
                        rect.top = viewPortHandler.contentTop();
                        rect.bottom = viewPortHandler.contentBottom();
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAlpha(bars.getHighLightAlpha());
                    canvas.drawRect(rect, paint);
                    continue;
                }
                canvas.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), paint);
                boolean horizontal = !(set instanceof BarDataSet)
                        && (!(set instanceof LineDataSet) || ((LineDataSet) set).isHorizontalHighlightIndicatorEnabled());
                if (horizontal) {
                    float y = getPixelForY(e.getY(), set.getAxisDependency());
                    canvas.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, paint);
                }
            }
        }
    }

    /**
     * The width of the bars this chart draws, in x units.
     */
    protected float barWidth() {
        return data instanceof BarData ? ((BarData) data).getBarWidth() : 0.85f;
    }

    private void drawXAxis(Canvas canvas, boolean labels) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float[] xs;
        String[] texts;
        SparseArray<String> fixed = xAxis.getXLabels();
        if (fixed != null && fixed.size() > 0) {
            xs = new float[fixed.size()];
            texts = new String[fixed.size()];
            for (int i = 0; i < xs.length; i++) {
                xs[i] = fixed.keyAt(i);
                texts[i] = fixed.valueAt(i);
            }
        } else {
            int n = xAxis.getLabelCount();
            float lo = getLowestVisibleX();
            float hi = getHighestVisibleX();
            xs = new float[n];
            texts = new String[n];
            for (int i = 0; i < n; i++) {
                xs[i] = n == 1 ? lo : lo + i * (hi - lo) / (n - 1);
                texts[i] = xAxis.getFormattedLabel(xs[i]);
            }
        }
        float left = viewPortHandler.contentLeft();
        float right = viewPortHandler.contentRight();
        int last = xs.length - 1;
        if (!labels) {
            if (!xAxis.isDrawGridLinesEnabled() && !xAxis.isOnlyDrawLabelsLine()) {
                return;
            }
            gridPaint(xAxis.getGridColor(), xAxis.getGridDashPathEffect());
            for (int i = 0; i <= last; i++) {
                float px = getPixelForX(xs[i]);
                boolean edge = i == 0 || i == last;
                if ((edge && !xAxis.isDrawFirstAndLastGridline()) || px < left - 0.5f || px > right + 0.5f) {
                    continue;
                }
                path.reset();
                path.moveTo(px, viewPortHandler.contentTop());
                path.lineTo(px, viewPortHandler.contentBottom());
                canvas.drawPath(path, paint);
            }
            return;
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? viewPortHandler.contentBottom() : viewPortHandler.contentTop();
            axisLinePaint(xAxis.getAxisLineColor());
            canvas.drawLine(left, y, right, y, paint);
        }
        if (!xAxis.isDrawLabelsEnabled() || xAxis.isOnlyDrawLabelsLine()) {
            return;
        }
        labelPaint(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float offset = Utils.convertDpToPixel(xAxis.getYOffset());
        float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? viewPortHandler.contentBottom() + offset - fm.ascent
                : viewPortHandler.contentTop() - offset - fm.descent;
        for (int i = 0; i <= last; i++) {
            if (xAxis.isNoDrawLastLabel() && last > 0 && i == last) {
                continue;
            }
            float px = getPixelForX(xs[i]);
            if (texts[i] == null || px < left - 0.5f || px > right + 0.5f) {
                continue;
            }
            float w = textPaint.measureText(texts[i]);
            float x = xAxis.isCenterAxisLabelsEnabled() ? px - w / 2f : px;
            if (xAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == last)) {
                x = Math.max(left, Math.min(x, right - w));
            }
            x = Math.max(0f, Math.min(x, getWidth() - w));
            canvas.drawText(texts[i], x, baseline, textPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean labels) {
        if (!axis.isEnabled()) {
            return;
        }
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        float[] values = labelValues(axis);
        float top = viewPortHandler.contentTop();
        float bottom = viewPortHandler.contentBottom();
        boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        if (!labels) {
            if (!axis.isDrawGridLinesEnabled()) {
                return;
            }
            gridPaint(axis.getGridColor(), axis.getGridDashPathEffect());
            float tolerance = (max - min) * 1e-4f;
            for (float v : values) {
                boolean edge = Math.abs(v - min) <= tolerance || Math.abs(v - max) <= tolerance;
                if (edge && !axis.isDrawBottomAndTopGridLine()) {
                    continue;
                }
                float y = getPixelForY(v, axis.getAxisDependency());
                path.reset();
                path.moveTo(viewPortHandler.contentLeft(), y);
                path.lineTo(viewPortHandler.contentRight(), y);
                canvas.drawPath(path, paint);
            }
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = isLeft ? viewPortHandler.contentLeft() : viewPortHandler.contentRight();
            axisLinePaint(axis.getAxisLineColor());
            canvas.drawLine(x, top, x, bottom, paint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        boolean inside = axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float offset = Utils.convertDpToPixel(axis.getXOffset());
        float x;
        Paint.Align align;
        if (isLeft) {
            x = inside ? viewPortHandler.contentLeft() + offset : viewPortHandler.contentLeft() - offset;
            align = inside ? Paint.Align.LEFT : Paint.Align.RIGHT;
        } else {
            x = inside ? viewPortHandler.contentRight() - offset : viewPortHandler.contentRight() + offset;
            align = inside ? Paint.Align.RIGHT : Paint.Align.LEFT;
        }
        labelPaint(axis.getTextSize(), axis.getTextColor(), align);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        float middle = (min + max) / 2f;
        for (int i = 0; i < values.length; i++) {
            if (axis.isNoDrawLastLabel() && i == values.length - 1) {
                continue;
            }
            float v = values[i];
            float textTop = getPixelForY(v, axis.getAxisDependency()) - height / 2f;
            if (inside) {
                textTop = Math.max(top, Math.min(textTop, bottom - height));
            }
            int color = axis.getTextColor();
            if (axis.isDiffLabelsColor() && v != middle) {
                color = v > middle ? Color.RED : Color.GREEN;
            }
            textPaint.setColor(color);
            canvas.drawText(axis.getFormattedLabel(v), x, textTop - fm.ascent, textPaint);
        }
    }

    /**
     * The values an axis labels: with forced labels, labelCount values spread evenly over the
     * range; otherwise values at a round step, up to about labelCount of them.
     */
    private float[] labelValues(YAxis axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int n = axis.getLabelCount();
        if (axis.isForceLabelsEnabled() || n == 1) {
            float[] values = new float[n];
            for (int i = 0; i < n; i++) {
                values[i] = n == 1 ? min : min + i * (max - min) / (n - 1);
            }
            return values;
        }
        double raw = (max - min) / n;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        // Steps are rounded up to 1, 2, 5 or 10 times a power of ten; MPAndroidChart rounds the
        // raw step to one significant digit and turns only digits above 5 into 10, so it can also
        // pick steps such as 3 or 4.
        double step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        float left = viewPortHandler.contentLeft();
        float right = viewPortHandler.contentRight();
        float gap = Utils.convertDpToPixel(2f);
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = getPixelForY(line.getLimit(), axis.getAxisDependency());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(line.getLineWidth())));
            paint.setPathEffect(line.getDashPathEffect());
            String label = line.getLabel();
            boolean hasLabel = label != null && !label.isEmpty();
            labelPaint(line.getTextSize(), line.getTextColor(), Paint.Align.CENTER);
            float w = hasLabel ? textPaint.measureText(label) : 0f;
            float cx = (left + right) / 2f;
            path.reset();
            if (hasLabel && line.getLabelPosition() == LimitLine.LimitLabelPosition.MIDDLE) {
                path.moveTo(left, y);
                path.lineTo(cx - w / 2f - gap, y);
                path.moveTo(cx + w / 2f + gap, y);
                path.lineTo(right, y);
            } else {
                path.moveTo(left, y);
                path.lineTo(right, y);
            }
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            if (!hasLabel) {
                continue;
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline;
            switch (line.getLabelPosition()) {
                case MIDDLE_TOP:
                    baseline = y - gap - fm.descent;
                    break;
                case MIDDLE_BOTTOM:
                    baseline = y + gap - fm.ascent;
                    break;
                default:
                    baseline = y - (fm.ascent + fm.descent) / 2f;
            }
            canvas.drawText(label, cx, baseline, textPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!getLegend().isEnabled()) {
            return;
        }
        labelPaint(getLegend().getTextSize(), getLegend().getTextColor(), Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float size = Utils.convertDpToPixel(8f);
        float x = Utils.convertDpToPixel(getLegend().getXOffset());
        float baseline = getHeight() - Utils.convertDpToPixel(getLegend().getYOffset()) - fm.descent;
        paint.setStyle(Paint.Style.FILL);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, paint);
            x += size + Utils.convertDpToPixel(3f);
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + Utils.convertDpToPixel(8f);
        }
    }

    private void gridPaint(int color, android.graphics.PathEffect dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(0.5f)));
        paint.setPathEffect(dash);
    }

    private void axisLinePaint(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(1f)));
        paint.setPathEffect(null);
    }

    protected void labelPaint(float sizeDp, int color, Paint.Align align) {
        textPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
        textPaint.setColor(color);
        textPaint.setTextAlign(align);
    }

    /**
     * Draws a marker tied to a y axis at pixel height y, on the content area's left edge or, for
     * right, its right edge; its YLeftMarkerPosition puts it inside or outside the content area.
     */
    protected void drawYMarker(Canvas canvas, MarkerView marker, Entry e, Highlight h, float y, boolean right) {
        marker.refreshContent(e, h);
        marker.measureContent();
        float w = marker.getMeasuredWidth();
        float height = marker.getMeasuredHeight();
        boolean inside = marker.getYLeftMarkerPosition() == MarkerView.YLeftMarkerPosition.INSIDE_CHART;
        float edge = right ? viewPortHandler.contentRight() : viewPortHandler.contentLeft();
        float left = right == inside ? edge - w : edge;
        float top = Math.max(viewPortHandler.contentTop(), Math.min(y - height / 2f, viewPortHandler.contentBottom() - height));
        marker.draw(canvas, left, top);
    }

    /**
     * Draws a marker tied to the x axis, centred on pixel x just below the content area (kept
     * within it sideways).
     */
    protected void drawXMarker(Canvas canvas, MarkerView marker, Entry e, Highlight h, float x) {
        marker.refreshContent(e, h);
        marker.measureContent();
        float w = marker.getMeasuredWidth();
        float left = Math.max(viewPortHandler.contentLeft(), Math.min(x - w / 2f, viewPortHandler.contentRight() - w));
        marker.draw(canvas, left, viewPortHandler.contentBottom());
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(decelerationStep);
                velocity = 0f;
                touchMode = TOUCH_NONE;
                downX = x;
                lastX = x;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && scaleXEnabled && touchMode != TOUCH_HIGHLIGHT) {
                    touchMode = TOUCH_PINCH;
                    pinchSpan = span(event);
                    disallowParentIntercept();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_PINCH) {
                    if (event.getPointerCount() >= 2) {
                        float span = span(event);
                        if (pinchSpan > 0f && span > 0f) {
                            float factor = span / pinchSpan;
                            pinchSpan = span;
                            viewPortHandler.zoomX(factor, (event.getX(0) + event.getX(1)) / 2f);
                            invalidate();
                            if (gestureListener != null) {
                                gestureListener.onChartScale(event, factor, 1f);
                            }
                        }
                    }
                    break;
                }
                if (touchMode == TOUCH_NONE && Math.abs(x - downX) > touchSlop) {
                    if (dragEnabled && viewPortHandler.getScaleX() > 1f) {
                        touchMode = TOUCH_DRAG;
                    } else if (highlightPerDragEnabled) {
                        touchMode = TOUCH_HIGHLIGHT;
                    } else {
                        touchMode = TOUCH_IGNORE;
                    }
                    if (touchMode != TOUCH_IGNORE) {
                        disallowParentIntercept();
                    }
                    lastX = x;
                    if (touchMode == TOUCH_DRAG) {
                        break;
                    }
                }
                if (touchMode == TOUCH_DRAG) {
                    float dx = x - lastX;
                    lastX = x;
                    viewPortHandler.translateX(dx);
                    invalidate();
                    if (gestureListener != null) {
                        gestureListener.onChartTranslate(event, dx, 0f);
                    }
                } else if (touchMode == TOUCH_HIGHLIGHT) {
                    highlightAtPixel(x);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == TOUCH_PINCH && event.getPointerCount() <= 2) {
                    touchMode = TOUCH_IGNORE;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchMode == TOUCH_DRAG && event.getActionMasked() == MotionEvent.ACTION_UP && isDragDecelerationEnabled()) {
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getXVelocity();
                    if (Math.abs(velocity) >= ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        postOnAnimation(decelerationStep);
                    }
                }
                touchMode = TOUCH_NONE;
                velocityTracker.recycle();
                velocityTracker = null;
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float span(MotionEvent event) {
        // MPAndroidChart's pinch also scales y, both axes together with pinch zoom on or each by
        // its own finger distance without it; here only x ever scales.
        if (pinchZoom) {
            return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        return Math.abs(event.getX(0) - event.getX(1));
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * A single tap: the gesture listener hears of it first (while the highlight is still as
     * before the tap), then the tap highlights the value under it, or clears the highlight when
     * single taps show and hide it, or when it taps the value already highlighted.
     */
    private void onTap(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onChartSingleTapped(e);
        }
        if (!isHighlightPerTapEnabled()) {
            return;
        }
        Highlight h = highlightForPixel(e.getX());
        boolean same = h != null && highlighted != null && highlighted[0].getX() == h.getX();
        if (highlighted != null && (singleTapShowAndHideHighlight || same)) {
            selectByTouch(null);
        } else {
            selectByTouch(h);
        }
    }

    /**
     * Highlights the value under pixel x by touch, unless it is the one already highlighted.
     */
    private void highlightAtPixel(float px) {
        Highlight h = highlightForPixel(px);
        if (h != null && (highlighted == null || highlighted[0].getX() != h.getX())) {
            selectByTouch(h);
        }
    }

    /**
     * The value nearest to pixel x, taken from a data set that can be highlighted when one has
     * it; null without entries.
     */
    private Highlight highlightForPixel(float px) {
        float xValue = getXForPixel(px);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        boolean bestEnabled = false;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            int index = set.getEntryIndex(xValue);
            if (index < 0) {
                continue;
            }
            Entry e = set.getEntryForIndex(index);
            float distance = Math.abs(e.getX() - xValue);
            boolean enabled = set.isHighlightEnabled();
            if (best == null || (enabled && !bestEnabled) || (enabled == bestEnabled && distance < bestDistance)) {
                best = new Highlight(e.getX(), e.getY(), i);
                bestDistance = distance;
                bestEnabled = enabled;
            }
        }
        return best;
    }

    // ---- switches

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Whether a drag scrolls a zoomed-in chart.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Whether pinching zooms (x only, see setScaleYEnabled).
     */
    public void setScaleEnabled(boolean enabled) {
        // Only x is switched; MPAndroidChart's setScaleEnabled switches x and y scaling together.
        scaleXEnabled = enabled;
    }

    /**
     * Whether pinching (and double tapping, when that zooms) zooms x.
     */
    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /**
     * Kept for the callers; the y range follows the data, so y is never zoomed either way.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * With pinch zoom the zoom follows the distance between the fingers; without it, only their
     * horizontal distance.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /**
     * Whether a drag that cannot scroll (drag off, or nothing to scroll) moves the highlight
     * along under the finger.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /**
     * Whether the y range is taken from the visible entries only.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /**
     * In dp.
     */
    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    /**
     * Whether a highlighted bar is painted over the content area's full height rather than over
     * the bar itself.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /**
     * Whether a long press highlights the value under the finger, the highlight then following the
     * finger until it is lifted.
     */
    public void setIsLongPressShowHighligh(boolean show) {
        longPressShowHighlight = show;
    }

    /**
     * Whether a single tap on a chart with a highlight clears it (a tap on one without highlights
     * it).
     */
    public void setIsSingleTabShowAndHideHighlight(boolean showAndHide) {
        singleTapShowAndHideHighlight = showAndHide;
    }

    /**
     * Whether a highlighted bar is marked by a thin line through it, like the line charts'
     * cursor, rather than by painting the bar in the highlight colour.
     */
    public void setIsDrawBarHighlightForLight(boolean light) {
        drawBarHighlightForLight = light;
    }

    /**
     * Whether each bar takes the colour its entry carries (an Integer in BarEntry's data), so
     * rises and falls show in two colours; otherwise every bar takes its data set's colour.
     */
    public void setIsDrawBarForTwoStyle(boolean twoStyle) {
        drawBarForTwoStyle = twoStyle;
    }
}
