package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple marker: once started, a new circle starts every speed ms at the initial radius and over
 * duration ms grows to the view's edge while fading out.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Start times of the circles on screen, oldest first. */
    private final List<Long> waves = new ArrayList<>();
    private long duration = 2000;
    private int speed = 500;
    private float initialRadius;
    private int color = Color.RED;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    /** When the newest circle started; -1 until the first one. */
    private long lastWaveTime = -1;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public long getDuration() {
        return duration;
    }

    /** How long one circle lives, in ms. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSpeed() {
        return speed;
    }

    /** Time between two new circles, in ms. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public float getInitialRadius() {
        return initialRadius;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public Paint.Style getStyle() {
        return paint.getStyle();
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /** Shapes how a circle's radius grows over its life. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            lastWaveTime = -1;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // A circle is added only when a frame is drawn, so circles start at least speed ms apart,
        // late by up to one frame. A negative lastWaveTime makes the first frame after start begin
        // one at once.
        if (running && (lastWaveTime < 0 || now - lastWaveTime >= speed)) {
            waves.add(now);
            lastWaveTime = now;
        }
        // Half the smaller side, so circles stop at the nearer edge and are never clipped.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Iterator<Long> iterator = waves.iterator();
        while (iterator.hasNext()) {
            // Age as a fraction of the life; for example, a circle 1000 ms old with duration 2000
            // is at 0.5.
            float progress = (now - iterator.next()) / (float) duration;
            // Circles at or past the end of their life are dropped here, so the list stays short.
            if (progress >= 1f) {
                iterator.remove();
                continue;
            }
            float grown = interpolator.getInterpolation(progress);
            float radius = initialRadius + (maxRadius - initialRadius) * grown;
            // setColor also resets the alpha, so the previous circle's fade does not carry over.
            paint.setColor(color);
            // The fade follows the interpolated growth, not time. With alpha 255 and grown 0.5 the
            // result is 128. The max keeps the alpha at 0 if an interpolator overshoots past 1.
            paint.setAlpha(Math.round(Color.alpha(color) * Math.max(0f, 1f - grown)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        if (running) {
            // Asks for the next frame while running, so new circles keep coming.
            postInvalidateOnAnimation();
        }
    }
}
