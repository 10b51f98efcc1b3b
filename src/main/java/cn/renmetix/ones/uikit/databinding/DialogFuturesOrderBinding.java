/*
 * Binds the futures-order dialog layout, giving typed access to its root FrameLayout and
 * twenty-two child label, row and text views. Both inflate overloads end in bind. bind checks the
 * required ids in a fixed sequence: the label_ views, then the ll_ rows, then the tv_ texts. It
 * constructs the binding only once all of them are found. A single missing view stops the chain
 * and raises a NullPointerException carrying that view's resource name.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class DialogFuturesOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This holds the same object as rootView, because bind casts the root itself instead of looking
   * up a child, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelDirection;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProdCode;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLabelProdCode;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProdCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The constructor only stores the references. Code that calls it directly skips bind's lookups
   * and must supply every non-null view itself, including the same FrameLayout twice.
   */
  public DialogFuturesOrderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView labelCount,
      @NonNull TextView labelDirection, @NonNull TextView labelPrice,
      @NonNull TextView labelTotalPrice, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llDialogContent,
      @NonNull LinearLayout llDirection, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProdCode, @NonNull LinearLayout llSure,
      @NonNull LinearLayout llTotalPrice, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvDirection, @NonNull TextView tvLabelProdCode, @NonNull TextView tvOrder,
      @NonNull TextView tvPrice, @NonNull TextView tvProdCode, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.labelCount = labelCount;
    this.labelDirection = labelDirection;
    this.labelPrice = labelPrice;
    this.labelTotalPrice = labelTotalPrice;
    this.llCancel = llCancel;
    this.llCount = llCount;
    this.llDialogContent = llDialogContent;
    this.llDirection = llDirection;
    this.llPrice = llPrice;
    this.llProdCode = llProdCode;
    this.llSure = llSure;
    this.llTotalPrice = llTotalPrice;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDirection = tvDirection;
    this.tvLabelProdCode = tvLabelProdCode;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvProdCode = tvProdCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and its layout params from the XML are not
    // applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout params. A true
    // attachToParent then adds the root manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_futures_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup runs, so a layout whose root is not a FrameLayout fails
      // with ClassCastException before any missing-id check can report.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // From here on, each lookup sets id first, and a null result breaks out of the block with
      // that id still stored. If both tv_order and tv_sure were absent, the message would name
      // tv_order, since it is checked earlier.
      id = R.id.label_count;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.label_direction;
      TextView labelDirection = ViewBindings.findChildViewById(rootView, id);
      if (labelDirection == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_total_price;
      TextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      // The id looked up here is ll_cance, while the field is llCancel; a layout edit must keep
      // that exact id name or this check fails.
      id = R.id.ll_cance;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_dialog_content;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_prod_code;
      LinearLayout llProdCode = ViewBindings.findChildViewById(rootView, id);
      if (llProdCode == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_label_prod_code;
      TextView tvLabelProdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProdCode == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      TextView tvProdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as frameLayout, matching the cast done
      // at the top of the block.
      return new DialogFuturesOrderBinding((FrameLayout) rootView, frameLayout, labelCount,
          labelDirection, labelPrice, labelTotalPrice, llCancel, llCount, llDialogContent,
          llDirection, llPrice, llProdCode, llSure, llTotalPrice, tvCancel, tvCount, tvDirection,
          tvLabelProdCode, tvOrder, tvPrice, tvProdCode, tvSure, tvTitle, tvTotalPrice);
    }
    // Converting the numeric id back to its resource name makes the message name the view, for
    // example tv_total_price, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
