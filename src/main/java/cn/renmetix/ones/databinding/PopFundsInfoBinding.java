/*
 * Gives typed access to the pop_funds_info layout, a FrameLayout root with eleven required
 * children: three LinearLayouts, six TextViews and two ImageViews. inflate reads the layout and
 * passes the root to bind. bind looks each child up by ID in a fixed order and constructs the
 * binding only when all eleven exist. The first missing ID ends the search with a
 * NullPointerException naming it, so either a complete binding is returned or none is.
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

/**
 * ViewBinding for layout pop_funds_info.xml.
 */
public final class PopFundsInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView buyPriceMax;

    @NonNull
    public final TextView canCloseMax;

    @NonNull
    public final TextView currCanUseFunds;

    @NonNull
    public final TextView currCanUseFundsSpot;

    @NonNull
    public final LinearLayout delayFundsLayout;

    /**
     * Declared as ImageView, so the view registered under tv_in_funds must be an ImageView or a
     * subclass, or the assignment in bind throws ClassCastException; inFundsSpot and
     * tv_in_funds_spot follow the same rule.
     */
    @NonNull
    public final ImageView inFunds;

    @NonNull
    public final ImageView inFundsSpot;

    @NonNull
    public final TextView openEmptyFunds;

    @NonNull
    public final TextView openMoreFunds;

    /**
     * Filled from the view with ID iv_question, which must therefore be a LinearLayout.
     */
    @NonNull
    public final LinearLayout questionLayout;

    @NonNull
    public final LinearLayout spotFundsLayout;

    /**
     * The parameter order differs from the field order, with the three layouts first; bind passes
     * its arguments in this parameter order.
     */
    public PopFundsInfoBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout questionLayout, @NonNull LinearLayout delayFundsLayout,
            @NonNull LinearLayout spotFundsLayout, @NonNull TextView buyPriceMax,
            @NonNull TextView canCloseMax, @NonNull TextView currCanUseFunds,
            @NonNull TextView currCanUseFundsSpot, @NonNull ImageView inFunds,
            @NonNull ImageView inFundsSpot, @NonNull TextView openEmptyFunds,
            @NonNull TextView openMoreFunds) {
        this.rootView = rootView;
        this.questionLayout = questionLayout;
        this.delayFundsLayout = delayFundsLayout;
        this.spotFundsLayout = spotFundsLayout;
        this.buyPriceMax = buyPriceMax;
        this.canCloseMax = canCloseMax;
        this.currCanUseFunds = currCanUseFunds;
        this.currCanUseFundsSpot = currCanUseFundsSpot;
        this.inFunds = inFunds;
        this.inFundsSpot = inFundsSpot;
        this.openEmptyFunds = openEmptyFunds;
        this.openMoreFunds = openMoreFunds;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFundsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the root detached and its parent-layout parameters
        // unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFundsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView does it below, so bind always receives the
        // FrameLayout root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_funds_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFundsInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step assigns id before its lookup so the exception path can name the failed ID.
            // Only the first absent view is reported: if tv_can_close_max and tv_open_more_funds
            // are both missing, the message names tv_can_close_max.
            id = R.id.iv_question;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.ll_delay_funds;
            LinearLayout delayFundsLayout = ViewBindings.findChildViewById(rootView, id);
            if (delayFundsLayout == null) {
                break missingId;
            }

            id = R.id.ll_spot_funds;
            LinearLayout spotFundsLayout = ViewBindings.findChildViewById(rootView, id);
            if (spotFundsLayout == null) {
                break missingId;
            }

            id = R.id.tv_buy_price_max;
            TextView buyPriceMax = ViewBindings.findChildViewById(rootView, id);
            if (buyPriceMax == null) {
                break missingId;
            }

            id = R.id.tv_can_close_max;
            TextView canCloseMax = ViewBindings.findChildViewById(rootView, id);
            if (canCloseMax == null) {
                break missingId;
            }

            id = R.id.tv_curr_can_use_funds;
            TextView currCanUseFunds = ViewBindings.findChildViewById(rootView, id);
            if (currCanUseFunds == null) {
                break missingId;
            }

            id = R.id.tv_curr_can_use_funds_spot;
            TextView currCanUseFundsSpot = ViewBindings.findChildViewById(rootView, id);
            if (currCanUseFundsSpot == null) {
                break missingId;
            }

            // The two lookups for tv_in_funds and tv_in_funds_spot assign to ImageView variables,
            // so the generic result is cast to ImageView here.
            id = R.id.tv_in_funds;
            ImageView inFunds = ViewBindings.findChildViewById(rootView, id);
            if (inFunds == null) {
                break missingId;
            }

            id = R.id.tv_in_funds_spot;
            ImageView inFundsSpot = ViewBindings.findChildViewById(rootView, id);
            if (inFundsSpot == null) {
                break missingId;
            }

            id = R.id.tv_open_empty_funds;
            TextView openEmptyFunds = ViewBindings.findChildViewById(rootView, id);
            if (openEmptyFunds == null) {
                break missingId;
            }

            id = R.id.tv_open_more_funds;
            TextView openMoreFunds = ViewBindings.findChildViewById(rootView, id);
            if (openMoreFunds == null) {
                break missingId;
            }

            // The root cast to FrameLayout runs last, so a wrong root type shows up only after all
            // eleven children were found.
            return new PopFundsInfoBinding((FrameLayout) rootView, questionLayout, delayFundsLayout,
                    spotFundsLayout, buyPriceMax, canCloseMax, currCanUseFunds, currCanUseFundsSpot,
                    inFunds, inFundsSpot, openEmptyFunds, openMoreFunds);
        }
        // Only a break reaches this point, with id holding the first of the eleven required IDs
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
