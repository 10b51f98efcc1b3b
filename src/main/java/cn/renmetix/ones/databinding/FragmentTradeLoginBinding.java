/*
 * Gives typed access to the trade login layout: the root plus nineteen child views, including
 * account and password fields, login buttons, logos, a password check view and several text links.
 * The inflate overloads create the tree from fragment_trade_login and pass it to bind, which can
 * also wrap a tree inflated elsewhere. Bind looks up the nineteen children by id in a fixed order
 * and throws on the first one missing, so a returned binding has every field set. The root view is
 * stored twice, as root and as rootLayout.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.PwdCheckView;
import cn.renmetix.ones.uikit.widget.text.ClearEditText;

public final class FragmentTradeLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * This is typed as TextView, so the view under btn_finger_login must be a TextView or the
   * assignment in bind throws ClassCastException. The same holds for btnLogin.
   */
  @NonNull
  public final TextView btnFingerLogin;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * ClearEditText comes from the app's uikit widget package, so the view under et_account must be
   * that class, not a plain EditText.
   */
  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivFingerLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView labelAccount;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llPwdLogin;

  /**
   * Holds the same object as root, because bind fills it by casting the root view, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Looked up under pcv_pwd, so a missing view is reported by that id rather than by this field's
   * name.
   */
  @NonNull
  public final PwdCheckView pwdCheckView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvChangeLoginAccount;

  @NonNull
  public final TextView tvFingerLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSecurityTips;

  public FragmentTradeLoginBinding(@NonNull RelativeLayout root, @NonNull TextView btnFingerLogin,
      @NonNull TextView btnLogin, @NonNull ConstraintLayout cl1, @NonNull ClearEditText etAccount,
      @NonNull ClearEditText etPwd, @NonNull ImageView ivFingerLogo, @NonNull ImageView ivLogo,
      @NonNull TextView labelAccount, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llPwd, @NonNull LinearLayout llPwdLogin,
      @NonNull RelativeLayout rootLayout, @NonNull PwdCheckView pwdCheckView,
      @NonNull TextView tvAccount, @NonNull TextView tvChangeLoginAccount,
      @NonNull TextView tvFingerLogin, @NonNull TextView tvForgetPwd, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvSecurityTips) {
    this.root = root;
    this.btnFingerLogin = btnFingerLogin;
    this.btnLogin = btnLogin;
    this.cl1 = cl1;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivFingerLogo = ivFingerLogo;
    this.ivLogo = ivLogo;
    this.labelAccount = labelAccount;
    this.llAccount = llAccount;
    this.llLogo = llLogo;
    this.llPwd = llPwd;
    this.llPwdLogin = llPwdLogin;
    this.rootLayout = rootLayout;
    this.pwdCheckView = pwdCheckView;
    this.tvAccount = tvAccount;
    this.tvChangeLoginAccount = tvChangeLoginAccount;
    this.tvFingerLogin = tvFingerLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSecurityTips = tvSecurityTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTradeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the addView below does,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_trade_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeLoginBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that a break leaves the failed one here for the message.
    int id;
    missingId: {
      // Lookups follow this order, so with several views missing the exception names the earliest
      // in it, for example btn_finger_login ahead of btn_login.
      id = R.id.btn_finger_login;
      TextView btnFingerLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_finger_logo;
      ImageView ivFingerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.label_account;
      TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelAccount == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_pwd_login;
      LinearLayout llPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPwdLogin == null) {
        break missingId;
      }

      // This is taken after the first twelve lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining seven ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pcv_pwd;
      PwdCheckView pwdCheckView = ViewBindings.findChildViewById(rootView, id);
      if (pwdCheckView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_change_login_account;
      TextView tvChangeLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_finger_login;
      TextView tvFingerLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_security_tips;
      TextView tvSecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTips == null) {
        break missingId;
      }

      // rootView is cast a second time and passed first, while rootLayout goes in later, so both
      // fields end up referring to the same view.
      return new FragmentTradeLoginBinding((RelativeLayout) rootView, btnFingerLogin, btnLogin, cl1,
          etAccount, etPwd, ivFingerLogo, ivLogo, labelAccount, llAccount, llLogo, llPwd,
          llPwdLogin, rootLayout, pwdCheckView, tvAccount, tvChangeLoginAccount, tvFingerLogin,
          tvForgetPwd, tvPwdLogin, tvSecurityTips);
    }
    // Example: if everything up to et_pwd exists but iv_finger_logo is absent, id is
    // R.id.iv_finger_logo and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
