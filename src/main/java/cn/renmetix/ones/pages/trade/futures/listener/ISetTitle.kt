/*
 * Implemented by components that accept a title string, which may be null.
 */
package cn.renmetix.ones.pages.trade.futures.listener

interface ISetTitle {
    fun setTitle(title: String?)
}
