package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_pick_up_goods_query: c is the list of pick-up applications and d the
 * refresh layout around it (the names its screen reads).
 */
public final class ActivityPickUpGoodsQueryBinding implements ViewBinding {
    /**
     * Same object getRoot returns. bind casts the root view to LinearLayout, so a layout whose
     * root is another type throws ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView c;

    @NonNull
    public final SmartRefreshLayout d;

    /**
     * The NonNull marks are not checked at run time, so a binding built here directly can hold
     * nulls. Only bind checks that every view is present.
     */
    public ActivityPickUpGoodsQueryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView c,
            @NonNull SmartRefreshLayout d) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's own layout_ attributes get no layout params. They come from
     * whatever container the root is later added to.
     */
    @NonNull
    public static ActivityPickUpGoodsQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickUpGoodsQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.activity_pick_up_goods_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickUpGoodsQueryBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id kept for the message.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            // Lookups run in field order, so if both views are absent only recycler_view is named.
            id = R.id.refresh_layout;
            SmartRefreshLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            return new ActivityPickUpGoodsQueryBinding((LinearLayout) rootView, c, d);
        }
        // The resource name has the form package:id/entry, for example ending in
        // id/refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
