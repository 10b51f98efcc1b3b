/*
 * Binds the minutes fragment layout to typed final fields, so callers reach its views without
 * repeated id lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each child by id and then calls the constructor. Eleven children are required. The detail
 * container and detail label may be absent, and their fields are then left null. A missing
 * required view, or a root that is not a FrameLayout, makes bind throw instead of returning a
 * partial binding.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.custom.CBarChart;
import cn.renmetix.ones.chart.custom.CLineChart;
import cn.renmetix.ones.uikit.widget.WaveView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentMinutesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind gets it by casting the view it was given, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CBarChart barChart;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final FragmentContainerView containerDetail;

  @NonNull
  public final FragmentContainerView containerFive;

  @NonNull
  public final ExpandableLayout elKLine;

  @NonNull
  public final ImageView ivMinuteSwitchFiveRange;

  @NonNull
  public final ImageView ivMinuteSwitchLandscape;

  @NonNull
  public final LinearLayout layoutMinute;

  @NonNull
  public final FrameLayout layoutVolume;

  @NonNull
  public final CLineChart lineChart;

  @NonNull
  public final LinearLayout llMarketDetail;

  /**
   * Null under the same condition as containerDetail; the two are looked up independently, so
   * either can be present without the other.
   */
  @Nullable
  public final TextView tvDetailLabel;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final WaveView waveView;

  /**
   * Stores the references exactly as passed; within this file only bind calls it, and only after
   * every required view was found.
   */
  public FragmentMinutesBinding(@NonNull FrameLayout rootView, @NonNull CBarChart barChart,
      @Nullable FragmentContainerView containerDetail, @NonNull FragmentContainerView containerFive,
      @NonNull ExpandableLayout elKLine, @NonNull ImageView ivMinuteSwitchFiveRange,
      @NonNull ImageView ivMinuteSwitchLandscape, @NonNull LinearLayout layoutMinute,
      @NonNull FrameLayout layoutVolume, @NonNull CLineChart lineChart,
      @NonNull LinearLayout llMarketDetail, @Nullable TextView tvDetailLabel,
      @NonNull TextView tvVol, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.containerDetail = containerDetail;
    this.containerFive = containerFive;
    this.elKLine = elKLine;
    this.ivMinuteSwitchFiveRange = ivMinuteSwitchFiveRange;
    this.ivMinuteSwitchLandscape = ivMinuteSwitchLandscape;
    this.layoutMinute = layoutMinute;
    this.layoutVolume = layoutVolume;
    this.lineChart = lineChart;
    this.llMarketDetail = llMarketDetail;
    this.tvDetailLabel = tvDetailLabel;
    this.tvVol = tvVol;
    this.waveView = waveView;
  }

  /**
   * Returns the FrameLayout passed to the constructor, so callers can attach or display the whole
   * tree through one reference.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; parent is still passed so the root gets
    // layout parameters suited to it, and attaching happens just below only when requested.
    View root = inflater.inflate(R.layout.fragment_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new tree whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMinutesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in a fixed order, so when several required views are missing, the first one in
    // this order is the one reported.
    missingId: {
      id = R.id.bar_chart;
      // The generic lookup casts to the declared type, so a view with this id but of a different
      // class throws ClassCastException instead of reaching the null check.
      CBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      FragmentContainerView containerDetail = ViewBindings.findChildViewById(rootView,
          R.id.containerDetail);

      id = R.id.containerFive;
      FragmentContainerView containerFive = ViewBindings.findChildViewById(rootView, id);
      if (containerFive == null) {
        break missingId;
      }

      id = R.id.el_k_line;
      ExpandableLayout elKLine = ViewBindings.findChildViewById(rootView, id);
      if (elKLine == null) {
        break missingId;
      }

      id = R.id.iv_minute_switch_five_range;
      ImageView ivMinuteSwitchFiveRange = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteSwitchFiveRange == null) {
        break missingId;
      }

      id = R.id.iv_minute_switch_landscape;
      ImageView ivMinuteSwitchLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteSwitchLandscape == null) {
        break missingId;
      }

      id = R.id.layout_minute;
      LinearLayout layoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinute == null) {
        break missingId;
      }

      id = R.id.layoutVolume;
      FrameLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_market_detail;
      LinearLayout llMarketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMarketDetail == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, R.id.tvDetailLabel);

      id = R.id.tv_vol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all eleven required lookups succeeded; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMinutesBinding((FrameLayout) rootView, barChart, containerDetail,
          containerFive, elKLine, ivMinuteSwitchFiveRange, ivMinuteSwitchLandscape, layoutMinute,
          layoutVolume, lineChart, llMarketDetail, tvDetailLabel, tvVol, waveView);
    }
    // Example: if bar_chart is found but containerFive is not, id still holds R.id.containerFive
    // at the break, and getResourceName turns that int into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
