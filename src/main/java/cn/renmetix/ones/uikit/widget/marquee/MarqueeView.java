package cn.renmetix.ones.uikit.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line notice text that scrolls sideways without end when it is longer than the view.
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A marquee needs a single line.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        // Lets the text run past the view's edge, so there is something to scroll.
        setHorizontallyScrolling(true);
        // A marquee runs only in a selected (or focused) view.
        setSelected(true);
    }
}
