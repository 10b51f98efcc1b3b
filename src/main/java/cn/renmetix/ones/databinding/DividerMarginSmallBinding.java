/*
 * Wraps the divider_margin_small layout, whose only bound view is its LinearLayout root. Both
 * inflate overloads send the inflated view through bind, which checks it for null and casts it, so
 * no child lookups are involved.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

/**
 * Bindings for {@code R.layout.divider_margin_small}.
 */
public final class DividerMarginSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DividerMarginSmallBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerMarginSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerMarginSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. Because attachToRoot is false, the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.divider_margin_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerMarginSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new DividerMarginSmallBinding((LinearLayout) rootView);
  }
}
