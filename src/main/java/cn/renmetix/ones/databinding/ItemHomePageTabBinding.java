/*
 * Binds the item_home_page_tab layout, whose RelativeLayout root holds two image views, a
 * LinearLayout for the text tab and a title. inflate creates the tree and hands the root to bind.
 * bind finds iv_icon and iv_image_tab, reuses the root as rootLayout, then finds ll_text_tab and
 * tv_title. An instance is built only when all four lookups succeed; otherwise a
 * NullPointerException names the first ID that was not found.
 */
package cn.renmetix.ones.databinding;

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

import cn.renmetix.ones.R;

public final class ItemHomePageTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageTabIcon;

  /**
   * The same object as rootView, taken from the root in bind rather than looked up by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout textTabLayout;

  @NonNull
  public final TextView titleText;

  public ItemHomePageTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView imageTabIcon, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout textTabLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.imageTabIcon = imageTabIcon;
    this.rootLayout = rootLayout;
    this.textTabLayout = textTabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the parent's layout
    // params while leaving attachment to the caller; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_page_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_image_tab;
      ImageView imageTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTabIcon == null) {
        break missingId;
      }

      // The cast happens between lookups: a root that is not a RelativeLayout throws
      // ClassCastException after iv_icon and iv_image_tab are found and before ll_text_tab is
      // checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_text_tab;
      LinearLayout textTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (textTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemHomePageTabBinding((RelativeLayout) rootView, iconImage, imageTabIcon,
          rootLayout, textTabLayout, titleText);
    }
    // id still holds the ID of the failed lookup; the root cast step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
