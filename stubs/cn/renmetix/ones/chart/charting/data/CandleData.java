// Stand-in for the chart library's CandleData (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

/**
 * Candle data sets.
 */
public class CandleData extends ChartData<CandleDataSet> {
}
