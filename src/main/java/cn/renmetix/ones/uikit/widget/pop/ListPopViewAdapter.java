/*
 * Adapter for ListPopView: the ListAdapter base inflates one ItemListPopViewBinding per row, and
 * each string becomes that row's message text.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renmetix.ones.uikit.base.adapter.ListAdapter;
import cn.renmetix.ones.uikit.databinding.ItemListPopViewBinding;

import java.util.List;

public class ListPopViewAdapter extends ListAdapter<ItemListPopViewBinding, String> {
    public ListPopViewAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public ItemListPopViewBinding getViewBinding(LayoutInflater inflater, ViewGroup parent, boolean isAttached) {
        // isAttached is passed straight to inflate, where it decides whether the row is attached
        // to parent.
        return ItemListPopViewBinding.inflate(inflater, parent, isAttached);
    }

    @Override
    public void onBindView(ItemListPopViewBinding binding, String text) {
        binding.tvMsg.setText(text);
    }
}
