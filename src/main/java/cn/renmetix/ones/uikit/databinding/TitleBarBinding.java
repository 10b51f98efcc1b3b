/*
 * Wraps the title_bar layout: a RelativeLayout holding four LinearLayouts (left, center, right and
 * title), a navigation ImageView, and title and subtitle TextViews. inflate builds the tree and
 * hands it to bind. bind resolves all seven children in a fixed order and builds the instance only
 * when every one is present, so callers use the fields rather than searching the tree.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class TitleBarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivNavigation;

  public final LinearLayout llCenter;

  public final LinearLayout llLeft;

  public final LinearLayout llRight;

  public final LinearLayout llTitle;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public TitleBarBinding(RelativeLayout rootView, ImageView ivNavigation,
      LinearLayout llCenter, LinearLayout llLeft, LinearLayout llRight,
      LinearLayout llTitle, TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivNavigation = ivNavigation;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root while attach stays false. The manual addView
    // follows only when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing ID. For example, with ll_right absent, ivNavigation,
    // llCenter and llLeft are found, id holds R.id.ll_right at the break, and ll_title,
    // tv_subtitle and tv_title are never checked.
    missingId: {
      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      // tv_subtitle is required just like tv_title; a layout that lacks it makes bind throw rather
      // than leave the field null.
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TitleBarBinding((RelativeLayout) rootView, ivNavigation, llCenter, llLeft, llRight,
          llTitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
