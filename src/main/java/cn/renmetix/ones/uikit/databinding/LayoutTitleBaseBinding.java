/*
 * Wraps the layout_title_base layout, a LinearLayout holding a TitleBar, as a ViewBinding: inflate
 * builds the tree and passes it to bind, which checks for the title bar before building the
 * binding.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.TitleBar;

@SuppressWarnings("all")
public final class LayoutTitleBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TitleBar titleBar;

  public LayoutTitleBaseBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBaseBinding bind(@NonNull View rootView) {
    // The root doubles as the layout field, so in bindings made here root and layout are the same
    // LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // A missing title bar breaks out of this labeled block to the throw below, with id still
    // holding R.id.title_bar.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new LayoutTitleBaseBinding((LinearLayout) rootView, layout, titleBar);
    }
    // The full resource name of the failed id, rather than its raw integer, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
