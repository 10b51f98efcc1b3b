/*
 * Gives typed access to the pop_trading_improve layout: a FrameLayout root with one required
 * ListView found by ID list_view. bind returns a binding only when that ListView exists; otherwise
 * it throws a NullPointerException naming the ID.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * ViewBinding for layout pop_trading_improve.xml.
 */
public final class PopTradingImproveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ListView listView;

    public PopTradingImproveBinding(@NonNull FrameLayout rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTradingImproveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is detached and its parent-layout parameters
        // are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTradingImproveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView attaches afterwards so that bind gets the FrameLayout root itself;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_trading_improve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTradingImproveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, id can only hold R.id.list_view when the exception path runs.
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a missing list_view is reported before a root
            // that is not a FrameLayout fails with ClassCastException.
            return new PopTradingImproveBinding((FrameLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
