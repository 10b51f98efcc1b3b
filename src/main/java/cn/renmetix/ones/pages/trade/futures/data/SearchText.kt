/*
 * Holds one piece of text with an Int color value, and both are mutable.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

@Keep
data class SearchText(var text: String, var color: Int)
