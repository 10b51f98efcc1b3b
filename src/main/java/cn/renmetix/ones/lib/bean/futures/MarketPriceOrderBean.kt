/*
 * Carries the price and condition fields of one futures order, with setters that switch it between
 * market-price mode (placeOrderPriceType 1) and normal-price mode (0), and that set timeCondition
 * and volumeCondition together for one of two index types. The companion builds four preset
 * market-price entries, and setChineseFinanceMarketPrice copies one of them into this bean.
 * Setters overwrite each other in call order: setNormalPrice after setMarketPrice replaces
 * limitPrice but leaves orderPriceType "1" and desc as they were.
 */
package cn.renmetix.ones.lib.bean.futures

import androidx.annotation.Keep
import cn.renmetix.ones.lib.R
import cn.renmetix.ones.lib.utils.StringUtil

/**
 * 市价指令列表
 */
@Keep
class MarketPriceOrderBean {

    var placeOrderPriceType = 0
    var placeOrderIndexType = 0
    var volumeCondition: String? = null
    var desc: String? = null
    var orderPriceType: String? = null
    var timeCondition: String? = null
    var limitPrice: String? = null

    constructor(desc: String?, orderPriceType: String?, timeCondition: String?, limitPrice: String?) {
        this.desc = desc
        this.orderPriceType = orderPriceType
        this.timeCondition = timeCondition
        this.limitPrice = limitPrice
    }

    constructor() {}

    /**
     * Copies every field except volumeCondition and placeOrderIndexType, which keep whatever
     * setFak or setFok last set.
     */
    fun setChineseFinanceMarketPrice(marketPriceOrder: MarketPriceOrderBean) {
        placeOrderPriceType = 1
        desc = marketPriceOrder.desc
        orderPriceType = marketPriceOrder.orderPriceType
        limitPrice = marketPriceOrder.limitPrice
        timeCondition = marketPriceOrder.timeCondition
    }

    fun setFak() {
        placeOrderIndexType = 1
        timeCondition = "1"
        volumeCondition = "2"
    }

    fun setFok() {
        placeOrderIndexType = 2
        timeCondition = "1"
        volumeCondition = "3"
    }

    fun setMarketPrice() {
        placeOrderPriceType = 1
        orderPriceType = "1"   // 价格类型，1-市价报单
        limitPrice = LIMIT_PRICE
        desc = StringUtil.getString(R.string.market_price)
    }

    fun setNormalPrice(normalPrice: String?) {
        placeOrderPriceType = 0
        limitPrice = normalPrice
    }

    companion object {
        const val LIMIT_PRICE = "0.00000000"

        /**
         * Builds a new list on each call, so a caller may change it freely.
         */
        @JvmStatic
        fun getChineseFinanceMarketPriceList(): MutableList<MarketPriceOrderBean> {
            val list: MutableList<MarketPriceOrderBean> = ArrayList<MarketPriceOrderBean>()
            list.add(MarketPriceOrderBean("最优一档剩撤", "3", "1", LIMIT_PRICE))
            list.add(MarketPriceOrderBean("最优一档剩转限", "3", "3", LIMIT_PRICE))
            list.add(MarketPriceOrderBean("最优五档剩撤", "G", "1", LIMIT_PRICE))
            list.add(MarketPriceOrderBean("最优五档剩转限", "G", "3", LIMIT_PRICE))
            return list
        }
    }
}
