/*
 * Opens a bottom sheet dialog that lists the given strings under a fixed title, with a close icon
 * that dismisses it. The adapter is built in initView, which the constructor calls.
 * setOnClickListener hands the item click listener to that adapter, so it only works on a
 * constructed instance.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import cn.renmetix.ones.uikit.base.listener.ItemClickListener;
import cn.renmetix.ones.uikit.databinding.SheetPopSelectPicBinding;
import cn.renmetix.ones.uikit.widget.pop.adapter.SelectPicAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class SelectPicSheetPop extends BottomSheetDialog {

    public SelectPicAdapter adapter;
    public Context context;
    public List<String> items;

    public SheetPopSelectPicBinding binding;

    public SelectPicSheetPop(@NonNull Context context, List<String> items) {
        super(context);
        this.context = context;
        this.items = items;
        initView();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Inflates the binding, makes its root the dialog content and attaches an adapter over items.
     */
    public final void initView() {
        binding = SheetPopSelectPicBinding.inflate(LayoutInflater.from(context));
        this.setContentView(binding.getRoot());

        adapter = new SelectPicAdapter(context, items);
        binding.recyclerView.setAdapter(adapter);

        binding.tvTitle.setText("选择打开方式");
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    public void setOnClickListener(ItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
    }
}
