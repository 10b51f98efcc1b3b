/*
 * Holds a past period's total transfer-in and transfer-out amounts as doubles, both 0.0 until set.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

@Keep
public class StatisticsTheDurationTransferMoneyEntity {
    /**
     * 历史区间的转入金额
     */
    public double total_in_bal;
    /**
     * 历史区间的转出金额
     */
    public double total_out_bal;
}
