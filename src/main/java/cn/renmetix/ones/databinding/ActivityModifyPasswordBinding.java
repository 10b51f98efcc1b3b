/*
 * Wraps the inflated modify-password layout and exposes its views as typed final fields, so
 * callers do not repeat id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id and calls the constructor only after every lookup
 * succeeds, so a binding built that way never holds a null view. A missing view stops binding with
 * a NullPointerException that names the resource. The root must be a RelativeLayout, because bind
 * casts it to one.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.PwdCheckView;
import cn.renmetix.ones.uikit.widget.text.ClearEditText;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; when built through bind, every other field is a
   * view found beneath it.
   */
  public final RelativeLayout rootView;

  public final ClearEditText confirmNewPasswordInput;

  public final ClearEditText newPasswordInput;

  public final ClearEditText oldPasswordInput;

  public final LinearLayout pwdLayout;

  public final PwdCheckView confirmNewPwdCheck;

  public final PwdCheckView currentPwdCheck;

  public final PwdCheckView newPwdCheck;

  public final TextView confirmText;

  public final TextView forgetPwdText;

  /**
   * Stores each of the ten views as given, without checks; bind is the route that guarantees all
   * are non-null and come from the same inflated tree.
   */
  public ActivityModifyPasswordBinding(RelativeLayout rootView,
      ClearEditText confirmNewPasswordInput, ClearEditText newPasswordInput,
      ClearEditText oldPasswordInput, LinearLayout pwdLayout,
      PwdCheckView confirmNewPwdCheck, PwdCheckView currentPwdCheck,
      PwdCheckView newPwdCheck, TextView confirmText,
      TextView forgetPwdText) {
    this.rootView = rootView;
    this.confirmNewPasswordInput = confirmNewPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.pwdLayout = pwdLayout;
    this.confirmNewPwdCheck = confirmNewPwdCheck;
    this.currentPwdCheck = currentPwdCheck;
    this.newPwdCheck = newPwdCheck;
    this.confirmText = confirmText;
    this.forgetPwdText = forgetPwdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; false keeps
    // the inflater from attaching, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the exception is thrown after the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block has a single exit: each step stores its id before searching, so a break
    // leaves id on the lookup that failed and skips the rest. Lookups run in the order below, so
    // only the first missing view is reported; if both et_new_password and tv_confirm are absent,
    // the message names et_new_password.
    missingId: {
      id = R.id.et_confirm_new_password;
      // findChildViewById searches beneath the root, not the root itself, and the cast to the
      // declared type happens at this assignment, so a view of an incompatible class under this id
      // throws ClassCastException instead of reaching the null check.
      ClearEditText confirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      ClearEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      ClearEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.pcv_confirm_new_pwd;
      PwdCheckView confirmNewPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPwdCheck == null) {
        break missingId;
      }

      id = R.id.pcv_current_pwd;
      PwdCheckView currentPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (currentPwdCheck == null) {
        break missingId;
      }

      id = R.id.pcv_new_pwd;
      PwdCheckView newPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (newPwdCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView forgetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, confirmNewPasswordInput,
          newPasswordInput, oldPasswordInput, pwdLayout, confirmNewPwdCheck, currentPwdCheck,
          newPwdCheck, confirmText, forgetPwdText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
