package cn.renmetix.ones.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * Chained builder for styled text: each setter styles the text given by the latest append, e.g.
 * {@code new SpanUtils().append("MA(").setForegroundColor(gray).append("5").setForegroundColor(red).create()}.
 * Built with {@link #with(TextView)}, create() also puts the text into that view.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private TextView textView;
    /**
     * Offset where the latest append began. Every setter covers start up to the current end.
     */
    private int start;
    private boolean hasClickSpan;

    public SpanUtils() {
    }

    public static SpanUtils with(TextView textView) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.textView = textView;
        return spanUtils;
    }

    public SpanUtils append(CharSequence text) {
        // Record this before appending. E.g. after "MA(" (3 chars), appending "5" sets start to 3,
        // and a setter then styles 3..4.
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(@ColorInt int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setBackgroundColor(@ColorInt int color) {
        return setSpan(new BackgroundColorSpan(color));
    }

    /**
     * Makes the latest text clickable; the bound TextView then gets a link movement method so
     * taps reach the span.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        hasClickSpan = true;
        return setSpan(clickSpan);
    }

    public SpannableStringBuilder create() {
        if (textView != null) {
            if (hasClickSpan) {
                // Without a link movement method, the TextView ignores taps on a ClickableSpan.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }
        // The builder itself is returned, so appends after create() also change what the caller
        // holds.
        return builder;
    }

    private SpanUtils setSpan(Object span) {
        // Exclusive ends keep later appends from growing this span. Several setters after one
        // append stack on the same range.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
