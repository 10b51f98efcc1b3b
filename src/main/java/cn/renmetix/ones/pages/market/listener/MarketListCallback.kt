/*
 * Single-method callback through which a market list reports that its up-down mode flag was
 * switched on or off.
 */
package cn.renmetix.ones.pages.market.listener

interface MarketListCallback {
    fun switchUpDownMode(isUpDownMode: Boolean)
}
