/*
 * Binds an item whose layout root is itself a TextView, so the binding makes no child lookups and
 * exposes only root.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemNoticeBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the TextView itself, and it becomes root unchanged.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, the only check is for a null view; a root that is not a TextView
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoticeBinding((TextView) rootView);
  }
}
