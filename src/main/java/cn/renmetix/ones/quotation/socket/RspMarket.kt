/*
 * Single-entity quotation callback. rspEmpty and rspException are final no-ops.
 */
package cn.renmetix.ones.quotation.socket

abstract class RspMarket<T> {
    fun rspEmpty() {}

    fun rspException(e: Exception?) {}

    abstract fun rspSucceed(entity: T)
}
