/*
 * Binds the web layout: a LinearLayout root holding one BrowserLayout found by id. inflate builds
 * R.layout.activity_web and delegates to bind. bind either returns a binding with both fields set
 * or throws with the name of the absent id.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.web.ui.BrowserLayout;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BrowserLayout browserLayout;

  /**
   * Stores both views without checks. bind supplies them from the same tree.
   */
  public ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull BrowserLayout browserLayout) {
    this.rootLayout = rootView;
    this.browserLayout = browserLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the error path after the block can name it. With a
    // single lookup, it can only be R.id.browserLayout.
    int id;
    missingId: {
      id = R.id.browserLayout;
      BrowserLayout browserLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout == null) {
        break missingId;
      }

      // The root is cast only after browserLayout is found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, browserLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
