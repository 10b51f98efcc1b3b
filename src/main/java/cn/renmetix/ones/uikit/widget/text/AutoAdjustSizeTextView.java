package cn.renmetix.ones.uikit.widget.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same shrink-to-fit TextView as AutoTextView, under the name the quote and marker layouts
 * use.
 */
public class AutoAdjustSizeTextView extends AutoTextView {

    /**
     * Keep this class: the quote and marker layouts name it.
     */
    public AutoAdjustSizeTextView(Context context) {
        super(context);
    }

    public AutoAdjustSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
