/*
 * Adapts a one-argument Kotlin function to an androidx Observer, so each value passed to onChanged
 * goes straight to the wrapped function.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) :
    Observer<T>,
    FunctionAdapter {

    /**
     * Equality depends only on the wrapped function, so two wrappers around the same function
     * compare equal whatever their own identity.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes the wrapped function so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
