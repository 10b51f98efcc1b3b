// Stand-in for MagicIndicator's CommonNavigator (hackware1993 MagicIndicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its adapter's titles in a row, with the adapter's indicator over them. In adjust mode
 * the titles share the width equally; otherwise each takes its own width and the row scrolls,
 * keeping the selected title in view. The titles are built when the navigator is put in a
 * MagicIndicator, and again when the adapter, the mode or the adapter's data change.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private boolean scrollToSelectedOnLayout;

    private int selectedIndex;
    private float lastScrollPosition;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                build();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        if (attached) {
            build();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode == adjustMode) {
            return;
        }
        this.adjustMode = adjustMode;
        if (attached) {
            build();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    /**
     * Makes the titles and the indicator anew. The selection is kept if that title still exists,
     * else the first title is selected.
     */
    private void build() {
        removeAllViews();
        Context context = getContext();
        FrameLayout row = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            scrollView = null;
            row.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            row.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator != null) {
            // The indicator is added after the titles, so it draws over them. The library's
            // CommonNavigator draws its indicator beneath the titles unless it is told to put the
            // indicator on top.
            row.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        lastScrollPosition = selectedIndex;
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                getTitle(i).onSelected(i, count);
            } else {
                getTitle(i).onDeselected(i, count);
            }
        }
        if (indicator != null && count > 0) {
            indicator.onPageSelected(selectedIndex);
        }
        scrollToSelectedOnLayout = true;
    }

    /**
     * After each layout the indicator gets the titles' places.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            // Each title's place here is only its outer bounds. The library's CommonNavigator also
            // records the bounds of a title's content when the title can measure it.
            positions.add(new PositionData(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (scrollToSelectedOnLayout) {
            scrollToSelectedOnLayout = false;
            scrollToSelected(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = getTitleCount();
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        // Unlike the library's CommonNavigator, which by default also scrolls the row along with a
        // drag, this stub moves the row only when a page is selected or the titles are rebuilt.
        if (position < 0 || position + 1 >= count || positionOffset <= 0f) {
            return;
        }
        if (leftToRight) {
            getTitle(position).onLeave(position, count, positionOffset, true);
            getTitle(position + 1).onEnter(position + 1, count, positionOffset, true);
        } else {
            getTitle(position + 1).onLeave(position + 1, count, 1f - positionOffset, false);
            getTitle(position).onEnter(position, count, 1f - positionOffset, false);
        }
    }

    /**
     * Moves the selection to that title (positions with no title are ignored) and scrolls it into
     * view.
     */
    @Override
    public void onPageSelected(int position) {
        int count = getTitleCount();
        if (position < 0 || position >= count) {
            return;
        }
        if (position != selectedIndex) {
            getTitle(selectedIndex).onDeselected(selectedIndex, count);
            selectedIndex = position;
            getTitle(position).onSelected(position, count);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private int getTitleCount() {
        return titleContainer == null ? 0 : titleContainer.getChildCount();
    }

    private IPagerTitleView getTitle(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    /**
     * Centres the selected title in a scrolling row, as far as the row can scroll.
     */
    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selectedIndex >= getTitleCount()) {
            return;
        }
        View title = titleContainer.getChildAt(selectedIndex);
        int x = (title.getLeft() + title.getRight()) / 2 - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
