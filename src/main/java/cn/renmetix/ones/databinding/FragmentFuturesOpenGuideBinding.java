/*
 * Binds the futures open guide layout to its banner image, open area, list and three text actions
 * under a NestedScrollView root. inflate produces the root view and passes it to bind. bind checks
 * the six IDs in order and builds the binding only when all are found. A binding keeps final
 * references to those views for its whole lifetime.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FragmentFuturesOpenGuideBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView futuresBanner;

    @NonNull
    public final LinearLayout openLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView contactService;

    @NonNull
    public final TextView hasAccountLogin;

    @NonNull
    public final TextView open;

    /**
     * Stores the views as given. Null checks happen in bind, not here, so direct construction
     * skips that guarantee.
     */
    public FragmentFuturesOpenGuideBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView futuresBanner, @NonNull LinearLayout openLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView contactService,
            @NonNull TextView hasAccountLogin, @NonNull TextView open) {
        this.rootView = rootView;
        this.futuresBanner = futuresBanner;
        this.openLayout = openLayout;
        this.recyclerView = recyclerView;
        this.contactService = contactService;
        this.hasAccountLogin = hasAccountLogin;
        this.open = open;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuturesOpenGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to be resolved against,
        // and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuturesOpenGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to shape the root's layout parameters. Inflating with false
        // returns the layout root, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_futures_open_guide, parent, false);
        // Attaching by hand needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuturesOpenGuideBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup, so at the break id names the first absent view in
        // the order iv_futures_banner, ll_open, recyclerView, tv_contact_service,
        // tv_has_account_login, tv_open.
        missingId: {
            id = R.id.iv_futures_banner;
            ImageView futuresBanner = ViewBindings.findChildViewById(rootView, id);
            if (futuresBanner == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
            if (openLayout == null) {
                break missingId;
            }

            // This layout's list is looked up as R.id.recyclerView, a different ID from the
            // R.id.recycler_view used by the funds transfer binding, so the two cannot be swapped
            // in the layouts.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_contact_service;
            TextView contactService = ViewBindings.findChildViewById(rootView, id);
            if (contactService == null) {
                break missingId;
            }

            id = R.id.tv_has_account_login;
            TextView hasAccountLogin = ViewBindings.findChildViewById(rootView, id);
            if (hasAccountLogin == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView open = ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }

            // Built only after all six lookups succeed. The cast fails with ClassCastException if
            // the layout root is not a NestedScrollView.
            return new FragmentFuturesOpenGuideBinding((NestedScrollView) rootView, futuresBanner,
                    openLayout, recyclerView, contactService, hasAccountLogin, open);
        }
        // Converts the failing numeric ID into its resource name, so the exception reports which
        // element is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
