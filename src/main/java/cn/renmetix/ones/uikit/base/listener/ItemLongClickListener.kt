/*
 * Declares no members, so implementing it requires no methods at all.
 */
package cn.renmetix.ones.uikit.base.listener

interface ItemLongClickListener {
}
