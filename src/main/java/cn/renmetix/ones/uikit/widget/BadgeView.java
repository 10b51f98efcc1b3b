/*
 * Builds a badge entirely in code: the constructor sets a rounded background, small white centred
 * single-line text and an 8dp minimum square. onTextChanged then sets the padding, so empty text
 * leaves only that square and any text gets room around it.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread mark: white text on a red pill, or a plain red dot while it has no text.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF5222D);
        // A 100dp radius is more than half of any height this badge reaches, so the ends stay
        // fully round at any width.
        background.setCornerRadius(100 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setIncludeFontPadding(false);
        int dot = Math.round(8 * density);
        setMinWidth(dot);
        setMinHeight(dot);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Sides get 4dp and top and bottom a quarter of that, e.g. 12px and 3px at density 3;
        // empty text gets none, so the view falls back to its minimum size.
        int padding = text.length() == 0 ? 0 : Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 4, padding, padding / 4);
    }
}
