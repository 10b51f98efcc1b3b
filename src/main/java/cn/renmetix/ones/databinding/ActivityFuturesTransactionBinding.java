/*
 * Inflates or wraps the futures transaction list screen and exposes its LinearLayout root plus
 * five looked-up children: an arrow image, a selection row, a date label, a SmartRefreshLayout and
 * a RecyclerView. inflate delegates to bind, which checks the children in order and throws on the
 * first one missing.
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

/**
 * Binding for R.layout.activity_futures_transaction; rootLayout and rootView refer to the same
 * view.
 */
public final class ActivityFuturesTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final LinearLayout llPfSelect;

  /**
   * Set from the root itself in bind, so it needs no id lookup and can never trigger the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPfDate;

  public ActivityFuturesTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowMore, @NonNull LinearLayout llPfSelect,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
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
  public static ActivityFuturesTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout itself is returned and parent only supplies
    // layout params; addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_futures_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, so the throw after the block names the first missing view; for
    // example, if iv_arrow_more and ll_pf_select exist but recyclerView does not, the message
    // names recyclerView.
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

      // No id is assigned here because nothing is looked up, and id keeps ll_pf_select until the
      // next step. The cast runs before the remaining lookups, so a root that is not a
      // LinearLayout throws ClassCastException even if later children are also missing.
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

      return new ActivityFuturesTransactionBinding((LinearLayout) rootView, ivArrowMore, llPfSelect,
          rootLayout, recyclerView, refreshLayout, tvPfDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
