/*
 * Declares a view model that adds no state or behaviour to BaseViewModel.
 */
package cn.renmetix.ones.pages.trade.td.vm

import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class GoldViewModel : BaseViewModel()
