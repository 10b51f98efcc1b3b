/*
 * Wraps the layout fragment_funds_transfer_out, whose root is a ScrollView, and exposes eleven
 * child views as final fields, including the LinearLayout main_view inside it. The two inflate
 * methods create the tree and delegate to bind. bind looks up each child by id in alphabetical
 * order, then casts the root and calls the constructor. If any lookup returns null, it skips
 * construction and throws a NullPointerException naming that id.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FragmentFundsTransferOutBinding implements ViewBinding {
  /**
   * Unlike the transfer-in binding, the root here is a ScrollView, and the LinearLayout is a
   * separate child, mainView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInAmount;

  @NonNull
  public final EditText etTransferPassword;

  @NonNull
  public final ImageView ivPayBankIcon;

  /**
   * This view is found by the id main_view below the ScrollView. It is not the root, so it is a
   * different object from rootView.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView tvBindBankName;

  @NonNull
  public final TextView tvConfirmNum;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTipsInOutTime;

  @NonNull
  public final TextView tvTransAvailable;

  /**
   * Parameters are matched by position, and most share the type TextView, so changing their order
   * must be mirrored exactly in the call in bind.
   */
  public FragmentFundsTransferOutBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etInAmount,
      @NonNull EditText etTransferPassword, @NonNull ImageView ivPayBankIcon,
      @NonNull LinearLayout mainView, @NonNull TextView tvBindBankName,
      @NonNull TextView tvConfirmNum, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvHint, @NonNull TextView tvTipsInOutTime,
      @NonNull TextView tvTransAvailable) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInAmount = etInAmount;
    this.etTransferPassword = etTransferPassword;
    this.ivPayBankIcon = ivPayBankIcon;
    this.mainView = mainView;
    this.tvBindBankName = tvBindBankName;
    this.tvConfirmNum = tvConfirmNum;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHint = tvHint;
    this.tvTipsInOutTime = tvTipsInOutTime;
    this.tvTransAvailable = tvTransAvailable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the ScrollView root and not the parent. The parent
    // is used only to create LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_funds_transfer_out, parent, false);
    // Attaching requires a non-null parent. The view is added before bind, so a bind failure
    // leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsTransferOutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // There are eleven lookups in alphabetical order of id. For example, if main_view and tv_hint
    // are both absent, the failure is reported at main_view, the fifth lookup, after btn_submit,
    // et_in_amount, et_transfer_password and iv_pay_bank_icon succeed.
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

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tv_bind_bank_name;
      TextView tvBindBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBankName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_num;
      TextView tvConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNum == null) {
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

      id = R.id.tv_trans_available;
      TextView tvTransAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTransAvailable == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child is found. A root of another type
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentFundsTransferOutBinding((ScrollView) rootView, btnSubmit, etInAmount,
          etTransferPassword, ivPayBankIcon, mainView, tvBindBankName, tvConfirmNum,
          tvForgetPassword, tvHint, tvTipsInOutTime, tvTransAvailable);
    }
    // id still holds the id of the lookup that broke out of the block. getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
