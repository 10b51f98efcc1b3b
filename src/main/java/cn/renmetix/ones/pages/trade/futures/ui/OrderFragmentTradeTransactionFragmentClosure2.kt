/*
 * A stateless singleton zero-argument function returning the result of
 * OrderTransactionFragment.newInstance on every invocation.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import kotlin.jvm.internal.Lambda

internal object OrderFragmentTradeTransactionFragmentClosure2 : Lambda<OrderTransactionFragment>(0), Function0<OrderTransactionFragment> {

    override fun invoke(): OrderTransactionFragment {
        return OrderTransactionFragment.newInstance()
    }
}
