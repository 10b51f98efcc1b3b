/*
 * Binds the pick-up-goods query row to typed fields for its seven looked-up children: an arrow
 * image, two nested LinearLayouts, three TextViews and an AutoTextView. inflate creates the row
 * from its layout and passes it to bind, which looks the children up by id in declaration order
 * and constructs the binding only after all succeed. The root is cast only at construction, so a
 * missing child is reported before a root of the wrong type.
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

public final class ItemPickUpGoodsQueryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProdCode;

  /**
   * Declared as AutoTextView while tvProdCode here is a plain TextView; a view under tv_state of
   * another type makes bind's assignment throw ClassCastException.
   */
  @NonNull
  public final AutoTextView tvState;

  public ItemPickUpGoodsQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llShow, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvProdCode, @NonNull AutoTextView tvState) {
    this.root = rootView;
    this.ivArrow = ivArrow;
    this.llArrow = llArrow;
    this.llShow = llShow;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvProdCode = tvProdCode;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPickUpGoodsQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpGoodsQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams; attachToParent true then needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_pick_up_goods_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child; if only tv_state is missing, the six earlier lookups succeed
   * and the exception names R.id.tv_state's resource.
   */
  @NonNull
  public static ItemPickUpGoodsQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      TextView tvProdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCode == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AutoTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemPickUpGoodsQueryBinding((LinearLayout) rootView, ivArrow, llArrow, llShow,
          tvAmount, tvDate, tvProdCode, tvState);
    }
    // Turns the failing id into its resource name so the NullPointerException identifies which
    // layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
