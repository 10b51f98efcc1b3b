package cn.renmetix.ones.uikit.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.renmetix.ones.uikit.databinding.IncludeViewpagerBinding;
import cn.renmetix.ones.uikit.widget.banner.holder.CBViewHolderCreator;
import cn.renmetix.ones.uikit.widget.banner.view.CBLoopViewPager;

/**
 * Banner: pages made by a holder creator, page dots at the bottom, going round (looping) and
 * turning by itself while started. A touch holds the turning until the finger lifts.
 */
public class ConvenientBanner extends RelativeLayout {

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private int[] indicatorRes;
    private long turningInterval;
    private boolean turning;
    /**
     * Each run reposts itself, so there is at most one pending turn, and one removeCallbacks stops
     * the chain.
     */
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            viewPager.next();
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        IncludeViewpagerBinding binding = IncludeViewpagerBinding.inflate(LayoutInflater.from(context), this, true);
        viewPager = binding.loopViewPager;
        indicatorLayout = binding.loPageTurningPoint;

        // Keeps the dots in step with every page change, swipes included.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    /** Shows one page per data item, each made by a new holder from the creator. */
    public <T> ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        viewPager.setPages(holderCreator, data);
        // The number of dots depends on the data size, so they are rebuilt with the pages.
        buildIndicator();
        return this;
    }

    /**
     * Sets the page dots: the drawable of an unselected dot, then of the selected one.
     */
    public ConvenientBanner setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        buildIndicator();
        return this;
    }

    /** Moves the page dots from the bottom right corner. */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLayout.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        viewPager.setOnItemClickListener(listener);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        viewPager.setCanLoop(canLoop);
        // Switching looping moves to another page index, so the dots are set again.
        showIndicator();
        return this;
    }

    /**
     * Turns to the next page every given number of seconds until stopTurning.
     */
    public ConvenientBanner startTurning(int intervalSeconds) {
        // For example, 3 gives 3000 ms. The long multiply keeps large values from overflowing int.
        turningInterval = intervalSeconds * 1000L;
        turning = true;
        // Dropping the pending turn first keeps a second call from running two chains at double
        // speed.
        removeCallbacks(turningTask);
        postDelayed(turningTask, turningInterval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turningTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A finger down cancels the pending turn so the page does not move under it. On lift or
        // cancel, the full interval starts again, but only while turning.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turningTask);
        } else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(turningTask);
            postDelayed(turningTask, turningInterval);
        }
        return super.dispatchTouchEvent(event);
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // One page or none, or no drawables, shows no dots.
        if (indicatorRes == null || viewPager.getRealCount() < 2) {
            return;
        }
        // 3 dp on each side. At density 2 that is 6 px, so 12 px between dots.
        int gap = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorLayout.addView(dot);
        }
        showIndicator();
    }

    /**
     * Needs at least two drawables: index 0 is unselected and index 1 is selected. Child i is data
     * item i, since one dot is added per item.
     */
    private void showIndicator() {
        if (indicatorRes == null) {
            return;
        }
        int selected = viewPager.getRealItem();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(indicatorRes[i == selected ? 1 : 0]);
        }
    }

    /** Where the page dots go. */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    /** Told the data index of a tapped page. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
