/*
 * Contract exposing a nullable market quotation and updating the market by index.
 */
package cn.renmetix.ones.lib.view

import cn.renmetix.ones.lib.bean.MarketEntity

interface IMarketData {
    val quotation: MarketEntity?
    fun updateMarket(index: Int)
}
