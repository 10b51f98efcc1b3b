package cn.renmetix.ones.uikit.widget.text;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.uikit.R;

/**
 * The clear button of ClearEditText and ClearAutoCompleteTextView: the ic_clear_black_24 image at
 * the end of the field, shown while the field has focus and text; a tap on it empties the field.
 */
class ClearIcon {

    private final EditText field;
    private final Drawable icon;
    private boolean shown;

    ClearIcon(EditText field) {
        this.field = field;
        this.icon = ContextCompat.getDrawable(field.getContext(), R.drawable.ic_clear_black_24);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    /** Shows or hides the button for the field's current focus and text. */
    void update() {
        // A disabled field never shows the button, so it cannot be emptied.
        boolean show = field.isFocused() && field.isEnabled() && field.length() > 0;
        // Returning early keeps the other compound drawables from being set again on every
        // keystroke.
        if (show == shown) {
            return;
        }
        shown = show;
        Drawable[] drawables = field.getCompoundDrawablesRelative();
        // Only the end slot is replaced, and the start, top and bottom drawables are kept.
        field.setCompoundDrawablesRelative(drawables[0], drawables[1], show ? icon : null, drawables[3]);
    }

    /** Takes a touch on the shown button; true when it was one. */
    boolean onTouch(MotionEvent event) {
        if (!shown) {
            return false;
        }
        int right = field.getWidth() - field.getPaddingRight();
        float x = event.getX();
        // The hit area runs in from the right padding edge by the icon width plus the drawable
        // padding. For example, width 500, padding 20, icon 48 and gap 8 give x from 424 to 480.
        if (x < right - icon.getBounds().width() - field.getCompoundDrawablePadding() || x > right) {
            return false;
        }
        // Every event of the gesture is taken, but the text is cleared only on the lift.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            field.setText("");
        }
        return true;
    }
}
