/*
 * Binds the item_marker_view layout, a LinearLayout root holding one TextView. inflate creates the
 * tree and passes it to bind, which finds that single child by id or throws a NullPointerException
 * naming the id.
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

public final class ItemMarkerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerView;

  /**
   * Stores both references unchecked; bind is the path that verifies tvMarkerView was found.
   */
  public ItemMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkerView) {
    this.rootView = rootView;
    this.tvMarkerView = tvMarkerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child, the check throws directly instead of using a labeled block and break.
   */
  @NonNull
  public static ItemMarkerViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView, so the root itself cannot supply
    // tv_marker_view.
    int id = R.id.tv_marker_view;
    TextView tvMarkerView = ViewBindings.findChildViewById(rootView, id);
    if (tvMarkerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs only after the child is found, so a wrong root type throws
    // ClassCastException here.
    return new ItemMarkerViewBinding((LinearLayout) rootView, tvMarkerView);
  }
}
