/*
 * Binds the risk-reminder layout, a ConstraintLayout holding a BrowserLayout and two text views,
 * all required. inflate builds the tree and hands its root to bind. bind finds the three children
 * by id in order and throws with the first missing one's resource name. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.web.ui.BrowserLayout;

public final class FragmentOpenRiskRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrowserLayout browserLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  /**
   * Stores the references as passed; bind calls it only after all three lookups succeed.
   */
  public FragmentOpenRiskRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserLayout browserLayout, @NonNull TextView tvAgree,
      @NonNull TextView tvNotAgree) {
    this.rootView = rootView;
    this.browserLayout = browserLayout;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenRiskRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenRiskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.fragment_open_risk_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenRiskRemindBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.browserLayout;
      // The lookup casts to BrowserLayout, so a view of another class under this id throws
      // ClassCastException.
      BrowserLayout browserLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOpenRiskRemindBinding((ConstraintLayout) rootView, browserLayout, tvAgree,
          tvNotAgree);
    }
    // Example: if tv_agree is found but tv_not_agree is not, id holds R.id.tv_not_agree, and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
