/*
 * Gives typed access to the two views of the order transaction layout, a NestedLoadMoreListView
 * and a StateView, under a LinearLayout root. The inflate overloads create the tree and hand it to
 * bind. Bind looks both children up by id, list_view first, and throws naming the first id it
 * cannot find.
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
import cn.renmetix.ones.uikit.widget.StateView;
import cn.renmetix.ones.uikit.widget.list.NestedLoadMoreListView;

public final class FragmentOrderTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedLoadMoreListView listView;

  @NonNull
  public final StateView stateView;

  public FragmentOrderTransactionBinding(@NonNull LinearLayout root,
      @NonNull NestedLoadMoreListView listView, @NonNull StateView stateView) {
    this.root = root;
    this.listView = listView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrderTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single attach path; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      NestedLoadMoreListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // This is reached only when both lookups returned a view, and the root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentOrderTransactionBinding((LinearLayout) rootView, listView, stateView);
    }
    // If both views are missing, id is R.id.list_view, since the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
