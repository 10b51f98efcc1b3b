/*
 * Binds the order-inventory layout under a LinearLayout root to five required children: a list, a
 * state view and three text views. inflate builds the tree and passes its root to bind. bind looks
 * up the children by id in order and throws at the first one missing, naming its resource.
 * Otherwise it builds the binding, so a returned binding never holds a null field.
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
import cn.renmetix.ones.uikit.widget.StateView;
import cn.renmetix.ones.uikit.widget.list.SListView;

public final class FragmentOrderInventoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SListView; a view of another class under list_view makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final SListView listView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Stores the references as passed; bind calls it only once all five lookups have returned views.
   */
  public FragmentOrderInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull SListView listView, @NonNull StateView stateView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.listView = listView;
    this.stateView = stateView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_order_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInventoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in this order, so the earliest missing view in it is the one reported.
    missingId: {
      id = R.id.list_view;
      SListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOrderInventoryBinding((LinearLayout) rootView, listView, stateView, tv1,
          tv2, tv3);
    }
    // Example: if list_view, state_view and tv1 are found but tv2 is missing, id holds R.id.tv2,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
