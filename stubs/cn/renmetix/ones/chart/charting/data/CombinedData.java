// Stand-in for the chart library's CombinedData (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.data;

/**
 * Line, bar and candle data drawn in one chart. Its data sets are the lines', then the bars',
 * then the candles'.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private LineData lineData;
    private BarData barData;
    private CandleData candleData;

    /**
     * Replaces the line data; null removes it.
     */
    public void setData(LineData data) {
        lineData = data;
        collect();
    }

    /**
     * Replaces the bar data; null removes it.
     */
    public void setData(BarData data) {
        barData = data;
        collect();
    }

    /**
     * Replaces the candle data; null removes it.
     */
    public void setData(CandleData data) {
        candleData = data;
        collect();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    @Override
    public void notifyDataChanged() {
        collect();
        super.notifyDataChanged();
    }

    private void collect() {
        dataSets.clear();
        for (ChartData<?> data : new ChartData<?>[]{lineData, barData, candleData}) {
            if (data != null) {
                dataSets.addAll(data.getDataSets());
            }
        }
    }
}
