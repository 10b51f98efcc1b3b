/*
 * Wraps the market_list_footer layout, whose root is itself a TextView with no child views to
 * find, so bind only checks for null and casts.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class MarketListFooterBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public MarketListFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As elsewhere, attachment goes through addView so that bind gets the TextView root itself;
     * attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static MarketListFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketListFooterBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check, and its exception message is just
        // rootView; a root that is not a TextView fails the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MarketListFooterBinding((TextView) rootView);
    }
}
