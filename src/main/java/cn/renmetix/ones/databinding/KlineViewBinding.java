/*
 * Holds typed references to the views of the kline_view layout: two CombinedChart views, their
 * LinearLayout and FrameLayout containers, three TextViews and an optional ImageView. bind looks
 * up the required children in a fixed order and throws naming the first absent id.
 * iv_kline_switch_landscape is fetched without a check and may be null. The root LinearLayout is
 * stored as both rootView and llRoot, and the inflate overloads only build the tree before calling
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.charting.charts.CombinedChart;

public final class KlineViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CombinedChart barChart;

    @NonNull
    public final CombinedChart combinedChart;

    /**
     * Nullable because bind keeps whatever the unchecked lookup returns; callers must test it
     * before setting listeners or images.
     */
    @Nullable
    public final ImageView ivKlineSwitchLandscape;

    @NonNull
    public final LinearLayout layoutBarChart;

    /**
     * Set from the root cast, not from a lookup, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final FrameLayout layoutVolume;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvVol;

    public KlineViewBinding(@NonNull LinearLayout rootView,
                             @NonNull CombinedChart barChart,
                             @NonNull CombinedChart combinedChart,
                             @Nullable ImageView ivKlineSwitchLandscape,
                             @NonNull LinearLayout layoutBarChart,
                             @NonNull LinearLayout llRoot,
                             @NonNull FrameLayout layoutVolume,
                             @NonNull TextView tvMain,
                             @NonNull TextView tvSub,
                             @NonNull TextView tvVol) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.combinedChart = combinedChart;
        this.ivKlineSwitchLandscape = ivKlineSwitchLandscape;
        this.layoutBarChart = layoutBarChart;
        this.llRoot = llRoot;
        this.layoutVolume = layoutVolume;
        this.tvMain = tvMain;
        this.tvSub = tvSub;
        this.tvVol = tvVol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KlineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KlineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent true makes the addView below run, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.kline_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KlineViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each required lookup so the code after the block can name the first
        // view that was missing.
        missingId:
        {
            id = R.id.bar_chart;
            // A view with this id of another type throws ClassCastException at this assignment
            // rather than breaking out.
            CombinedChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.combined_chart;
            CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
            if (combinedChart == null) {
                break missingId;
            }

            // Optional view, may be absent
            ImageView ivKlineSwitchLandscape = ViewBindings.findChildViewById(rootView, R.id.iv_kline_switch_landscape);

            id = R.id.layout_bar_chart;
            LinearLayout layoutBarChart = ViewBindings.findChildViewById(rootView, id);
            if (layoutBarChart == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout, after the
            // three lookups above have already run.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.layoutVolume;
            FrameLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutVolume == null) {
                break missingId;
            }

            id = R.id.tv_main;
            TextView tvMain = ViewBindings.findChildViewById(rootView, id);
            if (tvMain == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.tv_vol;
            TextView tvVol = ViewBindings.findChildViewById(rootView, id);
            if (tvVol == null) {
                break missingId;
            }

            // barChart and combinedChart share a type, so swapping them here would compile yet
            // bind each field to the other chart.
            return new KlineViewBinding((LinearLayout) rootView, barChart, combinedChart,
                    ivKlineSwitchLandscape, layoutBarChart, llRoot, layoutVolume, tvMain, tvSub,
                    tvVol);
        }
        // With layoutVolume and tv_vol both missing, id last holds layoutVolume, so the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
