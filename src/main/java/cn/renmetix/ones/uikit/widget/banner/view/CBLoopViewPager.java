package cn.renmetix.ones.uikit.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.renmetix.ones.uikit.widget.banner.ConvenientBanner;
import cn.renmetix.ones.uikit.widget.banner.holder.CBViewHolderCreator;
import cn.renmetix.ones.uikit.widget.banner.holder.Holder;

/**
 * ViewPager of the banner pages. Looping repeats the data many times over and starts in the
 * middle, so the pages go round both ways; the real index is the page index modulo the data size.
 */
public class CBLoopViewPager extends ViewPager {

    /** How many times the data is repeated while looping. */
    private static final int LOOP_COPIES = 300;

    private CBViewHolderCreator holderCreator;
    private final List<Object> data = new ArrayList<>();
    private boolean canLoop = true;
    private ConvenientBanner.OnItemClickListener itemClickListener;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is copied, so later changes to the caller's list do not show until setPages is
     * called again.
     */
    public void setPages(CBViewHolderCreator holderCreator, List<?> data) {
        this.holderCreator = holderCreator;
        this.data.clear();
        this.data.addAll(data);
        rebuild();
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            // Read before rebuild, which moves to firstPage and would lose the current data index.
            int real = getRealItem();
            this.canLoop = canLoop;
            rebuild();
            setCurrentItem(firstPage() + real, false);
        }
    }

    public void setOnItemClickListener(ConvenientBanner.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int getRealCount() {
        return data.size();
    }

    /** Index in the data of the page shown. */
    public int getRealItem() {
        // For example, with 3 items, page 451 gives 1. Empty data gives 0.
        return data.isEmpty() ? 0 : getCurrentItem() % data.size();
    }

    /** Turns to the next page; at the end it goes back to the first one. */
    public void next() {
        PagerAdapter adapter = getAdapter();
        // With one page or none there is nothing to turn to.
        if (adapter == null || data.size() < 2) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else {
            // Past the last page, it jumps without animation to data index 0: the middle copy
            // while looping, page 0 otherwise.
            setCurrentItem(firstPage(), false);
        }
    }

    /**
     * A single item never loops, so it is not repeated.
     */
    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    /** The page of data index 0 to start from: the middle copy while looping. */
    private int firstPage() {
        // For example, 3 items gives 3 × 150 = 450, leaving 450 pages on either side.
        return looping() ? data.size() * (LOOP_COPIES / 2) : 0;
    }

    private void rebuild() {
        // A new adapter makes the pager drop all pages and count again.
        setAdapter(new LoopAdapter());
        setCurrentItem(firstPage(), false);
    }

    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // For example, 3 items gives 900 pages while looping, and 3 otherwise.
            return looping() ? data.size() * LOOP_COPIES : data.size();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // getCount is 0 for empty data, so data.size() is never 0 here.
            int real = position % data.size();
            Holder<Object> holder = (Holder<Object>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, data.get(real));
            // The listener is read at tap time, so a later setOnItemClickListener also covers
            // pages already made.
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
