// Stand-in for the chart library's IAxisValueFormatter (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.formatter;

import cn.renmetix.ones.chart.charting.components.AxisBase;

/**
 * Turns a position on an axis into its label.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
