/*
 * Holds a list of per-variety inventory records: buy and sell positions, current, available and
 * withdrawable amounts, pledged in and out, pending deposits and withdrawals, amounts in loss
 * reporting or frozen, and the stock cost price, each as a string.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Describe: 库存列表实体
 */
@Keep
public class TradeInventoryListEntity {

    /**
     * Each element is one variety; the list is null until populated.
     */
    public List<TradeInventoryBean> query_value;

    @Keep
    public static class TradeInventoryBean {

        public String variety_id;            // 品种代码
        public String sell_amt;              // 卖仓
        public String buy_amt;               // 买仓
        public String day_draw;              // 当日提货未审核
        public String entr_amt;              // 挂失中
        public String impawn_in;             // 质押入
        public String impawn_out;            // 质押出
        public String storage_price;         // 库存进价
        public String curr_can_get;          // 当前可取
        public String curr_can_use;          // 当前可用
        public String day_deposit;           // 当日存货未审核
        public String curr_amt;              // 当前实物数量
        public String app_froz_amt;          // 申请冻结仓

    }

}
