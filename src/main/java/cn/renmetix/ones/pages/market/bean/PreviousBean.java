package cn.renmetix.ones.pages.market.bean;

import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.lib.bean.StockListBean;

import java.util.ArrayList;

/**
 * Older K-line bars put in front of those shown: index is the number of bars received, kLinesBean
 * the whole series after prepending, stockBeans the bars that are new.
 */
public class PreviousBean {

    public int index;
    public KLinesBean kLinesBean;
    public ArrayList<StockListBean.StockBean> stockBeans;

    /**
     * The references are stored as given, so later changes to the caller's list show through
     * stockBeans.
     */
    public PreviousBean(int index, KLinesBean kLinesBean, ArrayList<StockListBean.StockBean> stockBeans) {
        this.index = index;
        this.kLinesBean = kLinesBean;
        this.stockBeans = stockBeans;
    }
}
