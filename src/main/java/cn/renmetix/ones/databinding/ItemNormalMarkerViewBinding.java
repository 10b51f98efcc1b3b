/*
 * Binds the marker-view item, a LinearLayout holding one tv_marker_view text view, so callers
 * reach that text view through a typed field; inflate creates the item and bind resolves the child
 * or throws naming it.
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

public final class ItemNormalMarkerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMarkerView;

  public ItemNormalMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarkerView) {
    this.root = rootView;
    this.tvMarkerView = tvMarkerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNormalMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the row is added by a later addView
   * rather than by the inflater.
   */
  @NonNull
  public static ItemNormalMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_marker_view before casting the root, so a missing child is reported even when the
   * root type is wrong; only with the child present does a non-LinearLayout root throw
   * ClassCastException.
   */
  @NonNull
  public static ItemNormalMarkerViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_marker_view;
    TextView tvMarkerView = ViewBindings.findChildViewById(rootView, id);
    // The message carries the child's resource name, resolved from the same id that was looked up.
    if (tvMarkerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemNormalMarkerViewBinding((LinearLayout) rootView, tvMarkerView);
  }
}
