/*
 * Binds R.layout.content_market_detail_new, whose ConstraintLayout root is the only view it
 * exposes. No child is looked up, so bind succeeds for any non-null ConstraintLayout.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class ContentMarketDetailNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ContentMarketDetailNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContentMarketDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMarketDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_market_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMarketDetailNewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below and be stored. This check rejects it first with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ContentMarketDetailNewBinding((ConstraintLayout) rootView);
  }
}
