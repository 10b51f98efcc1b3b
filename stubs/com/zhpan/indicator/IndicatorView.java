// Stand-in for zhpan's IndicatorView (com.github.zhpanvip:viewpagerindicator), which no registry serves.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One slider per page of a ViewPager, in a row: a rounded bar sliderWidth by sliderHeight (a dot
 * when the two are equal) in the normal colour, with the current page's in the checked colour.
 * The page count is read from the pager's adapter each time the row is drawn. Slide mode 0 moves
 * the checked slider when a page is selected; any other mode slides it along with the scroll.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF sliderRect = new RectF();

    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderHeight;
    private float sliderGap;
    private int slideMode;
    private int indicatorStyle;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int currentPage;
    private float pageOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        normalSliderWidth = 8 * density;
        checkedSliderWidth = 8 * density;
        sliderHeight = 8 * density;
        sliderGap = 8 * density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float normalSliderWidth, float checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
        requestLayout();
        invalidate();
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        invalidate();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        invalidate();
    }

    /**
     * Kept for the caller; this stand-in draws every style as the rounded sliders described above.
     */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /**
     * Follows this pager (in place of any pager followed before), starting at its current page.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0f;
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This stub gives every non-zero slide mode the same smooth slide, whereas the
                // library draws some of its other modes, such as worm, scale and colour, in their
                // own ways.
                if (slideMode != 0) {
                    currentPage = position;
                    pageOffset = positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (slideMode == 0) {
                    currentPage = position;
                    pageOffset = 0f;
                    invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private float getSlotWidth() {
        return Math.max(normalSliderWidth, checkedSliderWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int width = count == 0 ? 0 : Math.round(count * getSlotWidth() + (count - 1) * sliderGap);
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(sliderHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float slot = getSlotWidth();
        float top = (getHeight() - sliderHeight) / 2;
        float radius = sliderHeight / 2;
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
                - (count * slot + (count - 1) * sliderGap)) / 2;

        paint.setColor(normalColor);
        for (int i = 0; i < count; i++) {
            float centre = start + slot / 2 + i * (slot + sliderGap);
            sliderRect.set(centre - normalSliderWidth / 2, top, centre + normalSliderWidth / 2, top + sliderHeight);
            canvas.drawRoundRect(sliderRect, radius, radius, paint);
        }

        int page = Math.min(currentPage, count - 1);
        float offset = page + 1 < count ? pageOffset : 0f;
        float centre = start + slot / 2 + (page + offset) * (slot + sliderGap);
        paint.setColor(checkedColor);
        sliderRect.set(centre - checkedSliderWidth / 2, top, centre + checkedSliderWidth / 2, top + sliderHeight);
        canvas.drawRoundRect(sliderRect, radius, radius, paint);
    }
}
