// Stand-in for the chart library's BarDataSet (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

import java.util.List;

/**
 * Bars standing on zero, so each one covers the values between 0 and its y.
 */
public class BarDataSet extends DataSet<BarEntry> {

    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    /**
     * The opacity, 0 to 255, of the colour painted over a highlighted bar.
     */
    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public float low(BarEntry e) {
        return Math.min(0f, e.getY());
    }

    @Override
    public float high(BarEntry e) {
        return Math.max(0f, e.getY());
    }
}
