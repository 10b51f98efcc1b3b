/*
 * Holds typed references to the views of the loadsir_no_data layout, an ImageView and an error
 * TextView inside a LinearLayout root. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and throws if one is absent.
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

public final class LoadsirNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvError;

  public LoadsirNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent, and
    // leaves attaching it to the addView step below.
    View root = inflater.inflate(R.layout.loadsir_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirNoDataBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a break from the labeled block leaves the id of the first
    // missing view. For example, a root that has ivMsg but no tvError ends with id equal to
    // R.id.tvError.
    int id;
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

      return new LoadsirNoDataBinding((LinearLayout) rootView, ivMsg, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
