/*
 * Holds typed references to the LinearLayout root of the item_revoke_declaration_form layout and
 * its nine child views, so an item can be filled without repeated id lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the holder
 * only when all are found. The first missing id stops the lookup and is reported by resource name
 * in a NullPointerException. A root that is not a LinearLayout fails with ClassCastException when
 * the holder is built.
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

public final class ItemRevokeDeclarationFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final AutoTextView dealAmount;

  @NonNull
  public final TextView direction;

  @NonNull
  public final AutoTextView price;

  @NonNull
  public final AutoTextView prodCode;

  @NonNull
  public final TextView revoke;

  @NonNull
  public final TextView state;

  @NonNull
  public final AutoTextView totalAmount;

  public ItemRevokeDeclarationFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stateIcon, @NonNull TextView date, @NonNull AutoTextView dealAmount,
      @NonNull TextView direction, @NonNull AutoTextView price, @NonNull AutoTextView prodCode,
      @NonNull TextView revoke, @NonNull TextView state, @NonNull AutoTextView totalAmount) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.date = date;
    this.dealAmount = dealAmount;
    this.direction = direction;
    this.price = price;
    this.prodCode = prodCode;
    this.revoke = revoke;
    this.state = state;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevokeDeclarationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the returned
    // root is detached and keeps only its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevokeDeclarationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and the inflater is
    // never allowed to attach; attaching is done below so both paths hand the same root to bind.
    // Passing attachToParent true with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.item_revoke_declaration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevokeDeclarationFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found, and only the first missing view in this order is reported. Example: if tv_price is
    // absent, iv_state through tv_direction succeed, id is left at R.id.tv_price, and the message
    // ends with <package>:id/tv_price.
    missingId: {
      id = R.id.iv_state;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_deal_amount;
      AutoTextView dealAmount = ViewBindings.findChildViewById(rootView, id);
      if (dealAmount == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      AutoTextView prodCode = ViewBindings.findChildViewById(rootView, id);
      if (prodCode == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AutoTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a missing child is reported
      // before any type mismatch of the root.
      return new ItemRevokeDeclarationFormBinding((LinearLayout) rootView, stateIcon, date,
          dealAmount, direction, price, prodCode, revoke, state, totalAmount);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
