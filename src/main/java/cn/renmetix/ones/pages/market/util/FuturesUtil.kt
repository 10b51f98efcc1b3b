/*
 * Holds per-exchange trading rules for futures order entry, keyed by exchange code strings.
 * hasOrder and hasMarketPrice decide which exchanges allow order-book and market-price orders.
 * getMarketPriceOrder combines those rules with the selected state of three order-type views to
 * fill one MarketPriceOrderBean. The remaining methods map exchange codes and ExchTypeEnum codes
 * to display labels and return null for codes they don't know.
 */
package cn.renmetix.ones.pages.market.util

import android.text.TextUtils
import android.widget.TextView
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum

object FuturesUtil {
    /**
     * 是否支持买卖盘口
     * @param marketType 市场
     * @return true - 支持买卖盘口
     */
    @JvmStatic
    fun hasOrder(marketType: String?): Boolean {
        // A null or unlisted code returns false.
        return when (marketType) {
            "DCE", "INE", "CZCE", "GFEX", "SHFE", "CFFEX" -> true
            else -> false
        }
    }

    /**
     * 支持市价的市场
     * @param marketCode 市场
     * @return true - 支持市价报单
     */
    @JvmStatic
    fun hasMarketPrice(marketCode: String?): Boolean {
        // These four are a subset of the six in hasOrder, so "INE" and "SHFE" take order types but
        // not market price.
        return when (marketCode) {
            "DCE", "CZCE", "GFEX", "CFFEX" -> true
            else -> false
        }
    }

    @JvmStatic
    fun getMarketName(type: String): String? {
        // "FUTURES_TOP" is the only key here that is not an exchange code from hasOrder.
        return when (type) {
            "DCE" -> "大商所"
            "INE" -> "能源中心"
            "CZCE" -> "郑商所"
            "GFEX" -> "广期所"
            "SHFE" -> "上期所"
            "CFFEX" -> "中金所"
            "FUTURES_TOP" -> "主力"
            else -> null
        }
    }

    /**
     * 获取市价、FAK、FOK 报单数据
     * @param marketCode 市场
     * @param normalPrice 普通报单价格
     * @param tvMarketPrice 市价控件
     * @param tvFak FAK控件
     * @param tvFok FOK控件
     * @return 报单数据
     */
    @JvmStatic
    fun getMarketPriceOrder(
        marketCode: String?,
        normalPrice: String?,
        tvMarketPrice: TextView,
        tvFak: TextView,
        tvFok: TextView
    ): MarketPriceOrderBean {
        // The bean's setters are called in a fixed order of price first, then FAK or FOK. FAK wins
        // when both views are selected.
        val bean = MarketPriceOrderBean()

        if (hasOrder(marketCode)) {
            if (hasMarketPrice(marketCode)) {// 支持市价报单的品种
                // For "CFFEX", selecting the market-price view takes the bean stored in that
                // view's tag, which must be a MarketPriceOrderBean or the cast throws. In that
                // case FAK and FOK are not applied.
                if (TextUtils.equals(marketCode, "CFFEX")) {
                    if (tvMarketPrice.isSelected) {
                        bean.setChineseFinanceMarketPrice(tvMarketPrice.tag as MarketPriceOrderBean)
                    } else {
                        bean.setNormalPrice(normalPrice)

                        if (tvFak.isSelected) {
                            bean.setFak()
                        } else if (tvFok.isSelected) {
                            bean.setFok()
                        }
                    }
                } else {
                    // For "DCE", "CZCE" and "GFEX", FAK or FOK is applied on top of either price
                    // mode.
                    if (tvMarketPrice.isSelected) {
                        bean.setMarketPrice()
                    } else {
                        bean.setNormalPrice(normalPrice)
                    }
                    if (tvFak.isSelected) {
                        bean.setFak()
                    } else if (tvFok.isSelected) {
                        bean.setFok()
                    }
                }
            } else {
                // Reached for "INE" and "SHFE". The market-price view is ignored even when
                // selected, so the result is always a normal price.
                bean.setNormalPrice(normalPrice)

                if (tvFak.isSelected) {
                    bean.setFak()
                } else if (tvFok.isSelected) {
                    bean.setFok()
                }
            }
        } else {
            // Exchanges outside hasOrder, including null, get only a normal price with no FAK or
            // FOK.
            bean.setNormalPrice(normalPrice)
        }

        return bean
    }

    /**
     * 获取开仓页面的报单标题
     * @param exchType 买卖方向、开平仓方向
     */
    @JvmStatic
    fun getExchTitle(exchType: String?): String? {
        // Open-long and open-short get their own titles. Close and close-today are each shared by
        // both directions, and any other code gives null.
        return if (TextUtils.equals(exchType, ExchTypeEnum.OPEN_MORE.exchCode)) {
            "开多详情"
        } else if (TextUtils.equals(exchType, ExchTypeEnum.OPEN_EMPTY.exchCode)) {
            "开空详情"
        } else if (TextUtils.equals(exchType, ExchTypeEnum.CLOSE_MORE.exchCode) || TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_EMPTY.exchCode
            )
        ) {
            "平仓详情"
        } else if (TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_TODAY_MORE.exchCode
            ) || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode)
        ) {
            "平今详情"
        } else null
    }

    @JvmStatic
    fun getDeclarationText(exchType: String?): String? {
        // Close and close-today in the same direction share one label. Open codes and unknown
        // codes give null.
        return if (TextUtils.equals(exchType, ExchTypeEnum.CLOSE_MORE.exchCode) || TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_TODAY_MORE.exchCode
            )
        ) {
            "平多"
        } else if (TextUtils.equals(exchType, ExchTypeEnum.CLOSE_EMPTY.exchCode) || TextUtils.equals(
                exchType,
                ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode
            )
        ) {
            "平空"
        } else null
    }

}
