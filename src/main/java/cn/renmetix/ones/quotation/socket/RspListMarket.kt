/*
 * Callback for list quotation responses. Only rspSucceed must be implemented.
 */
package cn.renmetix.ones.quotation.socket

abstract class RspListMarket<T> {
    abstract fun rspSucceed(quotationList: List<T>)

    open fun rspEmpty() {
    }

    open fun rspException(e: Exception?) {
    }
}
