// Stand-in for the chart library's AxisBase (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import cn.renmetix.ones.chart.charting.formatter.IAxisValueFormatter;
import cn.renmetix.ones.chart.charting.utils.Utils;

import java.text.DecimalFormat;

/**
 * An axis: its range (set by hand or taken from the data), its labels and grid lines.
 */
public abstract class AxisBase extends ComponentBase {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#0.##");

    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private DashPathEffect gridDash;
    private IAxisValueFormatter valueFormatter;
    private boolean noDrawLastLabel;

    private boolean customMin;
    private boolean customMax;
    private float min;
    private float max;

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /**
     * Up to count labels at round values.
     */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * With force, exactly count labels, evenly spaced from one end of the range to the other;
     * without, up to count labels at round values.
     */
    public void setLabelCount(int count, boolean force) {
        // This stub only raises the count to at least 1, unlike MPAndroidChart, which keeps the
        // label count between 2 and 25.
        labelCount = Math.max(1, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /**
     * Draws the grid lines dashed: lineLength on, spaceLength off, starting phase into the
     * pattern (all in dp).
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{
                Utils.convertDpToPixel(lineLength),
                Utils.convertDpToPixel(spaceLength)}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDash;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The label for a value: the formatter's text, or the value with up to two decimals.
     */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : DEFAULT_FORMAT.format(value);
    }

    public boolean isNoDrawLastLabel() {
        return noDrawLastLabel;
    }

    /**
     * Leaves out the last label (the top one of a y axis, the rightmost of an x axis), for
     * example while a caption covers that spot.
     */
    public void setNoDrawLastLabel(boolean noDraw) {
        noDrawLastLabel = noDraw;
    }

    public float getAxisMinimum() {
        return min;
    }

    /**
     * Fixes the bottom of the range instead of taking it from the data.
     */
    public void setAxisMinimum(float value) {
        customMin = true;
        min = value;
    }

    /**
     * Lets the data decide the bottom of the range again.
     */
    public void resetAxisMinimum() {
        customMin = false;
    }

    public float getAxisMaximum() {
        return max;
    }

    /**
     * Fixes the top of the range instead of taking it from the data.
     */
    public void setAxisMaximum(float value) {
        customMax = true;
        max = value;
    }

    /**
     * Takes the range from the data where it is not fixed. A range of a single value is widened
     * on its free side (by one either way when both are free), so positions stay defined.
     */
    public void calculate(float dataMin, float dataMax) {
        float lo = customMin ? min : dataMin;
        float hi = customMax ? max : dataMax;
        // This stub adds no extra space beyond the data and widens only a free end. MPAndroidChart
        // widens a zero range by one on both ends, even an end fixed by setAxisMinimum or
        // setAxisMaximum.
        if (hi <= lo) {
            if (!customMin && !customMax) {
                lo -= 1f;
                hi += 1f;
            } else if (!customMax) {
                hi = lo + 1f;
            } else if (!customMin) {
                lo = hi - 1f;
            }
        }
        min = lo;
        max = hi;
    }
}
