/*
 * Binds the gold price detail layout, rooted in a LinearLayout, to value views for average, close,
 * high, low, open and settle, each paired with a TextView label. It also binds three optional
 * RelativeLayout groups. The inflate overloads inflate the layout without attaching and hand the
 * root to bind. bind fetches the optional groups without checks and then the twelve required views
 * in a fixed order. It aborts with a NullPointerException naming the first required id it cannot
 * find. So only the three group fields can be null on a built binding.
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

public final class MarketDetailShangHaiGoldPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, filled in bind by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @Nullable
  public final RelativeLayout layoutHighLow;

  /**
   * Null when the layout has no layoutNum child below the root; like the other two groups, its
   * absence never makes bind fail.
   */
  @Nullable
  public final RelativeLayout layoutNum;

  @Nullable
  public final RelativeLayout layoutOpenClose;

  /**
   * Typed as plain View, not TextView, so bind confirms only that the id is present. The same
   * applies to the other five value views.
   */
  @NonNull
  public final View tvAverage;

  @NonNull
  public final TextView tvAverageLabel;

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

  @NonNull
  public final View tvSettle;

  @NonNull
  public final TextView tvSettleLabel;

  public MarketDetailShangHaiGoldPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @Nullable RelativeLayout layoutHighLow,
      @Nullable RelativeLayout layoutNum, @Nullable RelativeLayout layoutOpenClose,
      @NonNull View tvAverage, @NonNull TextView tvAverageLabel, @NonNull View tvClose,
      @NonNull TextView tvCloseLabel, @NonNull View tvHigh, @NonNull TextView tvHighLabel,
      @NonNull View tvLow, @NonNull TextView tvLowLabel, @NonNull View tvOpen,
      @NonNull TextView tvOpenLabel, @NonNull View tvSettle, @NonNull TextView tvSettleLabel) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.layoutHighLow = layoutHighLow;
    this.layoutNum = layoutNum;
    this.layoutOpenClose = layoutOpenClose;
    this.tvAverage = tvAverage;
    this.tvAverageLabel = tvAverageLabel;
    this.tvClose = tvClose;
    this.tvCloseLabel = tvCloseLabel;
    this.tvHigh = tvHigh;
    this.tvHighLabel = tvHighLabel;
    this.tvLow = tvLow;
    this.tvLowLabel = tvLowLabel;
    this.tvOpen = tvOpen;
    this.tvOpenLabel = tvOpenLabel;
    this.tvSettle = tvSettle;
    this.tvSettleLabel = tvSettleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailShangHaiGoldPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailShangHaiGoldPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_detail_shang_hai_gold_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailShangHaiGoldPriceBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // The root doubles as rootContainer. A non-LinearLayout root throws ClassCastException
      // before any lookup.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // These three containers are optional and may be null.
      RelativeLayout layoutHighLow = ViewBindings.findChildViewById(rootView, R.id.layoutHighLow);

      RelativeLayout layoutNum = ViewBindings.findChildViewById(rootView, R.id.layoutNum);

      RelativeLayout layoutOpenClose = ViewBindings.findChildViewById(rootView,
          R.id.layoutOpenClose);

      // Required lookups begin here, in the order average, close, high, low, open, settle, each
      // value before its label. That order decides which id is reported when several are missing.
      id = R.id.tvAverage;
      View tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvAverageLabel;
      TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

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

      id = R.id.tvSettle;
      View tvSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettle == null) {
        break missingId;
      }

      id = R.id.tvSettleLabel;
      TextView tvSettleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleLabel == null) {
        break missingId;
      }

      // Optional groups are passed as found, possibly null; all twelve required views are non-null
      // by this point.
      return new MarketDetailShangHaiGoldPriceBinding((LinearLayout) rootView, rootContainer,
          layoutHighLow, layoutNum, layoutOpenClose, tvAverage, tvAverageLabel, tvClose,
          tvCloseLabel, tvHigh, tvHighLabel, tvLow, tvLowLabel, tvOpen, tvOpenLabel, tvSettle,
          tvSettleLabel);
    }
    // id holds the failed required lookup, never an optional group. For example, with the average
    // and close pairs present but tvHigh absent, the message names tvHigh and the later ids are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
