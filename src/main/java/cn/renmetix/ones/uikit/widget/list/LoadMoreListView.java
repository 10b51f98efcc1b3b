/*
 * Adds a footer to a ListView that loads the next page when the user scrolls to the last row or
 * taps the footer. Loading shows a spinner, sets loading and calls the registered
 * OnLoadMoreListener. The flags loading and canLoadMore gate every new request, so after each load
 * the caller must call stopLoad, loadError or loadFinish to clear loading and set the footer text.
 * The view is its own scroll listener and passes both callbacks on to any listener the app sets.
 */
package cn.renmetix.ones.uikit.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renmetix.ones.uikit.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    public OnScrollListener userScrollListener;
    public OnLoadMoreListener loadMoreListener;
    public View footerView;
    public TextView footerText;
    public ProgressBar progressBar;
    public LayoutInflater inflater;
    /**
     * Last state from onScrollStateChanged. It starts at 0, which is SCROLL_STATE_IDLE, so no
     * automatic load fires before the user first scrolls.
     */
    public int scrollState;
    /**
     * Set from startLoad until stopLoad, loadError or loadFinish. While it is set, neither
     * scrolling nor tapping starts another load.
     */
    public boolean loading = false;
    public boolean canLoadMore = true;

    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.load_more_footer, this, false);
        footerText = footerView.findViewById(R.id.tvInfo);
        progressBar = footerView.findViewById(R.id.progressBar);
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(this);
        // Passing false for isSelectable keeps the footer out of item selection; taps reach it
        // through its own click listener.
        addFooterView(footerView, null, false);
        footerText.setText(R.string.load_more);
        // Calls the superclass directly, because the override below would store this as the user
        // listener and onScroll would then call itself without end.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public final void startLoad() {
        footerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        footerText.setText(R.string.loading);
        loading = true;
        onLoadMore();
    }

    public void goneFooterView() {
        footerView.setVisibility(View.GONE);
    }

    /**
     * Leaves canLoadMore unchanged, so a tap on the footer, handled by onClick, retries the load.
     */
    public void loadError() {
        loading = false;
        footerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        footerText.setText(R.string.load_error);
    }

    /**
     * Marks the list as exhausted; show picks a visible "no more" footer or a hidden one. Only
     * setCanLoadMore(true) or stopLoad allows loading again.
     */
    public void loadFinish(boolean show) {
        canLoadMore = false;
        loading = false;
        if (show) {
            footerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            footerText.setText(R.string.list_no_more);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (loadMoreListener != null && !loading && canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            footerText.setText(R.string.loading);
            footerView.setVisibility(View.VISIBLE);
            startLoad();
        }
    }

    public void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (loadMoreListener != null) {
            // Example: firstVisibleItem 15 plus visibleItemCount 5 against totalItemCount 20 gives
            // 20 >= 20, so the last row is on screen.
            boolean loadMore =
                    firstVisibleItem + visibleItemCount >= totalItemCount;

            // The non-idle check keeps onScroll calls made while the list is not being dragged or
            // flung from starting a load.
            if (canLoadMore
                    && !loading
                    && loadMore
                    && scrollState != SCROLL_STATE_IDLE) {
                startLoad();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (canLoadMore) {
            footerText.setText(R.string.load_more);
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener. The real scroll listener stays this view, which forwards both
        // callbacks to it.
        this.userScrollListener = l;
    }

    public void stopLoad() {
        canLoadMore = true;
        loading = false;
        footerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        footerText.setText(R.string.load_more);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
