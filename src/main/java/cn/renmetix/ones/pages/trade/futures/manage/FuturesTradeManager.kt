/*
 * Turns futures order and position data into display labels, colors and order parameters for the
 * trade pages. Exchange-type codes from ExchTypeEnum map to Chinese labels and titles. Market
 * codes decide which order options apply, and getMarketPriceOrder reads the selection state of
 * three TextViews to build a MarketPriceOrderBean. setPositionProfit joins positions to market
 * quotes by instrument ID, writes each position's floating profit into its surplus field and sums
 * the total. getMarketCode reads the market list cached in FuturesCacheManager, and
 * setPositionProfit reads contract multipliers from FuturesProdCodeManager, so both rely on those
 * caches being filled first.
 */
package cn.renmetix.ones.pages.trade.futures.manage

import android.text.TextUtils
import android.util.Pair
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.lib.enums.FuturesTradeStatusEnum
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum

import java.math.BigDecimal

object FuturesTradeManager {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * 获取我的委托是否能撤单
     */
    fun getCanRevokeState(entrStat: String?): Boolean {
        // Only status codes 1, 2, 3, 4 and b allow revoking; null or any other code returns false.
        if (TextUtils.equals(entrStat, "1")
            || TextUtils.equals(entrStat, "2")
            || TextUtils.equals(entrStat, "3")
            || TextUtils.equals(entrStat, "4")
            || TextUtils.equals(entrStat, "b")
        ) {
            return true
        }
        return false
    }

    /**
     * Both close types map to the close label and both close-today types to the close-today label;
     * opening types, null and unknown codes give null.
     */
    fun getClosePositionText(exchType: String?): String? {
        if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_MORE.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_EMPTY.exchCode)
        ) {
            return "平仓"
        }
        if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_TODAY_MORE.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode)
        ) {
            return "平今"
        }
        return null
    }

    /**
     * Groups by side instead: close-long and close-today-long give the close-long label, the two
     * short variants give close-short, and anything else gives null.
     */
    fun getDeclarationText(exchType: String?): String? {
        if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_MORE.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_MORE.exchCode)
        ) {
            return "平多"
        }
        if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_EMPTY.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode)
        ) {
            return "平空"
        }
        return null
    }

    fun getDirection(direction: String?, flag: String?): String {
        // A flag of 0 selects opening labels, and any other flag, including null, selects closing
        // labels. Direction 0 gives open long or close short; any other direction, including null,
        // gives open short or close long.
        return if (TextUtils.equals("0", flag)) {
            if (TextUtils.equals("0", direction)) "开多" else "开空"
        } else {
            if (TextUtils.equals("0", direction)) "平空" else "平多"
        }
    }

    /**
     * Opening types get separate long and short titles, while close and close-today titles ignore
     * the side; unknown codes give null.
     */
    fun getExchTitle(exchType: String?): String? {
        if (TextUtils.equals(exchType, ExchTypeEnum.OPEN_MORE.exchCode)) {
            return "开多详情"
        }
        if (TextUtils.equals(exchType, ExchTypeEnum.OPEN_EMPTY.exchCode)) {
            return "开空详情"
        }
        if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_MORE.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_EMPTY.exchCode)
        ) {
            return "平仓详情"
        }
        if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_TODAY_MORE.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode)
        ) {
            return "平今详情"
        }
        return null
    }

    fun getMarketCode(productCode: String?): String? {
        // Linear scan of the cached market list. The first entry whose instID equals productCode
        // wins, and an empty cache or no match returns null.
        val marketEntities = FuturesCacheManager.futuresMarketList
        if (!CollectionUtil.isEmpty(marketEntities)) {
            for (marketEntity in marketEntities) {
                if (TextUtils.equals(marketEntity.instID, productCode)) {
                    return marketEntity.marketCode
                }
            }
        }
        return null
    }

    fun getMarketPriceOrder(
        marketCode: String?, normalPrice: String?, tvMarketPrice: TextView,
        tvFak: TextView, tvFok: TextView
    ): MarketPriceOrderBean {
        val marketPriceOrderBean = MarketPriceOrderBean()
        // Markets outside hasOrder get only a limit price, and the selection state of all three
        // views is ignored.
        if (hasOrder(marketCode)) {
            if (hasMarketPrice(marketCode)) {
                // On CFFEX a market order reuses the bean stored earlier as the tag of
                // tvMarketPrice; the cast throws if that tag is missing or of another type. Here
                // FAK or FOK is applied only to limit orders.
                if (TextUtils.equals(marketCode, "CFFEX")) {
                    if (tvMarketPrice.isSelected) {
                        val message =
                            tvMarketPrice.getTag() as MarketPriceOrderBean
                        marketPriceOrderBean.setChineseFinanceMarketPrice(message)
                    } else {
                        marketPriceOrderBean.setNormalPrice(normalPrice)

                        // FAK takes precedence when both are selected; with neither selected, no
                        // time condition is set.
                        if (tvFak.isSelected) {
                            marketPriceOrderBean.setFak()
                        } else if (tvFok.isSelected) {
                            marketPriceOrderBean.setFok()
                        }
                    }
                } else {
                    // On the other market-price exchanges FAK or FOK is applied after either price
                    // choice, so a market order can also carry FAK or FOK.
                    if (tvMarketPrice.isSelected) {
                        marketPriceOrderBean.setMarketPrice()
                    } else {
                        marketPriceOrderBean.setNormalPrice(normalPrice)
                    }

                    if (tvFak.isSelected) {
                        marketPriceOrderBean.setFak()
                    } else if (tvFok.isSelected) {
                        marketPriceOrderBean.setFok()
                    }
                }
            } else {
                // Markets that accept orders but fail hasMarketPrice (SHFE and INE of the hasOrder
                // list) still get a limit price plus FAK or FOK.
                marketPriceOrderBean.setNormalPrice(normalPrice)

                if (tvFak.isSelected) {
                    marketPriceOrderBean.setFak()
                } else if (tvFok.isSelected) {
                    marketPriceOrderBean.setFok()
                }
            }
        } else {
            marketPriceOrderBean.setNormalPrice(normalPrice)
        }
        return marketPriceOrderBean
    }

    fun getProdCodes(positionEntities: List<PositionEntity>?): List<String> {
        val prodCodes = ArrayList<String>()
        if (!CollectionUtil.isEmpty(positionEntities)) {
            if (positionEntities != null) {
                for (i in positionEntities.indices) {
                    val positionEntity = positionEntities.get(i)
                    // A position without an instrument ID contributes an empty string, so the
                    // result can hold one blank code.
                    val productCode: String = positionEntity.instrumentID ?: ""
                    prodCodes.add(productCode)
                }
                // Passing through a HashSet removes duplicate codes but does not keep the original
                // order; two positions in one instrument yield one code.
                val set: MutableSet<String> = HashSet<String>(prodCodes)
                prodCodes.clear()
                prodCodes.addAll(set)
            }
        }
        return prodCodes
    }

    fun getTradeStatusColor(code: String): Int {
        // The four listed trading-status codes get the blue color; any other code gets gray.
        if (TextUtils.equals(code, FuturesTradeStatusEnum.CONTINOUS_TRADING.code)
            || TextUtils.equals(code, FuturesTradeStatusEnum.AUCTION_ORDERING.code)
            || TextUtils.equals(code, FuturesTradeStatusEnum.AUCTION_BALANCE.code)
            || TextUtils.equals(code, FuturesTradeStatusEnum.AUCTION_MATCH.code)
        ) {
            return ContextCompat.getColor(AppProvider.provide(), R.color.blue_4D7BFE)
        }
        return ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_gray_999999)
    }

    fun hasMarketPrice(marketCode: String?): Boolean {
        // Returns true only for three codes, a subset of the five accepted by hasOrder.
        if (marketCode == null) return false

        when (marketCode) {
            "CFFEX", "DCE", "CZCE" -> return true
            else -> return false
        }
    }

    fun hasOrder(marketType: String?): Boolean {
        if (marketType != null) {
            when (marketType) {
                "CFFEX", "SHFE", "INE", "CZCE", "DCE" -> return true
            }
        }
        return false
    }

    fun setPositionProfit(
        positionEntities: List<PositionEntity>,
        marketEntities: List<MarketEntity>
    ): Pair<Float, Boolean> {
        var additionProfitAll = 0f
        try {
            // An empty input short-circuits to zero. The Boolean in the result is true on every
            // return path, including after an exception.
            if (CollectionUtil.isEmpty(positionEntities)
                || CollectionUtil.isEmpty(marketEntities)
            ) {
                return Pair<Float, Boolean>(0f, true)
            }
            for (positionEntity in positionEntities) {
                if (TextUtils.isEmpty(positionEntity.instrumentID)) {
                    continue
                }
                var findMarketEntity: MarketEntity? = null
                // The first market entry with a matching instID is used. Positions with no quote,
                // or with a last price that converts to 0, are skipped and keep their old surplus.
                for (marketEntity in marketEntities) {
                    if (positionEntity.instrumentID == marketEntity.instID) {
                        findMarketEntity = marketEntity
                        break
                    }
                }
                if (findMarketEntity == null || MathUtil.convert2Float(findMarketEntity.last) == 0f) {
                    continue
                }
                // Direction 2 is handled as long and 3 as short; any other value is skipped and
                // adds nothing.
                if (TextUtils.equals("2", positionEntity.posiDirection)) {
                    //多仓
                    val positionAverage =
                        MathUtil.convert2Float(positionEntity.positionAverage) //持仓均价
                    val amount =
                        MathUtil.convert2Int(positionEntity.todayPosition) + MathUtil.convert2Int(
                            positionEntity.ydPosition
                        ) //持仓
                    val volumn = MathUtil.toFloat(findMarketEntity.volume)
                    var surplus = "--"

                    // A zero average price, zero total quantity or zero quoted volume skips the
                    // position without touching its surplus.
                    if ((positionAverage == 0f) || (amount == 0) || (volumn == 0f)) {
                        continue
                    }
                    // Long profit = last × quantity × contract multiplier − positionCost. Example:
                    // last 4000, today 1 plus yesterday 1, multiplier 10 and cost 79000 give 80000
                    // − 79000 = 1000. Without contract info, surplus becomes -- and nothing is
                    // added to the total.
                    if (FuturesProdCodeManager.isContain(positionEntity.instrumentID)) {
                        val prodCodeEntity =
                            FuturesProdCodeManager.getProdCodeInfo(positionEntity.instrumentID)
                        val volumnNum = prodCodeEntity!!.volumeMultiple
                        val bigDecimalSurplus = BigDecimal(findMarketEntity.last)
                            .multiply(BigDecimal(amount))
                            .multiply(BigDecimal(volumnNum))
                            .subtract(BigDecimal(positionEntity.positionCost))
                        surplus = FormatUtils.formatPrice(bigDecimalSurplus.toFloat())
                        additionProfitAll += bigDecimalSurplus.toFloat()
                    }
                    // Writes only on change, updating the entity in place inside the caller's
                    // list.
                    if (!TextUtils.equals(surplus, positionEntity.surplus)) {
                        positionEntity.surplus = surplus
                    }
                } else if (TextUtils.equals("3", positionEntity.posiDirection)) {
                    //空仓
                    val positionAverage =
                        MathUtil.convert2Float(positionEntity.positionAverage) //持仓均价
                    val amount =
                        MathUtil.convert2Int(positionEntity.todayPosition) + MathUtil.convert2Int(
                            positionEntity.ydPosition
                        ) //持仓
                    val volumn = MathUtil.convert2Float(findMarketEntity.volume)
                    var surplus = "--"

                    if ((positionAverage == 0f) || (amount == 0) || (volumn == 0f)) {
                        continue
                    }
                    if (FuturesProdCodeManager.isContain(positionEntity.instrumentID)) {
                        val prodCodeEntity =
                            FuturesProdCodeManager.getProdCodeInfo(positionEntity.instrumentID)
                        val volumnNum = MathUtil.toFloat(prodCodeEntity!!.volumeMultiple)

                        // Short profit reverses the sign: positionCost − last × quantity ×
                        // multiplier. With the long example's numbers but a cost of 81000 it is
                        // 81000 − 80000 = 1000.
                        val bigDecimalSurplus = BigDecimal(positionEntity.positionCost)
                            .subtract(
                                BigDecimal(findMarketEntity.last)
                                    .multiply(BigDecimal(amount))
                                    .multiply(BigDecimal(volumnNum.toDouble()))
                            )
                        surplus = FormatUtils.formatPrice(bigDecimalSurplus.toFloat())
                        additionProfitAll += bigDecimalSurplus.toFloat()
                    }
                    if (!TextUtils.equals(surplus, positionEntity.surplus)) {
                        positionEntity.surplus = surplus
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops the loop. Positions already processed keep their new surplus,
            // and the partial total is returned.
            e.printStackTrace()
        }

        // The total is accumulated as Float, so it can differ slightly from the sum of the exact
        // BigDecimal results.
        return Pair<Float, Boolean>(additionProfitAll, true)
    }
}
