package cn.renmetix.ones.pages.market.helper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs an action a given number of times at a fixed period, off the main thread.
 */
class RxTimer {

    private var disposable: Disposable? = null

    /**
     * Calls action count times, periodMs apart, the first after one period, passing the tick
     * index 0, 1, ... count - 1. A running schedule of this timer is cancelled first.
     */
    fun interval(periodMs: Long, action: RxAction, count: Int) {
        cancel()
        // Observable.interval emits on the computation scheduler, so action runs off the main
        // thread and must post any UI work itself.
        disposable = Observable.interval(periodMs, TimeUnit.MILLISECONDS)
            .take(count.toLong())
            .subscribe { action.action(it.toInt()) }
    }

    /**
     * Stops the ticks not yet run.
     */
    fun cancel() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * The work done on each tick.
     */
    fun interface RxAction {
        fun action(currentIndex: Int)
    }
}
