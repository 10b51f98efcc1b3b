// Stand-in for the chart library's LineDataSet (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

import android.graphics.PointF;

import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Entries joined by a line, optionally filled below and marked with circles.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * Told where the line's last point was drawn, in pixels, each time the set is drawn.
     */
    public interface OnLastPointDrawListener {
        void onLastPointDraw(PointF point);
    }

    /**
     * The default is 1 dp here; the library's default is 2.5 dp.
     */
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private boolean drawHorizontalHighlightIndicator = true;
    private OnLastPointDrawListener onLastPointDrawListener;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * In dp.
     */
    public void setLineWidth(float width) {
        // Kept as given, in dp; the library clamps it to 0–10 dp and stores it in pixels.
        lineWidth = width;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * 0 (clear) to 255 (opaque).
     */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public OnLastPointDrawListener getOnLastPointDrawListener() {
        return onLastPointDrawListener;
    }

    public void setOnLastPointDrawListener(OnLastPointDrawListener listener) {
        onLastPointDrawListener = listener;
    }
}
