package cn.renmetix.ones.chart.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.renmetix.ones.chart.charting.charts.BarChart;

/**
 * 分时成交量图: the intraday volume bars under CLineChart. Each minute's bar takes the colour its
 * entry carries (rise, flat or fall).
 */
public class CBarChart extends BarChart {

    public CBarChart(Context context) {
        super(context);
        // Each constructor sets this, so the chart draws its bars the same whether built in code
        // or from a layout.
        setIsDrawBarForTwoStyle(true);
    }

    public CBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsDrawBarForTwoStyle(true);
    }

    public CBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIsDrawBarForTwoStyle(true);
    }
}
