/*
 * Wraps the inflated pick-up-goods detail layout; bind resolves it into two row containers and
 * twelve text views, all held as final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind checks each id in a fixed order and builds the binding only if all
 * fourteen lookups succeed; otherwise it throws a NullPointerException that names the first
 * missing resource. The root must be a LinearLayout, because bind casts it.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ActivityPickUpGoodsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the personal-info and pick-up form bindings, this binding has no
   * second field that holds the root.
   */
  public final LinearLayout rootView;

  public final LinearLayout revokeTimeLayout;

  public final LinearLayout warehouseLayout;

  /**
   * Bound as a plain TextView, while the pick-up form binding binds the same tv_addr id as
   * AutoTextView; each binding casts to its own declared type.
   */
  public final TextView addrText;

  public final TextView amountText;

  public final TextView cityText;

  public final TextView dateText;

  public final TextView loginPwdText;

  public final TextView marginText;

  public final TextView prodCodeText;

  public final TextView revokeTimeText;

  public final TextView sheetNoText;

  public final TextView startDateText;

  public final TextView stateText;

  public final TextView warehouseText;

  /**
   * Stores the fifteen arguments without checks; bind passes them only after every lookup has
   * returned non-null.
   */
  public ActivityPickUpGoodsDetailBinding(LinearLayout rootView,
      LinearLayout revokeTimeLayout, LinearLayout warehouseLayout,
      TextView addrText, TextView amountText, TextView cityText,
      TextView dateText, TextView loginPwdText, TextView marginText,
      TextView prodCodeText, TextView revokeTimeText,
      TextView sheetNoText, TextView startDateText, TextView stateText,
      TextView warehouseText) {
    this.rootView = rootView;
    this.revokeTimeLayout = revokeTimeLayout;
    this.warehouseLayout = warehouseLayout;
    this.addrText = addrText;
    this.amountText = amountText;
    this.cityText = cityText;
    this.dateText = dateText;
    this.loginPwdText = loginPwdText;
    this.marginText = marginText;
    this.prodCodeText = prodCodeText;
    this.revokeTimeText = revokeTimeText;
    this.sheetNoText = sheetNoText;
    this.startDateText = startDateText;
    this.stateText = stateText;
    this.warehouseText = warehouseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_pick_up_goods_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing view throws after the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpGoodsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every step sets id before it searches, so a break exits with id on the lookup that failed,
    // and later lookups are skipped. With both tv_margin and tv_state missing, the sequence stops
    // at tv_margin, and the message names it.
    missingId: {
      id = R.id.ll_revoke_time;
      // Searches the root's descendants, and the cast happens at this assignment, so a view of
      // another class under the id throws ClassCastException before the null check.
      LinearLayout revokeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (revokeTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout warehouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLayout == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView addrText = ViewBindings.findChildViewById(rootView, id);
      if (addrText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView loginPwdText = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdText == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView marginText = ViewBindings.findChildViewById(rootView, id);
      if (marginText == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      TextView prodCodeText = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeText == null) {
        break missingId;
      }

      id = R.id.tv_revoke_time;
      TextView revokeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (revokeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView sheetNoText = ViewBindings.findChildViewById(rootView, id);
      if (sheetNoText == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView warehouseText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseText == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPickUpGoodsDetailBinding((LinearLayout) rootView, revokeTimeLayout,
          warehouseLayout, addrText, amountText, cityText, dateText, loginPwdText, marginText,
          prodCodeText, revokeTimeText, sheetNoText, startDateText, stateText, warehouseText);
    }
    // getResourceName gives the id's package:type/name form, so the message carries a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
