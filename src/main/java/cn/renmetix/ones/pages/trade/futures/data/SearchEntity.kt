/*
 * Pairs an optional MarketEntity with a nullable list of colored SearchText pieces.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

import cn.renmetix.ones.lib.bean.MarketEntity

@Keep
class SearchEntity {

    var marketEntity: MarketEntity? = null
    var searchTexts: List<SearchText>? = null
}
