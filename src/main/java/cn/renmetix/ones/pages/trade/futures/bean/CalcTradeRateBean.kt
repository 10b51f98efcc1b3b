/*
 * Holds calculator figures as strings, plus one Int hand count. getColorData wraps a text in a
 * SpannableStringBuilder and, when the text has real content and a Context is given, colours all
 * of it by trade type.
 */
package cn.renmetix.ones.pages.trade.futures.bean

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import cn.renmetix.ones.R

/**
 * description: 机构交易费率计算器Bean
 *
 */

@Keep
class CalcTradeRateBean {
    var currCanUse = ""
    var openMoreHand = ""
    var openMoreHandWithMargin: Int = 0
    var openMorePrice = ""
    var openMorePriceWithMargin = ""
    var openEmptyHand = ""
    var openEmptyPrice = ""
    var buyPrice = ""
    var buyHand = ""

    companion object {
        /**
         * 计算器使用
         *
         * @param type 0:开多，1：开空，2：平仓，其它：默认
         */
        fun getColorData(context: Context?, s: String?, type: Int): SpannableStringBuilder? {
            // A null text gives an empty builder, so this method never returns null despite its
            // nullable type.
            if (null == s) {
                return SpannableStringBuilder("")
            }
            val spannableStringBuilder = SpannableStringBuilder(s)
            // Empty text, the placeholder "--" and any single-character text stay uncoloured: "5"
            // stays plain, "12" is coloured.
            if (!TextUtils.isEmpty(s) && "--" != s && s.length != 1) {
                if (context != null) {
                    val color: Int = when (type) {
                        0 -> ContextCompat.getColor(context, R.color.trade_text_transaction_open_more)
                        1 -> ContextCompat.getColor(context, R.color.trade_text_transaction_open_empty)
                        2 -> ContextCompat.getColor(context, R.color.trade_text_transaction_close)
                        else -> ContextCompat.getColor(context, R.color.baseui_text_gray_999999)
                    }
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text appended to the end take the same
                    // colour.
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(color), 0, s.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            return spannableStringBuilder
        }
    }
}
