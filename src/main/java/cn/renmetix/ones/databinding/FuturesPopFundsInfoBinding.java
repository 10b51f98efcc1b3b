/*
 * Gives typed access to the funds info layout: four TextViews and one ImageView under a
 * FrameLayout root. The inflate overloads build the tree and pass it to bind. Bind looks up the
 * five children by id in a fixed order and throws, naming the id, at the first one absent.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FuturesPopFundsInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCurrCanUseFunds;

  @NonNull
  public final TextView tvEmptyRate;

  /**
   * Typed as ImageView despite its tv prefix, so it offers image methods such as setImageResource
   * and no setText; the view under tv_in_funds must be an ImageView.
   */
  @NonNull
  public final ImageView tvInFunds;

  @NonNull
  public final TextView tvMoreRate;

  @NonNull
  public final TextView tvOpenMarginRate;

  public FuturesPopFundsInfoBinding(@NonNull FrameLayout root,
      @NonNull TextView tvCurrCanUseFunds, @NonNull TextView tvEmptyRate,
      @NonNull ImageView tvInFunds, @NonNull TextView tvMoreRate,
      @NonNull TextView tvOpenMarginRate) {
    this.root = root;
    this.tvCurrCanUseFunds = tvCurrCanUseFunds;
    this.tvEmptyRate = tvEmptyRate;
    this.tvInFunds = tvInFunds;
    this.tvMoreRate = tvMoreRate;
    this.tvOpenMarginRate = tvOpenMarginRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FuturesPopFundsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesPopFundsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater never adds the root. The addView below does that, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.futures_pop_funds_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuturesPopFundsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_curr_can_use_funds;
      TextView tvCurrCanUseFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCanUseFunds == null) {
        break missingId;
      }

      id = R.id.tv_empty_rate;
      TextView tvEmptyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRate == null) {
        break missingId;
      }

      id = R.id.tv_in_funds;
      // A view under tv_in_funds of another class makes this assignment throw ClassCastException
      // rather than break out to the missing-id path.
      ImageView tvInFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvInFunds == null) {
        break missingId;
      }

      id = R.id.tv_more_rate;
      TextView tvMoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRate == null) {
        break missingId;
      }

      id = R.id.tv_open_margin_rate;
      TextView tvOpenMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMarginRate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a FrameLayout at the top of
      // the layout.
      return new FuturesPopFundsInfoBinding((FrameLayout) rootView, tvCurrCanUseFunds, tvEmptyRate,
          tvInFunds, tvMoreRate, tvOpenMarginRate);
    }
    // Example: with tv_curr_can_use_funds present but tv_empty_rate absent, id is
    // R.id.tv_empty_rate and the later three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
