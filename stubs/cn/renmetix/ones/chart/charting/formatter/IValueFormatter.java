// Stand-in for the chart library's IValueFormatter (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.formatter;

import cn.renmetix.ones.chart.charting.data.Entry;
import cn.renmetix.ones.chart.charting.utils.ViewPortHandler;

/**
 * Turns a data set's value into the text drawn for it.
 */
public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
