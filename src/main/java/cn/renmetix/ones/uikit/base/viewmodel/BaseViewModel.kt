/*
 * Base ViewModel that turns UI requests into LiveData updates, one field per signal: dialogs,
 * toasts, loading-layout states, session-error codes and failures. Owner lifecycle callbacks are
 * forwarded to no-argument hooks. The RxJava container is cleared on the owner's destroy and
 * disposed when the ViewModel is cleared. netLaunch runs a suspend request in viewModelScope and
 * routes its HttpResult to a ResultBuilder's callbacks, with an optional dialog and session-error
 * signals around it.
 */
package cn.renmetix.ones.uikit.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.net.bean.ErrorResult
import cn.renmetix.ones.net.bean.FailedResult
import cn.renmetix.ones.net.bean.HttpResult
import cn.renmetix.ones.net.bean.SessionResult
import cn.renmetix.ones.net.bean.SucceededResult
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.LoginSessionException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.uikit.listener.ResultBuilder

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(), IViewModel {

    //需要显示的progressDialog的类型
    var progressDialogType = MutableLiveData<Int>()

    //隐藏progressDialog
    var progressDialogVisibility = MutableLiveData<Int?>()

    var loadState = MutableLiveData<Any?>()

    //Toast消息
    var toastMessage = MutableLiveData<String?>()

    //加载布局状态
    var loadingLayoutStatus = MutableLiveData<StatusCode?>()

    //会话异常类型：1 登录，2 交易，3 期货，4 模拟交易
    var sessionExceptionType = MutableLiveData<Int>()

    //请求失败，并返回服务器错误的状态码及消息
    var requestFailure = MutableLiveData<ServerErrorStatusException>()

    //请求失败
    var responseError = MutableLiveData<Throwable>()

    /**
     * Holds Rx subscriptions for subclasses. onDestroy() empties it but leaves it usable;
     * onCleared() disposes it for good, after which anything added to it is disposed at once.
     */
    var compositeDisposable = CompositeDisposable()

    //默认加载/刷新操作，根据需求进行相应的处理
    open fun refresh() {}
    fun loadDefault() {}

    override fun showProgressDialog(type: Int) {
        progressDialogType.value = type
    }

    override fun dealReqFailed(e: ServerErrorStatusException) {
        requestFailure.value = e
    }

    override fun dealRspError(t: Throwable) {
        responseError.value = t
    }

    /**
     * Runs only if this ViewModel was added as an observer of the owner's lifecycle. Each owner
     * callback then forwards to the matching no-argument hook that subclasses override.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<IViewModel>.onDestroy(owner)
        onDestroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<IViewModel>.onResume(owner)
        onResume()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<IViewModel>.onCreate(owner)
        onCreate()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<IViewModel>.onPause(owner)
        onPause()
    }

    override fun onCreate() {}
    override fun onResume() {}
    override fun onPause() {}

    override fun onDestroy() {
        // clear() releases the current subscriptions and keeps the container usable for later ones.
        compositeDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes rather than clears because the ViewModel is finished and should keep no further
        // subscriptions.
        compositeDisposable.dispose()
    }

    override fun showProgressDialog() {
        showProgressDialog(1)
    }

    override fun hideProgressDialog() {
        // Hiding posts null to progressDialogVisibility, not to progressDialogType, so observers
        // must watch both fields.
        progressDialogVisibility.value = null
    }

    override fun showLoginSessionException() {
        // setValue notifies observers even when the code is unchanged, so a repeated session error
        // is signalled again.
        sessionExceptionType.value = 1
    }

    override fun showTradeSessionException() {
        sessionExceptionType.value = 2
    }

    override fun showFuturesSessionException() {
        sessionExceptionType.value = 3
    }

    override fun showSimSessionException() {
        sessionExceptionType.value = 4
    }

    override fun showLoadingLayout(statusCode: StatusCode) {
        loadingLayoutStatus.value = statusCode
    }

    override fun showToast(msg: String?) {
        toastMessage.value = msg
    }

    /**
     * The same with the loading dialog and the session dialogs on, for a trailing responseBlock:
     * `netLaunch({ api.request() }) { setOnSuccess { } }`.
     */
    fun <T> netLaunch(
        requestBlock: suspend () -> HttpResult<T>,
        responseBlock: ResultBuilder<T>.() -> Unit
    ) {
        netLaunch(requestBlock, responseBlock, true, true)
    }

    /**
     * showLoading and dealError act only when true; because each is read through ?.let, null
     * behaves like false. For example, showLoading = null with dealError = true makes the request
     * with no dialog but still posts session-error codes.
     */
    open fun <T> netLaunch(
        requestBlock: suspend () -> HttpResult<T>,
        responseBlock: ResultBuilder<T>.() -> Unit,
        showLoading: Boolean? = true,
        dealError: Boolean? = true
    ) {
        // viewModelScope runs on the main thread, which the LiveData setValue calls in the
        // handlers need. It also cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            val builder = ResultBuilder<T>(this@BaseViewModel)
            // The caller's block fills in the builder's callbacks before the request starts, so
            // they are in place when the result arrives.
            responseBlock(builder)
            flow {
                emit(requestBlock())
            }.onStart {
                // onStart runs before requestBlock is called, so the dialog stays up for the whole
                // request.
                showLoading?.let {
                    if (it) {
                        showProgressDialog()
                    }
                }
            }.onCompletion {
                // onCompletion runs after collect has handled the single result, including
                // onComplete. It also runs on cancellation or an exception, so a dialog that was
                // shown is always hidden.
                showLoading?.let {
                    if (it) {
                        hideProgressDialog()
                    }
                }
            }.collect {
                // Exactly one result is emitted. A result of any other type matches no branch and
                // only reaches onComplete.
                when (it) {
                    is SucceededResult<*> -> builder.onSuccess(it.data)
                    is FailedResult -> builder.onFailed.invoke(it.code, it.message)
                    is SessionResult -> {
                        //根据实际的异常错误类型，选择是否显示异常界面
                        val error = it.error
                        //登录异常
                        if (error is LoginSessionException) {
                            //需统一处理错误时，在此处理
                            dealError?.let { deal ->
                                if (deal) {
                                    //展示基础/登录错误弹窗
                                    showLoginSessionException()
                                }
                            }
                        } else if (error is TradeSessionException) {//交易异常
                            //需统一处理错误时，在此处理
                            dealError?.let { deal ->
                                if (deal) {
                                    //展示基础/交易错误弹窗
                                    showTradeSessionException()
                                }
                            }
                        } else if (error is SimSessionException) {//模拟交易异常
                            //需统一处理错误时，在此处理
                            dealError?.let { deal ->
                                if (deal) {
                                    //展示基础/模拟交易错误弹窗
                                    showSimSessionException()
                                }
                            }
                        } else if (error is FuturesSessionException) {//期货交易异常
                            //需统一处理错误时，在此处理
                            dealError?.let { deal ->
                                if (deal) {
                                    //展示基础/期货交易错误弹窗
                                    showFuturesSessionException()
                                }
                            }
                        }
                        // Called for every SessionResult, whether or not dealError was true and
                        // whether or not the error matched one of the four session types.
                        builder.onSessionFailed()
                    }
                    is ErrorResult -> builder.onError(it.error)
                }
                // Runs after whichever branch matched, and before the dialog is hidden.
                builder.onComplete()
            }
        }
    }

}
