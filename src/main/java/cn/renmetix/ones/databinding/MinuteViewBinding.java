/*
 * Gives typed access to the minute_view layout, a LinearLayout root holding a CLineChart, a
 * CBarChart, a WaveView, a FrameLayout, a TextView and an ImageView. inflate reads the layout and
 * hands its root to bind. bind resolves the six children by ID and casts the root to LinearLayout
 * partway through for containerLayout. It builds the binding only if all six are present; the
 * first missing one produces a NullPointerException with its resource name.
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
import cn.renmetix.ones.chart.custom.CBarChart;
import cn.renmetix.ones.chart.custom.CLineChart;
import cn.renmetix.ones.uikit.widget.WaveView;

/**
 * ViewBinding for layout minute_view.xml.
 */
public final class MinuteViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CBarChart barChart;

    /**
     * The same object as rootView; bind fills both from the root cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView landscapeSwitch;

    @NonNull
    public final CLineChart lineChart;

    @NonNull
    public final FrameLayout volumeLayout;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final WaveView waveView;

    public MinuteViewBinding(@NonNull LinearLayout rootView, @NonNull CBarChart barChart,
            @NonNull ImageView landscapeSwitch, @NonNull LinearLayout containerLayout,
            @NonNull FrameLayout volumeLayout, @NonNull CLineChart lineChart,
            @NonNull TextView volumeText, @NonNull WaveView waveView) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.landscapeSwitch = landscapeSwitch;
        this.containerLayout = containerLayout;
        this.volumeLayout = volumeLayout;
        this.lineChart = lineChart;
        this.volumeText = volumeText;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinuteViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the root detached and without parent-layout
        // parameters applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinuteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView attaches afterwards instead of the inflater, so bind always receives the layout
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.minute_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinuteViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The found view must be a CBarChart or a subclass, because the assignment casts the
            // lookup result; the same holds for the CLineChart and WaveView below.
            id = R.id.bar_chart;
            CBarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.iv_minute_switch_landscape;
            ImageView landscapeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (landscapeSwitch == null) {
                break missingId;
            }

            // Because this cast comes after the first two lookups, a missing bar_chart or
            // iv_minute_switch_landscape is reported before a root of the wrong type is detected.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // id is set before each lookup, so after any break it holds the ID that failed, for
            // example R.id.layoutVolume when that view is absent.
            id = R.id.layoutVolume;
            FrameLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (volumeLayout == null) {
                break missingId;
            }

            id = R.id.line_chart;
            CLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.tv_vol;
            TextView volumeText = ViewBindings.findChildViewById(rootView, id);
            if (volumeText == null) {
                break missingId;
            }

            id = R.id.waveView;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // rootView appears twice, as the root and again as containerLayout.
            return new MinuteViewBinding((LinearLayout) rootView, barChart, landscapeSwitch,
                    containerLayout, volumeLayout, lineChart, volumeText, waveView);
        }
        // Reached only through a break, when id names the first of the six children that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
