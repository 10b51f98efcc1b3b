package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

@SuppressWarnings("all")
public final class ItemListSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  public ItemListSheetBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link ItemListSheetBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link ItemListSheetBinding}
   */
  @NonNull
  public static ItemListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemListSheetBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link ItemListSheetBinding}
   */
  @NonNull
  public static ItemListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only lends layout params; attaching
    // is done by hand below so the root is returned either way.
    View root = inflater.inflate(R.layout.item_list_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, after inflation has already run.
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link ItemListSheetBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link ItemListSheetBinding}
   */
  @NonNull
  public static ItemListSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id left in place names the
    // first view that was not found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemListSheetBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Only reached through the break; resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
