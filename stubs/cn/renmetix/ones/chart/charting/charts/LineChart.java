// Stand-in for the chart library's LineChart (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.renmetix.ones.chart.charting.data.LineData;
import cn.renmetix.ones.chart.charting.renderer.LineChartRenderer;

/**
 * A chart of lines.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final LineChartRenderer renderer = new LineChartRenderer(this);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineChartRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas, data);
    }
}
