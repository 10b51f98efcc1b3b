/*
 * Wraps the inflated activity_deferred_direction layout, a LinearLayout root with a RecyclerView,
 * a SmartRefreshLayout and three TextViews, in one object with a final field per view. Both
 * inflate overloads end in bind. bind looks up each child by id under the root and either builds
 * the binding or throws, naming the first view it could not find.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is set once in the constructor, so a binding stays tied to the single view tree it
 * was built from.
 */
public final class ActivityDeferredDirectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvPayDirectionAg;
    @NonNull
    public final TextView tvPayDirectionAu;
    @NonNull
    public final TextView tvPayDirectionMau;

    /**
     * Stores its arguments as given; bind is the path that ensures each one is a non-null view
     * from the same tree.
     */
    public ActivityDeferredDirectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPayDirectionAg, @NonNull TextView tvPayDirectionAu, @NonNull TextView tvPayDirectionMau) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPayDirectionAg = tvPayDirectionAg;
        this.tvPayDirectionAu = tvPayDirectionAu;
        this.tvPayDirectionMau = tvPayDirectionMau;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeferredDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityDeferredDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only to build layout params and
        // attaching is left to the next step; when attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_deferred_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeferredDirectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skips the return and reaches the throw with id
        // still holding the failed id. Lookups run in field order, so if both recyclerView and
        // tv_pay_direction_au are absent, only recyclerView is reported.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_pay_direction_ag;
            TextView tvPayDirectionAg = ViewBindings.findChildViewById(rootView, id);
            if (tvPayDirectionAg == null) {
                break missingId;
            }

            id = R.id.tv_pay_direction_au;
            TextView tvPayDirectionAu = ViewBindings.findChildViewById(rootView, id);
            if (tvPayDirectionAu == null) {
                break missingId;
            }

            id = R.id.tv_pay_direction_mau;
            TextView tvPayDirectionMau = ViewBindings.findChildViewById(rootView, id);
            if (tvPayDirectionMau == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, and it
            // runs only after all five lookups succeed.
            return new ActivityDeferredDirectionBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    tvPayDirectionAg, tvPayDirectionAu, tvPayDirectionMau);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
