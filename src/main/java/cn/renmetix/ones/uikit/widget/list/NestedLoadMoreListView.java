/*
 * Load-more list that measures itself to the full height of its rows, for use inside another
 * scrolling container.
 */
package cn.renmetix.ones.uikit.widget.list;

import android.content.Context;
import android.util.AttributeSet;

public class NestedLoadMoreListView extends LoadMoreListView {
    public NestedLoadMoreListView(Context context) {
        super(context);
    }

    public NestedLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedLoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit. AT_MOST with that size lets the list grow to its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
