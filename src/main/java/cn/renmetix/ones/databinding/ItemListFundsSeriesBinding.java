/*
 * Binds the item_list_funds_series layout, a RelativeLayout root with one ImageView and four
 * TextViews. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and builds the binding only when all five are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemListFundsSeriesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.iv_arrow; bind fails if that id is absent from the root's children.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAccessWay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInAccountFlag;

  @NonNull
  public final TextView tvMoney;

  public ItemListFundsSeriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAccessWay, @NonNull TextView tvDate, @NonNull TextView tvInAccountFlag,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAccessWay = tvAccessWay;
    this.tvDate = tvDate;
    this.tvInAccountFlag = tvInAccountFlag;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFundsSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent only for layout params. The root is added by addView afterwards
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemListFundsSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_funds_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses a labeled block to route every failed lookup to one shared throw, keeping id at the
   * failing entry.
   */
  @NonNull
  public static ItemListFundsSeriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only at descendants of rootView, not at the root itself.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_access_way;
      TextView tvAccessWay = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessWay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_in_account_flag;
      TextView tvInAccountFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvInAccountFlag == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, so a wrong root type
      // throws ClassCastException at this point.
      return new ItemListFundsSeriesBinding((RelativeLayout) rootView, ivArrow, tvAccessWay, tvDate,
          tvInAccountFlag, tvMoney);
    }
    // If tv_date is missing, for example, the message ends in id/tv_date, and tv_in_account_flag
    // and tv_money are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
