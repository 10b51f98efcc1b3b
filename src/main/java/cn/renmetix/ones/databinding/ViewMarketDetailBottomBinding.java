/*
 * Gives typed access to the views of the view_market_detail_bottom layout: a LinearLayout root
 * plus sixteen image, text and row views held in final fields. Callers obtain it either through
 * inflate, which builds the layout and passes the new root to bind, or by calling bind on a tree
 * built elsewhere. bind looks each child up by id and constructs the binding only when all are
 * found, so every field is non-null; otherwise it throws, naming the first id it could not find.
 * The root must be a LinearLayout, because bind casts it.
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
 * Fields are final and set once in the constructor, so a binding keeps pointing at the views found
 * when it was made, even if the tree changes later.
 */
public final class ViewMarketDetailBottomBinding implements ViewBinding {
    /**
     * Same object getRoot returns; all other fields were found by searching beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCommunity;

    @NonNull
    public final ImageView ivFloatWindow;

    @NonNull
    public final ImageView ivOption;

    @NonNull
    public final ImageView ivRemind;

    @NonNull
    public final LinearLayout llCommunity;

    @NonNull
    public final LinearLayout llFloatWindow;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llOption;

    @NonNull
    public final LinearLayout llRemind;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llTrade;

    @NonNull
    public final TextView tvCommunity;

    @NonNull
    public final TextView tvFloatWindow;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvShare;

    public ViewMarketDetailBottomBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCommunity, @NonNull ImageView ivFloatWindow,
            @NonNull ImageView ivOption, @NonNull ImageView ivRemind,
            @NonNull LinearLayout llCommunity, @NonNull LinearLayout llFloatWindow,
            @NonNull LinearLayout llMore, @NonNull LinearLayout llOption,
            @NonNull LinearLayout llRemind, @NonNull LinearLayout llShare,
            @NonNull LinearLayout llTrade, @NonNull TextView tvCommunity,
            @NonNull TextView tvFloatWindow, @NonNull TextView tvOption,
            @NonNull TextView tvRemind, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivCommunity = ivCommunity;
        this.ivFloatWindow = ivFloatWindow;
        this.ivOption = ivOption;
        this.ivRemind = ivRemind;
        this.llCommunity = llCommunity;
        this.llFloatWindow = llFloatWindow;
        this.llMore = llMore;
        this.llOption = llOption;
        this.llRemind = llRemind;
        this.llShare = llShare;
        this.llTrade = llTrade;
        this.tvCommunity = tvCommunity;
        this.tvFloatWindow = tvFloatWindow;
        this.tvOption = tvOption;
        this.tvRemind = tvRemind;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMarketDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build layout params from and
        // the root's layout_ attributes are not turned into params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarketDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout root itself rather than
        // parent; parent is still used to build the root's layout params before it is added by
        // hand below.
        View root = inflater.inflate(R.layout.view_market_detail_bottom, parent, false);
        // Requires a non-null parent: attachToParent true with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field declaration order, so if both ll_more and tv_share are absent the
     * message names ll_more, the earlier of the two.
     */
    @NonNull
    public static ViewMarketDetailBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block works like a forward jump: any break skips the constructor call below
        // and lands at the exception with id still holding the id that failed.
        missingId: {
            id = R.id.iv_community;
            ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity == null) {
                break missingId;
            }

            id = R.id.iv_float_window;
            ImageView ivFloatWindow = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatWindow == null) {
                break missingId;
            }

            id = R.id.iv_option;
            ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            id = R.id.iv_remind;
            ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
            if (ivRemind == null) {
                break missingId;
            }

            id = R.id.ll_community;
            LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
            if (llCommunity == null) {
                break missingId;
            }

            id = R.id.ll_float_window;
            LinearLayout llFloatWindow = ViewBindings.findChildViewById(rootView, id);
            if (llFloatWindow == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_option;
            LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.ll_remind;
            LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
            if (llRemind == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_trade;
            LinearLayout llTrade = ViewBindings.findChildViewById(rootView, id);
            if (llTrade == null) {
                break missingId;
            }

            id = R.id.tv_community;
            TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity == null) {
                break missingId;
            }

            id = R.id.tv_float_window;
            TextView tvFloatWindow = ViewBindings.findChildViewById(rootView, id);
            if (tvFloatWindow == null) {
                break missingId;
            }

            id = R.id.tv_option;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ViewMarketDetailBottomBinding((LinearLayout) rootView, ivCommunity,
                    ivFloatWindow, ivOption, ivRemind, llCommunity, llFloatWindow, llMore, llOption,
                    llRemind, llShare, llTrade, tvCommunity, tvFloatWindow, tvOption, tvRemind,
                    tvShare);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for a
        // readable message; it throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller either gets a binding with every field set or this
        // exception, not a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
