/*
 * Declares a view model with no members of its own; everything comes from BaseViewModel.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class TradeViewModel: BaseViewModel() {
}
