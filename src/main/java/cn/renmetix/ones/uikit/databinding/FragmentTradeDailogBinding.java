/*
 * Holds typed references to the views of the fragment_trade_dailog layout so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order and throws
 * on the first one that is absent. Every field is final and set once by the constructor, and
 * getRoot hands back the top-level FrameLayout.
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

public final class FragmentTradeDailogBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is the same object as rootFrame, because bind casts the
   * one root view for both fields.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelProdName;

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
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProdCode;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the views it is given; it does no lookups or checks, so callers other than bind
   * must pass views taken from the matching layout.
   */
  public FragmentTradeDailogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull TextView labelCount, @NonNull TextView labelPrice, @NonNull TextView labelProdName,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llDialogContent, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSure, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvPrice, @NonNull TextView tvProdCode, @NonNull TextView tvProdName,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.labelCount = labelCount;
    this.labelPrice = labelPrice;
    this.labelProdName = labelProdName;
    this.llCancel = llCancel;
    this.llCount = llCount;
    this.llDialogContent = llDialogContent;
    this.llPrice = llPrice;
    this.llSure = llSure;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvProdCode = tvProdCode;
    this.tvProdName = tvProdName;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; attaching is then done through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trade_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeDailogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, control leaves the labelled
    // block and this id names the missing view in the exception.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout; the root needs no search
      // because it is the view itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.label_count;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_prod_name;
      TextView labelProdName = ViewBindings.findChildViewById(rootView, id);
      if (labelProdName == null) {
        break missingId;
      }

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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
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

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeed, so no field of the result is ever
      // null.
      return new FragmentTradeDailogBinding((FrameLayout) rootView, rootFrame, labelCount,
          labelPrice, labelProdName, llCancel, llCount, llDialogContent, llPrice, llSure, tvCancel,
          tvCount, tvPrice, tvProdCode, tvProdName, tvSure, tvTitle, viewLine);
    }
    // Example: if label_count is found but label_price is not, id still holds R.id.label_price,
    // and the message reads "Missing required view with ID: " followed by its full name, such as
    // <package>:id/label_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
