/*
 * Binds the order-delegate layout, a LinearLayout holding a load-more list and a state view, both
 * required. inflate builds the tree and passes its root to bind, which looks up the two children
 * by id. If one is missing, bind throws with its resource name; otherwise it returns a binding
 * whose fields are non-null.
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

public final class FragmentOrderDelegateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedLoadMoreListView listView;

  @NonNull
  public final StateView stateView;

  /**
   * Stores the references as passed; only bind calls it in this file, after both lookups succeed.
   */
  public FragmentOrderDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull NestedLoadMoreListView listView, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.listView = listView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the root's layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_order_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDelegateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // list_view is checked first, so if both views are missing, the message names list_view.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOrderDelegateBinding((LinearLayout) rootView, listView, stateView);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
