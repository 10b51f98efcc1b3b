// Stand-in for the chart library's LineData (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Line data sets.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(List<ILineDataSet> sets) {
        for (ILineDataSet set : sets) {
            // Any other kind of ILineDataSet throws ClassCastException here; the library keeps any
            // kind.
            dataSets.add((LineDataSet) set);
        }
    }
}
