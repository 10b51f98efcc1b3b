/*
 * Holds typed references to the loadsir_no_net layout: an image, an error text and a reload text
 * under a LinearLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind. bind resolves the three children by id in a fixed order and stops at the first one it
 * cannot find.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class LoadsirNoNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReload;

  public LoadsirNoNetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull TextView tvError, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.tvError = tvError;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loadsir_no_net, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirNoNetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivMsg, tvError, then tv_reload. If only tv_reload is absent, the break leaves id
    // at R.id.tv_reload, and the message names that id.
    missingId: {
      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new LoadsirNoNetBinding((LinearLayout) rootView, ivMsg, tvError, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
