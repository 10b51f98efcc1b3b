/*
 * Binds the item_list_home_market layout: a LinearLayout root with four TextViews and one
 * AutoTextView. inflate creates the tree and passes it to bind, which checks each child by id and,
 * once all five resolve, casts the root for both rootView and containerLayout. If any child is
 * missing, bind throws a NullPointerException naming the first id in lookup order that was not
 * found.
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
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ItemListHomeMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final TextView tvChangePer;

  @NonNull
  public final TextView tvMarketStatus;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final AutoTextView tvName;

  /**
   * Not a separate child; bind sets it to the root cast to LinearLayout, so it is the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Takes the root first and again last as containerLayout; bind supplies one instance for both.
   */
  public ItemListHomeMarketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeNumber, @NonNull TextView tvChangePer,
      @NonNull TextView tvMarketStatus, @NonNull TextView tvMoney, @NonNull AutoTextView tvName,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.tvChangeNumber = tvChangeNumber;
    this.tvChangePer = tvChangePer;
    this.tvMarketStatus = tvMarketStatus;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the view by addView only when attachToParent is true, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static ItemListHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_home_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break from the labeled block leaves the failing id for the
   * message.
   */
  @NonNull
  public static ItemListHomeMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_change_number;
      TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tv_change_per;
      TextView tvChangePer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePer == null) {
        break missingId;
      }

      id = R.id.tv_market_status;
      TextView tvMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStatus == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The only AutoTextView lookup; the view under tv_name must be that type for the generic
      // return to assign cleanly.
      id = R.id.tv_name;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the other bindings' containerLayout casts, this one happens after the lookups, so a
      // missing child is reported before a wrong root type would be.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ItemListHomeMarketBinding((LinearLayout) rootView, tvChangeNumber, tvChangePer,
          tvMarketStatus, tvMoney, tvName, containerLayout);
    }
    // For example, if tv_market_status is missing, the message ends in id/tv_market_status, and
    // tv_money and tv_name are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
