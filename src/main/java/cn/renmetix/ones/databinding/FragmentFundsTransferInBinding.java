/*
 * Wraps the layout fragment_funds_transfer_in, whose root is a LinearLayout, and exposes one
 * button-like TextView, two EditTexts, an ImageView, four more TextViews and the root itself as
 * final fields. inflate creates the view tree and calls bind. bind looks up eight children by id
 * and then builds the instance. A missing child stops construction with a NullPointerException
 * that names the id.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FragmentFundsTransferInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInAmount;

  @NonNull
  public final EditText etTransferPassword;

  @NonNull
  public final ImageView ivPayBankIcon;

  /**
   * This field is not looked up by id. It is the root cast to LinearLayout, so it and rootView
   * refer to the same object.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvBindBankName;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTipsInOutTime;

  public FragmentFundsTransferInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etInAmount,
      @NonNull EditText etTransferPassword, @NonNull ImageView ivPayBankIcon,
      @NonNull LinearLayout llParent, @NonNull TextView tvBindBankName,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvHint,
      @NonNull TextView tvTipsInOutTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInAmount = etInAmount;
    this.etTransferPassword = etTransferPassword;
    this.ivPayBankIcon = ivPayBankIcon;
    this.llParent = llParent;
    this.tvBindBankName = tvBindBankName;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHint = tvHint;
    this.tvTipsInOutTime = tvTipsInOutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, so inflate always returns the inflated
    // root and never the parent. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_funds_transfer_in, parent, false);
    // A true attachToParent requires a non-null parent. The view is added before bind, so it
    // remains attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsTransferInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The eight lookups follow the alphabetical order of their ids, so the alphabetically first
    // missing id is the one reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_in_amount;
      EditText etInAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInAmount == null) {
        break missingId;
      }

      id = R.id.et_transfer_password;
      EditText etTransferPassword = ViewBindings.findChildViewById(rootView, id);
      if (etTransferPassword == null) {
        break missingId;
      }

      id = R.id.iv_pay_bank_icon;
      ImageView ivPayBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBankIcon == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before tv_bind_bank_name and the later ids are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_bind_bank_name;
      TextView tvBindBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBankName == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tips_in_out_time;
      TextView tvTipsInOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInOutTime == null) {
        break missingId;
      }

      // rootView and llParent receive the same object, cast a second time.
      return new FragmentFundsTransferInBinding((LinearLayout) rootView, btnSubmit, etInAmount,
          etTransferPassword, ivPayBankIcon, llParent, tvBindBankName, tvForgetPassword, tvHint,
          tvTipsInOutTime);
    }
    // Only reached through a break, with id holding the lookup that failed. The name uses the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
