/*
 * Binds the close-account layout: a LinearLayout root holding a BrowserLayout, an apply button, an
 * agreement CheckBox, and a protocol row with its text. inflate always funnels into bind, which
 * looks up the five children in a fixed order and builds the binding only when every one is found.
 * The first absent child ends the search, and its resource name is put into a
 * NullPointerException.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.web.ui.BrowserLayout;

public final class ActivityCloseAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrowserLayout browserLayout;

  @NonNull
  public final TextView applyCloseButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView protocolText;

  public ActivityCloseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull BrowserLayout browserLayout, @NonNull TextView applyCloseButton,
      @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout protocolLayout,
      @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.browserLayout = browserLayout;
    this.applyCloseButton = applyCloseButton;
    this.agreeCheckBox = agreeCheckBox;
    this.protocolLayout = protocolLayout;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params on the root while
    // leaving the actual add to the branch below.
    View root = inflater.inflate(R.layout.activity_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for five nested checks. id is updated before each lookup, so
    // break missingId leaves it pointing at the child that failed. For example, if cb_agree is
    // absent, browserLayout and btn_apply_close are found first, id becomes cb_agree, and the
    // error names cb_agree.
    missingId: {
      id = R.id.browserLayout;
      BrowserLayout browserLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout == null) {
        break missingId;
      }

      // btn_apply_close is bound as a TextView, so the layout may declare any TextView subclass
      // under that ID.
      id = R.id.btn_apply_close;
      TextView applyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCloseButton == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      return new ActivityCloseAccountBinding((LinearLayout) rootView, browserLayout,
          applyCloseButton, agreeCheckBox, protocolLayout, protocolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
