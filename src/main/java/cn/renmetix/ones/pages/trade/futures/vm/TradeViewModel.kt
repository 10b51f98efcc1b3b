/*
 * Declares no members of its own beyond what BaseViewModel provides.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class TradeViewModel : BaseViewModel()
