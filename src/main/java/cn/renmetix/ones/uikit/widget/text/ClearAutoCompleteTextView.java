/*
 * Hooks a ClearIcon into an autocomplete field. The icon is built only after the super constructor
 * returns. Each change of focus or text asks it to show or hide the button, and it sees each touch
 * before the field's own handling does.
 */
package cn.renmetix.ones.uikit.widget.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Text auto-complete field with a clear button at its end while it has focus and text.
 */
public class ClearAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private ClearIcon clearIcon;

    public ClearAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The appcompat autocomplete style attribute gives a field built in code the same default
        // look as an inflated one.
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = new ClearIcon(this);
        // This sets the starting state. An unfocused field yields show false, which matches the
        // initial hidden state, so nothing changes.
        clearIcon.update();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        clearIcon.update();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called by the super constructor, before the icon exists.
        if (clearIcon != null) {
            clearIcon.update();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch over the shown button is consumed from down to up and never reaches
        // super.onTouchEvent; other touches go on to the field.
        return clearIcon.onTouch(event) || super.onTouchEvent(event);
    }
}
