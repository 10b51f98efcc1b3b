package cn.renmetix.ones.chart.data;

import cn.renmetix.ones.lib.bean.StockListBean;

import java.util.ArrayList;

/**
 * What one chart screen draws: the minute points with their volume bars and scale (minute
 * charts), or the K-line bars (K-line charts).
 */
public class KLinesBean {

    /**
     * Every list starts empty, never null, so a screen with no data can still iterate them.
     */
    public ArrayList<MinutesData> minutesDatas = new ArrayList<>();
    public ArrayList<BarBean> barDatas = new ArrayList<>();
    public ArrayList<StockListBean.StockBean> stockBeans = new ArrayList<>();
    public Minutes minutes = new Minutes();

    /**
     * The scale of a minute chart.
     */
    public static class Minutes {
        /**
         * The largest volume, the top of the volume axis.
         */
        public float volMax;
        /**
         * The price the changes count from.
         */
        public float baseLineValue;
        /**
         * The largest change from baseLineValue as a fraction of it, the bound of the percent axis.
         */
        public float permaxmin;
        /**
         * The top and bottom of the price axis, baseLineValue plus and minus the largest change.
         */
        public float max;
        /**
         * With baseLineValue 100 and a largest change of 5: permaxmin 0.05, max 105, min 95.
         */
        public float min;
    }
}
