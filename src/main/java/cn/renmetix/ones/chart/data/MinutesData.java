package cn.renmetix.ones.chart.data;

/**
 * 分时数据: one minute point of the minute chart. The reply gives the time, prices and volume;
 * the parsers then fill in the change against baseValue and the colours to draw with.
 */
public class MinutesData {

    /**
     * The minute, as the reply's m_lTime gives it (such as "20:00").
     */
    public String time;
    /**
     * The trading day, yyyyMMdd, on the points of the multi-day views; null on today's.
     */
    public String date;
    public float newPrice;
    public float avgPrice;
    public float volume;
    /**
     * The price changes count from: the last settlement.
     */
    public float baseValue;
    /**
     * newPrice - baseValue
     */
    public float cha;
    /**
     * cha / baseValue
     */
    public float per;
    public int volColor;
    public int dealColor;
    public int avgColor;

    /**
     * Leaves date, cha, per and the colours at null or 0 for the parsers to fill. E.g. newPrice
     * 102 against baseValue 100 gives cha 2 and per 0.02, a fraction.
     */
    public MinutesData(String time, float newPrice, float avgPrice, float volume, float baseValue) {
        this.time = time;
        this.newPrice = newPrice;
        this.avgPrice = avgPrice;
        this.volume = volume;
        this.baseValue = baseValue;
    }
}
