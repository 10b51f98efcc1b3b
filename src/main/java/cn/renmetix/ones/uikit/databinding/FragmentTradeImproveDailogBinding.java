/*
 * Holds typed references to the views of the fragment_trade_improve_dailog layout. Compared with
 * the trade dialog binding it adds direction, total-price and product-code rows and drops the
 * product-name views. Either inflate overload inflates the layout and passes its root to bind.
 * bind resolves twenty-two required children by id, in a fixed order, and throws naming the first
 * one that is absent. All fields are final and set once by the constructor, and getRoot returns
 * the top-level FrameLayout.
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

public final class FragmentTradeImproveDailogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootFrame, since bind derives both from the one
   * root view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelDirection;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelTotalPrice;

  /**
   * Filled from the view whose id is R.id.ll_cance.
   */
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

  /**
   * Filled from R.id.tv_label_prod_code; unlike the other label fields, its name carries the tv
   * prefix.
   */
  @NonNull
  public final TextView tvLabelProdCode;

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

  @NonNull
  public final View viewLine;

  /**
   * Assigns the given views as they are, with no lookups and no null checks; bind is the path that
   * guarantees each argument came from the matching layout.
   */
  public FragmentTradeImproveDailogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull TextView labelCount,
      @NonNull TextView labelDirection, @NonNull TextView labelPrice,
      @NonNull TextView labelTotalPrice, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llDialogContent,
      @NonNull LinearLayout llDirection, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProdCode, @NonNull LinearLayout llSure,
      @NonNull LinearLayout llTotalPrice, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvDirection, @NonNull TextView tvLabelProdCode, @NonNull TextView tvPrice,
      @NonNull TextView tvProdCode, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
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
    this.tvPrice = tvPrice;
    this.tvProdCode = tvProdCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeImproveDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeImproveDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only shapes the layout params;
    // attaching happens in the next step through addView, which fails if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.fragment_trade_improve_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeImproveDailogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break out of the labelled block, the
    // exception can name the view that was not found.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout; the root itself is not
      // searched for by id.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.label_count;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id, which triggers the break.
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

      // The cancel container comes from R.id.ll_cance, the same id the trade dialog binding uses.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null, so every field of the result is
      // set.
      return new FragmentTradeImproveDailogBinding((FrameLayout) rootView, rootFrame, labelCount,
          labelDirection, labelPrice, labelTotalPrice, llCancel, llCount, llDialogContent,
          llDirection, llPrice, llProdCode, llSure, llTotalPrice, tvCancel, tvCount, tvDirection,
          tvLabelProdCode, tvPrice, tvProdCode, tvSure, tvTitle, tvTotalPrice, viewLine);
    }
    // Example: if all views up to ll_direction are found but ll_price is missing, id holds
    // R.id.ll_price, and the message reads "Missing required view with ID: " followed by a name
    // such as <package>:id/ll_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
