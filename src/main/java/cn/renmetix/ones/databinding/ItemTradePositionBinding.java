/*
 * Binds the item_trade_position layout, exposing its LinearLayout root and sixteen descendants.
 * These are six LinearLayouts, one ConstraintLayout, one RoundTextView, two TextViews and six
 * AutoTextViews. inflate creates the tree and bind resolves all sixteen ids one after another. The
 * holder is returned only when every id is found; otherwise a NullPointerException names the first
 * missing id. The root is cast to LinearLayout only after all lookups pass, so a root of another
 * type fails with ClassCastException at that point.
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

public final class ItemTradePositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout handLayout;

  @NonNull
  public final LinearLayout holdPositionLayout;

  @NonNull
  public final LinearLayout lastLayout;

  /**
   * Found under the id textView37, unlike its siblings, which use tv_ or ll_ names.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final AutoTextView amount;

  @NonNull
  public final AutoTextView canUseAmount;

  /**
   * Found under tv_check_full_stop but bound as a ConstraintLayout; the field type, not the id
   * prefix, decides what bind expects there.
   */
  @NonNull
  public final ConstraintLayout checkFullStopLayout;

  /**
   * A LinearLayout found under tv_close.
   */
  @NonNull
  public final LinearLayout closeLayout;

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
   * A LinearLayout found under tv_quick_close_position.
   */
  @NonNull
  public final LinearLayout quickClosePositionLayout;

  /**
   * A RoundTextView from the roundview library, found under tv_red_hot.
   */
  @NonNull
  public final RoundTextView redHot;

  /**
   * Takes seventeen views, the root first. Many neighbouring parameters share a type such as
   * LinearLayout or AutoTextView, so a swapped argument in bind would compile silently and put a
   * view in the wrong field.
   */
  public ItemTradePositionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout handLayout,
      @NonNull LinearLayout holdPositionLayout, @NonNull LinearLayout lastLayout,
      @NonNull TextView label, @NonNull AutoTextView amount, @NonNull AutoTextView canUseAmount,
      @NonNull ConstraintLayout checkFullStopLayout, @NonNull LinearLayout closeLayout,
      @NonNull TextView direction, @NonNull AutoTextView floatingProfitAndLoss,
      @NonNull AutoTextView positionAveragePrice, @NonNull AutoTextView positionOpenPrice,
      @NonNull AutoTextView prodCode, @NonNull LinearLayout quickClosePositionLayout,
      @NonNull RoundTextView redHot) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.handLayout = handLayout;
    this.holdPositionLayout = holdPositionLayout;
    this.lastLayout = lastLayout;
    this.label = label;
    this.amount = amount;
    this.canUseAmount = canUseAmount;
    this.checkFullStopLayout = checkFullStopLayout;
    this.closeLayout = closeLayout;
    this.direction = direction;
    this.floatingProfitAndLoss = floatingProfitAndLoss;
    this.positionAveragePrice = positionAveragePrice;
    this.positionOpenPrice = positionOpenPrice;
    this.prodCode = prodCode;
    this.quickClosePositionLayout = quickClosePositionLayout;
    this.redHot = redHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View declared by ViewBinding, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemTradePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trade_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradePositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in id name order, and each one sets id first, so a break reports the
    // earliest missing name in that order. Example: with ll_1 and ll_hand present but
    // ll_hold_position absent, id stays at R.id.ll_hold_position and the message names it.
    missingId: {
      id = R.id.ll_1;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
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

      // A view of a type other than TextView under textView37 would throw ClassCastException here
      // rather than produce the missing view message.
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

      id = R.id.tv_close;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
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

      id = R.id.tv_quick_close_position;
      LinearLayout quickClosePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickClosePositionLayout == null) {
        break missingId;
      }

      id = R.id.tv_red_hot;
      RoundTextView redHot = ViewBindings.findChildViewById(rootView, id);
      if (redHot == null) {
        break missingId;
      }

      // The arguments follow the constructor order, and the root cast happens only here, after all
      // sixteen lookups have passed.
      return new ItemTradePositionBinding((LinearLayout) rootView, firstLayout, handLayout,
          holdPositionLayout, lastLayout, label, amount, canUseAmount, checkFullStopLayout,
          closeLayout, direction, floatingProfitAndLoss, positionAveragePrice, positionOpenPrice,
          prodCode, quickClosePositionLayout, redHot);
    }
    // Builds the message from whichever id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
