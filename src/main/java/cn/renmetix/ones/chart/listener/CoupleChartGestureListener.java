package cn.renmetix.ones.chart.listener;

import android.view.MotionEvent;

import cn.renmetix.ones.chart.charting.charts.BarLineChartBase;
import cn.renmetix.ones.chart.charting.charts.Chart;
import cn.renmetix.ones.chart.charting.listener.OnChartGestureListener;

/**
 * Keeps other charts scrolled and zoomed like the chart it listens to, and tells subclasses when
 * that chart reaches its left edge and when its last entry comes into or goes out of view.
 */
public class CoupleChartGestureListener implements OnChartGestureListener {

    private final BarLineChartBase<?> srcChart;
    private final Chart<?>[] dstCharts;
    /**
     * Remembers the previous check, so onLeftSide fires on reaching the edge, not on every move
     * while there.
     */
    private boolean atLeftSide;
    /**
     * Null until the first check, so the first sync with data always reports one of visible or
     * invisible.
     */
    private Boolean lastEntryVisible;

    public CoupleChartGestureListener(BarLineChartBase<?> srcChart, Chart<?>[] dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    /**
     * Subclasses that replace onChartScale still get the charts lined up here.
     */
    @Override
    public void onChartGestureEnd(MotionEvent me) {
        syncCharts();
    }

    /**
     * Called once each time the source chart is scrolled to its left edge.
     */
    public void onLeftSide() {
    }

    /**
     * Called when the source chart's last entry comes into view.
     */
    public void onLastEntryVisible() {
    }

    /**
     * Called when the source chart's last entry goes out of view.
     */
    public void onLastEntryInvisible() {
    }

    /**
     * Gives every other chart the source chart's zoom and scroll, then reports edge changes.
     */
    private void syncCharts() {
        if (srcChart == null) {
            return;
        }
        if (dstCharts != null) {
            for (Chart<?> chart : dstCharts) {
                if (chart != null) {
                    // Each other chart takes the source's viewport; invalidate makes it redraw
                    // with the new zoom and scroll.
                    chart.getViewPortHandler().copyFrom(srcChart.getViewPortHandler());
                    chart.invalidate();
                }
            }
        }
        // Without entries there is no edge to report, and both flags keep their last values.
        if (srcChart.getData() == null || srcChart.getData().getEntryCount() == 0) {
            return;
        }
        boolean left = srcChart.getLowestVisibleX() <= srcChart.getXChartMin();
        if (left && !atLeftSide) {
            onLeftSide();
        }
        // Updated on every check, so leaving the edge rearms onLeftSide.
        atLeftSide = left;
        // The last entry counts as visible once the visible range reaches its x, even partly past
        // it.
        boolean visible = srcChart.getHighestVisibleX() >= srcChart.getData().getXMax();
        if (lastEntryVisible == null || visible != lastEntryVisible) {
            lastEntryVisible = visible;
            if (visible) {
                onLastEntryVisible();
            } else {
                onLastEntryInvisible();
            }
        }
    }
}
