/*
 * Describes paged direction data: a page number, two lists of per-date entries with separate ag,
 * au and mau direction fields, and a list of per-product direction results by date.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Describe: 非期货方向Entity
 */
@Keep
public class DeferredDirectionListBean {

    public int page;
    public List<DeferredDirectionBean> dataList;
    public List<DeferredDirectionBean> data;
    public List<HtmResultBean> htm_result;

    @Keep
    public static class HtmResultBean {

        public String exch_date;
        public String pay_direction;
        public String prod_code;

    }

    @Keep
    public static class DeferredDirectionBean {

        public String exch_date;
        public String pay_direction_ag;
        public String pay_direction_au;
        public String pay_direction_mau;

    }
}
