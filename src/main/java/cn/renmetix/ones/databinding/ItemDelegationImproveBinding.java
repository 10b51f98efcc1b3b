/*
 * Exposes the views of the item_delegation_improve row as fourteen final fields: the LinearLayout
 * root plus thirteen children, which include state, revoke, amount, price and date views and two
 * divider views. The inflate overloads build the layout and pass its root to bind. bind resolves
 * each child by ID in constructor-argument order and constructs the instance only if all thirteen
 * lookups succeed. The first absent ID stops the lookups and is reported through a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ItemDelegationImproveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LinearLayout revokeLayout;

  @NonNull
  public final LinearLayout revokeContainerLayout;

  @NonNull
  public final TextView dateText;

  /**
   * The AutoTextView fields require that class or a subclass in the layout; a plain TextView under
   * the same ID fails the cast in bind.
   */
  @NonNull
  public final AutoTextView dealAmountText;

  @NonNull
  public final AutoTextView directionText;

  @NonNull
  public final AutoTextView priceText;

  @NonNull
  public final AutoTextView prodCodeText;

  @NonNull
  public final TextView revokeText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final AutoTextView totalAmountText;

  /**
   * Typed as a plain View, so bind accepts any view class under view_line and view_line_bottom
   * without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View bottomLineView;

  public ItemDelegationImproveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stateIcon, @NonNull LinearLayout revokeLayout,
      @NonNull LinearLayout revokeContainerLayout, @NonNull TextView dateText,
      @NonNull AutoTextView dealAmountText, @NonNull AutoTextView directionText,
      @NonNull AutoTextView priceText, @NonNull AutoTextView prodCodeText,
      @NonNull TextView revokeText, @NonNull TextView stateText,
      @NonNull AutoTextView totalAmountText, @NonNull View lineView, @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.revokeLayout = revokeLayout;
    this.revokeContainerLayout = revokeContainerLayout;
    this.dateText = dateText;
    this.dealAmountText = dealAmountText;
    this.directionText = directionText;
    this.priceText = priceText;
    this.prodCodeText = prodCodeText;
    this.revokeText = revokeText;
    this.stateText = stateText;
    this.totalAmountText = totalAmountText;
    this.lineView = lineView;
    this.bottomLineView = bottomLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegationImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegationImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by hand afterwards, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delegation_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegationImproveBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the failure path can name it.
    int id;
    missingId: {
      // When several views are missing, only the first one in this lookup order is reported.
      id = R.id.iv_state;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.ll_revoke;
      LinearLayout revokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (revokeLayout == null) {
        break missingId;
      }

      id = R.id.ll_revoke_container;
      LinearLayout revokeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (revokeContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_deal_amount;
      AutoTextView dealAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dealAmountText == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      AutoTextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      AutoTextView prodCodeText = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeText == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView revokeText = ViewBindings.findChildViewById(rootView, id);
      if (revokeText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AutoTextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // The divider views are required like the others, so a layout without view_line fails bind
      // even though its field is only a plain View.
      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast to LinearLayout
      // here, so a root of any other class throws ClassCastException.
      return new ItemDelegationImproveBinding((LinearLayout) rootView, stateIcon, revokeLayout,
          revokeContainerLayout, dateText, dealAmountText, directionText, priceText, prodCodeText,
          revokeText, stateText, totalAmountText, lineView, bottomLineView);
    }
    // Example: a layout lacking tv_price passes the first six lookups, leaves id at R.id.tv_price,
    // and the exception message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
