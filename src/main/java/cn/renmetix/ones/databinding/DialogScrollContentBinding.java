/*
 * Binds R.layout.dialog_scroll_content: a LinearLayout root with one TextView found by id under
 * tv_content. inflate delegates to bind. bind returns a binding with both fields set or throws
 * naming tv_content.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class DialogScrollContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found among the root's descendants by bind, and never null in a returned binding.
   */
  @NonNull
  public final TextView tvContent;

  public DialogScrollContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootLayout = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogScrollContentBinding((LinearLayout) rootView, tvContent);
    }
    // Here id can only be R.id.tv_content. getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
