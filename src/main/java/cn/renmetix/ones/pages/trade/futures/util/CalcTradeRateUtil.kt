/*
 * Works out how many futures hands can be opened short and long from the available funds, and how
 * much money an entered quantity needs, and returns these as display strings in a
 * CalcTradeRateBean. The four inputs are mutable properties that each calcTradeDelay call reads
 * afresh, so callers can swap asset or rate data between calls. Fees are charged by money ratio
 * when openRatioByMoney is above zero, and per hand otherwise. A zero price, a missing input or
 * any exception turns the four main fields into "--".
 */
package cn.renmetix.ones.pages.trade.futures.util

import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.futures.bean.CalcTradeRateBean
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity

/**
 * 计算合约可开数量工具类
 */
class CalcTradeRateUtil @JvmOverloads constructor(
    var asset: AssetEntity?,
    var marginRate: MarginRateEntity?,
    var commRate: CommRateEntity?,
    var prodCode: ProdCodeEntity?
) {

    /**
     * 1. 资金可用大于0时最大可开数量分为：1.按金额收取手续费时，可开数量 = 可用资金÷（（保证金率+手续费收取比例）×价格×合约乘数）
     *                                 2.按手收取手续费时，可开数量 = 可用资金÷(保证金率×价格×合约乘数+每手手续费)
     * 2. 资金可用不大于0时，可开数量为0，只计算所需资金
     * 3. 委托价为0或缺少费率信息时，各项显示为"--"
     * @param reducePrice 委托价
     * @param num 委托数量/输入数量
     * @return 计算出来的交易费率信息
     */
    fun calcTradeDelay(
        reducePrice: String?,
        num: String?
    ): CalcTradeRateBean {
        val calcTradeRateBean = CalcTradeRateBean()
        try {
            var canUse = 0.0
            if (null != asset) {
                // currCanUse is filled whenever asset is present, even when a missing price or
                // rate makes the method return early below.
                canUse = MathUtil.convert2Double(asset!!.available).also {
                    calcTradeRateBean.currCanUse = FormatUtils.formatFundsPrice(it)
                }
            }
            val reducePriceDouble = MathUtil.convert2Double(reducePrice) ?: 0.0
            // This early return leaves openMoreHandWithMargin and openMorePriceWithMargin at the
            // bean's defaults.
            if (reducePriceDouble == 0.0 || null == asset || null == marginRate || null == commRate || null == prodCode) {
                calcTradeRateBean.openEmptyHand = "--"
                calcTradeRateBean.openEmptyPrice = "--"
                calcTradeRateBean.openMoreHand = "--"
                calcTradeRateBean.openMorePrice = "--"
                return calcTradeRateBean
            }
            val longMarginList: Double = MathUtil.convert2Double(marginRate!!.longMarginRatioByMoney)
            val shortMarginList: Double = MathUtil.convert2Double(marginRate!!.shortMarginRatioByMoney)
            val moneyFee: Double = MathUtil.convert2Double(commRate!!.openRatioByMoney)
            val handFee: Double = MathUtil.convert2Double(commRate!!.openRatioByVolume)
            val singularDelayNum: Double = MathUtil.convert2Double(prodCode!!.volumeMultiple)
            // Counts start at zero and stay zero when available funds are not positive, so the
            // result then reads "0手" and only the amounts are filled.
            var orderEmpty = 0
            var orderEmptyPrice = 0.0
            var orderMore = 0
            var orderMorePrice = 0.0
            var orderMoreMargin = 0
            var orderMorePriceMargin = 0.0
            //最大可开数量
            if (canUse > 0) {
                //按金额收取手续费
                if (moneyFee > 0) {
                    // With money-ratio fees the cost of one hand is (margin ratio + fee ratio) ×
                    // price × multiplier. With short margin 0.1, fee 0.0001, price 4000,
                    // multiplier 10 and 100000 available, one hand costs 400.4 × 10 = 4004, which
                    // gives 24 hands once toInt truncates 24.97.
                    val sellHandUnitRate = (shortMarginList + moneyFee) * reducePriceDouble
                    // Double division never throws: a zero divisor gives Infinity, which toInt
                    // turns into Int.MAX_VALUE, or NaN, which becomes 0.
                    orderEmpty = (canUse / (sellHandUnitRate * singularDelayNum)).toInt()

                    val buyHandUnitRate = (moneyFee + longMarginList) * reducePriceDouble
                    orderMore = (canUse / (buyHandUnitRate * singularDelayNum)).toInt()

                    // The amount needed for the entered quantity uses the same unit cost, so num 3
                    // in the example above gives 400.4 × 3 × 10 = 12012.
                    orderEmptyPrice = sellHandUnitRate * MathUtil.convert2Double(
                        num
                    ) * singularDelayNum
                    orderMorePrice = buyHandUnitRate * MathUtil.convert2Double(
                        num
                    ) * singularDelayNum
                    // The margin-only figures use the long margin ratio without any fee, so both
                    // the hand count and the amount leave out commission.
                    val sHandUnitMargin = reducePriceDouble * longMarginList
                    orderMoreMargin = (canUse / (sHandUnitMargin * singularDelayNum)).toInt()
                    orderMorePriceMargin = sHandUnitMargin * MathUtil.convert2Double(
                        num
                    ) * singularDelayNum

                } else {
                    //按手收取手续费
                    val sellHandUnitRate = reducePriceDouble * shortMarginList
                    // The per-hand fee is added once per hand and is not scaled by price: 0.1 ×
                    // 4000 × 10 + 5 = 4005 per hand, so 100000 available gives 24 hands.
                    orderEmpty =
                        (canUse / (sellHandUnitRate * singularDelayNum + handFee)).toInt()

                    val sHandUnitMargin = reducePriceDouble * longMarginList


                    orderEmptyPrice =
                        (sellHandUnitRate * MathUtil.convert2Double(
                            num
                        ) * singularDelayNum
                                + handFee * MathUtil.convert2Double(num))


                    orderMorePrice = (sHandUnitMargin * MathUtil.convert2Double(
                        num
                    ) * singularDelayNum
                            + handFee * MathUtil.convert2Double(num))

                    orderMorePriceMargin = sHandUnitMargin * MathUtil.convert2Double(
                        num
                    ) * singularDelayNum

                    orderMoreMargin = (canUse / (sHandUnitMargin * singularDelayNum)).toInt()
                    // The long side mirrors the short side, using the long margin ratio plus the
                    // per-hand fee.
                    orderMore = (canUse / (sHandUnitMargin * singularDelayNum + handFee)).toInt()
                }
            } else {
                // With no positive funds only the amounts are computed, using the same formulas as
                // the branch above.
                if (moneyFee > 0) {
                    orderEmptyPrice =
                        (((shortMarginList + moneyFee) * reducePriceDouble
                                * MathUtil.convert2Double(num)
                                * singularDelayNum))

                    orderMorePrice =
                        (((moneyFee + longMarginList) * reducePriceDouble
                                * MathUtil.convert2Double(num)
                                * singularDelayNum))

                    orderMorePriceMargin = (reducePriceDouble * longMarginList *
                            MathUtil.convert2Double(num) * singularDelayNum)
                } else {
                    orderEmptyPrice =
                        (
                            (
                                (shortMarginList * reducePriceDouble
                                        * MathUtil.convert2Double(num)
                                        * singularDelayNum) + (handFee * MathUtil.convert2Double(num))
                            )
                        )
                    orderMorePrice = (
                        (
                            (longMarginList * reducePriceDouble
                                    * MathUtil.convert2Double(num)
                                    * singularDelayNum) + (handFee * MathUtil.convert2Double(num))
                        )
                    )
                    orderMorePriceMargin = (reducePriceDouble * longMarginList *
                            MathUtil.convert2Double(num) * singularDelayNum)
                }
            }
            // Hand counts are shown with the 手 suffix, while openMoreHandWithMargin stays a raw
            // Int.
            calcTradeRateBean.openEmptyHand = (orderEmpty.toString() + "手")
            calcTradeRateBean.openEmptyPrice = FormatUtils.formatPrice(orderEmptyPrice)
            calcTradeRateBean.openMoreHand = (orderMore.toString() + "手")
            calcTradeRateBean.openMorePrice = FormatUtils.formatPrice(orderMorePrice)
            calcTradeRateBean.openMoreHandWithMargin = orderMoreMargin
            calcTradeRateBean.openMorePriceWithMargin = FormatUtils.formatPrice(orderMorePriceMargin)
        } catch (e: Exception) {
            calcTradeRateBean.openEmptyHand = "--"
            calcTradeRateBean.openEmptyPrice = "--"
            calcTradeRateBean.openMoreHand = "--"
            calcTradeRateBean.openMorePrice = "--"
        }
        return calcTradeRateBean
    }

}
