/*
 * Binds the market list header layout, rooted in a RelativeLayout, to two ArrowSortView children
 * and one ImageView. The inflate overloads inflate the layout detached and hand the root to bind.
 * bind resolves arrowPrice, arrowUpDownOrRate and then the image in that order. It aborts with a
 * NullPointerException naming the first id that has no matching view below the root.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.ArrowSortView;

public final class LayoutMarketListHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ArrowSortView arrowPrice;

  @NonNull
  public final ArrowSortView arrowUpDownOrRate;

  @NonNull
  public final ImageView ivChange;

  public LayoutMarketListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowSortView arrowPrice, @NonNull ArrowSortView arrowUpDownOrRate,
      @NonNull ImageView ivChange) {
    this.rootView = rootView;
    this.arrowPrice = arrowPrice;
    this.arrowUpDownOrRate = arrowUpDownOrRate;
    this.ivChange = ivChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout params to whoever later adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape layout params only. The explicit addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_market_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketListHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.arrowPrice;
      ArrowSortView arrowPrice = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrice == null) {
        break missingId;
      }

      id = R.id.arrowUpDownOrRate;
      ArrowSortView arrowUpDownOrRate = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpDownOrRate == null) {
        break missingId;
      }

      // Looked up under R.id.iv_chane but stored in ivChange. The layout must keep that exact id,
      // or bind reports iv_chane as missing.
      id = R.id.iv_chane;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMarketListHeaderBinding((RelativeLayout) rootView, arrowPrice,
          arrowUpDownOrRate, ivChange);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if arrowPrice
    // exists but arrowUpDownOrRate does not, the message names arrowUpDownOrRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
