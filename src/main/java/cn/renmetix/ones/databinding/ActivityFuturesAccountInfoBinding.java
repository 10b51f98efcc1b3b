/*
 * Binds the activity_futures_account_info layout: a NestedScrollView root holding 22 views found
 * by id, namely eight LinearLayouts, five RelativeLayouts, one SwitchView from the app's uikit
 * package and eight TextViews. inflate builds the tree and hands it to bind. bind looks up the
 * views in alphabetical order of their ids and returns a binding only when all 22 are present;
 * otherwise it throws, naming the first absent id. Fields are final, so each binding belongs to a
 * single inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.SwitchView;

/**
 * Several names repeat with ll, rl and tv prefixes, such as CommonHandSet, ModifyLoginPwd and
 * ModifyTransferPwd. Each is a distinct view with its own id, so renaming or retyping one in the
 * layout needs only its own field, parameter and lookup changed.
 */
public final class ActivityFuturesAccountInfoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llBindAccount;
    @NonNull
    public final LinearLayout llCommonHandSet;
    @NonNull
    public final LinearLayout llFinger;
    @NonNull
    public final LinearLayout llLoginValidTime;
    @NonNull
    public final LinearLayout llModifyLoginPwd;
    @NonNull
    public final LinearLayout llModifyTransferPwd;
    @NonNull
    public final LinearLayout llSecurityCenter;
    @NonNull
    public final RelativeLayout rlCommonHandSet;
    @NonNull
    public final RelativeLayout rlFinger;
    @NonNull
    public final RelativeLayout rlModifyLoginPwd;
    @NonNull
    public final RelativeLayout rlModifyTransferPwd;
    @NonNull
    public final RelativeLayout rlSecurityCenter;
    /**
     * The only field of the app's own SwitchView type; every other field is a platform layout or
     * TextView.
     */
    @NonNull
    public final SwitchView switchFingerprintLogin;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvBindAccount;
    @NonNull
    public final TextView tvCommonHandSet;
    @NonNull
    public final TextView tvLoginValidTime;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvModifyGestureLogin;
    @NonNull
    public final TextView tvModifyLoginPwd;
    @NonNull
    public final TextView tvModifyTransferPwd;

    /**
     * Parameter order matches the field order and the argument order in bind. With up to eight
     * neighbours of the same type, swapping two same-typed arguments still compiles, so all three
     * must be kept in step.
     */
    public ActivityFuturesAccountInfoBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llAccount, @NonNull LinearLayout llBindAccount, @NonNull LinearLayout llCommonHandSet, @NonNull LinearLayout llFinger, @NonNull LinearLayout llLoginValidTime, @NonNull LinearLayout llModifyLoginPwd, @NonNull LinearLayout llModifyTransferPwd, @NonNull LinearLayout llSecurityCenter, @NonNull RelativeLayout rlCommonHandSet, @NonNull RelativeLayout rlFinger, @NonNull RelativeLayout rlModifyLoginPwd, @NonNull RelativeLayout rlModifyTransferPwd, @NonNull RelativeLayout rlSecurityCenter, @NonNull SwitchView switchFingerprintLogin, @NonNull TextView tvAccount, @NonNull TextView tvBindAccount, @NonNull TextView tvCommonHandSet, @NonNull TextView tvLoginValidTime, @NonNull TextView tvLogout, @NonNull TextView tvModifyGestureLogin, @NonNull TextView tvModifyLoginPwd, @NonNull TextView tvModifyTransferPwd) {
        this.rootView = rootView;
        this.llAccount = llAccount;
        this.llBindAccount = llBindAccount;
        this.llCommonHandSet = llCommonHandSet;
        this.llFinger = llFinger;
        this.llLoginValidTime = llLoginValidTime;
        this.llModifyLoginPwd = llModifyLoginPwd;
        this.llModifyTransferPwd = llModifyTransferPwd;
        this.llSecurityCenter = llSecurityCenter;
        this.rlCommonHandSet = rlCommonHandSet;
        this.rlFinger = rlFinger;
        this.rlModifyLoginPwd = rlModifyLoginPwd;
        this.rlModifyTransferPwd = rlModifyTransferPwd;
        this.rlSecurityCenter = rlSecurityCenter;
        this.switchFingerprintLogin = switchFingerprintLogin;
        this.tvAccount = tvAccount;
        this.tvBindAccount = tvBindAccount;
        this.tvCommonHandSet = tvCommonHandSet;
        this.tvLoginValidTime = tvLoginValidTime;
        this.tvLogout = tvLogout;
        this.tvModifyGestureLogin = tvModifyGestureLogin;
        this.tvModifyLoginPwd = tvModifyLoginPwd;
        this.tvModifyTransferPwd = tvModifyTransferPwd;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll root
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuturesAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuturesAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent is used only for layout params; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_futures_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuturesAccountInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup that returns null breaks out of this block, jumping past the constructor
        // call to the throw with id holding the id that failed. For example, if every LinearLayout
        // and rl_common_hand_set are found but rl_finger is not, the exception names rl_finger and
        // the remaining twelve lookups are skipped. Only the first missing view is ever reported,
        // so a layout missing several ids needs repeated runs to find them all.
        missingId: {
            id = R.id.ll_account;
            // findChildViewById returns its generic type through an unchecked cast, so if a view
            // with this id exists but has another type, the failure is a ClassCastException at
            // this assignment, not the missing-view message.
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.ll_bind_account;
            LinearLayout llBindAccount = ViewBindings.findChildViewById(rootView, id);
            if (llBindAccount == null) {
                break missingId;
            }

            id = R.id.ll_common_hand_set;
            LinearLayout llCommonHandSet = ViewBindings.findChildViewById(rootView, id);
            if (llCommonHandSet == null) {
                break missingId;
            }

            id = R.id.ll_finger;
            LinearLayout llFinger = ViewBindings.findChildViewById(rootView, id);
            if (llFinger == null) {
                break missingId;
            }

            id = R.id.ll_login_valid_time;
            LinearLayout llLoginValidTime = ViewBindings.findChildViewById(rootView, id);
            if (llLoginValidTime == null) {
                break missingId;
            }

            id = R.id.ll_modify_login_pwd;
            LinearLayout llModifyLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (llModifyLoginPwd == null) {
                break missingId;
            }

            id = R.id.ll_modify_transfer_pwd;
            LinearLayout llModifyTransferPwd = ViewBindings.findChildViewById(rootView, id);
            if (llModifyTransferPwd == null) {
                break missingId;
            }

            id = R.id.ll_security_center;
            LinearLayout llSecurityCenter = ViewBindings.findChildViewById(rootView, id);
            if (llSecurityCenter == null) {
                break missingId;
            }

            id = R.id.rl_common_hand_set;
            RelativeLayout rlCommonHandSet = ViewBindings.findChildViewById(rootView, id);
            if (rlCommonHandSet == null) {
                break missingId;
            }

            id = R.id.rl_finger;
            RelativeLayout rlFinger = ViewBindings.findChildViewById(rootView, id);
            if (rlFinger == null) {
                break missingId;
            }

            id = R.id.rl_modify_login_pwd;
            RelativeLayout rlModifyLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyLoginPwd == null) {
                break missingId;
            }

            id = R.id.rl_modify_transfer_pwd;
            RelativeLayout rlModifyTransferPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyTransferPwd == null) {
                break missingId;
            }

            id = R.id.rl_security_center;
            RelativeLayout rlSecurityCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlSecurityCenter == null) {
                break missingId;
            }

            id = R.id.switch_fingerprint_login;
            // The same unchecked cast applies here: the view with this id must be a SwitchView, or
            // this assignment throws ClassCastException.
            SwitchView switchFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
            if (switchFingerprintLogin == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_bind_account;
            TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBindAccount == null) {
                break missingId;
            }

            id = R.id.tv_common_hand_set;
            TextView tvCommonHandSet = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonHandSet == null) {
                break missingId;
            }

            id = R.id.tv_login_valid_time;
            TextView tvLoginValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginValidTime == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_modify_gesture_login;
            TextView tvModifyGestureLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyGestureLogin == null) {
                break missingId;
            }

            id = R.id.tv_modify_login_pwd;
            TextView tvModifyLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyLoginPwd == null) {
                break missingId;
            }

            id = R.id.tv_modify_transfer_pwd;
            TextView tvModifyTransferPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyTransferPwd == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // NestedScrollView, and it is reached only after all 22 lookups succeed.
            return new ActivityFuturesAccountInfoBinding((NestedScrollView) rootView, llAccount,
                    llBindAccount, llCommonHandSet, llFinger, llLoginValidTime, llModifyLoginPwd,
                    llModifyTransferPwd, llSecurityCenter, rlCommonHandSet, rlFinger,
                    rlModifyLoginPwd, rlModifyTransferPwd, rlSecurityCenter, switchFingerprintLogin,
                    tvAccount, tvBindAccount, tvCommonHandSet, tvLoginValidTime, tvLogout,
                    tvModifyGestureLogin, tvModifyLoginPwd, tvModifyTransferPwd);
        }
        // getResourceName gives the package:type/entry form of the failed id, which names the view
        // in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
