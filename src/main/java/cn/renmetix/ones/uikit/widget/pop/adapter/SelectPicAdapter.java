/*
 * Binds each string of the list into the title text of an inflated row binding, after the base
 * class has bound the row.
 */
package cn.renmetix.ones.uikit.widget.pop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter;
import cn.renmetix.ones.uikit.databinding.ItemSelectPicBinding;

import java.util.List;

public class SelectPicAdapter extends BaseRVbAdapter<ItemSelectPicBinding, String> {

    public SelectPicAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public ItemSelectPicBinding getViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        return ItemSelectPicBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindView(ItemSelectPicBinding bindView, String s, int position) {
        super.onBindView(bindView, s, position);
        bindView.tvTitle.setText(s);
    }
}
