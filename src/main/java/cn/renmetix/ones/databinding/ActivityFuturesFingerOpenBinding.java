/*
 * Inflates or wraps the password and fingerprint screen layout and keeps typed references to its
 * five required children under a LinearLayout root. inflate creates the view tree and hands it to
 * bind, which either returns an instance with every field set or throws, so a binding built
 * through these factories never holds a null view.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.PwdCheckView;

/**
 * Binding for R.layout.activity_futures_finger_open; every field is resolved once in bind and
 * never reassigned.
 */
public final class ActivityFuturesFingerOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout llFinger;

  @NonNull
  public final PwdCheckView pcvPwd;

  @NonNull
  public final TextView tvFingerAccount;

  @NonNull
  public final TextView tvLogin;

  /**
   * Assigns the views as given; only bind checks them, so a direct caller must pass non-null views
   * itself.
   */
  public ActivityFuturesFingerOpenBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull LinearLayout llFinger, @NonNull PwdCheckView pcvPwd,
      @NonNull TextView tvFingerAccount, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.llFinger = llFinger;
    this.pcvPwd = pcvPwd;
    this.tvFingerAccount = tvFingerAccount;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesFingerOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesFingerOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build the root's layout params and
    // returns the inflated root itself; attaching is done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_futures_finger_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesFingerOpenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; with
    // et_pwd found and ll_finger absent, the message names ll_finger and the last three views are
    // never searched.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ll_finger;
      LinearLayout llFinger = ViewBindings.findChildViewById(rootView, id);
      if (llFinger == null) {
        break missingId;
      }

      id = R.id.pcv_pwd;
      PwdCheckView pcvPwd = ViewBindings.findChildViewById(rootView, id);
      if (pcvPwd == null) {
        break missingId;
      }

      id = R.id.tv_finger_account;
      TextView tvFingerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerAccount == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new ActivityFuturesFingerOpenBinding((LinearLayout) rootView, etPwd, llFinger, pcvPwd,
          tvFingerAccount, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
