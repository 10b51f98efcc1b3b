package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

@SuppressWarnings("all")
public final class LoadsirLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivProgress;

  public LoadsirLoadingBinding(@NonNull LinearLayout root, @NonNull ImageView ivProgress) {
    this.root = root;
    this.ivProgress = ivProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link LoadsirLoadingBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link LoadsirLoadingBinding}
   */
  @NonNull
  public static LoadsirLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LoadsirLoadingBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link LoadsirLoadingBinding}
   */
  @NonNull
  public static LoadsirLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; it is added only when attachToParent is true, and must
    // be non-null then.
    View root = inflater.inflate(R.layout.loadsir_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link LoadsirLoadingBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link LoadsirLoadingBinding}
   */
  @NonNull
  public static LoadsirLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_progress must be inside this root; a missing one ends in a NullPointerException naming
      // the id.
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LoadsirLoadingBinding((LinearLayout) rootView, ivProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
