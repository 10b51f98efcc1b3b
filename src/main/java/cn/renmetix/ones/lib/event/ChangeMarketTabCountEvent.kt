package cn.renmetix.ones.lib.event

/**
 * Posted when a market setting changes how many market tabs there are, so the tabs are rebuilt.
 */
class ChangeMarketTabCountEvent
