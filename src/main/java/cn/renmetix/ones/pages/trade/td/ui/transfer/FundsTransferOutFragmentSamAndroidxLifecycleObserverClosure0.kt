package cn.renmetix.ones.pages.trade.td.ui.transfer

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a LiveData [Observer]; two adapters are equal when they wrap the same function.
 */
internal class FundsTransferOutFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality follows the wrapped function, so handing the same function to removeObserver finds
     * the adapter registered for it.
     */
    override fun equals(other: Any?): Boolean =
        other is FundsTransferOutFragmentSamAndroidxLifecycleObserverClosure0 && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
