/*
 * Mirrors a response with two lists: fee entries per product (mode, type, model type and value)
 * and entries linking a product code to a group id. @Keep preserves these names through code
 * shrinking so name-based mapping still finds them.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TradingRateBean {

    public List<HtmFareInfoBean> htm_fare_info;
    public List<htmLargeSideInstGroupBean> htm_largeside_inst_group;

    @Keep
    public static class HtmFareInfoBean {

        public String prod_code;
        public String fare_mode;
        public String fare_type;
        public String fare_model_type;
        public String fare_value;

    }

    @Keep
    public static class htmLargeSideInstGroupBean {

        public String prod_code;
        public String group_id;

    }
}
