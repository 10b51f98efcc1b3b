/*
 * Wraps the sheet_pop_select_pic layout, a ConstraintLayout with a top RelativeLayout, a title, a
 * close icon, a divider view and a RecyclerView. inflate builds the tree and passes it to bind.
 * bind finds the five children and fails on the first one that is missing, so a returned instance
 * holds typed references to all of them.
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

public final class SheetPopSelectPicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlTop;

  public final TextView tvTitle;

  public final View vLine;

  public SheetPopSelectPicBinding(ConstraintLayout rootView,
      ImageView ivClose, RecyclerView recyclerView,
      RelativeLayout rlTop, TextView tvTitle, View vLine) {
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
  public static SheetPopSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPopSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach set to false, the root gets parent's layout params but is not
    // added. addView below does that only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sheet_pop_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPopSelectPicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so if recycler_view is missing, the message names it and rl_top,
    // tv_title and v_line are skipped.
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

      // Reaching this line means all five children were found. The root cast throws
      // ClassCastException when the layout root is not a ConstraintLayout.
      return new SheetPopSelectPicBinding((ConstraintLayout) rootView, ivClose, recyclerView,
          rlTop, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
