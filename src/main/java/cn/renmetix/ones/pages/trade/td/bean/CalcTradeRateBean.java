/*
 * Holds string figures for a trade-rate screen, all defaulting to empty strings: available funds
 * plus hand and price for open-more, open-empty and buy. Its static helper colors every character
 * of a text but the last, with the color picked by a trade type.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import cn.renmetix.ones.R;

@Keep
public class CalcTradeRateBean {

    public String currCanUse = "";
    public String openMoreHand = "";
    public String openMorePrice = "";
    public String openEmptyHand = "";
    public String openEmptyPrice = "";
    public String buyPrice = "";
    public String buyHand = "";

    /**
     * 设置颜色盘，最后一个字符不着色
     *
     * @param data 文本
     * @param type 0 开多，1 开空，2 平仓，其他为灰色
     */
    public static SpannableStringBuilder getColorData(Context context, String data, int type) {
        // A null text gives an empty builder rather than null, so callers can always set the
        // result on a view.
        if (data == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data);
        // Empty text, the placeholder "--" and one-character text come back uncolored; with one
        // character the span would run from 0 to 0 and cover nothing.
        if (!TextUtils.isEmpty(data) && !"--".equals(data) && data.length() != 1) {
            // Without a context no color resource can be resolved, so the text is returned plain.
            if (context != null) {
                int color;
                if (type == 0) {
                    color = ContextCompat.getColor(context, R.color.trade_text_transaction_open_more);
                } else if (type == 1) {
                    color = ContextCompat.getColor(context, R.color.trade_text_transaction_open_empty);
                } else if (type == 2) {
                    color = ContextCompat.getColor(context, R.color.trade_text_transaction_close);
                } else {
                    // Any type other than 0, 1 or 2 falls back to gray.
                    color = ContextCompat.getColor(context, R.color.baseui_text_gray_999999);
                }

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // The span ends at length - 1, so for "12.5%" indices 0 to 3 take the color and
                // the trailing "%" keeps its default color; SPAN_EXCLUSIVE_INCLUSIVE makes text
                // inserted at the span's end take the color too.
                spannableStringBuilder.setSpan(colorSpan, 0, data.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }


        return spannableStringBuilder;
    }


}
