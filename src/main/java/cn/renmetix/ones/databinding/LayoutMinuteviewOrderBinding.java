/*
 * Binds the order minute-view layout, rooted in a ConstraintLayout, to a FuturesMinuteView and
 * four TextViews for average price, latest price, rise and fall, and time. The inflate overloads
 * inflate the layout without attaching and pass the root to bind. bind looks up the five children
 * in a fixed order and quits at the first missing one with a NullPointerException that names it. A
 * binding therefore exists only when all five children were found.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.pages.trade.futures.widget.FuturesMinuteView;

public final class LayoutMinuteviewOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FuturesMinuteView minuteView;

  @NonNull
  public final TextView tvElAvgPrice;

  @NonNull
  public final TextView tvElNewPrice;

  @NonNull
  public final TextView tvElRiseAndFall;

  @NonNull
  public final TextView tvElTime;

  public LayoutMinuteviewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FuturesMinuteView minuteView, @NonNull TextView tvElAvgPrice,
      @NonNull TextView tvElNewPrice, @NonNull TextView tvElRiseAndFall,
      @NonNull TextView tvElTime) {
    this.rootView = rootView;
    this.minuteView = minuteView;
    this.tvElAvgPrice = tvElAvgPrice;
    this.tvElNewPrice = tvElNewPrice;
    this.tvElRiseAndFall = tvElRiseAndFall;
    this.tvElTime = tvElTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinuteviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinuteviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, never for attaching. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_minuteview_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinuteviewOrderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // The chart view is checked first, so a layout missing it reports minuteView regardless of
      // which text views exist.
      id = R.id.minuteView;
      FuturesMinuteView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.tv_el_avg_price;
      TextView tvElAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvElAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_el_new_price;
      TextView tvElNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvElNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_el_rise_and_fall;
      TextView tvElRiseAndFall = ViewBindings.findChildViewById(rootView, id);
      if (tvElRiseAndFall == null) {
        break missingId;
      }

      id = R.id.tv_el_time;
      TextView tvElTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // after all lookups have passed.
      return new LayoutMinuteviewOrderBinding((ConstraintLayout) rootView, minuteView, tvElAvgPrice,
          tvElNewPrice, tvElRiseAndFall, tvElTime);
    }
    // id still holds the lookup that broke out. For example, with minuteView and tv_el_avg_price
    // present but tv_el_new_price absent, the message names tv_el_new_price and the last two ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
