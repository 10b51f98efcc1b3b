/*
 * Holds typed references to the ppw_optional layout: a BubbleLayout, two plain divider Views and
 * three TextViews for option, remind and topping, under a LinearLayout root. The inflate overloads
 * delegate to bind. bind resolves six children by id in declaration order. On success every field
 * is set; the first missing id stops the lookups and becomes part of the exception message.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.bubble.BubbleLayout;

public final class PpwOptionalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  /**
   * This is typed only as View, so bind accepts any view class under divider_view, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewTopping;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTopping;

  public PpwOptionalBinding(@NonNull LinearLayout rootView, @NonNull BubbleLayout bubbleLayout,
      @NonNull View dividerView, @NonNull View dividerViewTopping, @NonNull TextView tvOption,
      @NonNull TextView tvRemind, @NonNull TextView tvTopping) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.dividerView = dividerView;
    this.dividerViewTopping = dividerViewTopping;
    this.tvOption = tvOption;
    this.tvRemind = tvRemind;
    this.tvTopping = tvTopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent,
    // while attaching is done separately below.
    View root = inflater.inflate(R.layout.ppw_optional, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwOptionalBinding bind(@NonNull View rootView) {
    int id;
    // Suppose tv_remind is missing. bubbleLayout, divider_view, divider_view_topping and tv_option
    // are found first, id is R.id.tv_remind at the break, and tv_topping is never looked up.
    missingId: {
      id = R.id.bubbleLayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view_topping;
      View dividerViewTopping = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewTopping == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_topping;
      TextView tvTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvTopping == null) {
        break missingId;
      }

      return new PpwOptionalBinding((LinearLayout) rootView, bubbleLayout, dividerView,
          dividerViewTopping, tvOption, tvRemind, tvTopping);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
