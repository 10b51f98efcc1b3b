/*
 * Gives typed access to the minute_head layout: a LinearLayout root with four
 * AutoAdjustSizeTextView values and three TextView labels below it. inflate reads the layout and
 * forwards the root to bind. bind first casts the root for containerLayout and then resolves the
 * seven children by ID, stopping at the first that is missing. On success every field is non-null
 * and containerLayout is the same object as rootView. On failure the NullPointerException message
 * carries the missing view's resource name.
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

/**
 * ViewBinding for layout minute_head.xml.
 */
public final class MinuteHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as AutoAdjustSizeTextView, so the view found under tvMinuteMarkerAveragePrice must
     * be of that class; the assignment in bind casts the generic lookup result, and any other
     * class fails with ClassCastException.
     */
    @NonNull
    public final AutoAdjustSizeTextView averagePrice;

    @NonNull
    public final TextView averagePriceLabel;

    /**
     * Not a separate child: bind fills it with the root view itself.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AutoAdjustSizeTextView priceValue;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final AutoAdjustSizeTextView upDown;

    @NonNull
    public final AutoAdjustSizeTextView volume;

    @NonNull
    public final TextView volumeLabel;

    public MinuteHeadBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout, @NonNull AutoAdjustSizeTextView averagePrice,
            @NonNull TextView averagePriceLabel, @NonNull AutoAdjustSizeTextView priceValue,
            @NonNull TextView priceLabel, @NonNull AutoAdjustSizeTextView upDown,
            @NonNull AutoAdjustSizeTextView volume, @NonNull TextView volumeLabel) {
        this.rootView = rootView;
        this.averagePrice = averagePrice;
        this.containerLayout = containerLayout;
        this.averagePriceLabel = averagePriceLabel;
        this.priceValue = priceValue;
        this.priceLabel = priceLabel;
        this.upDown = upDown;
        this.volume = volume;
        this.volumeLabel = volumeLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root stays detached and its parent-layout parameters are
     * not applied.
     */
    @NonNull
    public static MinuteHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinuteHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand with addView keeps the inflated root as the value given to bind; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.minute_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinuteHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes first, so a non-LinearLayout root is reported as a
            // ClassCastException before any missing child is.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // Each ID is stored in id before its lookup so the exception path can name it; with
            // both tvMinuteMarkerPrice and tvMinuteMarkerVolume absent, only tvMinuteMarkerPrice
            // is reported, because its check runs first.
            id = R.id.tvMinuteMarkerAveragePrice;
            AutoAdjustSizeTextView averagePrice = ViewBindings.findChildViewById(rootView, id);
            if (averagePrice == null) {
                break missingId;
            }

            id = R.id.tvMinuteMarkerAveragePriceLabel;
            TextView averagePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceLabel == null) {
                break missingId;
            }

            id = R.id.tvMinuteMarkerPrice;
            AutoAdjustSizeTextView priceValue = ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.tvMinuteMarkerPriceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            // Like the other value views, this lookup must return an AutoAdjustSizeTextView; the
            // label views just above and below are plain TextViews.
            id = R.id.tvMinuteMarkerUpDown;
            AutoAdjustSizeTextView upDown = ViewBindings.findChildViewById(rootView, id);
            if (upDown == null) {
                break missingId;
            }

            id = R.id.tvMinuteMarkerVolume;
            AutoAdjustSizeTextView volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            id = R.id.tvMinuteMarkerVolumeLabel;
            TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
            if (volumeLabel == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which puts containerLayout second, ahead
            // of the value views; the constructor assigns each one to its field by name.
            return new MinuteHeadBinding((LinearLayout) rootView, containerLayout, averagePrice,
                    averagePriceLabel, priceValue, priceLabel, upDown, volume, volumeLabel);
        }
        // Only reached through a break, with id holding the first required ID that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
