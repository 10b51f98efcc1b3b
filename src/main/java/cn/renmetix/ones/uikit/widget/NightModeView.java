/*
 * Draws a sun or a crescent moon from NightModeManager's current flag each time it paints. A click
 * passes the opposite flag to NightModeManager.setNightModeChange and redraws. The icon is 20dp
 * square inside 10dp padding on each side, 40dp in all unless the parent constrains it.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.renmetix.ones.lib.manage.NightModeManager;

/**
 * Title bar button that switches night mode: it shows a moon while night mode is on and a sun
 * while it is off, and a tap saves and applies the other mode.
 */
public class NightModeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public NightModeView(Context context) {
        this(context, null);
    }

    public NightModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        paint.setColor(0xFF333333);
    }

    @Override
    public boolean performClick() {
        NightModeManager.setNightModeChange(!NightModeManager.INSTANCE.isNightMode());
        // Makes onDraw read the manager's flag again after the change.
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The icon fits the smaller side of the padded area; at density 2 with the default size
        // this is a 40px square, so the radius is 20.
        float radius = Math.min(width, height) / 2;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        if (NightModeManager.INSTANCE.isNightMode()) {
            // A crescent: the full disc less a disc shifted up and right.
            path.reset();
            // The moon disc has 0.9 of the radius. The cut disc has 0.75 of it and is centred 0.45
            // right and 0.35 up, so it removes the upper right and leaves a crescent opening that
            // way.
            path.addCircle(cx, cy, radius * 0.9f, Path.Direction.CW);
            Path cut = new Path();
            cut.addCircle(cx + radius * 0.45f, cy - radius * 0.35f, radius * 0.75f, Path.Direction.CW);
            path.op(cut, Path.Op.DIFFERENCE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        } else {
            // The style is set in both branches because the same paint is left in stroke style
            // after the sun is drawn.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius * 0.45f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, radius / 8));
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Eight rays at 45-degree steps, each running from 0.65 to 0.95 of the radius around a
            // core of 0.45; the stroke is an eighth of the radius but at least 1px.
            for (int i = 0; i < 8; i++) {
                double angle = Math.PI / 4 * i;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                canvas.drawLine(cx + cos * radius * 0.65f, cy + sin * radius * 0.65f,
                        cx + cos * radius * 0.95f, cy + sin * radius * 0.95f, paint);
            }
        }
    }
}
