/*
 * Binds a layout made of a FrameLayout root and one product list. inflate creates the root and
 * bind then requires the rv_product view under it, throwing if it is absent.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FragmentFuturesProductListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView productList;

    /**
     * Stores the root and the list without checks, so bind is what enforces that the list exists.
     */
    public FragmentFuturesProductListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView productList) {
        this.rootView = rootView;
        this.productList = productList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuturesProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuturesProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields parent-specific layout parameters while returning the
        // layout root itself, and attachment is left to the following step.
        View root = inflater.inflate(R.layout.fragment_futures_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuturesProductListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, any failure always reports rv_product in the exception.
            id = R.id.rv_product;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout, otherwise a
            // ClassCastException is thrown.
            return new FragmentFuturesProductListBinding((FrameLayout) rootView, productList);
        }
        // getResourceName expands the ID into a package:type/entry name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
