/*
 * Holds typed references to the popup_window_market_detail layout: a stretch ImageView, four
 * LinearLayout containers and six AutoAdjustSizeTextView fields under a LinearLayout root. Both
 * inflate overloads lead into bind. bind resolves all eleven children by id in declaration order.
 * It either returns a binding with every field set or throws, naming the first id it could not
 * find.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.text.AutoAdjustSizeTextView;

public final class PopupWindowMarketDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStretch;

  @NonNull
  public final LinearLayout llIncreasePosi;

  @NonNull
  public final LinearLayout llSide;

  @NonNull
  public final LinearLayout llTurnOver;

  /**
   * The view with id rl_detail is typed as LinearLayout here. If the layout gives that id another
   * view class, the generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final AutoAdjustSizeTextView tvIncreasePosi;

  @NonNull
  public final AutoAdjustSizeTextView tvInside;

  @NonNull
  public final AutoAdjustSizeTextView tvOutside;

  @NonNull
  public final AutoAdjustSizeTextView tvPosi;

  @NonNull
  public final AutoAdjustSizeTextView tvTurnOver;

  @NonNull
  public final AutoAdjustSizeTextView tvVolumeWeight;

  /**
   * Stores its arguments without checks; the non-null state of the fields is guaranteed only when
   * the binding comes from bind.
   */
  public PopupWindowMarketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStretch, @NonNull LinearLayout llIncreasePosi,
      @NonNull LinearLayout llSide, @NonNull LinearLayout llTurnOver,
      @NonNull LinearLayout rlDetail, @NonNull AutoAdjustSizeTextView tvIncreasePosi,
      @NonNull AutoAdjustSizeTextView tvInside, @NonNull AutoAdjustSizeTextView tvOutside,
      @NonNull AutoAdjustSizeTextView tvPosi, @NonNull AutoAdjustSizeTextView tvTurnOver,
      @NonNull AutoAdjustSizeTextView tvVolumeWeight) {
    this.rootView = rootView;
    this.ivStretch = ivStretch;
    this.llIncreasePosi = llIncreasePosi;
    this.llSide = llSide;
    this.llTurnOver = llTurnOver;
    this.rlDetail = rlDetail;
    this.tvIncreasePosi = tvIncreasePosi;
    this.tvInside = tvInside;
    this.tvOutside = tvOutside;
    this.tvPosi = tvPosi;
    this.tvTurnOver = tvTurnOver;
    this.tvVolumeWeight = tvVolumeWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.popup_window_market_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMarketDetailBinding bind(@NonNull View rootView) {
    int id;
    // Suppose ll_side is the first missing view. ivStretch and llIncreasePosi have already been
    // found, id is R.id.ll_side at the break, and the exception names ll_side. The later ids are
    // never looked up.
    missingId: {
      id = R.id.iv_stretch;
      ImageView ivStretch = ViewBindings.findChildViewById(rootView, id);
      if (ivStretch == null) {
        break missingId;
      }

      id = R.id.ll_increase_posi;
      LinearLayout llIncreasePosi = ViewBindings.findChildViewById(rootView, id);
      if (llIncreasePosi == null) {
        break missingId;
      }

      id = R.id.ll_side;
      LinearLayout llSide = ViewBindings.findChildViewById(rootView, id);
      if (llSide == null) {
        break missingId;
      }

      id = R.id.ll_turn_over;
      LinearLayout llTurnOver = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOver == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_increase_posi;
      AutoAdjustSizeTextView tvIncreasePosi = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreasePosi == null) {
        break missingId;
      }

      id = R.id.tv_inside;
      AutoAdjustSizeTextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      id = R.id.tv_outside;
      AutoAdjustSizeTextView tvOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvOutside == null) {
        break missingId;
      }

      id = R.id.tv_posi;
      AutoAdjustSizeTextView tvPosi = ViewBindings.findChildViewById(rootView, id);
      if (tvPosi == null) {
        break missingId;
      }

      id = R.id.tv_turn_over;
      AutoAdjustSizeTextView tvTurnOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOver == null) {
        break missingId;
      }

      id = R.id.tv_volume_weight;
      AutoAdjustSizeTextView tvVolumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeWeight == null) {
        break missingId;
      }

      // The root is cast only once all eleven children are found, so a missing child is reported
      // before a wrong root type.
      return new PopupWindowMarketDetailBinding((LinearLayout) rootView, ivStretch,
          llIncreasePosi, llSide, llTurnOver, rlDetail, tvIncreasePosi, tvInside, tvOutside, tvPosi,
          tvTurnOver, tvVolumeWeight);
    }
    // The message carries the full resource name of the failing id, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
