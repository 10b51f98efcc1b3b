/*
 * Binds the order-inventory row, a LinearLayout with eight looked-up children (four nested
 * LinearLayouts, three TextViews and an AutoTextView), to typed final fields. inflate creates the
 * row from its layout and calls bind, which resolves the children by id in a fixed order and
 * builds the binding only when each is present. rootAlias is the root itself rather than a child.
 * Any missing child ends in a NullPointerException naming that resource.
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

public final class ItemOrderInventoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llHand;

  /**
   * Same object as root, not a child; bind passes the one cast rootView for both.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout llPickUpGoods;

  @NonNull
  public final LinearLayout llSell;

  @NonNull
  public final TextView tvCurrCanGet;

  @NonNull
  public final TextView tvCurrCanUse;

  /**
   * Typed as AutoTextView, so a view of another type under tv_prod_code makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AutoTextView tvProdCode;

  @NonNull
  public final TextView tvStoragePrice;

  /**
   * rootAlias is the fourth parameter, after llBg and llHand, unlike ItemMarketListBinding where
   * it comes second, so positional callers must follow this order exactly.
   */
  public ItemOrderInventoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
                                    @NonNull LinearLayout llHand, @NonNull LinearLayout rootAlias,
                                    @NonNull LinearLayout llPickUpGoods, @NonNull LinearLayout llSell,
                                    @NonNull TextView tvCurrCanGet, @NonNull TextView tvCurrCanUse,
                                    @NonNull AutoTextView tvProdCode, @NonNull TextView tvStoragePrice) {
    this.root = rootView;
    this.llBg = llBg;
    this.llHand = llHand;
    this.rootAlias = rootAlias;
    this.llPickUpGoods = llPickUpGoods;
    this.llSell = llSell;
    this.tvCurrCanGet = tvCurrCanGet;
    this.tvCurrCanUse = tvCurrCanUse;
    this.tvProdCode = tvProdCode;
    this.tvStoragePrice = tvStoragePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams; attachToParent true then needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_order_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ll_bg and ll_hand, casts the root, then resolves the remaining six; a wrong-type root
   * with ll_bg missing reports the missing view, while one with both present fails at the cast.
   */
  @NonNull
  public static ItemOrderInventoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_hand;
      LinearLayout llHand = ViewBindings.findChildViewById(rootView, id);
      if (llHand == null) {
        break missingId;
      }

      // This cast runs only once ll_bg and ll_hand were found, so earlier missing children take
      // precedence over a wrong root type.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.ll_pick_up_goods;
      LinearLayout llPickUpGoods = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpGoods == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.tv_curr_can_get;
      TextView tvCurrCanGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCanGet == null) {
        break missingId;
      }

      id = R.id.tv_curr_can_use;
      TextView tvCurrCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCanUse == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      AutoTextView tvProdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCode == null) {
        break missingId;
      }

      id = R.id.tv_storage_price;
      TextView tvStoragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePrice == null) {
        break missingId;
      }

      return new ItemOrderInventoryBinding((LinearLayout) rootView, llBg, llHand, rootAlias,
          llPickUpGoods, llSell, tvCurrCanGet, tvCurrCanUse, tvProdCode, tvStoragePrice);
    }
    // id still holds the lookup that returned null, since each break leaves it set to the child
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
