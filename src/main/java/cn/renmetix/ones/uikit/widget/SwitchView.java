/*
 * Draws a pill-shaped track in a colour blended between the off and on colours by fraction, with a
 * white thumb placed along it by the same fraction. setState jumps fraction to 0 or 1 and tells no
 * one. performClick flips the flag, animates fraction toward the new end over 200ms and calls the
 * listener at once, before the slide finishes. Both paths first cancel any running animation so it
 * cannot overwrite the new position.
 */
package cn.renmetix.ones.uikit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb. A tap flips it, slides the thumb and tells
 * the listener; setState only shows a state and tells no one.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFF4D7BFE;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    /** Thumb position, 0 at the off end and 1 at the on end. */
    private float fraction;
    private ValueAnimator animator;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setState(boolean on) {
        if (animator != null) {
            // Without this cancel, an unfinished tap animation would keep writing fraction and
            // drag the thumb away from the state just set.
            animator.cancel();
        }
        this.on = on;
        fraction = on ? 1f : 0f;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        on = !on;
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current fraction rather than from an end, so a second tap
        // mid-slide reverses smoothly, e.g. from 0.6 back to 0.
        animator = ValueAnimator.ofFloat(fraction, on ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (listener != null) {
            if (on) {
                listener.toggleToOn();
            } else {
                listener.toggleToOff();
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(48 * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(28 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track keeps its shape, centred, in whatever room it is given.
        float trackHeight = Math.min(height, width / 1.7f);
        float trackWidth = trackHeight * 1.7f;
        float left = getPaddingLeft() + (width - trackWidth) / 2;
        float top = getPaddingTop() + (height - trackHeight) / 2;
        track.set(left, top, left + trackWidth, top + trackHeight);
        float radius = trackHeight / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, fraction));
        canvas.drawRoundRect(track, radius, radius, paint);

        // The thumb is inset by a fourteenth of the track height, at least 2px: a height of 28
        // gives a thumb radius of 14 - 2 = 12.
        float thumbRadius = radius - Math.max(2f, trackHeight / 14);
        // The centre travels trackWidth - trackHeight, from left + radius at 0 to the right end
        // less radius at 1, so the thumb stays inside the track.
        float cx = left + radius + (trackWidth - trackHeight) * fraction;
        float cy = top + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Blends each channel linearly; alpha is dropped and the result is opaque. A fraction of
        // 0.5 gives each channel's midpoint, rounded.
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    /**
     * Told after a tap turned the switch on or off.
     */
    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
