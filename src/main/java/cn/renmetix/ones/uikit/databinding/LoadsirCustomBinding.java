/*
 * Wraps the loadsir_custom layout, whose root is a single FrameLayout, as a ViewBinding; bind
 * needs no child lookups and stores the root in both fields.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.uikit.R;

@SuppressWarnings("all")
public final class LoadsirCustomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout layout;

  public LoadsirCustomBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadsirCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent only supplies layout parameters and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loadsir_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and layout end up as the same FrameLayout; a root of another type throws
    // ClassCastException.
    FrameLayout layout = (FrameLayout) rootView;

    return new LoadsirCustomBinding((FrameLayout) rootView, layout);
  }
}
