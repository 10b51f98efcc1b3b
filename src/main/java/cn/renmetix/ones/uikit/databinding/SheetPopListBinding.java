/*
 * Wraps the sheet_pop_list layout: a ConstraintLayout holding a top RelativeLayout, a title, a
 * close icon, a divider view and a RecyclerView. inflate builds the tree and passes it to bind,
 * which resolves the five child views once so callers can use the fields rather than findViewById.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class SheetPopListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlTop;

  public final TextView tvTitle;

  public final View vLine;

  public SheetPopListBinding(ConstraintLayout rootView, ImageView ivClose,
      RecyclerView recyclerView, RelativeLayout rlTop,
      TextView tvTitle, View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root layout params from parent.
    // The manual addView follows only when attachToParent is true, and then it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sheet_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPopListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first missing view stops the block. For example, if
    // rl_top is absent, id already holds R.id.rl_top when break runs, so tv_title and v_line are
    // never looked up and the message names rl_top.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new SheetPopListBinding((ConstraintLayout) rootView, ivClose, recyclerView, rlTop,
          tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
