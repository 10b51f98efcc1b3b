/*
 * Wraps the loadsir_error layout as a ViewBinding holding an image, an error text and a reload
 * text; inflate builds the tree and hands it to bind, which looks up each child by id before
 * building the binding.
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

@SuppressWarnings("all")
public final class LoadsirErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReload;

  public LoadsirErrorBinding(@NonNull LinearLayout root, @NonNull ImageView ivMsg,
      @NonNull TextView tvError, @NonNull TextView tvReload) {
    this.root = root;
    this.ivMsg = ivMsg;
    this.tvError = tvError;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadsirErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loadsir_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirErrorBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that, after a break, the throw below can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // Lookups run in the order ivMsg, tvError, tv_reload and stop at the first miss; if ivMsg is
      // found but tvError is not, the message names tvError and tv_reload is never searched.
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

      return new LoadsirErrorBinding((LinearLayout) rootView, ivMsg, tvError, tvReload);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
