package cn.renmetix.ones.uikit.widget.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The clear button of ClearEditText and ClearAutoCompleteTextView: a grey disc with a white cross
 * at the end of the field, shown while the field has focus and text; a tap on it empties the
 * field.
 */
class ClearIcon extends Drawable {

    private final EditText field;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private boolean shown;

    ClearIcon(EditText field) {
        this.field = field;
        this.size = Math.round(16 * field.getResources().getDisplayMetrics().density);
        setBounds(0, 0, size, size);
    }

    /** Shows or hides the button for the field's current focus and text. */
    void update() {
        boolean show = field.isFocused() && field.isEnabled() && field.length() > 0;
        if (show == shown) {
            return;
        }
        shown = show;
        Drawable[] drawables = field.getCompoundDrawablesRelative();
        field.setCompoundDrawablesRelative(drawables[0], drawables[1], show ? this : null, drawables[3]);
    }

    /** Takes a touch on the shown button; true when it was one. */
    boolean onTouch(MotionEvent event) {
        if (!shown) {
            return false;
        }
        int right = field.getWidth() - field.getPaddingRight();
        float x = event.getX();
        if (x < right - size - field.getCompoundDrawablePadding() || x > right) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            field.setText("");
        }
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float radius = bounds.width() / 2f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFC5C5C5);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 5);
        paint.setColor(0xFFFFFFFF);
        float arm = radius * 0.4f;
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
