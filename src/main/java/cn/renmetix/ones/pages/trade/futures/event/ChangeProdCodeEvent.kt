/*
 * Event carrying a single product code string that can never be null.
 */
package cn.renmetix.ones.pages.trade.futures.event

class ChangeProdCodeEvent(var mProdCode: String)
