// Stand-in for the chart library's YAxis (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical axis, on the left or right of the content area, with its limit lines.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean diffLabelsColor;
    private boolean drawBottomAndTopGridLine = true;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /**
     * Room left above the data, in percent of the data's range (when the top is not fixed).
     */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    /**
     * Room left below the data, in percent of the data's range (when the bottom is not fixed).
     */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public boolean isDiffLabelsColor() {
        return diffLabelsColor;
    }

    /**
     * Colours labels above the middle of the range red and those below it green, the way quotes
     * show rises and falls; otherwise all take the text colour.
     */
    public void setDiffLabelsColor(boolean diff) {
        diffLabelsColor = diff;
    }

    public boolean isDrawBottomAndTopGridLine() {
        return drawBottomAndTopGridLine;
    }

    /**
     * Whether the grid lines at the bottom and top of the range are drawn.
     */
    public void setDrawBottomAndTopGridLine(boolean draw) {
        drawBottomAndTopGridLine = draw;
    }

    /**
     * true fixes the bottom of the range at 0; false lets the data decide it again.
     */
    @Deprecated
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
