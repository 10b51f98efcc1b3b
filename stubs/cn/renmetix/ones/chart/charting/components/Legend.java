// Stand-in for the chart library's Legend (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

/**
 * The key of colours and data set labels, drawn at the chart's bottom left while enabled.
 */
public class Legend extends ComponentBase {
}
