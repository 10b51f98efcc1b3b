/*
 * Wraps the open-account screen layout, whose ConstraintLayout root holds a single fragment
 * container that is checked at bind time. inflate builds the tree and passes it to bind, which
 * returns a populated binding or throws if the container is absent.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * Binding for R.layout.activity_futures_open_account, whose only required child is the navigation
 * host container.
 */
public final class ActivityFuturesOpenAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerNavHost;

  public ActivityFuturesOpenAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerNavHost) {
    this.rootView = rootView;
    this.fragmentContainerNavHost = fragmentContainerNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the inflated layout rather than the parent;
    // attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_futures_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesOpenAccountBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the exception after this block can only report
    // fragment_container_nav_host.
    missingId: {
      id = R.id.fragment_container_nav_host;
      FragmentContainerView fragmentContainerNavHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerNavHost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new ActivityFuturesOpenAccountBinding((ConstraintLayout) rootView,
          fragmentContainerNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
