/*
 * Binds the channel-choice layout under a NestedScrollView root to seventeen typed fields, all
 * required. inflate builds the tree and hands its root to bind. bind looks up each child by id in
 * a fixed order and then calls the constructor. The first view not found stops the lookups and is
 * reported by its resource name. None of the fields can be null in a binding that bind returns.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.flyco.roundview.RoundTextView;

public final class FragmentOpenChooseChannelBinding implements ViewBinding {
  /**
   * Obtained by casting the root passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * An EditText, so callers can read and change its content; most other entries here are TextView.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvAppointmentAccount;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeed;

  /**
   * Declared as RoundTextView, so the view under tv_next must be that class, or assigning the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final TextView tvOpenAccount;

  @NonNull
  public final TextView tvPenAndPaper;

  @NonNull
  public final TextView tvTTransaction;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvWayTransaction;

  /**
   * Stores each reference as passed; in this file only bind calls it, once every lookup has
   * succeeded.
   */
  public FragmentOpenChooseChannelBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider, @NonNull EditText etPhone, @NonNull ImageView ivChannel,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvAppointmentAccount, @NonNull TextView tvBankCard,
      @NonNull TextView tvDesc, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvNeed, @NonNull RoundTextView tvNext, @NonNull TextView tvOpenAccount,
      @NonNull TextView tvPenAndPaper, @NonNull TextView tvTTransaction,
      @NonNull TextView tvVideoCall, @NonNull TextView tvWayTransaction) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhone = etPhone;
    this.ivChannel = ivChannel;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvAppointmentAccount = tvAppointmentAccount;
    this.tvBankCard = tvBankCard;
    this.tvDesc = tvDesc;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvNeed = tvNeed;
    this.tvNext = tvNext;
    this.tvOpenAccount = tvOpenAccount;
    this.tvPenAndPaper = tvPenAndPaper;
    this.tvTTransaction = tvTTransaction;
    this.tvVideoCall = tvVideoCall;
    this.tvWayTransaction = tvWayTransaction;
  }

  /**
   * Returns the NestedScrollView passed to the constructor, which holds the whole layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps layout parameters unresolved against any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that parent can shape the root's layout parameters without the
    // inflater adding it; addView below does that only on request.
    View root = inflater.inflate(R.layout.fragment_open_choose_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenChooseChannelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Each required lookup sets id first, so when the block is left early, id names the view that
    // was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // A view found under et_phone that is not an EditText throws ClassCastException here instead
      // of falling to the null check.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_appointment_account;
      TextView tvAppointmentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_open_account;
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      id = R.id.tv_pen_and_paper;
      TextView tvPenAndPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPenAndPaper == null) {
        break missingId;
      }

      id = R.id.tv_t_transaction;
      TextView tvTTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTTransaction == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_way_transaction;
      TextView tvWayTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvWayTransaction == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmentOpenChooseChannelBinding((NestedScrollView) rootView, divider, etPhone,
          ivChannel, ivLeft, ivRight, tvAppointmentAccount, tvBankCard, tvDesc, tvIdCard, tvName,
          tvNeed, tvNext, tvOpenAccount, tvPenAndPaper, tvTTransaction, tvVideoCall,
          tvWayTransaction);
    }
    // Example: if every view through tv_name is found but tv_need is missing, id holds
    // R.id.tv_need, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
