/*
 * Wraps a suspending network call and turns its outcome into an HttpResult subtype. execute runs
 * the block inside runCatching. An exception other than cancellation goes to handleError, which
 * logs it, shows a toast and yields ErrorResult. A returned HttpResult goes to handleResult, which
 * maps code 200 to SucceededResult, 401 to SessionResult with an exception chosen by type, and any
 * other code to FailedResult. Callers get a result object instead of an exception, except for
 * cancellation.
 */
package cn.renmetix.ones.net.bean

import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.LoginSessionException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.exception.TradeSessionException

import com.alibaba.fastjson.JSONException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.net.ssl.SSLHandshakeException

open class BaseRepository {

    /**
     * Fixes type at 1, so a 401 response becomes a SessionResult wrapping TradeSessionException.
     */
    suspend fun <T> executeWithType1(block: suspend () -> HttpResult<T>): HttpResult<T> {
        return execute(block, 1)
    }

    suspend fun <T> execute(
        block: suspend () -> HttpResult<T>,
        type: Int
    ): HttpResult<T> {
        // only the request itself is guarded; result handling runs outside the catch
        runCatching { block() }
            .onSuccess { return handleResult(it, type) }
            .onFailure {
                // Rethrowing cancellation keeps coroutine cancellation propagating, instead of
                // turning it into an ErrorResult and a toast.
                if (it is CancellationException) throw it
                return handleError(it)
            }
        return SucceededResult(null)
    }

    fun <T> handleError(e: Throwable): ErrorResult<T> {
        e.printStackTrace()
        // Any exception not matched here reaches the else branch, where the toast shows e.message
        // as is, which may be null.
        when (e) {
            is SocketTimeoutException -> {
                LogUtil.d("HTTP异常", "网络连接超时")
                ToastUtil.showToast("网络连接超时")
            }

            is ConnectException -> {
                LogUtil.d("HTTP异常", "网络异常，请检查您的网络状态")
                ToastUtil.showToast("网络连接异常，请检查您的网络状态")
            }

            is TimeoutException -> {
                LogUtil.d("HTTP异常", "网络请求超时")
                ToastUtil.showToast("网络请求超时")
            }

            is JSONException -> {
                LogUtil.d("HTTP异常", "Json解析异常")
                ToastUtil.showToast("数据解析异常")
            }

            is UnknownHostException -> {
                LogUtil.e("HTTP异常", "HttpObserver错误:" + e.message)
                ToastUtil.showToast("网络异常，请检查您的网络状态")
            }

            is SSLHandshakeException -> {
                LogUtil.e("HTTP异常", "HttpObserver错误:" + e.message)
                ToastUtil.showToast("证书验证失败")
            }

            else -> {
                LogUtil.e("HTTP异常", "HttpObserver错误:" + e.message)
                ToastUtil.showToast(e.message)
            }
        }
        return ErrorResult(e)
    }

    /**
     * Success is checked before session status, and the result is classified by code alone. For
     * example, code 401 with type 2 yields a SessionResult wrapping FuturesSessionException with
     * code "401", while code 500 yields FailedResult.
     */
    fun <T> handleResult(data: HttpResult<T>, type: Int): HttpResult<T> {
        if (data.isSuccess()) {
            return SucceededResult(data.data)
        } else if (data.isSessionException()) {
            // Types 1 and 4 both map to TradeSessionException, and type 0 and any unlisted type
            // map to LoginSessionException.
            return when (type) {
                0 -> {
                    SessionResult(LoginSessionException(data.code.toString(), "登录超时，请重新登录"))
                }

                1 -> {
                    SessionResult(TradeSessionException(data.code.toString(), "登录超时，请重新登录"))
                }

                2 -> {
                    SessionResult(FuturesSessionException(data.code.toString(), "登录超时，请重新登录"))
                }

                3 -> {
                    SessionResult(SimSessionException(data.code.toString(), "登录超时，请重新登录"))
                }

                4 -> {
                    SessionResult(TradeSessionException(data.code.toString(), "登录超时，请重新登录"))
                }

                else -> {
                    SessionResult(LoginSessionException(data.code.toString(), "登录超时，请重新登录"))
                }
            }
        } else {
            // The whole HttpResult is attached to the exception, so handlers can inspect the
            // server's full response.
            return FailedResult(
                data.code, data.message,
                ServerErrorStatusException(data.code.toString(), data.message, data)
            )
        }
    }


}
