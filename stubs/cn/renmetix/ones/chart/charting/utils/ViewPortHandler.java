// Stand-in for the chart library's ViewPortHandler (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.utils;

/**
 * The chart's content area inside its offsets, and the horizontal zoom and scroll of the view.
 * The scroll is kept as the fraction of the whole x range that lies left of the content area, so
 * two charts with the same x range show the same part when one copies the other's view port.
 */
public class ViewPortHandler {

    private float chartWidth;
    private float chartHeight;
    private float left;
    private float top;
    private float right;
    private float bottom;

    /**
     * Horizontal only; the library's matrix also zooms and scrolls vertically.
     */
    private float scaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float start;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    /**
     * Sets the offsets, in pixels, between the view's edges and the content area.
     */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        left = offsetLeft;
        top = offsetTop;
        right = offsetRight;
        bottom = offsetBottom;
    }

    public float offsetLeft() {
        return left;
    }

    public float offsetRight() {
        return right;
    }

    public float contentLeft() {
        return left;
    }

    public float contentRight() {
        return chartWidth - right;
    }

    public float contentTop() {
        return top;
    }

    public float contentBottom() {
        return chartHeight - bottom;
    }

    public float contentWidth() {
        return Math.max(0f, contentRight() - contentLeft());
    }

    public float contentHeight() {
        return Math.max(0f, contentBottom() - contentTop());
    }

    /**
     * Caps the horizontal zoom; a cap below 1 leaves the zoom at 1 (the whole range in view).
     */
    public void setMaximumScaleX(float max) {
        maxScaleX = max;
        setScale(scaleX);
    }

    /**
     * How many times the whole x range is wider than the content area; 1 shows all of it.
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * The fraction of the whole x range that lies left of the content area.
     */
    public float getStart() {
        return start;
    }

    /**
     * Multiplies the zoom by factor, keeping the value under pixel pivotX where it is.
     */
    public void zoomX(float factor, float pivotX) {
        float width = contentWidth();
        float pivot = width > 0 ? Math.min(Math.max(pivotX - left, 0f), width) / width : 0f;
        float pivotFraction = start + pivot / scaleX;
        setScale(scaleX * factor);
        start = pivotFraction - pivot / scaleX;
        clampStart();
    }

    /**
     * Scrolls the content by dx pixels; a positive dx brings lower x values into view.
     */
    public void translateX(float dx) {
        float width = contentWidth();
        if (width > 0) {
            start -= dx / (width * scaleX);
            clampStart();
        }
    }

    /**
     * Scrolls so that the given fraction of the whole x range sits at the content's left edge.
     */
    public void moveTo(float fraction) {
        start = fraction;
        clampStart();
    }

    /**
     * Takes the zoom and scroll of another chart's view port.
     */
    public void copyFrom(ViewPortHandler other) {
        scaleX = other.scaleX;
        start = other.start;
        setScale(scaleX);
    }

    private void setScale(float scale) {
        scaleX = Math.max(1f, Math.min(scale, maxScaleX));
        clampStart();
    }

    private void clampStart() {
        start = Math.max(0f, Math.min(start, 1f - 1f / scaleX));
    }
}
