/*
 * Binds the user login layout: a LinearLayout root with ten child views. These are six TextViews,
 * a CheckBox, two ClearAutoCompleteTextView inputs and a LinearLayout. inflate builds
 * R.layout.activity_user_login and hands the root to bind. bind looks up the children by id in a
 * fixed order, and only when all ten are found does it cast the root and build the binding. An
 * absent view ends the run with an exception naming it, so callers never receive a binding with a
 * null field.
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
import cn.renmetix.ones.uikit.widget.text.ClearAutoCompleteTextView;

public final class ActivityUserLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared as TextView, so the layout may place a TextView or any subclass, such as Button,
   * under btn_login. Callers see only TextView methods.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSendVcode;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Custom input from the uikit text package. If the view under et_name is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearAutoCompleteTextView etName;

  @NonNull
  public final ClearAutoCompleteTextView etVcode;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvAgreeLabel;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolUser;

  /**
   * Stores the views without checks. bind is the path that supplies all of them from one tree.
   */
  public ActivityUserLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnSendVcode, @NonNull CheckBox cbAgree,
      @NonNull ClearAutoCompleteTextView etName, @NonNull ClearAutoCompleteTextView etVcode,
      @NonNull LinearLayout llProtocol, @NonNull TextView tvAgreeLabel,
      @NonNull TextView tvLoginHint, @NonNull TextView tvProtocol,
      @NonNull TextView tvProtocolUser) {
    this.rootLayout = rootView;
    this.btnLogin = btnLogin;
    this.btnSendVcode = btnSendVcode;
    this.cbAgree = cbAgree;
    this.etName = etName;
    this.etVcode = etVcode;
    this.llProtocol = llProtocol;
    this.tvAgreeLabel = tvAgreeLabel;
    this.tvLoginHint = tvLoginHint;
    this.tvProtocol = tvProtocol;
    this.tvProtocolUser = tvProtocolUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it. A parent
   * given with attach set to false only supplies layout params for the root.
   */
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the throw below.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_send_vcode;
      TextView btnSendVcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVcode == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearAutoCompleteTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      ClearAutoCompleteTextView etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_agree_label;
      TextView tvAgreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_user;
      TextView tvProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityUserLoginBinding((LinearLayout) rootView, btnLogin, btnSendVcode, cbAgree,
          etName, etVcode, llProtocol, tvAgreeLabel, tvLoginHint, tvProtocol, tvProtocolUser);
    }
    // If cb_agree is the first absent view, id equals R.id.cb_agree and the message ends with its
    // package:type/entry name. Later lookups such as et_name never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
