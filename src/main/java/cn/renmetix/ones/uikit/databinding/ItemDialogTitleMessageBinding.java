/*
 * Binds the item_dialog_title_message layout, a LinearLayout root with one required TextView,
 * tv_sure. The inflate overloads inflate the layout and hand its root to bind. bind looks up that
 * one child, and if it is absent, it throws an exception naming the missing id.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class ItemDialogTitleMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSure;

  public ItemDialogTitleMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached later through addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_title_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTitleMessageBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so the exception below can report it by name.
    int id;
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemDialogTitleMessageBinding((LinearLayout) rootView, tvSure);
    }
    // Example: without a tv_sure descendant, the message reads "Missing required view with ID: "
    // plus a name such as <package>:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
