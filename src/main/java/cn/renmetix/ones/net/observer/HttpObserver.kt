/*
 * Base RxJava observer that turns a network call's lifecycle into hooks that subclasses can
 * override. onStart leads to loadStart and onNext to loadSucceeded. onError sorts the throwable:
 * session-expiry exceptions go to their own hooks, server error statuses to loadFailed, and a
 * null-data marker to loadSucceeded(null). Anything else goes to loadError, which logs the error
 * and shows a toast. loadCompleted ends both the error path and the normal path, so subclasses can
 * put cleanup there.
 */
package cn.renmetix.ones.net.observer

import androidx.annotation.Keep
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.LoginSessionException
import cn.renmetix.ones.net.exception.NullDataException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.exception.TradeSessionException
import com.alibaba.fastjson.JSONException
import io.reactivex.observers.DisposableObserver
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

@Keep
abstract class HttpObserver<T> : DisposableObserver<T>() {

    open fun loadStart() {

    }

    abstract fun loadSucceeded(entity: T?)

    /**
     * Default handling for transport and parsing failures: each recognised exception type maps to
     * a fixed log line and toast, and any other throwable is logged with its own message toasted.
     * A subclass that overrides this loses these toasts unless it calls super.
     */
    open fun loadError(e: Throwable) {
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
    }

    open fun loadFailed(e: ServerErrorStatusException) {

    }

    /**
     * 用户登录已失效，需要重新登录
     */
    open fun loadLoginSessionException(e: LoginSessionException) {

    }

    /**
     * 交易登录已失效，需要重新登录
     */
    open fun loadTradeSessionException(e: TradeSessionException) {

    }

    /**
     * 期货登录已失效，需要重新登录
     */
    open fun loadFuturesSessionException(e: FuturesSessionException) {

    }

    /**
     * 模拟交易登录失效
     */
    open fun loadSimSessionException(e: SimSessionException) {

    }

    open fun loadCompleted() {

    }

    public override fun onStart() {
        super.onStart()
        loadStart()
    }

    override fun onNext(t: T) {
        loadSucceeded(t)
    }

    /**
     * The first matching branch wins, so this order decides the handler for an exception that
     * matches more than one type. An empty result arrives here as NullDataException and is
     * delivered as a success with null.
     */
    override fun onError(e: Throwable) {
        when (e) {
            is TradeSessionException -> {
                // 交易登录已失效，需要重新登录
                loadTradeSessionException(e)
            }
            is FuturesSessionException -> {
                // 期货登录已失效，需要重新登录
                loadFuturesSessionException(e)
            }
            is LoginSessionException -> {
                // 用户登录已失效，需要重新登录
                loadLoginSessionException(e)
            }
            is SimSessionException -> {
                loadSimSessionException(e)
            }
            is ServerErrorStatusException -> {
                loadFailed(e)
            }
            is NullDataException -> loadSucceeded(null)
            else -> {
                loadError(e)
            }
        }
        // Rx sends no onComplete after onError, so this call is what makes loadCompleted run on
        // the error path as well.
        loadCompleted()
    }

    override fun onComplete() {
        loadCompleted()
    }

}
