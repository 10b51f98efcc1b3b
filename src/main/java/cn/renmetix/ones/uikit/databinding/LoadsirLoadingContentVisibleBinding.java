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
public final class LoadsirLoadingContentVisibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivProgress;

  public LoadsirLoadingContentVisibleBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivProgress) {
    this.root = root;
    this.ivProgress = ivProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link LoadsirLoadingContentVisibleBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link LoadsirLoadingContentVisibleBinding}
   */
  @NonNull
  public static LoadsirLoadingContentVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LoadsirLoadingContentVisibleBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link LoadsirLoadingContentVisibleBinding}
   */
  @NonNull
  public static LoadsirLoadingContentVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses its own layout resource but binds the same iv_progress id as the plain loading binding.
    View root = inflater.inflate(R.layout.loadsir_loading_content_visible, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws after inflation.
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link LoadsirLoadingContentVisibleBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link LoadsirLoadingContentVisibleBinding}
   */
  @NonNull
  public static LoadsirLoadingContentVisibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing iv_progress breaks out and the exception message carries its resource name.
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this layout's root is not a LinearLayout.
      return new LoadsirLoadingContentVisibleBinding((LinearLayout) rootView, ivProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
