/*
 * Binds the item_list_day_statement_position layout, a ConstraintLayout root holding four
 * guidelines and five AutoTextViews. The inflate overloads create the view tree and pass it to
 * bind, which casts the root, looks up each child by id in a fixed order and then builds the
 * binding. If any child is missing, bind throws a NullPointerException naming the first id that
 * failed. rootView and containerLayout end up as the same object, exposed under two names.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ItemListDayStatementPositionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as containerLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Has no id lookup of its own; bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Filled from the id R.id.guideline, not an id named guideline1, while the other three
   * guidelines use ids matching their field names.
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
  public final AutoTextView tvLastDayPosition;

  @NonNull
  public final AutoTextView tvProduct;

  @NonNull
  public final AutoTextView tvTodayClosePosition;

  @NonNull
  public final AutoTextView tvTodayOpenPosition;

  @NonNull
  public final AutoTextView tvWay;

  /**
   * Takes the root twice, as rootView and containerLayout; bind passes the same object for both.
   */
  public ItemListDayStatementPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull AutoTextView tvLastDayPosition, @NonNull AutoTextView tvProduct,
      @NonNull AutoTextView tvTodayClosePosition, @NonNull AutoTextView tvTodayOpenPosition,
      @NonNull AutoTextView tvWay) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.tvLastDayPosition = tvLastDayPosition;
    this.tvProduct = tvProduct;
    this.tvTodayClosePosition = tvTodayClosePosition;
    this.tvTodayOpenPosition = tvTodayOpenPosition;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with no attach leaves the root without parent-derived layout params until it is
   * placed in a container.
   */
  @NonNull
  public static ItemListDayStatementPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds the view manually only when asked. attachToParent set to
   * true therefore needs a non-null parent, or addView cannot be called.
   */
  @NonNull
  public static ItemListDayStatementPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_day_statement_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDayStatementPositionBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id first, so a break leaves id at the failing entry for the message
    // below.
    missingId: {
      // findChildViewById searches only below rootView, so a root that itself carries this id does
      // not satisfy the lookup.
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

      id = R.id.tv_last_day_position;
      AutoTextView tvLastDayPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDayPosition == null) {
        break missingId;
      }

      id = R.id.tv_product;
      AutoTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_today_close_position;
      AutoTextView tvTodayClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayClosePosition == null) {
        break missingId;
      }

      id = R.id.tv_today_open_position;
      AutoTextView tvTodayOpenPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOpenPosition == null) {
        break missingId;
      }

      id = R.id.tv_way;
      AutoTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Casts rootView again for the first argument; this matches the containerLayout cast above,
      // so both fields refer to one object.
      return new ItemListDayStatementPositionBinding((ConstraintLayout) rootView, containerLayout,
          guideline1, guideline2, guideline3, guideline4, tvLastDayPosition, tvProduct,
          tvTodayClosePosition, tvTodayOpenPosition, tvWay);
    }
    // Resolves the failing int id to its package:type/entry name. For example, if tv_product is
    // missing, the message ends in id/tv_product, and tv_today_close_position and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
