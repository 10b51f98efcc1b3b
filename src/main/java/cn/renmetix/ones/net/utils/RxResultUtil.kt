/*
 * Converts a stream of ResultBean wrappers into a stream of their data and turns unsuccessful
 * results into typed exceptions. Each public method returns a transformer bound to a type code.
 * That transformer flatMaps every wrapper through checkResult, which either emits the data through
 * toObservable and emitResult or throws. RxJava then delivers the thrown exception to the
 * subscriber's onError. The type code chooses which code and message fields are read and which
 * session exception is thrown.
 */
package cn.renmetix.ones.net.utils

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.LoginSessionException
import cn.renmetix.ones.net.exception.NullDataException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.exception.TradeSessionException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

object RxResultUtil {

    /**
     * A present data value is emitted and the stream completes; a null one becomes
     * NullDataException, which HttpObserver treats as a success with null. Anything thrown while
     * emitting goes to onError instead of escaping.
     */
    private fun <T> emitResult(resultBean: ResultBean<T>, e: ObservableEmitter<T>) {
        try {
            if (resultBean.data == null) {
                e.onError(NullDataException())
            } else {
                val t = resultBean.data
                e.onNext(t!!)
                e.onComplete()
            }
        } catch (ex: Exception) {
            e.onError(ex)
        }
    }

    private fun <T> handleResult(
        type: Int,
        upstream: Observable<ResultBean<T>>
    ): ObservableSource<T> {
        return upstream.flatMap { t -> checkResult(type, t) }
    }

    /**
     * 判断结果集
     *
     * type：0 用户，1 交易，2 期货，3 模拟交易，4 JYZX
     */
    private fun <T> checkResult(
        type: Int,
        result: ResultBean<T>
    ): Observable<T> {
        // 结果判断
        if (result.isSucceeded) {
            return toObservable(result)
        }

        val data = result.data
        // Types 2 and 4 read rsp_code and rsp_msg, with null becoming an empty string; other types
        // read code and message. For example, type 1 with code 500 and a null message gives the
        // code "500" and an empty message.
        val errorCode =
            if (type == 2 || type == 4) {
                result.rsp_code ?: ""
            } else {
                result.code.toString()
            }
        val errorMsg =
            if (type == 2 || type == 4) {
                result.rsp_msg ?: ""
            } else {
                result.message ?: ""
            }

        val isBusinessError = result.isSessionException
        if (!isBusinessError) {
            // An empty message, or the literal text null, is replaced by a fixed unknown-error
            // message. The example above therefore fails with a ServerErrorStatusException that
            // carries "500", that fallback and the data.
            throw ServerErrorStatusException(
                errorCode,
                if (errorMsg.isEmpty() || errorMsg == "null") {
                    "未知错误"
                } else {
                    errorMsg
                },
                data
            )
        } else {
            // Type 4 shares the trade session exception, and any type outside 0 to 4 falls back to
            // the user one.
            when (type) {
                0 -> {
                    throw LoginSessionException(errorCode, "登录超时，请重新登录")
                }

                1 -> {
                    throw TradeSessionException(errorCode, "登录超时，请重新登录")
                }

                2 -> {
                    throw FuturesSessionException(errorCode, "登录超时，请重新登录")
                }

                3 -> {
                    throw SimSessionException(errorCode, "登录超时，请重新登录")
                }

                4 -> {
                    throw TradeSessionException(errorCode, "登录超时，请重新登录")
                }
                else -> {
                    throw LoginSessionException(errorCode, "登录超时，请重新登录")
                }
            }
        }
    }

    private fun <T> toObservable(t: ResultBean<T>): Observable<T> {
        return Observable.create<T> { e -> emitResult(t, e) }
    }

    /**
     * 结果处理器
     */
    private fun <T> resultTransformer(type: Int): ObservableTransformer<ResultBean<T>, T> {
        return ObservableTransformer { upstream: Observable<ResultBean<T>> ->
            handleResult(
                type, upstream
            )
        }
    }

    fun <T> handleUserResult(): ObservableTransformer<ResultBean<T>, T> {
        return resultTransformer(0)
    }

    fun <T> handleTradeResult(): ObservableTransformer<ResultBean<T>, T> {
        return resultTransformer(1)
    }

    fun <T> handleFuturesResult(): ObservableTransformer<ResultBean<T>, T> {
        return resultTransformer(2)
    }

    fun <T> handleJyzxResult(): ObservableTransformer<ResultBean<T>, T> {
        return resultTransformer(4)
    }

    /**
     * 模拟交易
     */
    fun <T> handleSimResult(): ObservableTransformer<ResultBean<T>, T> {
        return resultTransformer(3)
    }

}
