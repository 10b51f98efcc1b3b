// Stand-in for the chart library's XAxis (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

import android.util.SparseArray;

/**
 * The horizontal axis. Its labels are either fixed texts at given x positions (setXLabels) or
 * evenly spaced over the visible range and formatted by the value formatter.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;
    private boolean centerAxisLabels;
    private boolean onlyDrawLabelsLine;
    private boolean drawFirstAndLastGridline = true;
    private SparseArray<String> xLabels;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /**
     * Keeps the first and last labels inside the content area instead of letting them stick out.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    /**
     * Centres each label on its position; otherwise a label starts at its position.
     */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isOnlyDrawLabelsLine() {
        return onlyDrawLabelsLine;
    }

    /**
     * Draws a vertical line at each label position instead of the label text (a chart under
     * another one that shows the texts). The lines are drawn whether grid lines are on or not.
     */
    public void setOnlyDrawLabesLine(boolean only) {
        onlyDrawLabelsLine = only;
    }

    public boolean isDrawFirstAndLastGridline() {
        return drawFirstAndLastGridline;
    }

    /**
     * Whether the lines at the first and last label positions are drawn.
     */
    public void setIsDrawFirstAndLastGridline(boolean draw) {
        drawFirstAndLastGridline = draw;
    }

    public SparseArray<String> getXLabels() {
        return xLabels;
    }

    /**
     * Fixed labels: text by x position (an entry index). An empty or null map goes back to
     * evenly spaced labels.
     */
    public void setXLabels(SparseArray<String> labels) {
        xLabels = labels;
    }

    /**
     * The number of x slots the axis spans from 0: its maximum as a whole number.
     */
    public int getTotalCount() {
        return (int) getAxisMaximum();
    }
}
