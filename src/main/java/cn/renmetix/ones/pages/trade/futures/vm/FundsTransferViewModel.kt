/*
 * Declares a ViewModel that adds nothing to BaseViewModel's behaviour.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class FundsTransferViewModel : BaseViewModel()
