/*
 * Binds the item_common_recycler_view layout, which exposes no child views, only its
 * ConstraintLayout root. The inflate overloads build the layout and pass the root to bind, which
 * only checks and casts it.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.uikit.R;

public final class ItemCommonRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCommonRecyclerViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView attaches it next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_common_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonRecyclerViewBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, this explicit check is the only guard, and it
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemCommonRecyclerViewBinding((ConstraintLayout) rootView);
  }
}
