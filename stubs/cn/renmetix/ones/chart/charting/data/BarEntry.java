// Stand-in for the chart library's BarEntry (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

/**
 * One bar. Its data, when an Integer, is the bar's own colour (see
 * BarLineChartBase.setIsDrawBarForTwoStyle).
 */
public class BarEntry extends Entry {

    private Object data;

    public BarEntry(float x, float y, Object data) {
        super(x, y);
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
