/*
 * Binds the activity_delegation_improve layout: a LinearLayout root holding an arrow ImageView, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a date TextView. inflate builds the view
 * tree and hands it to bind. bind resolves each child by id in a fixed order and either returns
 * the filled binding or throws, naming the first id it could not find. The root is exposed twice,
 * through getRoot and through the rootLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDelegationImproveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivArrowMore;
    @NonNull
    public final LinearLayout llPfSelect;
    /**
     * Refers to the same object as rootView; bind fills it by casting the root, not by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvPfDate;

    public ActivityDelegationImproveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowMore,
        @NonNull LinearLayout llPfSelect, @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPfDate) {
        this.rootView = rootView;
        this.ivArrowMore = ivArrowMore;
        this.llPfSelect = llPfSelect;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPfDate = tvPfDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDelegationImproveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation; when attachToParent is true it must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityDelegationImproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delegation_improve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDelegationImproveBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks here, skipping the constructor call and jumping to the throw
        // with id set to the failed view. For example, with iv_arrow_more present and ll_pf_select
        // absent, the message names ll_pf_select and the later three lookups never run.
        missingId: {
            id = R.id.iv_arrow_more;
            ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowMore == null) {
                break missingId;
            }

            id = R.id.ll_pf_select;
            LinearLayout llPfSelect = ViewBindings.findChildViewById(rootView, id);
            if (llPfSelect == null) {
                break missingId;
            }

            // There is no id lookup for the root, since the root is the layout itself. A root that
            // is not a LinearLayout fails this cast with ClassCastException before the remaining
            // lookups run.
            LinearLayout rootLayout = (LinearLayout) rootView;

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

            id = R.id.tv_pf_date;
            TextView tvPfDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPfDate == null) {
                break missingId;
            }

            // rootView and rootLayout receive the same reference, so they can be used
            // interchangeably.
            return new ActivityDelegationImproveBinding((LinearLayout) rootView, ivArrowMore, llPfSelect, rootLayout,
                recyclerView, refreshLayout, tvPfDate);
        }
        // Turns the int id into its full resource name so the exception message names the view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
