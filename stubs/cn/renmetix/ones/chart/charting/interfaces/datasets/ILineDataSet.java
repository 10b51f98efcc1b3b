// Stand-in for the chart library's ILineDataSet (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.interfaces.datasets;

/**
 * What a LineData holds: a line data set (LineDataSet is the one kind).
 */
public interface ILineDataSet {
}
