package cn.renmetix.ones.uikit.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Popup panel drawn as a white, grey-edged rounded bubble with an arrow on its top edge pointing
 * up at the anchor; the children sit below the arrow.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final float cornerRadius;
    private float arrowWidth;
    private float arrowHeight;
    /** Distance from the left edge to the arrow's left corner. */
    private float arrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        // Default sizes are in dp, scaled by the screen density.
        arrowWidth = 10 * density;
        arrowPosition = 12 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, density / 2));
        strokePaint.setColor(0xFFDDDDDD);
        paint.setColor(0xFFFFFFFF);
        setArrowHeight(6 * density);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    /** Sets the arrow's height and keeps the children that far below the top edge. */
    public void setArrowHeight(float arrowHeight) {
        // Removes the old arrow height from the top padding and adds the new one, so padding set
        // elsewhere is kept. For example, padding 20 with the arrow going from 12 to 16 gives 24.
        int top = getPaddingTop() - Math.round(this.arrowHeight) + Math.round(arrowHeight);
        this.arrowHeight = arrowHeight;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke width, so the outline stays inside the view.
        float inset = strokePaint.getStrokeWidth() / 2;
        // The body starts below the arrow, and the arrow fills the space above it.
        body.set(inset, arrowHeight, getWidth() - inset, getHeight() - inset);
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        Path arrow = new Path();
        // The arrow's base lies inside the body, so the union has no edge across it.
        arrow.moveTo(arrowPosition, arrowHeight + inset);
        arrow.lineTo(arrowPosition + arrowWidth / 2, inset);
        arrow.lineTo(arrowPosition + arrowWidth, arrowHeight + inset);
        arrow.close();
        // One joined path, so the stroke outlines the body and arrow as a single shape.
        path.op(arrow, Path.Op.UNION);
        // Fill first, then the outline on top.
        canvas.drawPath(path, paint);
        canvas.drawPath(path, strokePaint);
    }
}
