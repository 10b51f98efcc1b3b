/*
 * Binds the activity_revoke_declaration layout to typed fields. inflate builds the view tree
 * without attaching it and hands the root to bind. bind finds the recycler view and then the
 * refresh layout among the root's descendants, and throws on the first one that is absent. Only
 * when both are found does it cast the root to LinearLayout and build the binding.
 */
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
 * Binding for activity_revoke_declaration: the list of pending orders in its refresh layout.
 */
public final class ActivityRevokeDeclarationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the references exactly as given and checks nothing, so a null passed here survives
     * despite the annotations; only bind checks for missing views.
     */
    public ActivityRevokeDeclarationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRevokeDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot turn the layout root's layout_* attributes into
        // LayoutParams, so those attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRevokeDeclarationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.activity_revoke_declaration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRevokeDeclarationBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id kept for the message.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // findChildViewById searches only the root's child subtrees, never the root itself,
            // and returns null when no view carries the id.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            return new ActivityRevokeDeclarationBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // getResourceName returns the package:type/entry form, so the message ends in something
        // like ":id/refresh_layout" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
