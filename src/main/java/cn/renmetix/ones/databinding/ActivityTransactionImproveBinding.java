/*
 * Binds the transaction improve layout: a LinearLayout root with an image, a row, a RecyclerView,
 * a SmartRefreshLayout and a text view. bind looks up these five children by id in order and
 * throws at the first one absent. The sixth field, parentLayout, is the root itself rather than a
 * looked-up child. inflate always goes through bind, so a returned binding has all fields set.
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

public final class ActivityTransactionImproveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final LinearLayout llPfSelect;

  /**
   * This is the same object as rootLayout, because bind fills both from rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * From the SmartRefreshLayout library. If the view under refresh_layout is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPfDate;

  public ActivityTransactionImproveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowMore, @NonNull LinearLayout llPfSelect,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPfDate) {
    this.rootLayout = rootView;
    this.ivArrowMore = ivArrowMore;
    this.llPfSelect = llPfSelect;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvPfDate = tvPfDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTransactionImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it. The
   * parent also supplies layout params for the root when it is not attached.
   */
  @NonNull
  public static ActivityTransactionImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionImproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // The root is taken by cast rather than by id lookup, so this step cannot break to the error
      // path. A root that is not a LinearLayout throws ClassCastException here, after only two
      // lookups have run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // This id is camel case, unlike the snake_case ids around it. The layout must use exactly
      // this name.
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

      return new ActivityTransactionImproveBinding((LinearLayout) rootView, ivArrowMore,
          llPfSelect, parentLayout, recyclerView, refreshLayout, tvPfDate);
    }
    // For example, if refresh_layout is the first absent view, id holds R.id.refresh_layout and
    // the message names it. tv_pf_date is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
