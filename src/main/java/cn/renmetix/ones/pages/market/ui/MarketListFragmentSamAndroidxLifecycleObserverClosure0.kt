/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package cn.renmetix.ones.pages.market.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MarketListFragmentSamAndroidxLifecycleObserverClosure0<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
