package cn.renmetix.ones.pages.trade.futures.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData Observer and exposes that function as functionDelegate.
 */
internal class OrderFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function compare equal, so removeObserver with a fresh
        // wrapper still matches.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
