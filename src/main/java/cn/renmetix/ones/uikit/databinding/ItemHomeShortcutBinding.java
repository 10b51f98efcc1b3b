/*
 * Binds the item_home_shortcut layout, a ConstraintLayout root holding an icon ImageView, a title
 * TextView and a BadgeView. The inflate overloads build the layout and pass its root to bind. bind
 * resolves the three children in order, icon, then title, then badge, and throws naming the first
 * one absent. All fields are final, and getRoot returns the ConstraintLayout.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.BadgeView;

public final class ItemHomeShortcutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as BadgeView, so the view with id tv_unread_dot must be that class; findChildViewById's
   * generic return is cast to the field type.
   */
  @NonNull
  public final BadgeView tvUnreadDot;

  /**
   * Stores the views unchecked; only bind verifies that each exists.
   */
  public ItemHomeShortcutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull BadgeView tvUnreadDot) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvUnreadDot = tvUnreadDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by addView afterwards; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortcutBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress; it survives the break so the exception can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_dot;
      BadgeView tvUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeShortcutBinding((ConstraintLayout) rootView, ivIcon, tvTitle,
          tvUnreadDot);
    }
    // Example: if iv_icon and tv_title are found but tv_unread_dot is not, id holds
    // R.id.tv_unread_dot and the message ends with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
