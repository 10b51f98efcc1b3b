package cn.renmetix.ones.uikit.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners, inside the padding.
 */
public class RoundedImageView extends AppCompatImageView {

    /** Corner radii in px: top left, top right, bottom right, bottom left. */
    private final float[] radii = new float[8];
    /**
     * The path and the rect are reused, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets each corner's radius in px. */
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Reordered to the clockwise order addRoundRect reads, because the parameters list bottom
        // left before bottom right; each corner gets the same x and y radius.
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = corners[i];
            radii[i * 2 + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        clip.reset();
        clip.addRoundRect(bounds, radii, Path.Direction.CW);
        // The clip applies only to the image; restoring it keeps it off anything drawn later.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
