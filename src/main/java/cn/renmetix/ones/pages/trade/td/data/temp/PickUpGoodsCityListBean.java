/*
 * Lists cities under htm_code_list. Each entry carries city_code, city_name, stor_id_default and
 * all_stor_id as plain strings, left unparsed.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PickUpGoodsCityListBean {
    public List<HtmCodeListBean> htm_code_list;

    @Keep
    public static class HtmCodeListBean {
        public String all_stor_id;
        public String city_code;
        public String city_name;
        public String stor_id_default;
    }
}
