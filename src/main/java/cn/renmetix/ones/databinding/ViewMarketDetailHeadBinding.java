/*
 * Gives typed access to the views of the view_market_detail_head layout: a LinearLayout root, the
 * price and change text views, settle and average values, and open, close, high and low value and
 * label views in a plain set and a second set whose ids end in _wh. Callers reach it through
 * inflate, which builds the layout and passes the root to bind, or by calling bind directly. bind
 * splits the views into two groups: five RelativeLayout containers are fetched without checks and
 * stored even when null, while every other view is required and a missing one stops construction
 * with an exception naming its id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoAdjustSizeTextView;

/**
 * Fields are final and assigned once in the constructor; only the five RelativeLayout fields may
 * be null, all others are guaranteed present when built through bind.
 */
public final class ViewMarketDetailHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This and the next four RelativeLayout fields hold whatever the lookup returned, so each is
     * null when the layout has no view with that id; test before use, unlike every field from
     * priceGoldLayout on.
     */
    @Nullable
    public final RelativeLayout layoutHighLow;

    @Nullable
    public final RelativeLayout layoutHighLowWh;

    @Nullable
    public final RelativeLayout layoutNum;

    @Nullable
    public final RelativeLayout layoutOpenClose;

    @Nullable
    public final RelativeLayout layoutOpenCloseWh;

    /**
     * Bound from the id price_gold, not a name matching the field; the same holds for
     * priceWhLayout and price_wh.
     */
    @NonNull
    public final LinearLayout priceGoldLayout;

    @NonNull
    public final LinearLayout priceWhLayout;

    /**
     * Declared as AppCompatTextView, so the view with id tvAverage must be that class or a
     * subclass in the XML; a plain TextView would make the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvAverage;

    @NonNull
    public final TextView tvAverageLabel;

    @NonNull
    public final AppCompatTextView tvClose;

    @NonNull
    public final TextView tvCloseLabel;

    @NonNull
    public final TextView tvCloseLabelWh;

    @NonNull
    public final AppCompatTextView tvCloseWh;

    @NonNull
    public final AppCompatTextView tvHigh;

    @NonNull
    public final TextView tvHighLabel;

    @NonNull
    public final TextView tvHighLabelWh;

    @NonNull
    public final AppCompatTextView tvHighWh;

    @NonNull
    public final AppCompatTextView tvLow;

    @NonNull
    public final TextView tvLowLabel;

    @NonNull
    public final TextView tvLowLabelWh;

    @NonNull
    public final AppCompatTextView tvLowWh;

    @NonNull
    public final AppCompatTextView tvOpen;

    @NonNull
    public final TextView tvOpenLabel;

    @NonNull
    public final TextView tvOpenLabelWh;

    @NonNull
    public final AppCompatTextView tvOpenWh;

    /**
     * AutoAdjustSizeTextView comes from the app's uikit widget package; the same type constraint
     * as the AppCompat fields applies, and tvUpDownRate shares it.
     */
    @NonNull
    public final AutoAdjustSizeTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvSettle;

    @NonNull
    public final TextView tvSettleLabel;

    /**
     * Unlike tvUpDownRate this is a plain TextView, so any TextView subclass in the XML satisfies
     * the lookup.
     */
    @NonNull
    public final TextView tvUpDown;

    @NonNull
    public final AutoAdjustSizeTextView tvUpDownRate;

    public ViewMarketDetailHeadBinding(@NonNull LinearLayout rootView,
            @Nullable RelativeLayout layoutHighLow, @Nullable RelativeLayout layoutHighLowWh,
            @Nullable RelativeLayout layoutNum, @Nullable RelativeLayout layoutOpenClose,
            @Nullable RelativeLayout layoutOpenCloseWh, @NonNull LinearLayout priceGoldLayout,
            @NonNull LinearLayout priceWhLayout, @NonNull AppCompatTextView tvAverage,
            @NonNull TextView tvAverageLabel, @NonNull AppCompatTextView tvClose,
            @NonNull TextView tvCloseLabel, @NonNull TextView tvCloseLabelWh,
            @NonNull AppCompatTextView tvCloseWh, @NonNull AppCompatTextView tvHigh,
            @NonNull TextView tvHighLabel, @NonNull TextView tvHighLabelWh,
            @NonNull AppCompatTextView tvHighWh, @NonNull AppCompatTextView tvLow,
            @NonNull TextView tvLowLabel, @NonNull TextView tvLowLabelWh,
            @NonNull AppCompatTextView tvLowWh, @NonNull AppCompatTextView tvOpen,
            @NonNull TextView tvOpenLabel, @NonNull TextView tvOpenLabelWh,
            @NonNull AppCompatTextView tvOpenWh, @NonNull AutoAdjustSizeTextView tvPrice,
            @NonNull AppCompatTextView tvSettle, @NonNull TextView tvSettleLabel,
            @NonNull TextView tvUpDown, @NonNull AutoAdjustSizeTextView tvUpDownRate) {
        this.rootView = rootView;
        this.layoutHighLow = layoutHighLow;
        this.layoutHighLowWh = layoutHighLowWh;
        this.layoutNum = layoutNum;
        this.layoutOpenClose = layoutOpenClose;
        this.layoutOpenCloseWh = layoutOpenCloseWh;
        this.priceGoldLayout = priceGoldLayout;
        this.priceWhLayout = priceWhLayout;
        this.tvAverage = tvAverage;
        this.tvAverageLabel = tvAverageLabel;
        this.tvClose = tvClose;
        this.tvCloseLabel = tvCloseLabel;
        this.tvCloseLabelWh = tvCloseLabelWh;
        this.tvCloseWh = tvCloseWh;
        this.tvHigh = tvHigh;
        this.tvHighLabel = tvHighLabel;
        this.tvHighLabelWh = tvHighLabelWh;
        this.tvHighWh = tvHighWh;
        this.tvLow = tvLow;
        this.tvLowLabel = tvLowLabel;
        this.tvLowLabelWh = tvLowLabelWh;
        this.tvLowWh = tvLowWh;
        this.tvOpen = tvOpen;
        this.tvOpenLabel = tvOpenLabel;
        this.tvOpenLabelWh = tvOpenLabelWh;
        this.tvOpenWh = tvOpenWh;
        this.tvPrice = tvPrice;
        this.tvSettle = tvSettle;
        this.tvSettleLabel = tvSettleLabel;
        this.tvUpDown = tvUpDown;
        this.tvUpDownRate = tvUpDownRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root passed to the constructor, which bind obtained by casting the view
        // it was given.
        return rootView;
    }

    @NonNull
    public static ViewMarketDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so no container is available to
        // build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarketDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root instead of parent, which bind needs;
        // parent only supplies layout params, and attaching happens explicitly on the next lines.
        View root = inflater.inflate(R.layout.view_market_detail_head, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Optional containers are fetched first and never cause a failure; required views are then
     * checked in field order, tvAverage after the two price rows, so the first missing one in that
     * order is reported.
     */
    @NonNull
    public static ViewMarketDetailHeadBinding bind(@NonNull View rootView) {
        // These layouts are optional and may be null.
        RelativeLayout layoutHighLow = ViewBindings.findChildViewById(rootView, R.id.layoutHighLow);
        // The _wh ids here map to fields without the underscore, for example layoutHighLow_wh to
        // layoutHighLowWh; a missing view simply leaves the local null.
        RelativeLayout layoutHighLowWh = ViewBindings.findChildViewById(rootView, R.id.layoutHighLow_wh);
        RelativeLayout layoutNum = ViewBindings.findChildViewById(rootView, R.id.layoutNum);
        RelativeLayout layoutOpenClose = ViewBindings.findChildViewById(rootView, R.id.layoutOpenClose);
        RelativeLayout layoutOpenCloseWh = ViewBindings.findChildViewById(rootView, R.id.layoutOpenClose_wh);

        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step writes id before searching, so when a break leaves the block, id names exactly
        // the lookup that failed; for example if tvLow is absent, id is R.id.tvLow and later
        // lookups are skipped.
        missingId: {
            id = R.id.price_gold;
            LinearLayout priceGoldLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceGoldLayout == null) {
                break missingId;
            }

            id = R.id.price_wh;
            LinearLayout priceWhLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceWhLayout == null) {
                break missingId;
            }

            id = R.id.tvAverage;
            AppCompatTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tvAverageLabel;
            TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageLabel == null) {
                break missingId;
            }

            id = R.id.tvClose;
            AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvCloseLabel;
            TextView tvCloseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseLabel == null) {
                break missingId;
            }

            // Ids in the _wh set mix forms: tvCloseLabel_wh and tvClose_wh become tvCloseLabelWh
            // and tvCloseWh, and the high, low and open pairs follow the same pattern.
            id = R.id.tvCloseLabel_wh;
            TextView tvCloseLabelWh = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseLabelWh == null) {
                break missingId;
            }

            id = R.id.tvClose_wh;
            AppCompatTextView tvCloseWh = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseWh == null) {
                break missingId;
            }

            id = R.id.tvHigh;
            AppCompatTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tvHighLabel;
            TextView tvHighLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLabel == null) {
                break missingId;
            }

            id = R.id.tvHighLabel_wh;
            TextView tvHighLabelWh = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLabelWh == null) {
                break missingId;
            }

            id = R.id.tvHigh_wh;
            AppCompatTextView tvHighWh = ViewBindings.findChildViewById(rootView, id);
            if (tvHighWh == null) {
                break missingId;
            }

            id = R.id.tvLow;
            AppCompatTextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tvLowLabel;
            TextView tvLowLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLowLabel == null) {
                break missingId;
            }

            id = R.id.tvLowLabel_wh;
            TextView tvLowLabelWh = ViewBindings.findChildViewById(rootView, id);
            if (tvLowLabelWh == null) {
                break missingId;
            }

            id = R.id.tvLow_wh;
            AppCompatTextView tvLowWh = ViewBindings.findChildViewById(rootView, id);
            if (tvLowWh == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvOpenLabel;
            TextView tvOpenLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenLabel == null) {
                break missingId;
            }

            id = R.id.tvOpenLabel_wh;
            TextView tvOpenLabelWh = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenLabelWh == null) {
                break missingId;
            }

            id = R.id.tvOpen_wh;
            AppCompatTextView tvOpenWh = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenWh == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            // The cast target is the custom widget, so a view with id tvPrice of any other text
            // view class fails here with ClassCastException rather than reaching the break.
            AutoAdjustSizeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSettle;
            AppCompatTextView tvSettle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettle == null) {
                break missingId;
            }

            id = R.id.tvSettleLabel;
            TextView tvSettleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSettleLabel == null) {
                break missingId;
            }

            id = R.id.tvUpDown;
            TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDown == null) {
                break missingId;
            }

            id = R.id.tvUpDownRate;
            AutoAdjustSizeTextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDownRate == null) {
                break missingId;
            }

            // Reached only after every required lookup returned non-null; the optional layouts
            // pass through as found, possibly null. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ViewMarketDetailHeadBinding((LinearLayout) rootView, layoutHighLow,
                    layoutHighLowWh, layoutNum, layoutOpenClose, layoutOpenCloseWh, priceGoldLayout,
                    priceWhLayout, tvAverage, tvAverageLabel, tvClose, tvCloseLabel, tvCloseLabelWh,
                    tvCloseWh, tvHigh, tvHighLabel, tvHighLabelWh, tvHighWh, tvLow, tvLowLabel,
                    tvLowLabelWh, tvLowWh, tvOpen, tvOpenLabel, tvOpenLabelWh, tvOpenWh, tvPrice,
                    tvSettle, tvSettleLabel, tvUpDown, tvUpDownRate);
        }
        // Resolves the failing numeric id into its package:type/entry name for the message; an id
        // with no resource name would raise Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets either a binding whose required fields are all set or this exception,
        // never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
