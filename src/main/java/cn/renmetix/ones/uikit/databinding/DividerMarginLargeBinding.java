/*
 * Binds a layout with no referenced children, so the binding holds only its LinearLayout root and
 * bind does no child lookups.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.uikit.R;

public final class DividerMarginLargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DividerMarginLargeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerMarginLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerMarginLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_margin_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerMarginLargeBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what keeps a null root out of
    // the binding. It fails with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new DividerMarginLargeBinding((LinearLayout) rootView);
  }
}
