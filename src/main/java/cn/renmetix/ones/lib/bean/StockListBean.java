package cn.renmetix.ones.lib.bean;

import androidx.annotation.Keep;

/**
 * K线数据
 */
@Keep
public class StockListBean {

    /**
     * One K-line bar. The indicator fields are filled by KLineUtil; -10000 in one of them means the
     * value could not be calculated for this bar (for example the first bars of a moving average).
     */
    @Keep
    public static class StockBean {
        public String date;
        public float open;
        public float close;
        public float high;
        public float low;
        /**
         * 结算价, 0 when the bar has none
         */
        public float adj;
        public int volume;
        public long money;
        public float upDown;
        public float upDownRate;

        // MA
        public float ma5;
        public float ma10;
        public float ma20;

        // VOL 均量
        public double maBar5;
        public double maBar10;
        public double maBar20;

        // BOLL
        public double MID;
        public double UPPER;
        public double LOWER;

        // MACD
        public double DIFF;
        public double DEA;
        public double MACD;

        // KDJ
        public double K;
        public double D;
        public double J;

        // RSI
        public double RSI1;
        public double RSI2;
        public double RSI3;
    }
}
