/*
 * Binds the trade layout: a RelativeLayout root with six child views held in typed fields. inflate
 * builds R.layout.activity_trade and hands the root to bind. bind finds the children by id in a
 * fixed order and throws at the first absent one, so a returned binding has every field set.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ActivityTradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llGuideTips;

  /**
   * Typed as RelativeLayout. If the layout gives rl_tab another view type, the assignment in bind
   * throws ClassCastException rather than storing a view of the wrong type.
   */
  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitleFunds;

  @NonNull
  public final TextView tvTitleOrder;

  public ActivityTradeBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivNavigation,
      @NonNull LinearLayout llGuideTips, @NonNull RelativeLayout rlTab,
      @NonNull TextView tvTitleFunds, @NonNull TextView tvTitleOrder) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivNavigation = ivNavigation;
    this.llGuideTips = llGuideTips;
    this.rlTab = rlTab;
    this.tvTitleFunds = tvTitleFunds;
    this.tvTitleOrder = tvTitleOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root gets layout params built from it even though it is not attached here.
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The constructor is
    // reached only when all six children were found.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_guide_tips;
      LinearLayout llGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (llGuideTips == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_title_funds;
      TextView tvTitleFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFunds == null) {
        break missingId;
      }

      id = R.id.tv_title_order;
      TextView tvTitleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrder == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A layout whose root is not a
      // RelativeLayout therefore throws ClassCastException here, not the error below.
      return new ActivityTradeBinding((RelativeLayout) rootView, fragmentContainer, ivNavigation,
          llGuideTips, rlTab, tvTitleFunds, tvTitleOrder);
    }
    // If rl_tab is the first absent view, id was last set to R.id.rl_tab, so the message names
    // that entry. tv_title_funds and tv_title_order were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
