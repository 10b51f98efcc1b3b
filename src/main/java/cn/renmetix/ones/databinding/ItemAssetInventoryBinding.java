/*
 * Keeps typed references to the views of the item_asset_inventory layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID, stops at the first one it cannot find, and passes
 * the found views to the constructor. getRoot returns the same LinearLayout object that rootLayout
 * points to, because bind reuses the root instead of searching for it.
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

public final class ItemAssetInventoryBinding implements ViewBinding {
  /**
   * The top-level view of the inflated row, returned by getRoot; bind casts it to LinearLayout, so
   * a root of any other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDownIcon;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout handLayout;

  /**
   * The same object as rootView: bind takes it from the cast root rather than from a child lookup,
   * so a change made through either field affects both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout pickUpGoodsLayout;

  @NonNull
  public final LinearLayout sellLayout;

  @NonNull
  public final TextView currCanGetText;

  @NonNull
  public final TextView currCanUseText;

  @NonNull
  public final AutoTextView prodCodeText;

  @NonNull
  public final TextView storagePriceText;

  public ItemAssetInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDownIcon, @NonNull LinearLayout arrowLayout,
      @NonNull LinearLayout bgLayout, @NonNull LinearLayout handLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout pickUpGoodsLayout,
      @NonNull LinearLayout sellLayout, @NonNull TextView currCanGetText,
      @NonNull TextView currCanUseText, @NonNull AutoTextView prodCodeText,
      @NonNull TextView storagePriceText) {
    this.rootView = rootView;
    this.arrowDownIcon = arrowDownIcon;
    this.arrowLayout = arrowLayout;
    this.bgLayout = bgLayout;
    this.handLayout = handLayout;
    this.rootLayout = rootLayout;
    this.pickUpGoodsLayout = pickUpGoodsLayout;
    this.sellLayout = sellLayout;
    this.currCanGetText = currCanGetText;
    this.currCanUseText = currCanUseText;
    this.prodCodeText = prodCodeText;
    this.storagePriceText = storagePriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root itself; the parent is still
    // passed so the root's layout params are built from it. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_asset_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetInventoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block; the code after the block can only be reached by
    // a break, because the block ends in a return.
    missingId: {
      id = R.id.iv_arrow_down;
      // findChildViewById searches beneath rootView and returns a generic type, so a view with
      // this ID but a different class throws ClassCastException at this assignment.
      ImageView arrowDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownIcon == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.ll_hand;
      LinearLayout handLayout = ViewBindings.findChildViewById(rootView, id);
      if (handLayout == null) {
        break missingId;
      }

      // No lookup happens here: id keeps its previous value, and this step can never cause the
      // missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_pick_up_goods;
      LinearLayout pickUpGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpGoodsLayout == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.tv_curr_can_get;
      TextView currCanGetText = ViewBindings.findChildViewById(rootView, id);
      if (currCanGetText == null) {
        break missingId;
      }

      id = R.id.tv_curr_can_use;
      TextView currCanUseText = ViewBindings.findChildViewById(rootView, id);
      if (currCanUseText == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      AutoTextView prodCodeText = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeText == null) {
        break missingId;
      }

      id = R.id.tv_storage_price;
      TextView storagePriceText = ViewBindings.findChildViewById(rootView, id);
      if (storagePriceText == null) {
        break missingId;
      }

      return new ItemAssetInventoryBinding((LinearLayout) rootView, arrowDownIcon, arrowLayout,
          bgLayout, handLayout, rootLayout, pickUpGoodsLayout, sellLayout, currCanGetText,
          currCanUseText, prodCodeText, storagePriceText);
    }
    // Example: if ll_sell is absent, id still equals R.id.ll_sell and the message ends with that
    // entry's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
