/*
 * Holds one futures account's fund snapshot, such as balance, available funds, margins,
 * commissions, deposits, withdrawals and profits. Every field is a nullable String that defaults
 * to null, so values are kept as text and an absent value stays null. @Keep stops code shrinking
 * from removing or renaming the class and its members, so its property names stay as written.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
class AssetEntity {
    /**
     * Amounts are stored as text, so any arithmetic needs parsing first, and callers must handle
     * both null and unparseable values.
     */
    var mortgageableFund: String? = null
    var specProductFrozenCommission: String? = null
    var specProductCommission: String? = null
    var cashIn: String? = null
    var specProductCloseProfit: String? = null
    var specProductPositionProfit: String? = null
    var specProductPositionProfitByAlg: String? = null
    var specProductExchangeMargin: String? = null
    var credit: String? = null
    var exchangeMargin: String? = null
    var frozenSwap: String? = null
    var preCredit: String? = null
    var remainSwap: String? = null
    var tradingDay: String? = null
    var specProductFrozenMargin: String? = null
    var balance: String? = null
    var bizType: String? = null
    var frozenMargin: String? = null
    var deposit: String? = null
    var preDeposit: String? = null
    var deliveryMargin: String? = null
    var reserve: String? = null
    var available: String? = null
    var preBalance: String? = null
    var exchangeDeliveryMargin: String? = null
    var specProductMargin: String? = null
    var withdraw: String? = null
    var withdrawQuota: String? = null
    var currencyID: String? = null
    var closeProfit: String? = null
    var interest: String? = null
    var frozenCash: String? = null
    var preMargin: String? = null
    var frozenCommission: String? = null
    var reserveBalance: String? = null
    var currMargin: String? = null
    var commission: String? = null
    var preMortgage: String? = null
    var interestBase: String? = null
    var settlementID: String? = null

    var positionProfit: String? = null
    /**
     * These five fields cover currency-pledge fund flows for the current and previous day.
     */
    var fundMortgageIn: String? = null // 货币质押资金流入额
    var fundMortgageOut: String? = null // 货币质押资金流出额
    var fundMortgageAvailable: String? = null // 货币质押资金可用额度
    var preFundMortgageIn: String? = null// 上日货币质押流入金额
    var preFundMortgageOut: String? = null// 上日货币质押流出金额
}
