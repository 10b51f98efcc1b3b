/*
 * Wraps the inflated personal-info layout and exposes its views as typed final fields. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves each required
 * child by id in a fixed order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the resource. The root must be a LinearLayout, and it is
 * exposed twice, as rootView and as rootContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.roundedimageview.RoundedImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as rootContainer; getRoot returns this field.
   */
  public final LinearLayout rootView;

  public final ImageView arrowEmail;

  public final ImageView arrowMobile;

  public final ImageView arrowNickname;

  public final ImageView toGoIcon;

  public final RelativeLayout modifyEmailLayout;

  public final RelativeLayout modifyMobileLayout;

  public final RelativeLayout modifyNicknameLayout;

  public final RelativeLayout modifyPicLayout;

  /**
   * RoundedImageView comes from the uikit widget package; bind accepts only a view of that class
   * or a subclass under this id.
   */
  public final RoundedImageView personalView;

  /**
   * Not found by id: bind fills it with the root view cast to LinearLayout, so it never refers to
   * a separate child.
   */
  public final LinearLayout rootContainer;

  public final TextView emailText;

  public final TextView logoutText;

  public final TextView mobileText;

  public final TextView nicknameText;

  /**
   * Assigns all fifteen arguments without checks; a direct caller must supply non-null views from
   * one tree, which is what bind does.
   */
  public ActivityPersonalInfoBinding(LinearLayout rootView, ImageView arrowEmail,
      ImageView arrowMobile, ImageView arrowNickname,
      ImageView toGoIcon, RelativeLayout modifyEmailLayout,
      RelativeLayout modifyMobileLayout, RelativeLayout modifyNicknameLayout,
      RelativeLayout modifyPicLayout, RoundedImageView personalView,
      LinearLayout rootContainer, TextView emailText,
      TextView logoutText, TextView mobileText, TextView nicknameText) {
    this.rootView = rootView;
    this.arrowEmail = arrowEmail;
    this.arrowMobile = arrowMobile;
    this.arrowNickname = arrowNickname;
    this.toGoIcon = toGoIcon;
    this.modifyEmailLayout = modifyEmailLayout;
    this.modifyMobileLayout = modifyMobileLayout;
    this.modifyNicknameLayout = modifyNicknameLayout;
    this.modifyPicLayout = modifyPicLayout;
    this.personalView = personalView;
    this.rootContainer = rootContainer;
    this.emailText = emailText;
    this.logoutText = logoutText;
    this.mobileText = mobileText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; whether the root is attached is
    // decided by attachToParent just below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      // Happens before bind, so if bind fails the view has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so breaking out leaves id holding the first lookup
    // that failed, and later lookups never run. If both iv_togo and tvNickname are missing, the
    // message names iv_togo. The ids mix underscore and camel-case names, and each must match the
    // layout exactly.
    missingId: {
      id = R.id.iv_arrow_email;
      // The lookup covers only the root's descendants, and the cast to ImageView happens at this
      // assignment, so a view of another class under the id throws ClassCastException before the
      // null check.
      ImageView arrowEmail = ViewBindings.findChildViewById(rootView, id);
      if (arrowEmail == null) {
        break missingId;
      }

      id = R.id.iv_arrow_mobile;
      ImageView arrowMobile = ViewBindings.findChildViewById(rootView, id);
      if (arrowMobile == null) {
        break missingId;
      }

      id = R.id.ivArrowNickname;
      ImageView arrowNickname = ViewBindings.findChildViewById(rootView, id);
      if (arrowNickname == null) {
        break missingId;
      }

      id = R.id.iv_togo;
      ImageView toGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (toGoIcon == null) {
        break missingId;
      }

      id = R.id.layoutModifyEmail;
      RelativeLayout modifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmailLayout == null) {
        break missingId;
      }

      id = R.id.layoutModifyMobile;
      RelativeLayout modifyMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyMobileLayout == null) {
        break missingId;
      }

      id = R.id.layoutModifyNickname;
      RelativeLayout modifyNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyNicknameLayout == null) {
        break missingId;
      }

      id = R.id.layoutModifyPic;
      RelativeLayout modifyPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPicLayout == null) {
        break missingId;
      }

      id = R.id.persionl_view;
      RoundedImageView personalView = ViewBindings.findChildViewById(rootView, id);
      if (personalView == null) {
        break missingId;
      }

      // Throws ClassCastException here, before the remaining text lookups, if the root is not a
      // LinearLayout; the same cast is repeated when the binding is constructed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // Reached only after all thirteen id lookups succeed; rootView and rootContainer both
      // receive the same root object.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, arrowEmail, arrowMobile,
          arrowNickname, toGoIcon, modifyEmailLayout, modifyMobileLayout, modifyNicknameLayout,
          modifyPicLayout, personalView, rootContainer, emailText, logoutText, mobileText,
          nicknameText);
    }
    // getResourceName converts the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
