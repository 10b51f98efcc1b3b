package cn.renmetix.ones.pages.market.event

/**
 * Asks the market tab to show the list of one category. marketType is a MarketTypeEntity code
 * (e.g. "option", "24832", "SHFE"); null only brings the market tab forward.
 */
class SwitchMarketListEvent(val marketType: String?)
