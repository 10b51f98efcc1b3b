/*
 * Wraps the layout_title_bar layout, whose root view is itself the TitleBar, as a ViewBinding:
 * inflate builds the tree and passes it to bind, which casts the root and keeps it in both fields.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.TitleBar;

@SuppressWarnings("all")
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final TitleBar root;

  @NonNull
  public final TitleBar titleBar;

  public LayoutTitleBarBinding(@NonNull TitleBar root, @NonNull TitleBar titleBar) {
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens by hand below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TitleBar fails here with ClassCastException.
    TitleBar titleBar = (TitleBar) rootView;

    return new LayoutTitleBarBinding((TitleBar) rootView, titleBar);
  }
}
