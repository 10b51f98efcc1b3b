/*
 * Edits the price typed into an EditText so its decimal places, leading dot and leading zero stay
 * valid, writing any change back into the view.
 */
package cn.renmetix.ones.pages.market.util

import android.widget.EditText

object MarketPriceUtil {
    /**
     * 限制数值小数位数
     */
    fun fixPrice(s: CharSequence, editText: EditText, accuracy: Int) {
        // With accuracy 0 or below, nothing is checked, including the leading-dot and leading-zero
        // rules below.
        if (accuracy > 0) {
            var text: CharSequence = s
            if (text.toString().contains(".")) {
                // Example: accuracy 2 and "12.345" gives 6 - 1 - 2 = 3 digits after the dot, which
                // is more than 2. The text is cut to subSequence(0, 5), giving "12.34", and the
                // cursor moves to the end.
                if (text.length - 1 - text.toString().indexOf(".") > accuracy) {
                    text = text.toString()
                        .subSequence(0, text.toString().indexOf(".") + accuracy + 1)
                    editText.setText(text)
                    editText.setSelection(text.length)
                }
            }
            // A lone "." becomes "0.", and the cursor goes after the dot at index 2.
            if (text.toString().trim { it <= ' ' } == ".") {
                text = "0" + text
                editText.setText(text)
                editText.setSelection(2)
            }
            if (text.toString().startsWith("0")) {
                if (text.toString().trim { it <= ' ' }.length > 1) {
                    // A leading zero followed by anything but a dot, as in "05", is cut back to
                    // "0", so a whole part can't start with zero.
                    if (text.toString().substring(1, 2) != ".") {
                        editText.setText(text.subSequence(0, 1))
                        editText.setSelection(1)
                    }
                }
            }
        }
    }
}
