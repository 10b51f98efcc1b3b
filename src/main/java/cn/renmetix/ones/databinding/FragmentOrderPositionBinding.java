/*
 * Gives typed access to the views of the order position layout: a frame, two text labels, an
 * SListView, a StateView and a last-value text. Either inflate overload builds the view tree and
 * passes it to bind. Bind can also take a tree the caller inflated elsewhere. It looks the six
 * children up by id in a fixed order and throws as soon as one is absent, so every binding it
 * returns has all fields set.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.StateView;
import cn.renmetix.ones.uikit.widget.list.SListView;

public final class FragmentOrderPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flPositionParent;

  @NonNull
  public final TextView labelOpenPrice;

  @NonNull
  public final SListView listView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLast;

  public FragmentOrderPositionBinding(@NonNull LinearLayout root, @NonNull FrameLayout flPositionParent,
      @NonNull TextView labelOpenPrice, @NonNull SListView listView, @NonNull StateView stateView,
      @NonNull TextView tvLabel1, @NonNull TextView tvLast) {
    this.root = root;
    this.flPositionParent = flPositionParent;
    this.labelOpenPrice = labelOpenPrice;
    this.listView = listView;
    this.stateView = stateView;
    this.tvLabel1 = tvLabel1;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrderPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can shape the root's layout params without the
    // inflater adding the root. The addView below does the attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPositionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, which skips the return below.
    missingId: {
      id = R.id.fl_position_parent;
      FrameLayout flPositionParent = ViewBindings.findChildViewById(rootView, id);
      if (flPositionParent == null) {
        break missingId;
      }

      id = R.id.label_open_price;
      TextView labelOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOpenPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new FragmentOrderPositionBinding((LinearLayout) rootView, flPositionParent,
          labelOpenPrice, listView, stateView, tvLabel1, tvLast);
    }
    // Example: with fl_position_parent and label_open_price found but list_view absent, id is
    // R.id.list_view and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
