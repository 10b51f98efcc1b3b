/*
 * Binds the fragment_mine layout, whose root must be a ConstraintLayout, to 23 typed child views:
 * image views, LinearLayout and RelativeLayout rows, and three text views. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up every child by id in the same order
 * as the fields and builds the instance only when all 23 are found. Every field is therefore
 * non-null after bind returns. The first missing id stops the lookups with a NullPointerException
 * carrying its resource name.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.roundedimageview.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated layout, narrowed to ConstraintLayout by the cast in bind.
     */
    public final ConstraintLayout rootView;

    public final ImageView ivAbout;

    public final ImageView ivFeedback;

    public final ImageView ivFuturesAccount;

    public final ImageView ivMoreArrow;

    public final ImageView ivPushSetting;

    public final ImageView ivTradeAccount;

    /**
     * Typed as RoundedImageView rather than ImageView. The generic result of findChildViewById is
     * cast at assignment, so a view with this id of another class throws ClassCastException in
     * bind, not the missing-view error.
     */
    public final RoundedImageView ivUserHeader;

    public final LinearLayout llAbout;

    public final LinearLayout llFeedback;

    public final LinearLayout llFuturesAccount;

    public final LinearLayout llPushSetting;

    /**
     * Required like every other child, so the layout must keep the ll_test id or bind throws.
     */
    public final LinearLayout llTest;

    public final LinearLayout llTradeAccount;

    public final RelativeLayout rlAbout;

    public final RelativeLayout rlFeedback;

    public final RelativeLayout rlFuturesAccount;

    public final RelativeLayout rlPushSetting;

    /**
     * Also required; removing the rl_test id from the layout makes bind throw.
     */
    public final RelativeLayout rlTest;

    public final RelativeLayout rlTradeAccount;

    public final RelativeLayout rlUserInfo;

    public final TextView tvAppVersion;

    public final TextView tvLoginHint;

    public final TextView tvUserName;

    /**
     * Takes all 23 views by position. Many share a type (seven RelativeLayout, six LinearLayout),
     * so swapping two arguments of the same type still compiles and silently mislabels the fields.
     * No null checks are done here.
     */
    public FragmentMineBinding(ConstraintLayout rootView, ImageView ivAbout, ImageView ivFeedback,
            ImageView ivFuturesAccount, ImageView ivMoreArrow, ImageView ivPushSetting,
            ImageView ivTradeAccount, RoundedImageView ivUserHeader, LinearLayout llAbout,
            LinearLayout llFeedback, LinearLayout llFuturesAccount, LinearLayout llPushSetting,
            LinearLayout llTest, LinearLayout llTradeAccount, RelativeLayout rlAbout,
            RelativeLayout rlFeedback, RelativeLayout rlFuturesAccount, RelativeLayout rlPushSetting,
            RelativeLayout rlTest, RelativeLayout rlTradeAccount, RelativeLayout rlUserInfo,
            TextView tvAppVersion, TextView tvLoginHint, TextView tvUserName) {
        this.rootView = rootView;
        this.ivAbout = ivAbout;
        this.ivFeedback = ivFeedback;
        this.ivFuturesAccount = ivFuturesAccount;
        this.ivMoreArrow = ivMoreArrow;
        this.ivPushSetting = ivPushSetting;
        this.ivTradeAccount = ivTradeAccount;
        this.ivUserHeader = ivUserHeader;
        this.llAbout = llAbout;
        this.llFeedback = llFeedback;
        this.llFuturesAccount = llFuturesAccount;
        this.llPushSetting = llPushSetting;
        this.llTest = llTest;
        this.llTradeAccount = llTradeAccount;
        this.rlAbout = rlAbout;
        this.rlFeedback = rlFeedback;
        this.rlFuturesAccount = rlFuturesAccount;
        this.rlPushSetting = rlPushSetting;
        this.rlTest = rlTest;
        this.rlTradeAccount = rlTradeAccount;
        this.rlUserInfo = rlUserInfo;
        this.tvAppVersion = tvAppVersion;
        this.tvLoginHint = tvLoginHint;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout rather than the plain View declared by
        // ViewBinding.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no layout params from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, the root is added to parent with addView
        // before binding, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already a child
        // of parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id left in `id`.
        int id;
        // Lookups run in field order and the first missing id ends the block. A layout lacking
        // both ll_test and tv_user_name reports only ll_test.
        missingId: {
            id = R.id.iv_about;
            // findChildViewById searches below rootView rather than rootView itself and returns
            // null when no descendant has the id.
            ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.iv_futures_account;
            ImageView ivFuturesAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivFuturesAccount == null) {
                break missingId;
            }

            id = R.id.iv_more_arrow;
            ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreArrow == null) {
                break missingId;
            }

            id = R.id.iv_push_setting;
            ImageView ivPushSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivPushSetting == null) {
                break missingId;
            }

            id = R.id.iv_trade_account;
            ImageView ivTradeAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivTradeAccount == null) {
                break missingId;
            }

            id = R.id.iv_user_header;
            RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHeader == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_futures_account;
            LinearLayout llFuturesAccount = ViewBindings.findChildViewById(rootView, id);
            if (llFuturesAccount == null) {
                break missingId;
            }

            id = R.id.ll_push_setting;
            LinearLayout llPushSetting = ViewBindings.findChildViewById(rootView, id);
            if (llPushSetting == null) {
                break missingId;
            }

            id = R.id.ll_test;
            LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
            if (llTest == null) {
                break missingId;
            }

            id = R.id.ll_trade_account;
            LinearLayout llTradeAccount = ViewBindings.findChildViewById(rootView, id);
            if (llTradeAccount == null) {
                break missingId;
            }

            id = R.id.rl_about;
            RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
            if (rlAbout == null) {
                break missingId;
            }

            id = R.id.rl_feedback;
            RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedback == null) {
                break missingId;
            }

            id = R.id.rl_futures_account;
            RelativeLayout rlFuturesAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlFuturesAccount == null) {
                break missingId;
            }

            id = R.id.rl_push_setting;
            RelativeLayout rlPushSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlPushSetting == null) {
                break missingId;
            }

            id = R.id.rl_test;
            RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
            if (rlTest == null) {
                break missingId;
            }

            id = R.id.rl_trade_account;
            RelativeLayout rlTradeAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlTradeAccount == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_login_hint;
            TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginHint == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only after all 23 checks pass. The argument order must match the
            // constructor's parameter order exactly, since the types alone do not catch a swap.
            return new FragmentMineBinding((ConstraintLayout) rootView, ivAbout, ivFeedback,
                    ivFuturesAccount, ivMoreArrow, ivPushSetting, ivTradeAccount, ivUserHeader,
                    llAbout, llFeedback, llFuturesAccount, llPushSetting, llTest, llTradeAccount,
                    rlAbout, rlFeedback, rlFuturesAccount, rlPushSetting, rlTest, rlTradeAccount,
                    rlUserInfo, tvAppVersion, tvLoginHint, tvUserName);
        }
        // Converts the numeric id from the failed lookup, such as R.id.rl_user_info, into a name
        // like package:id/rl_user_info. It throws Resources.NotFoundException instead if the id
        // has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing from bind means no partly filled FragmentMineBinding is ever returned to a
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
