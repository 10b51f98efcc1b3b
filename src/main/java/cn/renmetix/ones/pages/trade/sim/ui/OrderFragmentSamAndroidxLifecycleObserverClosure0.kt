/*
 * Wraps a function as a LiveData Observer, and onChanged calls the function with each value.
 * Equality and hashing go by the wrapped function.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function are equal. Any other object is unequal unless it
        // is both an Observer and a FunctionAdapter.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
