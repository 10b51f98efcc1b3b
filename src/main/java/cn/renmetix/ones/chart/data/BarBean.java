package cn.renmetix.ones.chart.data;

/**
 * One volume bar under a chart, drawn in volColor.
 */
public class BarBean {

    public float volume;
    /**
     * Plain fields with no defaults: both stay 0 until set.
     */
    public int volColor;
}
