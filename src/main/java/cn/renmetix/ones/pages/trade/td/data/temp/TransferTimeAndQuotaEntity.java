package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

/**
 * Desc :转账时间以及额度
 *
 */
@Keep
public class TransferTimeAndQuotaEntity {
    /**
     * 可转时间
     */
    public String time_info;
    /**
     * 限额信息
     */
    public String limit_info;
    /**
     * 实际可用额度
     */
    public String max_bal;
}
