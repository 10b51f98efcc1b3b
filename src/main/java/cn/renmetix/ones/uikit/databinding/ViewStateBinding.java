/*
 * Wraps an inflated view_state layout whose root is a LinearLayout and keeps direct references to
 * its image view and two text views. Both inflate overloads end in bind, and callers with an
 * existing root can call bind directly. bind looks up each child by ID and throws an exception
 * that names the first ID it cannot find.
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

public final class ViewStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView stateMessage;

  public ViewStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView stateImage,
      @NonNull TextView moreInfo, @NonNull TextView stateMessage) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.moreInfo = moreInfo;
    this.stateMessage = stateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching is done by hand afterwards, so the returned
    // root is the inflated layout itself rather than the parent. With attachToParent true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the ID
    // that was missing, so the message names the first absent child.
    missingId: {
      id = R.id.iv_state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.tv_state_message;
      TextView stateMessage = ViewBindings.findChildViewById(rootView, id);
      if (stateMessage == null) {
        break missingId;
      }

      return new ViewStateBinding((LinearLayout) rootView, stateImage, moreInfo, stateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
