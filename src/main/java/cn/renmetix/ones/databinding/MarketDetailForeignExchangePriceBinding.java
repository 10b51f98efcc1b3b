/*
 * Binds the foreign exchange price layout, rooted in a LinearLayout, to open, close, high and low
 * value views, each paired with a TextView label. It also binds two optional RelativeLayout
 * groups. The inflate overloads inflate the layout detached and pass the root to bind. bind
 * resolves the optional groups without checks and then the eight required views in a fixed order.
 * It throws a NullPointerException naming the first required id that is absent. Callers must
 * null-check the two group fields but can use every other field directly.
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

public final class MarketDetailForeignExchangePriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Null when no child with this id exists below the root; bind never fails on its absence.
   */
  @Nullable
  public final RelativeLayout layoutHighLow;

  @Nullable
  public final RelativeLayout layoutOpenClose;

  /**
   * Held as a plain View rather than a TextView, so bind checks only that the id exists, not the
   * view's type; the same holds for tvHigh, tvLow and tvOpen.
   */
  @NonNull
  public final View tvClose;

  @NonNull
  public final TextView tvCloseLabel;

  @NonNull
  public final View tvHigh;

  @NonNull
  public final TextView tvHighLabel;

  @NonNull
  public final View tvLow;

  @NonNull
  public final TextView tvLowLabel;

  @NonNull
  public final View tvOpen;

  @NonNull
  public final TextView tvOpenLabel;

  public MarketDetailForeignExchangePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @Nullable RelativeLayout layoutHighLow,
      @Nullable RelativeLayout layoutOpenClose, @NonNull View tvClose,
      @NonNull TextView tvCloseLabel, @NonNull View tvHigh, @NonNull TextView tvHighLabel,
      @NonNull View tvLow, @NonNull TextView tvLowLabel, @NonNull View tvOpen,
      @NonNull TextView tvOpenLabel) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.layoutHighLow = layoutHighLow;
    this.layoutOpenClose = layoutOpenClose;
    this.tvClose = tvClose;
    this.tvCloseLabel = tvCloseLabel;
    this.tvHigh = tvHigh;
    this.tvHighLabel = tvHighLabel;
    this.tvLow = tvLow;
    this.tvLowLabel = tvLowLabel;
    this.tvOpen = tvOpen;
    this.tvOpenLabel = tvOpenLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailForeignExchangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailForeignExchangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. The addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_detail_foreign_exchange_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailForeignExchangePriceBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // The root doubles as rootContainer. The cast throws ClassCastException for a
      // non-LinearLayout root before any child lookup runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // These two containers are optional and may be null.
      RelativeLayout layoutHighLow = ViewBindings.findChildViewById(rootView, R.id.layoutHighLow);

      RelativeLayout layoutOpenClose = ViewBindings.findChildViewById(rootView,
          R.id.layoutOpenClose);

      // Required lookups start here, in the order close, high, low, open, with each value before
      // its label. The first missing one decides the error message.
      id = R.id.tvClose;
      View tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCloseLabel;
      TextView tvCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLabel == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      View tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvHighLabel;
      TextView tvHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLabel == null) {
        break missingId;
      }

      id = R.id.tvLow;
      View tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvLowLabel;
      TextView tvLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLabel == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      View tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenLabel;
      TextView tvOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLabel == null) {
        break missingId;
      }

      return new MarketDetailForeignExchangePriceBinding((LinearLayout) rootView, rootContainer,
          layoutHighLow, layoutOpenClose, tvClose, tvCloseLabel, tvHigh, tvHighLabel, tvLow,
          tvLowLabel, tvOpen, tvOpenLabel);
    }
    // Reached only via a break, so id names the failed required lookup, never the two optional
    // groups. For example, a layout with tvClose and tvCloseLabel but no tvHigh reports tvHigh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
