/*
 * Gives typed access to the views of the fragment_k_line layout, so callers do not look them up by
 * id again and again. Each inflate overload inflates the layout and passes its root to bind. bind
 * finds each child by id and builds the instance through the constructor, and it is the only step
 * here that checks for missing views. Seventeen child views are required and two may be absent.
 * All fields are final, so the set of views is fixed once the binding exists.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.charting.charts.CombinedChart;

public final class FragmentKLineBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to FrameLayout, so a layout with any other root
     * type fails with ClassCastException, not with the missing-view error.
     */
    public final FrameLayout rootView;

    /**
     * May be null because bind does not check this lookup, so any code that uses it must test for
     * null first.
     */
    public final ImageView ivIndexSetting;

    /**
     * Also unchecked by bind and so possibly null, the same as ivIndexSetting.
     */
    public final ImageView ivKlineSwitchLandscape;

    public final LinearLayout layoutBarChart;

    public final LinearLayout layoutKline;

    public final FrameLayout layoutVolume;

    public final LinearLayout llMarketIndex;

    public final CombinedChart mainChart;

    /**
     * First of six required radio buttons. They are bound by id alone, so nothing here ties a
     * button to rgpMainIndex or rgpSubIndex.
     */
    public final RadioButton rbtnBoll;

    public final RadioButton rbtnKdj;

    public final RadioButton rbtnMa;

    public final RadioButton rbtnMacd;

    public final RadioButton rbtnRsi;

    public final RadioButton rbtnVol;

    public final RadioGroup rgpMainIndex;

    public final RadioGroup rgpSubIndex;

    public final CombinedChart subChart;

    public final TextView tvMain;

    public final TextView tvSub;

    public final TextView tvVol;

    /**
     * Stores the views as given, with no null checks. Only bind makes sure the 17 required views
     * exist, so building an instance directly can leave any field null.
     */
    public FragmentKLineBinding(FrameLayout rootView, ImageView ivIndexSetting,
            ImageView ivKlineSwitchLandscape, LinearLayout layoutBarChart, LinearLayout layoutKline,
            FrameLayout layoutVolume, LinearLayout llMarketIndex, CombinedChart mainChart,
            RadioButton rbtnBoll, RadioButton rbtnKdj, RadioButton rbtnMa, RadioButton rbtnMacd,
            RadioButton rbtnRsi, RadioButton rbtnVol, RadioGroup rgpMainIndex,
            RadioGroup rgpSubIndex, CombinedChart subChart, TextView tvMain, TextView tvSub,
            TextView tvVol) {
        this.rootView = rootView;
        this.ivIndexSetting = ivIndexSetting;
        this.ivKlineSwitchLandscape = ivKlineSwitchLandscape;
        this.layoutBarChart = layoutBarChart;
        this.layoutKline = layoutKline;
        this.layoutVolume = layoutVolume;
        this.llMarketIndex = llMarketIndex;
        this.mainChart = mainChart;
        this.rbtnBoll = rbtnBoll;
        this.rbtnKdj = rbtnKdj;
        this.rbtnMa = rbtnMa;
        this.rbtnMacd = rbtnMacd;
        this.rbtnRsi = rbtnRsi;
        this.rbtnVol = rbtnVol;
        this.rgpMainIndex = rgpMainIndex;
        this.rgpSubIndex = rgpSubIndex;
        this.subChart = subChart;
        this.tvMain = tvMain;
        this.tvSub = tvSub;
        this.tvVol = tvVol;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes get no layout params from a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false, so inflate returns the layout root itself rather than
        // parent. parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_k_line, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing required view throws while the root is already
        // a child of parent.
        return bind(root);
    }

    @NonNull
    public static FragmentKLineBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id left in `id`.
        int id;
        // Lookups stop at the first missing required view. If both layout_kline and sub_chart are
        // absent, only layout_kline is reported, and sub_chart shows up only after layout_kline is
        // restored.
        missingId: {
            // These two views are optional and may be null.
            id = R.id.iv_index_setting;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when no descendant has the id.
            ImageView ivIndexSetting = ViewBindings.findChildViewById(rootView, id);

            id = R.id.iv_kline_switch_landscape;
            ImageView ivKlineSwitchLandscape = ViewBindings.findChildViewById(rootView, id);

            id = R.id.layout_bar_chart;
            LinearLayout layoutBarChart = ViewBindings.findChildViewById(rootView, id);
            if (layoutBarChart == null) {
                break missingId;
            }

            id = R.id.layout_kline;
            LinearLayout layoutKline = ViewBindings.findChildViewById(rootView, id);
            if (layoutKline == null) {
                break missingId;
            }

            id = R.id.layoutVolume;
            FrameLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutVolume == null) {
                break missingId;
            }

            id = R.id.ll_market_index;
            LinearLayout llMarketIndex = ViewBindings.findChildViewById(rootView, id);
            if (llMarketIndex == null) {
                break missingId;
            }

            id = R.id.main_chart;
            CombinedChart mainChart = ViewBindings.findChildViewById(rootView, id);
            if (mainChart == null) {
                break missingId;
            }

            id = R.id.rbtn_boll;
            RadioButton rbtnBoll = ViewBindings.findChildViewById(rootView, id);
            if (rbtnBoll == null) {
                break missingId;
            }

            id = R.id.rbtn_kdj;
            RadioButton rbtnKdj = ViewBindings.findChildViewById(rootView, id);
            if (rbtnKdj == null) {
                break missingId;
            }

            id = R.id.rbtn_ma;
            RadioButton rbtnMa = ViewBindings.findChildViewById(rootView, id);
            if (rbtnMa == null) {
                break missingId;
            }

            id = R.id.rbtn_macd;
            RadioButton rbtnMacd = ViewBindings.findChildViewById(rootView, id);
            if (rbtnMacd == null) {
                break missingId;
            }

            id = R.id.rbtn_rsi;
            RadioButton rbtnRsi = ViewBindings.findChildViewById(rootView, id);
            if (rbtnRsi == null) {
                break missingId;
            }

            id = R.id.rbtn_vol;
            RadioButton rbtnVol = ViewBindings.findChildViewById(rootView, id);
            if (rbtnVol == null) {
                break missingId;
            }

            id = R.id.rgp_main_index;
            RadioGroup rgpMainIndex = ViewBindings.findChildViewById(rootView, id);
            if (rgpMainIndex == null) {
                break missingId;
            }

            id = R.id.rgp_sub_index;
            RadioGroup rgpSubIndex = ViewBindings.findChildViewById(rootView, id);
            if (rgpSubIndex == null) {
                break missingId;
            }

            id = R.id.sub_chart;
            CombinedChart subChart = ViewBindings.findChildViewById(rootView, id);
            if (subChart == null) {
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

            // Reached only when all 17 required lookups succeed. The two optional views are passed
            // through whether or not they were found.
            return new FragmentKLineBinding((FrameLayout) rootView, ivIndexSetting,
                    ivKlineSwitchLandscape, layoutBarChart, layoutKline, layoutVolume, llMarketIndex,
                    mainChart, rbtnBoll, rbtnKdj, rbtnMa, rbtnMacd, rbtnRsi, rbtnVol, rgpMainIndex,
                    rgpSubIndex, subChart, tvMain, tvSub, tvVol);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, such as
        // package:id/tv_vol when tv_vol is missing. It throws Resources.NotFoundException instead
        // if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown from bind, so a layout that drops a required id fails at bind time
        // rather than at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
