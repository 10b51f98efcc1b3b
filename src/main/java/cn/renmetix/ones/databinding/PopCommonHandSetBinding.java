/*
 * Gives typed access to the pop_common_hand_set layout, a RelativeLayout root with one ListView
 * found by ID. bind checks only that ListView, then reuses the root, cast to RelativeLayout, as
 * containerLayout, so rootView and containerLayout are the same object.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * ViewBinding for layout pop_common_hand_set.xml.
 */
public final class PopCommonHandSetBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ListView listView;

    /**
     * The parameter order puts listView before containerLayout, unlike the field order, so callers
     * must follow this signature.
     */
    public PopCommonHandSetBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
            @NonNull RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCommonHandSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is detached and its parent-layout parameters
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCommonHandSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView below, so bind gets the layout root; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_common_hand_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCommonHandSetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Coming after the lookup, this cast means a missing list_view is reported before a
            // root that is not a RelativeLayout fails with ClassCastException.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            return new PopCommonHandSetBinding((RelativeLayout) rootView, listView,
                    containerLayout);
        }
        // Reached only when list_view was not found, so id can only be R.id.list_view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
