/*
 * Spreads the items of one BaseAdapter across ViewPager pages, each page a NestedGridView holding
 * columnNumber × rowNumber cells. setAdapter stores the source and calls rebuildPages, which grows
 * or shrinks gridViewList to the needed page count. It gives each page a GridAdapter that offsets
 * positions into the source, then installs a GridPagerAdapter over gridViewList.
 * notifyDataSetChanged refreshes the page adapters in place when the page count is unchanged and
 * rebuilds otherwise. A saved item position comes back as pendingSelection, which setSelection or
 * the next rebuild turns into a page index.
 */
package cn.renmetix.ones.uikit.widget.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.renmetix.ones.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {

    // 实际gridview的集合
    public List gridViewList = null;
    // 分页后的gridadapter
    public List pagedAdapters = null;
    public BaseAdapter adapter;
    /**
     * Their product is the page size; while either is 0, rebuildPages returns at once and
     * setSelection only stores the position.
     */
    public int columnNumber = 0;
    public int rowNumber = 0;
    public int pendingSelection = -1;

    public AdapterView.OnItemClickListener itemClickListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GridViewPager);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                // Missing or non-positive values fall back to 3 columns and 1 row, but only when
                // attrs is non-null; the Context-only constructor leaves both at 0.
                if (attr == R.styleable.GridViewPager_gvpColumnNumber) {
                    columnNumber = a.getInt(attr, -1);
                } else if (attr == R.styleable.GridViewPager_gvpRowNumber) {
                    rowNumber = a.getInt(attr, -1);
                }
            }
            if (columnNumber <= 0) {
                columnNumber = 3;
            }
            if (rowNumber <= 0) {
                rowNumber = 1;
            }
            a.recycle();
        }
        initLists();
    }

    public final void initLists() {
        gridViewList = new ArrayList();
        pagedAdapters = new ArrayList();
    }

    public final void rebuildPages() {

        final int pageSize = getPageSize();

        if (pageSize <= 0) {
            return;
        }

        // With an empty source both lists are cleared, so gvCount and maxPage are both -1, the
        // loop runs zero times and an empty pager adapter is installed.
        if (adapter.getCount() == 0) {
            gridViewList.removeAll(gridViewList);
            pagedAdapters.clear();
        }

        // maxPage is the index of the last page. Example with pageSize 6: 13 items give 13/6 = 2
        // with remainder 1, so pages 0 to 2; 12 items give 2 with remainder 0, so maxPage becomes
        // 1.
        int maxPage = adapter.getCount() / pageSize;
        // 应该显示多少页
        //如果正好整除，则少一页
        if ((adapter.getCount() % pageSize == 0)) {
            maxPage = maxPage - 1;
        }
        // 实际显示了多少页
        int gvCount = gridViewList.size() - 1;
        // 设置每一页的数据，如果数量超过已显示的页数，则添加新项，否则，则删除缺少的项
        for (int i = 0; i <= Math.max(gvCount, maxPage); i++) {
            // 对应项仍然正常
            if ((i <= gvCount) && (i <= maxPage)) {
                // 获取gridView
                NestedGridView view = (NestedGridView) gridViewList.get(i);
                // 绑定监听器
                final int pageIndex = i;
                // Turns an in-page position into a source position: page 2, position 1, pageSize 6
                // reports 13.
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (getItemClickListener() != null) {
                            getItemClickListener().onItemClick(parent, view,
                                    position + pageIndex * pageSize, id);
                        }
                    }
                });
                // 新建适配器
                GridAdapter gridAdapter = new GridAdapter(i, pageSize, adapter);
                // 设置适配器
                view.setAdapter(gridAdapter);
                // 替换新的view
                gridViewList.set(i, view);
                // 记录分页适配器
                pagedAdapters.add(gridAdapter);

                // 数据量超过已显示的页数，进行扩展
            } else if ((i > gvCount) && (i <= maxPage)) {
                // Only new pages get the transparent selector and the column count; reused pages
                // keep the settings they were created with.
                NestedGridView view = new NestedGridView(getContext());
                view.setSelector(new ColorDrawable(0));
                view.setNumColumns(columnNumber);
                // 绑定监听器
                final int pageIndex = i;
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (getItemClickListener() != null) {
                            getItemClickListener().onItemClick(parent, view,
                                    position + pageIndex * pageSize, id);
                        }
                    }
                });
                // 新建适配器
                GridAdapter gridAdapter = new GridAdapter(i, pageSize, adapter);
                // 设置适配器
                view.setAdapter(gridAdapter);
                // 记录新view
                gridViewList.add(view);

                // 记录分页适配器
                pagedAdapters.add(gridAdapter);

                // 数据量小于已显示的页数，进行缩减
            } else if (i > maxPage && i <= gvCount) {
                // Always removes the first index past maxPage, so each pass drops the current tail
                // page until maxPage + 1 pages remain.
                gridViewList.remove(maxPage + 1);
                // 然后相应删除pagedAdapters
                pagedAdapters.remove(maxPage + 1);

            }
        }

        // 新生成的页数集合关联到pageAdapter

        super.setAdapter(new GridPagerAdapter());
        // Here the adapter is set and pageSize is positive, so setSelection applies the page and
        // clears pendingSelection.
        if (pendingSelection >= 0) {
            setSelection(pendingSelection);
        }
    }

    private AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    private List getPageViews() {
        return gridViewList;
    }

    public List<NestedGridView> getGridViewList() {
        return gridViewList;
    }

    public int getPageCount() {
        return gridViewList.size();
    }

    public int getPageSize() {
        return columnNumber * rowNumber;
    }

    /**
     * First source position on the current page; for example, page 2 with pageSize 6 gives 12.
     */
    public int getSelection() {
        return getCurrentItem() * getPageSize();
    }

    public void notifyDataSetChanged() {
        // Ceiling of count / pageSize, so 13 items at 6 per page give 3 pages; on a match, each
        // page adapter only re-reads its data.
        int newPageCount = (int) Math.ceil((double) adapter.getCount()
                / (double) getPageSize());
        if (newPageCount == getPageCount()) {
            if (pagedAdapters != null) {
                for (Object pagedAdapter : pagedAdapters) {
                    ((BaseAdapter) pagedAdapter).notifyDataSetChanged();
                }
            }
        } else {
            rebuildPages();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            pendingSelection = bundle.getInt("selection");
            parcelable = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("selection", getSelection());
        return bundle;
    }


    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        rebuildPages();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Integer division picks the page, so position 13 with pageSize 6 scrolls smoothly to page 2.
     */
    public void setSelection(int position) {
        int pageSize = getPageSize();
        if (adapter == null || pageSize <= 0) {
            pendingSelection = position;
            return;
        }
        pendingSelection = -1;
        setCurrentItem(position / pageSize, true);
    }

    public class GridPagerAdapter extends PagerAdapter {

        private GridPagerAdapter() {
        }

        @Override
        public int getCount() {
            return getPageViews().size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView((View) getPageViews().get(position),
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
            return getPageViews().get(position);
        }
    }

    /**
     * Shows one page of the source adapter, shifting every position by pageIndex * pageSize.
     */
    public class GridAdapter extends BaseAdapter {

        public int pageIndex;
        public int pageSize;
        public BaseAdapter delegate;

        public GridAdapter(int pageIndex, int pageSize, BaseAdapter delegate) {
            super();
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.delegate = delegate;
        }

        /**
         * Example with pageSize 6 and 13 items: pages 0 and 1 lie below 13/6 = 2 and return 6, and
         * page 2 returns 13 % 6 = 1. When the count divides evenly, every page returns pageSize.
         */
        @Override
        public int getCount() {
            // 实际列表数是否恰好等于页大小的倍数
            if (delegate.getCount() % pageSize == 0) {
                return pageSize;
            }

            return pageIndex < delegate.getCount() / pageSize ? pageSize
                    : delegate.getCount() % pageSize;

        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(pageIndex * pageSize + position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(pageIndex * pageSize + position);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return delegate.getView(pageIndex * pageSize + position, view,
                    parent);
        }
    }
}
