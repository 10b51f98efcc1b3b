package cn.renmetix.ones.pages.market.event

/**
 * An indicator parameter changed: type 1 to 6 names the indicator whose parameters the K-line
 * charts reload.
 */
class ChartEvent(@JvmField val type: Int)
