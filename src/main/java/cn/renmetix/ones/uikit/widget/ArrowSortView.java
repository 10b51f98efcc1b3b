package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.StringRes;

/**
 * A sortable list header column: its title and the sort mark, an up and a down triangle stacked.
 * Sort type 0 is none, 1 ascending, 2 descending; a tap on a sortable header goes 0, 1, 2, 0 and
 * tells the callback. The triangle of the current order is drawn in the accent colour.
 */
public class ArrowSortView extends View {

    public interface OnSortSelectedCallback {
        void onSortSelected(int sortType);
    }

    private static final int IDLE = 0xFFC5C5C5;
    private static final int ACTIVE = 0xFFE2AC67;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String title = "";
    private int sortType;
    private boolean sortable = true;
    private OnSortSelectedCallback callback;

    public ArrowSortView(Context context) {
        this(context, null);
    }

    public ArrowSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> {
            if (!sortable) {
                return;
            }
            setSortType((sortType + 1) % 3);
            if (callback != null) {
                callback.onSortSelected(sortType);
            }
        });
    }

    public void setTitle(@StringRes int title) {
        this.title = getResources().getString(title);
        requestLayout();
        invalidate();
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        invalidate();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
        invalidate();
    }

    public void setOnSortSelectedCallback(OnSortSelectedCallback callback) {
        this.callback = callback;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = density();
        int width = Math.round(paint.measureText(title) + 11 * density) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = Math.round(Math.max(metrics.descent - metrics.ascent, 11 * density)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = density();
        float right = getWidth() - getPaddingRight();
        float left = right - 7 * density;
        float middle = getHeight() / 2f;
        float top = middle - 5.5f * density;
        float bottom = middle + 5.5f * density;
        float gap = density;
        paint.setColor(0xFF999999);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(title, left - 4 * density - paint.measureText(title), middle - (metrics.ascent + metrics.descent) / 2, paint);
        if (!sortable) {
            return;
        }
        path.reset();
        path.moveTo((left + right) / 2, top);
        path.lineTo(right, middle - gap);
        path.lineTo(left, middle - gap);
        path.close();
        paint.setColor(sortType == 1 ? ACTIVE : IDLE);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(left, middle + gap);
        path.lineTo(right, middle + gap);
        path.lineTo((left + right) / 2, bottom);
        path.close();
        paint.setColor(sortType == 2 ? ACTIVE : IDLE);
        canvas.drawPath(path, paint);
    }
}
