// Stand-in for the chart library's Description (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.components;

/**
 * The chart's description. This stand-in has no description text, so nothing is drawn for it
 * whether it is enabled or not.
 */
public class Description extends ComponentBase {
}
