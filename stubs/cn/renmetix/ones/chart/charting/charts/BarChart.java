// Stand-in for the chart library's BarChart (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.renmetix.ones.chart.charting.data.BarData;

/**
 * A chart of bars.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Stacked entries draw as one bar, unlike in the library.
        drawBars(canvas, data);
    }
}
