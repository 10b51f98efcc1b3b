/*
 * Wraps the main screen layout, a ConstraintLayout root with a LinearLayout activity container, a
 * FrameLayout fragment container and a MagicIndicator, all required. inflate builds the tree and
 * passes it to bind, which either returns a binding with every field set or throws naming the
 * first absent view.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_main with activity container, fragment container and tab
 * indicator.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.fragmentContainer = fragmentContainer;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout itself is returned and parent only supplies
    // layout params; addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order below; with activity_container and fragment_container
    // present but magicIndicator absent, id ends as magicIndicator and the exception message
    // carries its resource name.
    missingId: {
      id = R.id.activity_container;
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activityContainer,
          fragmentContainer, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
