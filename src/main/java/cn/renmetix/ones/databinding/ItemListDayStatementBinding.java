/*
 * Holds typed references to the views of the item_list_day_statement layout, whose root is a
 * RoundFrameLayout. Either inflate overload builds the layout and passes its root to bind, or a
 * caller hands an already inflated root straight to bind. bind looks up the thirteen children by
 * id and calls the constructor only when every one is found. A missing child ends binding with a
 * NullPointerException that names the first absent id in lookup order. All fields are final and
 * set once, so one binding always refers to one inflated view tree.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.flyco.roundview.RoundFrameLayout;

public final class ItemListDayStatementBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RoundFrameLayout; getRoot returns it.
   */
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeferredFees;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOtherFees;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvServiceCharge;

  /**
   * Declared as a plain View, so a child of any widget class carrying the view2 id is accepted.
   */
  @NonNull
  public final View view2;

  /**
   * Stores the references as given and checks nothing itself; bind is the path that ensures each
   * argument came from a successful non-null lookup.
   */
  public ItemListDayStatementBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivDetail,
      @NonNull TextView textView10, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView8, @NonNull TextView tvDate,
      @NonNull TextView tvDeferredFees, @NonNull TextView tvIncome, @NonNull TextView tvOtherFees,
      @NonNull TextView tvProfit, @NonNull TextView tvServiceCharge, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.tvDate = tvDate;
    this.tvDeferredFees = tvDeferredFees;
    this.tvIncome = tvIncome;
    this.tvOtherFees = tvOtherFees;
    this.tvProfit = tvProfit;
    this.tvServiceCharge = tvServiceCharge;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to RoundFrameLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater has no parent to build layout params
   * from, and the root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ItemListDayStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to supply layout params, with attach fixed to false.
   * The view is then added by addView, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ItemListDayStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_day_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Uses a labeled block so that every failed lookup jumps to one shared throw, instead of
   * repeating the error code after each check.
   */
  @NonNull
  public static ItemListDayStatementBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup just
    // failed.
    int id;
    missingId: {
      id = R.id.iv_detail;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deferred_fees;
      TextView tvDeferredFees = ViewBindings.findChildViewById(rootView, id);
      if (tvDeferredFees == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_other_fees;
      TextView tvOtherFees = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFees == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundFrameLayout, and it is
      // reached only after all thirteen lookups succeed.
      return new ItemListDayStatementBinding((RoundFrameLayout) rootView, ivDetail, textView10,
          textView2, textView4, textView5, textView8, tvDate, tvDeferredFees, tvIncome,
          tvOtherFees, tvProfit, tvServiceCharge, view2);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if tv_income
    // is absent, the message ends in id/tv_income, and later ids such as tv_profit are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
