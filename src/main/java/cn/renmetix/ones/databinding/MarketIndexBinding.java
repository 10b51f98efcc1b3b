/*
 * Gives typed access to the market_index layout, whose LinearLayout root holds two radio groups,
 * six radio buttons and an optional image button. inflate reads the layout and passes its root to
 * bind, which resolves the children by ID in a fixed order. A binding is returned only when every
 * required view exists. The image button is looked up without any check, so its field may be null.
 * containerLayout is never looked up; it is the root itself. The first missing required view ends
 * the search with a NullPointerException carrying its resource name.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * ViewBinding for layout market_index.xml.
 */
public final class MarketIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton bollRadio;

    /**
     * Same object as rootView: bind passes the root, cast to LinearLayout, for both.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RadioButton kdjRadio;

    @NonNull
    public final RadioButton maRadio;

    @NonNull
    public final RadioButton macdRadio;

    @NonNull
    public final RadioGroup mainIndexGroup;

    @NonNull
    public final RadioButton rsiRadio;

    /**
     * bind stores whatever the lookup for iv_index_setting returns without testing it, so callers
     * must check this field for null before using it, for example before setting a click listener.
     */
    @Nullable
    public final ImageView settingButton;

    @NonNull
    public final RadioGroup subIndexGroup;

    @NonNull
    public final RadioButton volRadio;

    public MarketIndexBinding(@NonNull LinearLayout rootView,
            @Nullable ImageView settingButton, @NonNull LinearLayout containerLayout,
            @NonNull RadioButton bollRadio, @NonNull RadioButton kdjRadio,
            @NonNull RadioButton maRadio, @NonNull RadioButton macdRadio,
            @NonNull RadioButton rsiRadio, @NonNull RadioButton volRadio,
            @NonNull RadioGroup mainIndexGroup, @NonNull RadioGroup subIndexGroup) {
        this.rootView = rootView;
        this.settingButton = settingButton;
        this.containerLayout = containerLayout;
        this.bollRadio = bollRadio;
        this.kdjRadio = kdjRadio;
        this.maRadio = maRadio;
        this.macdRadio = macdRadio;
        this.rsiRadio = rsiRadio;
        this.volRadio = volRadio;
        this.mainIndexGroup = mainIndexGroup;
        this.subIndexGroup = subIndexGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root is left detached and its own parent-layout parameters are
     * ignored.
     */
    @NonNull
    public static MarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does it below, so bind always receives the
        // layout root rather than the parent. Passing true for attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.market_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketIndexBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The setting button is optional and may be null.
            ImageView settingButton = ViewBindings.findChildViewById(rootView, R.id.iv_index_setting);

            // This cast runs before any required lookup, so a root that is not a LinearLayout
            // fails with ClassCastException even when children are also missing.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // From here each step stores the ID first and then looks it up, and the order decides
            // which view is reported when several are absent: with both rbtn_kdj and rbtn_vol
            // gone, only rbtn_kdj is named.
            id = R.id.rbtn_boll;
            RadioButton bollRadio = ViewBindings.findChildViewById(rootView, id);
            if (bollRadio == null) {
                break missingId;
            }

            id = R.id.rbtn_kdj;
            RadioButton kdjRadio = ViewBindings.findChildViewById(rootView, id);
            if (kdjRadio == null) {
                break missingId;
            }

            id = R.id.rbtn_ma;
            RadioButton maRadio = ViewBindings.findChildViewById(rootView, id);
            if (maRadio == null) {
                break missingId;
            }

            id = R.id.rbtn_macd;
            RadioButton macdRadio = ViewBindings.findChildViewById(rootView, id);
            if (macdRadio == null) {
                break missingId;
            }

            id = R.id.rbtn_rsi;
            RadioButton rsiRadio = ViewBindings.findChildViewById(rootView, id);
            if (rsiRadio == null) {
                break missingId;
            }

            id = R.id.rbtn_vol;
            RadioButton volRadio = ViewBindings.findChildViewById(rootView, id);
            if (volRadio == null) {
                break missingId;
            }

            // The groups are checked only after all six buttons, so a missing group is reported
            // only when every button was found.
            id = R.id.rgp_main_index;
            RadioGroup mainIndexGroup = ViewBindings.findChildViewById(rootView, id);
            if (mainIndexGroup == null) {
                break missingId;
            }

            id = R.id.rgp_sub_index;
            RadioGroup subIndexGroup = ViewBindings.findChildViewById(rootView, id);
            if (subIndexGroup == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as containerLayout.
            return new MarketIndexBinding((LinearLayout) rootView, settingButton, containerLayout,
                    bollRadio, kdjRadio, maRadio, macdRadio, rsiRadio, volRadio, mainIndexGroup,
                    subIndexGroup);
        }
        // Reached only through a break, when id holds the first required ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
