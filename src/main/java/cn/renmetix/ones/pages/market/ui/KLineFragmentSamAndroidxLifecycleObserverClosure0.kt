/*
 * Wraps a Kotlin function as a LiveData Observer. Each value delivered to onChanged is passed
 * straight to the function, and equality and hashing follow the wrapped function rather than the
 * wrapper instance.
 */
package cn.renmetix.ones.pages.market.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class KLineFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Two wrappers count as equal when their delegate functions are equal, so lookups keyed by
     * observer treat wrappers of one function as the same entry; hashCode below keeps that
     * contract.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else false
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
