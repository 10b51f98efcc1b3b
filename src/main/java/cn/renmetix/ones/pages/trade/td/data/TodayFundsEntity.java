package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 今日资金实体
 */
@Keep
public class TodayFundsEntity {

    /**
     * Amounts arrive as strings; curr_can_use is the usable balance and curr_can_get the
     * withdrawable balance.
     */
    public String exch_fare;       // 交易所手续费
    public String forward_froz;    // 冻结期货资产
    public String in_bal;          // 入金金额
    public String out_bal;         // 出金金额
    public String posi_margin;     // 本日持仓保证金
    public String real_buy;        // 买实收
    public String real_sell;       // 卖实收
    public String pt_reserve;      // 存放平台储备金额
    public String stor_margin;     // 实物合同合约保证金总额
    public String ag_margin;
    public String float_surplus;   // 浮动盈亏
    public String take_margin;     // 提货金额
    public String base_margin;     // 最低保证金
    public String exch_froz_bal;   // 冻结交易所资产

    public String currency_id;     // 币种
    public String user_id;         // 用户代码
    public String curr_bal;        // 当前静态权益
    public String curr_can_get;    // 当前可取
    public String curr_can_use;    // 当前可用

}
