/*
 * Holds one fund-account snapshot: deposits and withdrawals, frozen and current margin and fees,
 * profit and loss, balances, credit and mortgage amounts, and special-product counterparts of
 * margin, fees and profit. Most fields have a pre-prefixed partner holding the prior value beside
 * the current one. Every amount is a String, so callers parse it before arithmetic, and an absent
 * value stays null.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 资金账户数据
 */
@Keep
public class InvestorAssetEntity {

    public String preMortgage;                 // 上次质押金额
    public String credit;                      // 信用额度
    public String mortgage;                    // 质押金额
    public String deposit;                     // 入金金额
    public String withdraw;                    // 出金金额
    public String frozenMargin;                // 冻结的保证金
    public String frozenCash;                  // 冻结的资金
    public String frozenCommission;            // 冻结的手续费
    public String currMargin;                  // 当前保证金总额
    public String cashIn;                      // 资金差额
    public String commission;                  // 手续费
    public String closeProfit;                 // 平仓盈亏
    public String positionProfit;              // 持仓盈亏
    public String balance;                     // 期货结算准备金
    public String reserveBalance;              // 静态权益
    /**
     * Held as text like every amount here, so comparing two amounts needs parsing first; comparing
     * the strings directly would order them by characters rather than by value.
     */
    public String available;                   // 可用资金
    public String withdrawQuota;               // 可取资金
    public String preCredit;                   // 上次信用额度
    public String preMargin;                   // 上次占用的保证金
    public String exchangeMargin;              // 交易所保证金
    public String brokerID;                    // 经纪公司代码
    public String mortgageableFund;            // 可质押资金
    public String specProductMargin;           // 特殊产品占用保证金
    public String specProductFrozenMargin;     // 特殊产品冻结保证金
    public String specProductCommission;       // 特殊产品手续费
    public String specProductFrozenCommission; // 特殊产品冻结手续费
    public String specProductPositionProfit;   // 特殊产品持仓盈亏
    public String specProductCloseProfit;      // 特殊产品平仓盈亏
    public String specProductPositionProfitByAlg; // 根据持仓盈亏算法计算的特殊产品持仓盈亏
    /**
     * The only non-String field, so when absent it reads as 0 rather than null.
     */
    public int settlementID;                        // 结算编号
    public String preDeposit;                  // 上次存款额
    public String reserve;                     // 备用金额
    public String tradingDay;                  // 交易日
    public String interest;                    // 利息
    public String interestBase;                // 利息基数
    public String deliveryMargin;              // 交割保证金
    public String currencyID;                  // 币种
    public String exchangeDeliveryMargin;      // 交易所交割保证金
    public String preBalance;                  // 昨日结余
    public String accountID;                   // 投资者账户
    public String fundMortgageOut;             // 质出资金
    public String fundMortgageIn;              // 质入资金
    public String preFundMortgageOut;          // 上次质出资金
    public String fundMortgageAvailable;       // 可用质押金额
    public String preFundMortgageIn;           // 上次质入资金
    /**
     * The special-product counterpart of exchangeMargin, following the pattern of the other
     * specProduct fields.
     */
    public String specProductExchangeMargin;   // 特殊产品交易所保证金

}
