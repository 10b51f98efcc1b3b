// Stand-in for the chart library's BarData (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

/**
 * Bar data sets and the width of their bars.
 */
public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        for (BarDataSet set : sets) {
            dataSets.add(set);
        }
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * In x units: 1 makes neighbouring bars touch.
     */
    public void setBarWidth(float width) {
        barWidth = width;
    }
}
