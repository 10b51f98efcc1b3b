/*
 * Binds the trade login layout, whose root is itself a FragmentContainerView. No child is looked
 * up, so bind can fail only on a null root or on a root of another type.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class ActivityTradeLoginBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootContainer;

  /**
   * This is the same view object as rootContainer, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityTradeLoginBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootContainer = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootContainer;
  }

  @NonNull
  public static ActivityTradeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trade_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeLoginBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in both fields. The
    // check rejects it first with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the fragment container, so a cast takes the place of an id lookup. A root
    // of another type throws ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityTradeLoginBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
