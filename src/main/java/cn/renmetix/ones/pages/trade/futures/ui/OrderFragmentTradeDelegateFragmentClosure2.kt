/*
 * A stateless singleton zero-argument function that returns whatever
 * OrderDelegateFragment.newInstance gives, each time it is invoked.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import kotlin.jvm.internal.Lambda

internal object OrderFragmentTradeDelegateFragmentClosure2 : Lambda<OrderDelegateFragment>(0), Function0<OrderDelegateFragment> {
    override fun invoke(): OrderDelegateFragment {
        return OrderDelegateFragment.newInstance()
    }
}
