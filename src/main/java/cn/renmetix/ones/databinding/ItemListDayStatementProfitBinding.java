/*
 * Binds the item_list_day_statement_profit layout: a ConstraintLayout root with one guideline and
 * three TextViews. inflate creates the tree and passes it to bind, which checks each child by id
 * in order and builds the binding only when all are present. If one is missing, bind throws a
 * NullPointerException naming that id.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemListDayStatementProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself, reached by a cast in bind rather than an id lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProfit;

  public ItemListDayStatementProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideline4,
      @NonNull TextView tvPrice, @NonNull TextView tvProduct, @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.guideline4 = guideline4;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no parent-based params until
   * it is added somewhere.
   */
  @NonNull
  public static ItemListDayStatementProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemListDayStatementProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_day_statement_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDayStatementProfitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast inside the block but before any lookup, so a root of the wrong type throws
      // ClassCastException before any id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;
      // Sets id before each lookup so that a break leaves it naming the child that was not found.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      // Passes the root twice, once cast for rootView and once as containerLayout, so both fields
      // hold one instance.
      return new ItemListDayStatementProfitBinding((ConstraintLayout) rootView, containerLayout,
          guideline4, tvPrice, tvProduct, tvProfit);
    }
    // For example, if tv_price is missing, the message names id/tv_price, and tv_product and
    // tv_profit are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
