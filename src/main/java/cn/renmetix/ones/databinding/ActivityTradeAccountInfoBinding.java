/*
 * Binds the views of the trade account info layout into one object whose fields are typed and
 * final. A caller gets an instance in one of two ways: inflate builds
 * R.layout.activity_trade_account_info, or bind takes a view tree the caller already has. Both
 * ways end in bind. It looks up sixteen child views by id in a fixed order and passes them, with
 * the root, to the constructor. If any lookup fails, bind throws instead of returning a partial
 * binding, so every field of a returned object is set.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.SwitchView;

public final class ActivityTradeAccountInfoBinding implements ViewBinding {
  /**
   * The root of the layout and the value getRoot returns. It is the view handed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBindAccount;

  @NonNull
  public final LinearLayout llCommonHandSet;

  @NonNull
  public final LinearLayout llFinger;

  @NonNull
  public final LinearLayout llLoginValidTime;

  @NonNull
  public final LinearLayout llModifyLoginPwd;

  @NonNull
  public final LinearLayout llModifyTransferPwd;

  @NonNull
  public final LinearLayout llSecurityCenter;

  /**
   * Custom switch widget from the uikit package. If the view under switch_fingerprint_login is of
   * another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchView switchFingerprintLogin;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvCommonHandSet;

  @NonNull
  public final TextView tvLoginValidTime;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifyLoginPwd;

  @NonNull
  public final TextView tvModifyTransferPwd;

  /**
   * Stores the views as given and checks nothing itself. Only bind guarantees that each argument
   * was found in the same tree as the root.
   */
  public ActivityTradeAccountInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llBindAccount,
      @NonNull LinearLayout llCommonHandSet, @NonNull LinearLayout llFinger,
      @NonNull LinearLayout llLoginValidTime, @NonNull LinearLayout llModifyLoginPwd,
      @NonNull LinearLayout llModifyTransferPwd, @NonNull LinearLayout llSecurityCenter,
      @NonNull SwitchView switchFingerprintLogin, @NonNull TextView tvAccount,
      @NonNull TextView tvBindAccount, @NonNull TextView tvCommonHandSet,
      @NonNull TextView tvLoginValidTime, @NonNull TextView tvLogout,
      @NonNull TextView tvModifyLoginPwd, @NonNull TextView tvModifyTransferPwd) {
    this.rootScrollView = rootView;
    this.llAccount = llAccount;
    this.llBindAccount = llBindAccount;
    this.llCommonHandSet = llCommonHandSet;
    this.llFinger = llFinger;
    this.llLoginValidTime = llLoginValidTime;
    this.llModifyLoginPwd = llModifyLoginPwd;
    this.llModifyTransferPwd = llModifyTransferPwd;
    this.llSecurityCenter = llSecurityCenter;
    this.switchFingerprintLogin = switchFingerprintLogin;
    this.tvAccount = tvAccount;
    this.tvBindAccount = tvBindAccount;
    this.tvCommonHandSet = tvCommonHandSet;
    this.tvLoginValidTime = tvLoginValidTime;
    this.tvLogout = tvLogout;
    this.tvModifyLoginPwd = tvModifyLoginPwd;
    this.tvModifyTransferPwd = tvModifyTransferPwd;
  }

  /**
   * Returns the same root object on every call. The covariant return type lets callers use
   * NestedScrollView methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityTradeAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for the root
   * from the parent without adding it. The addView below then attaches the root only when asked.
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityTradeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trade_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is absent, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTradeAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it, skipping the return.
    // Only a run in which all sixteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_bind_account;
      LinearLayout llBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (llBindAccount == null) {
        break missingId;
      }

      id = R.id.ll_common_hand_set;
      LinearLayout llCommonHandSet = ViewBindings.findChildViewById(rootView, id);
      if (llCommonHandSet == null) {
        break missingId;
      }

      id = R.id.ll_finger;
      LinearLayout llFinger = ViewBindings.findChildViewById(rootView, id);
      if (llFinger == null) {
        break missingId;
      }

      id = R.id.ll_login_valid_time;
      LinearLayout llLoginValidTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoginValidTime == null) {
        break missingId;
      }

      id = R.id.ll_modify_login_pwd;
      LinearLayout llModifyLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llModifyLoginPwd == null) {
        break missingId;
      }

      id = R.id.ll_modify_transfer_pwd;
      LinearLayout llModifyTransferPwd = ViewBindings.findChildViewById(rootView, id);
      if (llModifyTransferPwd == null) {
        break missingId;
      }

      id = R.id.ll_security_center;
      LinearLayout llSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCenter == null) {
        break missingId;
      }

      id = R.id.switch_fingerprint_login;
      SwitchView switchFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprintLogin == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_common_hand_set;
      TextView tvCommonHandSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonHandSet == null) {
        break missingId;
      }

      id = R.id.tv_login_valid_time;
      TextView tvLoginValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginValidTime == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_modify_login_pwd;
      TextView tvModifyLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_modify_transfer_pwd;
      TextView tvModifyTransferPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTransferPwd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a NestedScrollView. The
      // child lookups before it never check the root's type.
      return new ActivityTradeAccountInfoBinding((NestedScrollView) rootView, llAccount,
          llBindAccount, llCommonHandSet, llFinger, llLoginValidTime, llModifyLoginPwd,
          llModifyTransferPwd, llSecurityCenter, switchFingerprintLogin, tvAccount, tvBindAccount,
          tvCommonHandSet, tvLoginValidTime, tvLogout, tvModifyLoginPwd, tvModifyTransferPwd);
    }
    // id still holds the last value assigned, which is the first lookup in the order above that
    // failed. For example, if ll_finger and tv_logout were both absent, only ll_finger is named
    // and tv_logout is never checked. getResourceName gives the id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, and no binding
    // object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
