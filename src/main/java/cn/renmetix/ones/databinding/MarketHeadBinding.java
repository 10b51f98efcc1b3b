/*
 * Gives typed access to the market_head layout: a LinearLayout root and five views under it,
 * namely two image buttons, an inner LinearLayout and two text views. Either inflate overload
 * reads the layout and hands its root to bind. bind looks the five children up by ID in a fixed
 * order. It returns a binding only when every child is found; otherwise it throws at the first
 * missing one, so callers never receive a partly filled binding.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * ViewBinding for layout market_head.xml.
 */
public final class MarketHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public MarketHeadBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView nextButton, @NonNull ImageView previousButton,
            @NonNull LinearLayout titleLayout, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.titleLayout = titleLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root stays detached and any layout parameters it declares for a
     * parent are not applied.
     */
    @NonNull
    public static MarketHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left off here and done with addView below, so the value passed on is the
        // layout's own root, which bind needs, and not the parent. A true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.market_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketHeadBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that after a break it still holds the ID that
        // failed; if iv_previous is absent, id equals R.id.iv_previous when the exception is
        // built.
        int id;
        missingId: {
            id = R.id.iv_next;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type fails with
            // ClassCastException, and only after all five children were found.
            return new MarketHeadBinding((LinearLayout) rootView, nextButton, previousButton,
                    titleLayout, subtitle, title);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
