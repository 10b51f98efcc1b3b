/*
 * Wires a ResultBean request into the app's threading and result checks. Every ob method first
 * composes rxIoScheduler, so the request is subscribed on the IO scheduler and results are
 * observed on the Android main thread. It then composes the RxResultUtil transformer for its type
 * code. Methods that take an HttpObserver subscribe it and return it as the Disposable. The Only
 * variants return the unsubscribed Observable for the caller to chain and subscribe.
 */
package cn.renmetix.ones.net.utils

import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.net.observer.HttpObserver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object RxUtil {

    /**
     * 在指定调度器上订阅，结果切回主线程
     */
    private fun <T> applySchedulers(
        scheduler: Scheduler?,
        upstream: Observable<T>
    ): ObservableSource<T> {
        // subscribeOn decides where the source runs and observeOn decides where downstream
        // operators run. Because the result transformer is composed after this, checkResult and
        // the observer callbacks both run on the main thread.
        return upstream.subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> obJYZX(observable: Observable<ResultBean<T>>, httpObserver: HttpObserver<in T>): Disposable {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleJyzxResult())
            .subscribeWith(httpObserver)
    }

    @JvmStatic
    fun <T> obSim(observable: Observable<ResultBean<T>>, httpObserver: HttpObserver<in T>): Disposable {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleSimResult())
            .subscribeWith(httpObserver)
    }

    @JvmStatic
    fun <T> obTrade(
        observable: Observable<ResultBean<T>>,
        httpObserver: HttpObserver<in T>
    ): Disposable {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleTradeResult())
            .subscribeWith(httpObserver)
    }

    @JvmStatic
    fun <T> obTradeOnly(observable: Observable<ResultBean<T>>): Observable<T> {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleTradeResult())
    }

    @JvmStatic
    fun <T> obUser(observable: Observable<ResultBean<T>>, httpObserver: HttpObserver<in T>): Disposable {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleUserResult())
            .subscribeWith(httpObserver)
    }

    fun <T> obFutures(
        observable: Observable<ResultBean<T>>,
        httpObserver: HttpObserver<in T>
    ): Disposable {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleFuturesResult())
            .subscribeWith(httpObserver)
    }

    fun <T> obFuturesOnly(observable: Observable<ResultBean<T>>): Observable<T> {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleFuturesResult())
    }

    fun <T> obJYZXOnly(observable: Observable<ResultBean<T>>): Observable<T> {
        return observable.compose(rxIoScheduler())
            .compose(RxResultUtil.handleJyzxResult())
    }

    /**
     * 创建IO线程调度器
     */
    fun <T> rxIoScheduler(): ObservableTransformer<T, T> {
        return rxScheduler(Schedulers.io())
    }

    /**
     * 创建对应的线程调度器
     */
    fun <T> rxScheduler(scheduler: Scheduler?): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream: Observable<T> ->
            applySchedulers(
                scheduler,
                upstream
            )
        }
    }

    /**
     * 创建单线程任务
     */
    @Suppress("unused")
    fun <T> rxSingleScheduler(): ObservableTransformer<T, T> {
        return rxScheduler(Schedulers.single())
    }

}
