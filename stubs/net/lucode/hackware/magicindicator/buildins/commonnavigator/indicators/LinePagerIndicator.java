// Stand-in for MagicIndicator's LinePagerIndicator (hackware1993 MagicIndicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom edge under the selected title, sliding to the next title as the pager
 * scrolls. MODE_MATCH_EDGE makes it as wide as the title; MODE_EXACTLY makes it lineWidth wide,
 * centred under the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    /**
     * MagicIndicator also has MODE_WRAP_CONTENT (1), which sizes the line to the title's content.
     * This stub has no such mode: a 1 passed to setMode is kept and drawn as MODE_MATCH_EDGE,
     * whereas the library's setMode throws IllegalArgumentException for a mode it doesn't support.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();

    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float positionOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    /** Unless given a height, the line's own: a wrap_content indicator takes its titles' height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) Math.ceil(lineHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        int from = Math.max(0, Math.min(position, last));
        int to = Math.min(from + 1, last);
        PositionData current = positions.get(from);
        PositionData next = positions.get(to);

        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        if (mode == MODE_EXACTLY) {
            currentLeft = current.centerX() - lineWidth / 2;
            currentRight = current.centerX() + lineWidth / 2;
            nextLeft = next.centerX() - lineWidth / 2;
            nextRight = next.centerX() + lineWidth / 2;
        } else {
            currentLeft = current.left;
            currentRight = current.right;
            nextLeft = next.left;
            nextRight = next.right;
        }
        lineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        lineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        lineRect.bottom = getHeight();
        // The library can lift the line from the bottom by a yOffset and ease its two ends with
        // start and end interpolators; here the line always sits on the bottom edge and both ends
        // move linearly.
        lineRect.top = getHeight() - lineHeight;
        if (!colors.isEmpty()) {
            // The library blends the two titles' colours with an ArgbEvaluator as the scroll goes;
            // here the line keeps the colour of the title it starts from until position changes.
            paint.setColor(colors.get(from % colors.size()));
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    /**
     * Jumps to the title only when no scroll is running; during a scroll onPageScrolled moves the
     * line there.
     */
    @Override
    public void onPageSelected(int position) {
        // The library's onPageSelected leaves the line alone, so only onPageScrolled moves it
        // there.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.position = position;
            this.positionOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    /**
     * The line's colour; with several colours, title i uses colour i modulo their number.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }
}
