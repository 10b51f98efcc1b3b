package cn.renmetix.ones.uikit.listener

import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

/**
 * Callbacks for one BaseViewModel.netLaunch request, filled in by the caller's block:
 * `setOnSuccess { data -> }`, `onSuccess = { }`, `onFailed = { code, msg -> }`. A callback left
 * unset falls back to the view model: a failure reaches its requestFailure, an error its
 * responseError; success, session failure and completion then do nothing.
 */
class ResultBuilder<T>(private val viewModel: BaseViewModel) {

    var onSuccess: (data: T?) -> Unit = {}

    /**
     * The server answered with an error code and message. A block that handles only some codes
     * calls onFailed(code, message) for the others, which is the default handling.
     */
    var onFailed: (code: Int?, message: String?) -> Unit = { code, message -> onFailed(code, message) }

    /**
     * Called after the session dialog (if netLaunch was asked to show it) for an expired login,
     * trade, futures or simulated-trade session.
     */
    var onSessionFailed: () -> Unit = {}

    /**
     * The request did not get an answer, e.g. a network or parse error.
     */
    var onError: (error: Throwable?) -> Unit = { error -> error?.let { viewModel.dealRspError(it) } }

    /**
     * Runs after every result, once its own callback has run.
     */
    var onComplete: () -> Unit = {}

    @JvmName("onSuccessBlock")
    fun setOnSuccess(block: (data: T?) -> Unit) {
        onSuccess = block
    }

    /**
     * The default failure handling: the code and message go to the view model's requestFailure,
     * which the bound screen shows as an alert.
     */
    fun onFailed(code: Int?, message: String?) {
        viewModel.dealReqFailed(ServerErrorStatusException(code?.toString(), message))
    }
}
