/*
 * Wraps a Kotlin function as an androidx Observer, so every value passed to onChanged goes
 * straight to that function. FunctionAdapter exposes the wrapped function so that equality can
 * compare it.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PickUpGoodsActivitySamAndroidxLifecycleObserverClosure0<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the same delegate that equals compares, so two wrappers of one function
     * land in the same bucket.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
