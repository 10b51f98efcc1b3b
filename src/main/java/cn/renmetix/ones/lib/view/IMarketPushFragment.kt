/*
 * Contract whose implementer reports a Boolean through getMarketPush.
 */
package cn.renmetix.ones.lib.view

interface IMarketPushFragment {
    fun getMarketPush(): Boolean
}
