/*
 * Binds the item_trade_position_futures layout. It exposes the same kinds of position views as
 * item_trade_position, adds closeTodayLayout, closeYesterdayLayout, canCloseToday and
 * canCloseYesterday, and has no closeLayout or quickClosePositionLayout. bind looks up all
 * eighteen ids in name order, and only then casts the root and builds the holder. The first id not
 * found is reported in a NullPointerException, and a root that is not a LinearLayout fails with
 * ClassCastException.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

import com.flyco.roundview.RoundTextView;

public final class ItemTradePositionFuturesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * A LinearLayout found under ll_close_today_position.
   */
  @NonNull
  public final LinearLayout closeTodayLayout;

  /**
   * A LinearLayout found under ll_close_yesterday_position.
   */
  @NonNull
  public final LinearLayout closeYesterdayLayout;

  @NonNull
  public final LinearLayout handLayout;

  @NonNull
  public final LinearLayout holdPositionLayout;

  @NonNull
  public final LinearLayout lastLayout;

  /**
   * Found under textView37, the same id name used by the non-futures position item.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final AutoTextView amount;

  /**
   * A plain TextView, not an AutoTextView, found under tv_can_close_today.
   */
  @NonNull
  public final TextView canCloseToday;

  /**
   * A plain TextView found under tv_can_close_yesterday.
   */
  @NonNull
  public final TextView canCloseYesterday;

  @NonNull
  public final AutoTextView canUseAmount;

  /**
   * A ConstraintLayout despite the tv_ prefix of its id, tv_check_full_stop.
   */
  @NonNull
  public final ConstraintLayout checkFullStopLayout;

  @NonNull
  public final TextView direction;

  @NonNull
  public final AutoTextView floatingProfitAndLoss;

  @NonNull
  public final AutoTextView positionAveragePrice;

  @NonNull
  public final AutoTextView positionOpenPrice;

  @NonNull
  public final AutoTextView prodCode;

  /**
   * A RoundTextView found under tv_red_hot.
   */
  @NonNull
  public final RoundTextView redHot;

  /**
   * Takes nineteen views. The today and yesterday pairs share types (LinearLayout, then TextView),
   * so swapping either pair in the call from bind would compile and put the wrong view in each
   * field.
   */
  public ItemTradePositionFuturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout closeTodayLayout,
      @NonNull LinearLayout closeYesterdayLayout, @NonNull LinearLayout handLayout,
      @NonNull LinearLayout holdPositionLayout, @NonNull LinearLayout lastLayout,
      @NonNull TextView label, @NonNull AutoTextView amount, @NonNull TextView canCloseToday,
      @NonNull TextView canCloseYesterday, @NonNull AutoTextView canUseAmount,
      @NonNull ConstraintLayout checkFullStopLayout, @NonNull TextView direction,
      @NonNull AutoTextView floatingProfitAndLoss, @NonNull AutoTextView positionAveragePrice,
      @NonNull AutoTextView positionOpenPrice, @NonNull AutoTextView prodCode,
      @NonNull RoundTextView redHot) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.closeTodayLayout = closeTodayLayout;
    this.closeYesterdayLayout = closeYesterdayLayout;
    this.handLayout = handLayout;
    this.holdPositionLayout = holdPositionLayout;
    this.lastLayout = lastLayout;
    this.label = label;
    this.amount = amount;
    this.canCloseToday = canCloseToday;
    this.canCloseYesterday = canCloseYesterday;
    this.canUseAmount = canUseAmount;
    this.checkFullStopLayout = checkFullStopLayout;
    this.direction = direction;
    this.floatingProfitAndLoss = floatingProfitAndLoss;
    this.positionAveragePrice = positionAveragePrice;
    this.positionOpenPrice = positionOpenPrice;
    this.prodCode = prodCode;
    this.redHot = redHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, typed narrower than the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemTradePositionFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params come only from its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradePositionFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach; the parent only supplies layout params.
    // Attaching is done separately, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_trade_position_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradePositionFuturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves it at the missing view. Example: with ll_1 and
    // both ll_close_* rows present but ll_hand absent, id stays at R.id.ll_hand, and the exception
    // names that id even if later views are also missing.
    missingId: {
      id = R.id.ll_1;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_close_today_position;
      LinearLayout closeTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeTodayLayout == null) {
        break missingId;
      }

      id = R.id.ll_close_yesterday_position;
      LinearLayout closeYesterdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeYesterdayLayout == null) {
        break missingId;
      }

      id = R.id.ll_hand;
      LinearLayout handLayout = ViewBindings.findChildViewById(rootView, id);
      if (handLayout == null) {
        break missingId;
      }

      id = R.id.ll_hold_position;
      LinearLayout holdPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdPositionLayout == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AutoTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The today and yesterday lookups sit between tv_amount and tv_can_use_amount because the
      // lookups follow id name order.
      id = R.id.tv_can_close_today;
      TextView canCloseToday = ViewBindings.findChildViewById(rootView, id);
      if (canCloseToday == null) {
        break missingId;
      }

      id = R.id.tv_can_close_yesterday;
      TextView canCloseYesterday = ViewBindings.findChildViewById(rootView, id);
      if (canCloseYesterday == null) {
        break missingId;
      }

      id = R.id.tv_can_use_amount;
      AutoTextView canUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (canUseAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_full_stop;
      ConstraintLayout checkFullStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkFullStopLayout == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.tv_floating_profit_and_loss;
      AutoTextView floatingProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (floatingProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.tv_position_average_price;
      AutoTextView positionAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (positionAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_position_open_price;
      AutoTextView positionOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (positionOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      AutoTextView prodCode = ViewBindings.findChildViewById(rootView, id);
      if (prodCode == null) {
        break missingId;
      }

      id = R.id.tv_red_hot;
      RoundTextView redHot = ViewBindings.findChildViewById(rootView, id);
      if (redHot == null) {
        break missingId;
      }

      // The cast of the root happens only here, once all eighteen children are found, and the
      // arguments must follow the constructor order.
      return new ItemTradePositionFuturesBinding((LinearLayout) rootView, firstLayout,
          closeTodayLayout, closeYesterdayLayout, handLayout, holdPositionLayout, lastLayout, label,
          amount, canCloseToday, canCloseYesterday, canUseAmount, checkFullStopLayout, direction,
          floatingProfitAndLoss, positionAveragePrice, positionOpenPrice, prodCode, redHot);
    }
    // The message gives the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
