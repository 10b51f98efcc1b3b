/*
 * Holds typed references to the views of the kline_head layout, which pairs AutoAdjustSizeTextView
 * value fields with TextView label fields for AveragePrice, Close, High, Low, Open, UpDown,
 * UpDownRate and Volume. bind walks the tree in a fixed order. Twelve children are required, and
 * the first absent one ends the lookup with an exception naming its id. Five label views are
 * fetched without a check and may be stored as null. The root LinearLayout is stored both as
 * rootView and as llContainer, and the inflate overloads only build the tree before deferring to
 * bind.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoAdjustSizeTextView;

public final class KlineHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the root itself rather than by id lookup, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerAveragePrice;

    @NonNull
    public final TextView tvKLineMarkerAveragePriceLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerClose;

    /**
     * May be null: bind stores whatever the lookup returns without checking, so callers must test
     * it before use.
     */
    @Nullable
    public final TextView tvKLineMarkerCloseLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerHigh;

    @NonNull
    public final TextView tvKLineMarkerHighLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerLow;

    /**
     * Nullable for the same reason as tvKLineMarkerCloseLabel; the paired tvKLineMarkerLow is
     * required, so the value can be present while its label is absent.
     */
    @Nullable
    public final TextView tvKLineMarkerLowLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerOpen;

    @NonNull
    public final TextView tvKLineMarkerOpenLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerUpDown;

    /**
     * This and tvMarkerUpDownLabel are separate optional lookups with distinct ids; either, both
     * or neither can be null.
     */
    @Nullable
    public final TextView tvKLineMarkerUpDownLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerUpDownRate;

    /**
     * Nullable, so code that sets label text for the UpDownRate pair has to skip this when it is
     * null.
     */
    @Nullable
    public final TextView tvKLineMarkerUpDownRateLabel;

    @NonNull
    public final AutoAdjustSizeTextView tvKLineMarkerVolume;

    @NonNull
    public final TextView tvKLineMarkerVolumeLabel;

    /**
     * Looked up last, after every required view has passed, so its absence never stops bind.
     */
    @Nullable
    public final TextView tvMarkerUpDownLabel;

    public KlineHeadBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout llContainer,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerAveragePrice,
                             @NonNull TextView tvKLineMarkerAveragePriceLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerClose,
                             @Nullable TextView tvKLineMarkerCloseLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerHigh,
                             @NonNull TextView tvKLineMarkerHighLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerLow,
                             @Nullable TextView tvKLineMarkerLowLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerOpen,
                             @NonNull TextView tvKLineMarkerOpenLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerUpDown,
                             @Nullable TextView tvKLineMarkerUpDownLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerUpDownRate,
                             @Nullable TextView tvKLineMarkerUpDownRateLabel,
                             @NonNull AutoAdjustSizeTextView tvKLineMarkerVolume,
                             @NonNull TextView tvKLineMarkerVolumeLabel,
                             @Nullable TextView tvMarkerUpDownLabel) {
        // Stores the given references as they are; the null checks for required views happen in
        // bind, not here.
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tvKLineMarkerAveragePrice = tvKLineMarkerAveragePrice;
        this.tvKLineMarkerAveragePriceLabel = tvKLineMarkerAveragePriceLabel;
        this.tvKLineMarkerClose = tvKLineMarkerClose;
        this.tvKLineMarkerCloseLabel = tvKLineMarkerCloseLabel;
        this.tvKLineMarkerHigh = tvKLineMarkerHigh;
        this.tvKLineMarkerHighLabel = tvKLineMarkerHighLabel;
        this.tvKLineMarkerLow = tvKLineMarkerLow;
        this.tvKLineMarkerLowLabel = tvKLineMarkerLowLabel;
        this.tvKLineMarkerOpen = tvKLineMarkerOpen;
        this.tvKLineMarkerOpenLabel = tvKLineMarkerOpenLabel;
        this.tvKLineMarkerUpDown = tvKLineMarkerUpDown;
        this.tvKLineMarkerUpDownLabel = tvKLineMarkerUpDownLabel;
        this.tvKLineMarkerUpDownRate = tvKLineMarkerUpDownRate;
        this.tvKLineMarkerUpDownRateLabel = tvKLineMarkerUpDownRateLabel;
        this.tvKLineMarkerVolume = tvKLineMarkerVolume;
        this.tvKLineMarkerVolumeLabel = tvKLineMarkerVolumeLabel;
        this.tvMarkerUpDownLabel = tvMarkerUpDownLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KlineHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and no attach, returning a root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KlineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.kline_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KlineHeadBinding bind(@NonNull View rootView) {
        int id;
        // id changes before every required lookup so that after a break it holds the first id not
        // found. The optional lookups pass their id directly and leave id alone, so a missing
        // optional view can never be reported as the cause.
        missingId:
        {
            // A root that is not a LinearLayout throws ClassCastException here, before any child
            // is searched.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tvKLineMarkerAveragePrice;
            // The result type comes from the variable, so a view with this id that is not an
            // AutoAdjustSizeTextView throws ClassCastException instead of breaking out.
            AutoAdjustSizeTextView tvKLineMarkerAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerAveragePrice == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerAveragePriceLabel;
            TextView tvKLineMarkerAveragePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerAveragePriceLabel == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerClose;
            AutoAdjustSizeTextView tvKLineMarkerClose = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerClose == null) {
                break missingId;
            }

            // Optional view, may be absent
            TextView tvKLineMarkerCloseLabel = ViewBindings.findChildViewById(rootView, R.id.tvKLineMarkerCloseLabel);

            // Reached only after tvKLineMarkerClose was found; the optional label lookup just
            // above never breaks, even when it returns null.
            id = R.id.tvKLineMarkerHigh;
            AutoAdjustSizeTextView tvKLineMarkerHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerHigh == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerHighLabel;
            TextView tvKLineMarkerHighLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerHighLabel == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerLow;
            AutoAdjustSizeTextView tvKLineMarkerLow = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerLow == null) {
                break missingId;
            }

            // Optional view, may be absent
            TextView tvKLineMarkerLowLabel = ViewBindings.findChildViewById(rootView, R.id.tvKLineMarkerLowLabel);

            id = R.id.tvKLineMarkerOpen;
            AutoAdjustSizeTextView tvKLineMarkerOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerOpen == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerOpenLabel;
            TextView tvKLineMarkerOpenLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerOpenLabel == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerUpDown;
            AutoAdjustSizeTextView tvKLineMarkerUpDown = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerUpDown == null) {
                break missingId;
            }

            // Optional view, may be absent
            TextView tvKLineMarkerUpDownLabel = ViewBindings.findChildViewById(rootView, R.id.tvKLineMarkerUpDownLabel);

            id = R.id.tvKLineMarkerUpDownRate;
            AutoAdjustSizeTextView tvKLineMarkerUpDownRate = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerUpDownRate == null) {
                break missingId;
            }

            // Optional view, may be absent
            TextView tvKLineMarkerUpDownRateLabel = ViewBindings.findChildViewById(rootView, R.id.tvKLineMarkerUpDownRateLabel);

            id = R.id.tvKLineMarkerVolume;
            AutoAdjustSizeTextView tvKLineMarkerVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerVolume == null) {
                break missingId;
            }

            id = R.id.tvKLineMarkerVolumeLabel;
            TextView tvKLineMarkerVolumeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKLineMarkerVolumeLabel == null) {
                break missingId;
            }

            // Optional view, may be absent
            TextView tvMarkerUpDownLabel = ViewBindings.findChildViewById(rootView, R.id.tvMarkerUpDownLabel);

            // Arguments must keep the constructor's parameter order; several neighbours share a
            // type, so swapping two labels or two values would compile yet bind the wrong views.
            return new KlineHeadBinding((LinearLayout) rootView, llContainer,
                    tvKLineMarkerAveragePrice, tvKLineMarkerAveragePriceLabel, tvKLineMarkerClose,
                    tvKLineMarkerCloseLabel, tvKLineMarkerHigh, tvKLineMarkerHighLabel,
                    tvKLineMarkerLow, tvKLineMarkerLowLabel, tvKLineMarkerOpen,
                    tvKLineMarkerOpenLabel, tvKLineMarkerUpDown, tvKLineMarkerUpDownLabel,
                    tvKLineMarkerUpDownRate, tvKLineMarkerUpDownRateLabel, tvKLineMarkerVolume,
                    tvKLineMarkerVolumeLabel, tvMarkerUpDownLabel);
        }
        // Reports the first missing id in lookup order; for example, with tvKLineMarkerHigh and
        // tvKLineMarkerVolume both absent, the message names tvKLineMarkerHigh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
