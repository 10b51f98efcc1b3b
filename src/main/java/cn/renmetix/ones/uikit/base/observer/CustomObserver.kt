/*
 * Connects HTTP observer callbacks to an optional IViewModel. onStart shows the view model's
 * progress dialog, and onError or onComplete hides it again. loadError hands the throwable to
 * dealRspError, server error statuses go to dealReqFailed, and each session exception type
 * triggers its own view-model prompt. loadFailed and the four session handlers never call super,
 * so without a view model they do nothing.
 */
package cn.renmetix.ones.uikit.base.observer

import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.LoginSessionException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.uikit.base.viewmodel.IViewModel

/**
 * 有viewModel 订阅
 */
abstract class CustomObserver<T> : HttpObserver<T> {
    val type = 1
    /**
     * Stays null with the no-argument constructor, and every forward below is then skipped.
     */
    var viewModel: IViewModel? = null
    var hasLoadView = false

    constructor() : super()

    constructor(view: IViewModel) : super() {
        this.viewModel = view
    }

    constructor(view: IViewModel, hasLoadView: Boolean) {
        this.viewModel = view
        this.hasLoadView = hasLoadView
    }

    override fun onStart() {
        super.onStart()

        viewModel?.showProgressDialog()
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        viewModel?.hideProgressDialog()
    }

    override fun loadError(e: Throwable) {
        super.loadError(e)

        viewModel?.dealRspError(e)
    }

    override fun loadFailed(e: ServerErrorStatusException) {
        viewModel?.dealReqFailed(e)
    }

    override fun loadLoginSessionException(e: LoginSessionException) {
        viewModel?.showLoginSessionException()
    }

    override fun loadTradeSessionException(e: TradeSessionException) {
        viewModel?.showTradeSessionException()
    }

    override fun loadSimSessionException(e: SimSessionException) {
        viewModel?.showSimSessionException()
    }

    override fun loadFuturesSessionException(e: FuturesSessionException) {
        viewModel?.showFuturesSessionException()
    }

    override fun onComplete() {
        super.onComplete()

        // The dialog is hidden here as well as in onError, so the one shown in onStart is
        // dismissed whichever callback ends the request.
        viewModel?.hideProgressDialog()
    }
}
