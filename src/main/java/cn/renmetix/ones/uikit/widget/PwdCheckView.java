/*
 * Toggle that draws an eye and sets the transformation method of a linked EditText: checked uses
 * HideReturnsTransformationMethod so the text shows, and unchecked uses
 * PasswordTransformationMethod. setEditText, setPwdChecked and a click all go through apply, so
 * the field and the icon match. With no field linked, only the icon redraws. The toggle starts
 * unchecked.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Eye toggle beside a password field: checked shows the password (open eye), unchecked hides it
 * (eye struck through). A tap flips it.
 */
public class PwdCheckView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private EditText editText;
    private boolean checked;

    public PwdCheckView(Context context) {
        this(context, null);
    }

    public PwdCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF999999);
    }

    /**
     * Links the password field, which at once takes this view's state.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        apply();
    }

    public void setPwdChecked(boolean checked) {
        this.checked = checked;
        apply();
    }

    @Override
    public boolean performClick() {
        setPwdChecked(!checked);
        return super.performClick();
    }

    private void apply() {
        invalidate();
        if (editText == null) {
            return;
        }
        editText.setTransformationMethod(checked
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the text after the transformation changes, so typing
        // continues after the last character.
        editText.setSelection(editText.length());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The icon is a 20dp square plus padding unless the parent fixes the size.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float halfWidth = size * 0.45f;
        float halfHeight = size * 0.28f;
        // The stroke is a twelfth of the icon size and at least 1px, e.g. about 3.3px for a 40px
        // icon.
        paint.setStrokeWidth(Math.max(1f, size / 12));

        path.reset();
        path.moveTo(cx - halfWidth, cy);
        // A quadratic curve reaches only halfway to its control point, so control points
        // 2*halfHeight away give an outline halfHeight above and below the centre: 0.28 of the
        // size, in an almond 0.9 of the size wide.
        path.quadTo(cx, cy - halfHeight * 2, cx + halfWidth, cy);
        path.quadTo(cx, cy + halfHeight * 2, cx - halfWidth, cy);
        canvas.drawPath(path, paint);
        canvas.drawCircle(cx, cy, halfHeight * 0.6f, paint);
        if (!checked) {
            // The strike runs corner to corner of a square 0.9 of the size, from lower left to
            // upper right.
            canvas.drawLine(cx - halfWidth, cy + halfWidth, cx + halfWidth, cy - halfWidth, paint);
        }
    }
}
