package cn.renmetix.ones.uitls

import cn.renmetix.ones.R
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import java.util.Locale

/**
 * Classifies the app's own products (ProdCodeEnum) by product code, lists the tradable ones and
 * formats chart and amount numbers. The groups are the market screen's: Shanghai Gold Exchange
 * deferred contracts (T+D, T+N), Shanghai spot, and international metals, FX and derived data.
 */
object TransformManager {

    /**
     * Deferred contracts quoted by the simulated trading market: the three T+D contracts.
     */
    private val simDelayCodes = arrayOf(ProdCodeEnum.AU_TD, ProdCodeEnum.MAU_TD, ProdCodeEnum.AG_TD)

    /**
     * Silver products, priced in whole yuan per kilogram, so their price step is 1.
     */
    private val agCodes = arrayOf(ProdCodeEnum.AG_TD, ProdCodeEnum.AG9999, ProdCodeEnum.AG999)

    /**
     * Matches on mProdCode. A null or unknown code matches nothing, so callers need no null check.
     */
    private fun contains(codes: Array<ProdCodeEnum>, prodCode: String?): Boolean =
        codes.any { it.mProdCode == prodCode }

    /**
     * A new list on each call, in the array's order, so callers may change it without touching the
     * groups.
     */
    private fun codesOf(codes: Array<ProdCodeEnum>): MutableList<String> =
        codes.mapTo(mutableListOf()) { it.mProdCode }

    /** Deferred (T+D, T+N) contract codes, in the market screen's order. */
    @JvmStatic
    fun getDelayProdCode(): MutableList<String> = codesOf(MarketUtil.shangHaiGoldCodes)

    /** Deferred contract codes the simulated account can trade. */
    @JvmStatic
    fun getSimDelayProdCode(): MutableList<String> = codesOf(simDelayCodes)

    /** Shanghai spot codes, in the market screen's order. */
    @JvmStatic
    fun getSpotProdCodes(): MutableList<String> = codesOf(MarketUtil.foldShangHaiGoldCodes)

    /**
     * Codes whose goods can be picked up: the products that have an exchange variety id, which a
     * pick-up application names.
     */
    @JvmStatic
    fun getCanPickUpProdCodes(): MutableList<String> =
        ProdCodeEnum.values().filter { it.mProdCodeId.isNotEmpty() }.mapTo(mutableListOf()) { it.mProdCode }

    /**
     * True for the deferred contracts. Null gives false.
     */
    @JvmStatic
    fun isContainDelayProdeCode(prodCode: String?): Boolean = contains(MarketUtil.shangHaiGoldCodes, prodCode)

    /**
     * True for the codes in MarketUtil.foldShangHaiGoldCodes. Null gives false.
     */
    @JvmStatic
    fun isContainSpotProdeCode(prodCode: String?): Boolean = contains(MarketUtil.foldShangHaiGoldCodes, prodCode)

    /**
     * Rebuilds the pick-up list from every product on each call. A product without an exchange
     * variety id is never in it.
     */
    @JvmStatic
    fun isContainCanPickUpProdCode(prodCode: String?): Boolean = getCanPickUpProdCodes().contains(prodCode)

    /** Any Shanghai Gold Exchange product, deferred or spot. */
    @JvmStatic
    fun isShangHaiGold(prodCode: String?): Boolean =
        isContainDelayProdeCode(prodCode) || isContainSpotProdeCode(prodCode)

    /**
     * International metals, FX and the derived gold/silver ratio: quotes that run round the clock
     * and carry no volume.
     */
    @JvmStatic
    fun isInternationGoldOrForeignExchange(prodCode: String?): Boolean =
        contains(MarketUtil.internationalGoldCodes, prodCode)
                || contains(MarketUtil.foreignExchangeCodes, prodCode)
                || contains(MarketUtil.characteristicDataCodes, prodCode)

    /**
     * True only for the three silver products in agCodes.
     */
    @JvmStatic
    fun isAg(prodCode: String?): Boolean = contains(agCodes, prodCode)

    /**
     * A volume in hands, shortened with 万 or 亿, e.g. 123456 gives "12.35万手".
     */
    @JvmStatic
    fun formatVolume(value: Float): String =
        MathUtil.getFormatVolumn(value) + StringUtil.getString(R.string.common_hand)

    /** One decimal, rounded half up, e.g. 12.35 gives "12.4". */
    @JvmStatic
    fun formatDecimal1(value: Float): String = String.format(Locale.US, "%.1f", value)

    /** Two decimals, rounded half up, e.g. 3.14159 gives "3.14". */
    @JvmStatic
    fun formatDecimal2(value: Float): String = String.format(Locale.US, "%.2f", value)
}
