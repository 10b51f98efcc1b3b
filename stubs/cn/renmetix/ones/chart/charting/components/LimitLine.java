// Stand-in for the chart library's LimitLine (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import cn.renmetix.ones.chart.charting.utils.Utils;

/**
 * A horizontal line across the content area at a value of its y axis, with a label centred on
 * it, above it or below it.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        MIDDLE, MIDDLE_TOP, MIDDLE_BOTTOM
    }

    private final float limit;
    private String label;
    private int lineColor = Color.RED;
    private float lineWidth = 1f;
    private DashPathEffect dash;
    private LimitLabelPosition labelPosition = LimitLabelPosition.MIDDLE_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * In dp.
     */
    public void setLineWidth(float width) {
        // Kept as given in this stub; the library clamps it to 0.2 to 12 dp and converts it to
        // pixels.
        lineWidth = width;
    }

    /**
     * Draws the line dashed: lineLength on, spaceLength off, starting phase into the pattern (all
     * in dp).
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{Utils.convertDpToPixel(lineLength), Utils.convertDpToPixel(spaceLength)}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dash;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    /**
     * MIDDLE centres the label on the line (the line stops either side of it), MIDDLE_TOP puts it
     * just above and MIDDLE_BOTTOM just below; horizontally it is always centred.
     */
    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
