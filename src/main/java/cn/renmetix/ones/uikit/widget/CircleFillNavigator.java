/*
 * Draws a row of page dots for a MagicIndicator. The paging callbacks store the current page and
 * scroll offset and then invalidate. onDraw paints every dot in the normal colour, then one dot in
 * the selected colour, placed between the current dot and the next according to that offset.
 * Radius and count feed both onMeasure and centerX, so their setters request a new layout as well
 * as a redraw; the colour setters only redraw.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one filled circle per page in the normal colour, centred, with
 * a filled circle in the selected colour over the current page that slides along as the pager
 * scrolls.
 */
public class CircleFillNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int circleCount;
    private int normalCircleColor = 0xFFC5C5C5;
    private int selectedCircleColor = 0xFF4D7BFE;
    private int currentIndex;
    private float currentOffset;

    public CircleFillNavigator(Context context) {
        super(context);
        // The default radius is 3dp rounded to whole pixels, e.g. 6px at density 2.
        radius = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public int getNormalCircleColor() {
        return normalCircleColor;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public int getSelectedCircleColor() {
        return selectedCircleColor;
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    /** The gap between two circles: one diameter. */
    private int spacing() {
        return radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Circles and gaps are each one diameter wide: 3 dots of radius 6 need 3*12 + 2*12 = 60px
        // plus padding, and max keeps zero dots from giving a negative gap count.
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing()
                + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerX(int index) {
        // Centres the row inside the padding, then steps one diameter plus one gap per index; with
        // radius 6, no padding and a width equal to the 60px row, the centres fall at 6, 30 and
        // 54.
        float row = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - row) / 2;
        return left + radius + index * (radius * 2 + spacing());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(normalCircleColor);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(centerX(i), cy, radius, paint);
        }
        // Clamps the stored page to the last dot, so a page index past the count still lands on a
        // drawn dot.
        int index = Math.min(currentIndex, circleCount - 1);
        float x = centerX(index);
        // Slides toward the next dot by the pager's offset: index 0 with offset 0.5 puts the dot
        // at 18, halfway between 6 and 30; the last dot has no next dot and ignores the offset.
        if (index + 1 < circleCount) {
            x += (centerX(index + 1) - x) * currentOffset;
        }
        paint.setColor(selectedCircleColor);
        canvas.drawCircle(x, cy, radius, paint);
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Nothing to set up: the dots are drawn from the state above.
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Nothing to release.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page left of the scroll and positionOffset its 0 to 1 fraction toward
        // the next page, which is exactly what onDraw interpolates.
        currentIndex = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The dots follow onPageScrolled alone.
    }
}
