/*
 * Holds a list of per-product position records, each with long and short amounts, usable amounts,
 * open and position prices, margins and settlement values, plus quote fields for display. setData
 * copies one side of another record into this one, while setQuoteInfo overwrites only the quote
 * fields, so position data and market quotes are updated separately and neither call clears the
 * other's values.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 持仓列表实体
 */
@Keep
@Deprecated
public class PositionListEntity implements Serializable {

    /**
     * Each element is one product's record; a product's long and short sides share a single
     * element.
     */
    public List<PositionEntity> query_value;

    @Keep
    public static class PositionEntity implements Serializable {
        public String prod_code;
        public String exch_date;
        /**
         * 多仓挂失仓
         */
        public String day_deli_long;
        /**
         * 多仓昨仓
         */
        public String day_mid_long;
        /**
         * 多仓今仓
         */
        public String day_open_long;
        public String day_cov_long;
        public String long_open_price;
        /**
         * 多仓仓位
         */
        public String long_amt = "0";
        public String last_long_amt;

        /**
         * 空仓挂失仓
         */
        public String day_deli_short;
        /**
         * 空仓昨仓
         */
        public String day_mid_short;
        /**
         * 空仓今仓
         */
        public String day_open_short;
        public String day_cov_short;
        public String short_open_price;
        /**
         * 空仓仓位
         */
        public String short_amt = "0";
        public String last_short_amt;

        public String deli_long_froz;

        public String day_cov_long_froz;

        public String day_cov_short_froz;

        public String day_settle_price;

        public String last_settle_price;

        public String can_use_long;

        public String can_use_short;

        public String long_posi_price;

        public String short_posi_price;

        public String long_margin;

        public String short_margin;

        public String settle_price;

        public String surplus;

        // 行情字段
        public String last = "0";
        public String upDownRate = "0";
        public String upDown = "0";
        public String quoteDate = "0";
        public String tradeDate = "0";
        public String ask1 = "0";
        public String bid1 = "0";

        public PositionEntity() {
        }

        /**
         * Fields not passed here (open prices, day counts, settle prices, surplus) stay null and
         * the quote fields keep "0"; passing null for an amount replaces its "0" default with
         * null.
         */
        public PositionEntity(String prodCode, String longAmt, String shortAmt, String canUseLong, String canUseShort, String longPosiPrice, String shortPosiPrice, String longMargin, String shortMargin) {
            this.prod_code = prodCode;
            this.long_amt = longAmt;
            this.short_amt = shortAmt;
            this.can_use_long = canUseLong;
            this.can_use_short = canUseShort;
            this.long_posi_price = longPosiPrice;
            this.short_posi_price = shortPosiPrice;
            this.long_margin = longMargin;
            this.short_margin = shortMargin;
        }

        // 赋值 需要剔除行情信息
        public void setData(int type, PositionEntity entity) {
            // Type 0 copies the short side and any other value copies the long side; prod_code is
            // copied either way. The opposite side, the day counts, settle prices, surplus and
            // quote fields keep their current values, so setData(0, e) takes e's short_amt and
            // short_margin but keeps this record's long_amt.
            if (type == 0) {
                // 空仓
                prod_code = entity.prod_code;
                short_amt = entity.short_amt;

                can_use_short = entity.can_use_short;
                short_open_price = entity.short_open_price;
                short_posi_price = entity.short_posi_price;
                short_margin = entity.short_margin;
            } else {
                // 多仓
                prod_code = entity.prod_code;
                long_amt = entity.long_amt;

                can_use_long = entity.can_use_long;
                long_open_price = entity.long_open_price;
                long_posi_price = entity.long_posi_price;
                long_margin = entity.long_margin;
            }
        }

        /**
         * @param last        -最新价
         * @param upDownRate  -涨跌幅
         * @param upDown      -涨跌
         * @param ask1        -卖一档
         * @param bid1        -买一档
         */
        public void setQuoteInfo(String last, String upDownRate, String upDown, String ask1, String bid1) {
            // The values are stored as given, so a null argument replaces the "0" default with
            // null.
            this.last = last;
            this.upDownRate = upDownRate;
            this.upDown = upDown;
            this.ask1 = ask1;
            this.bid1 = bid1;
        }
    }

}
