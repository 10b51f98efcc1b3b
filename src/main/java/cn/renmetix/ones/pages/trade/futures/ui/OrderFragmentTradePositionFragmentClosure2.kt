/*
 * A stateless singleton zero-argument function returning the result of
 * OrderPositionFragment.newInstance on every invocation.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import kotlin.jvm.internal.Lambda

internal object OrderFragmentTradePositionFragmentClosure2 : Lambda<OrderPositionFragment>(0), Function0<OrderPositionFragment> {
    override fun invoke(): OrderPositionFragment {
        return OrderPositionFragment.newInstance()
    }
}
