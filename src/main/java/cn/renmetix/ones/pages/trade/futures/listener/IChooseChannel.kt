/*
 * Implementers expose a settable futures open channel, which may be null.
 */
package cn.renmetix.ones.pages.trade.futures.listener

import cn.renmetix.ones.pages.trade.futures.bean.FuturesOpenChannelEntity

interface IChooseChannel {
    var channel: FuturesOpenChannelEntity?
}
