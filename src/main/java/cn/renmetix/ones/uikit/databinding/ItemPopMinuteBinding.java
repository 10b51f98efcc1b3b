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

@SuppressWarnings("all")
public final class ItemPopMinuteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMinute;

  public ItemPopMinuteBinding(@NonNull LinearLayout root, @NonNull TextView tvMinute) {
    this.root = root;
    this.tvMinute = tvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link ItemPopMinuteBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link ItemPopMinuteBinding}
   */
  @NonNull
  public static ItemPopMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemPopMinuteBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link ItemPopMinuteBinding}
   */
  @NonNull
  public static ItemPopMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params but defers adding, so
    // one bind path serves both cases.
    View root = inflater.inflate(R.layout.item_pop_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link ItemPopMinuteBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link ItemPopMinuteBinding}
   */
  @NonNull
  public static ItemPopMinuteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with the
    // failing id kept.
    missingId: {
      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemPopMinuteBinding((LinearLayout) rootView, tvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
