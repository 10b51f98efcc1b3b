/*
 * Holds the pick-up warehouse list as htm_stor_info, with one HtmStorInfoBean per warehouse and
 * every field kept as a raw string.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Desc 取货仓库列表
 *
 */
@Keep
public class PickUpGoodsWarehousesListBean {

    public List<HtmStorInfoBean> htm_stor_info;

    /**
     * Static nested class, so it can be created without an enclosing instance.
     */
    @Keep
    public static class HtmStorInfoBean {
        public String stor_id;
        public String stor_name;
        public String zip_code;
        public String tel;
        public String fax;
        public String addr;
        public String link_man;
        public String is_take;
        public String use_variety_type;
        public String city_code;
    }
}
