/*
 * Immutable event holding one instrument ID, compared by that ID.
 */
package cn.renmetix.ones.pages.trade.futures.event

data class ChangeOrderInfoEvent(val instrumentID: String)
