// Stand-in for the chart library's CandleEntry (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

/**
 * One candle. Its y value is the close.
 */
public class CandleEntry extends Entry {

    private float high;
    private float low;
    private float open;

    public CandleEntry(float x, float high, float low, float open, float close) {
        // The library's y is instead the mean of high and low.
        super(x, close);
        this.high = high;
        this.low = low;
        this.open = open;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getClose() {
        return getY();
    }

    public void setClose(float close) {
        setY(close);
    }
}
