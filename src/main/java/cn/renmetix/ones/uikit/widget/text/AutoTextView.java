package cn.renmetix.ones.uikit.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its text size, down to 8sp, until the widest line fits the width it is
 * given; with room again it goes back up to the size it was set to.
 */
public class AutoTextView extends AppCompatTextView {

    private final Paint measurePaint = new Paint();
    private float baseTextSize;
    /**
     * True while fit() sets the size, so setTextSize leaves baseTextSize at the size asked for.
     */
    private boolean fitting;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            baseTextSize = getTextSize();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives fit no limit, so the last size is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fit(MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A new text in a view of fixed width is laid out without a new measure, so it is fitted
     * here.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (getWidth() > 0) {
            fit(getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
        }
    }

    private void fit(int available) {
        // With a zero width before layout, or no text size, the size is left alone.
        if (available <= 0 || baseTextSize <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                getResources().getDisplayMetrics());
        measurePaint.set(getPaint());
        float size = baseTextSize;
        measurePaint.setTextSize(size);
        // Steps down 1px at a time. For example, with base 30px and 8sp = 16px at density 2, it
        // takes at most 14 steps.
        while (size > minSize && widestLine() > available) {
            size = Math.max(minSize, size - 1);
            measurePaint.setTextSize(size);
        }
        // The size is set only when it changed, because setTextSize asks for a new layout.
        if (size != getTextSize()) {
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }

    private float widestLine() {
        float widest = 0;
        // Only explicit newlines split lines, so wrapping done by the layout is not counted.
        for (String line : String.valueOf(getText()).split("\n")) {
            widest = Math.max(widest, measurePaint.measureText(line));
        }
        return widest;
    }
}
