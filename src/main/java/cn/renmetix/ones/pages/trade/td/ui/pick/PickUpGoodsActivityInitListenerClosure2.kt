/*
 * Checks eight pieces of text in order and returns true as soon as one of them is null or has
 * length zero. It returns false only when all eight have content.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import android.text.TextUtils

internal object PickUpGoodsActivityInitListenerClosure2 : Function8<CharSequence?, CharSequence?, CharSequence?, CharSequence?, CharSequence?, CharSequence?, CharSequence?, CharSequence?, Boolean> {
    override fun invoke(
        text1: CharSequence?,
        text2: CharSequence?,
        text3: CharSequence?,
        text4: CharSequence?,
        text5: CharSequence?,
        text6: CharSequence?,
        text7: CharSequence?,
        text8: CharSequence?
    ): Boolean {
        // TextUtils.isEmpty counts only null or zero length as empty, so a value made of spaces
        // passes.
        return TextUtils.isEmpty(text1) ||
                TextUtils.isEmpty(text2) ||
                TextUtils.isEmpty(text3) ||
                TextUtils.isEmpty(text4) ||
                TextUtils.isEmpty(text5) ||
                TextUtils.isEmpty(text6) ||
                TextUtils.isEmpty(text7) ||
                TextUtils.isEmpty(text8)
    }
}
