/*
 * Binds the minutes detail layout, whose root is itself a RecyclerView, so the binding holds one
 * view under two names. inflate builds the tree, and bind only checks for null and casts; it does
 * no id lookups.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class FragmentMinutesDetailBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same object as rootView, since the layout has no separate child list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMinutesDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinutesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinutesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done explicitly below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_minutes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinutesDetailBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts, because casting null
    // succeeds, and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentMinutesDetailBinding((RecyclerView) rootView, recyclerView);
  }
}
