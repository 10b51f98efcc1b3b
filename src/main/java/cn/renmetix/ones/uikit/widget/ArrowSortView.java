package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sort mark of a list header column: an up and a down triangle stacked.
 */
public class ArrowSortView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowSortView(Context context) {
        this(context, null);
    }

    public ArrowSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFC5C5C5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(7 * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(11 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float middle = (top + bottom) / 2;
        float gap = (bottom - top) / 10;
        path.reset();
        path.moveTo((left + right) / 2, top);
        path.lineTo(right, middle - gap);
        path.lineTo(left, middle - gap);
        path.close();
        path.moveTo(left, middle + gap);
        path.lineTo(right, middle + gap);
        path.lineTo((left + right) / 2, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
