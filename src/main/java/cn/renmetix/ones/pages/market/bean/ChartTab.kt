package cn.renmetix.ones.pages.market.bean

/**
 * One chart tab of the quote detail: type is the chart type it shows (-2 or 0 intraday, -1 the
 * minute-period chooser, 2 to 4 day/week/month K, 5 to 11 minute K), title its label.
 */
class ChartTab(@JvmField val type: Int, @JvmField val title: String)
