/*
 * Binds the item_list_day_statement_transaction layout: a ConstraintLayout root with four
 * guidelines, five AutoTextViews and one plain TextView. Calls go from inflate to bind, which
 * casts the root, checks ten children by id in a fixed order and builds the binding only when all
 * of them resolve. If any child is missing, bind throws a NullPointerException carrying the first
 * missing id's resource name. rootView and containerLayout refer to the same object.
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
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ItemListDayStatementTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Filled from R.id.guideline, not an id matching the field name, while guideline2 to guideline4
   * use matching ids.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AutoTextView tvDate;

  @NonNull
  public final AutoTextView tvNumber;

  @NonNull
  public final AutoTextView tvPrice;

  @NonNull
  public final AutoTextView tvProduct;

  @NonNull
  public final AutoTextView tvServiceCharge;

  /**
   * Typed as TextView while the other text fields are AutoTextView, so the view found under tv_way
   * only has to be a TextView.
   */
  @NonNull
  public final TextView tvWay;

  /**
   * Receives the root twice, as rootView and containerLayout; bind always passes the same object
   * for both.
   */
  public ItemListDayStatementTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull AutoTextView tvDate, @NonNull AutoTextView tvNumber, @NonNull AutoTextView tvPrice,
      @NonNull AutoTextView tvProduct, @NonNull AutoTextView tvServiceCharge,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvServiceCharge = tvServiceCharge;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDayStatementTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false for LayoutInflater, and addView runs only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static ItemListDayStatementTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_day_statement_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids through a labeled block whose every failure path breaks to a single throw after
   * it.
   */
  @NonNull
  public static ItemListDayStatementTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the first lookup, so a non-ConstraintLayout root fails with ClassCastException
      // before any id check.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The id is stored before the lookup so that after a break it identifies the child that was
      // not found.
      id = R.id.guideline;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AutoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AutoTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      AutoTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      AutoTextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      // The last check; reaching it means the nine earlier ids were all found.
      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The root cast here and containerLayout above are the same instance, so both fields point
      // at one layout.
      return new ItemListDayStatementTransactionBinding((ConstraintLayout) rootView,
          containerLayout, guideline1, guideline2, guideline3, guideline4, tvDate, tvNumber,
          tvPrice, tvProduct, tvServiceCharge, tvWay);
    }
    // If tv_number is absent, the message ends in id/tv_number, and tv_price and later ids are
    // left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
