/*
 * Callback for a tap on a list item, with an optional type tag.
 */
package cn.renmetix.ones.uikit.base.listener

import android.view.View

interface ItemClickListener {
    fun onItemClick(position: Int, view: View?, type: String? = null)
}
