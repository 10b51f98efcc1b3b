/*
 * Binds the activity_setting layout's six setting rows, three SwitchView toggles and three text
 * views to public final fields. inflate builds the tree detached and passes its root to bind. bind
 * looks up twelve ids in a fixed sequence below the LinearLayout root and builds the binding only
 * when all twelve are present. The first absent id ends the search and is reported by its resource
 * name in a NullPointerException. Callers read the fields directly, and each field is set once in
 * the constructor and never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.SwitchView;

/**
 * Binding for activity_setting: the three switches, the setting rows and the version check row.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loginInfoLayout;

    @NonNull
    public final LinearLayout mobileLayout;

    @NonNull
    public final LinearLayout versionCheckLayout;

    @NonNull
    public final RelativeLayout marketFlashLayout;

    @NonNull
    public final RelativeLayout pushSettingLayout;

    @NonNull
    public final RelativeLayout securitySettingLayout;

    /**
     * SwitchView is the app's own widget class, and bind assigns the lookup result straight to
     * this type.
     */
    @NonNull
    public final SwitchView loginCheckSwitch;

    @NonNull
    public final SwitchView nightModeSwitch;

    @NonNull
    public final SwitchView simSwitch;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView newVersionRedHotText;

    @NonNull
    public final TextView versionStatusText;

    /**
     * Parameters are positional and several share a type, so swapping two LinearLayouts or two
     * TextViews in a call compiles and silently binds the wrong view.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loginInfoLayout, @NonNull LinearLayout mobileLayout,
            @NonNull LinearLayout versionCheckLayout, @NonNull RelativeLayout marketFlashLayout,
            @NonNull RelativeLayout pushSettingLayout,
            @NonNull RelativeLayout securitySettingLayout, @NonNull SwitchView loginCheckSwitch,
            @NonNull SwitchView nightModeSwitch, @NonNull SwitchView simSwitch,
            @NonNull TextView mobileText, @NonNull TextView newVersionRedHotText,
            @NonNull TextView versionStatusText) {
        this.rootView = rootView;
        this.loginInfoLayout = loginInfoLayout;
        this.mobileLayout = mobileLayout;
        this.versionCheckLayout = versionCheckLayout;
        this.marketFlashLayout = marketFlashLayout;
        this.pushSettingLayout = pushSettingLayout;
        this.securitySettingLayout = securitySettingLayout;
        this.loginCheckSwitch = loginCheckSwitch;
        this.nightModeSwitch = nightModeSwitch;
        this.simSwitch = simSwitch;
        this.mobileText = mobileText;
        this.newVersionRedHotText = newVersionRedHotText;
        this.versionStatusText = versionStatusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real
        // type without casting.
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left unattached and its layout_*
        // attributes are dropped because there is no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id kept for the message.
        int id;
        missingId: {
            // Lookups run in this fixed sequence, and only the first failure is reported. For
            // example, with both ll_mobile and tv_version_status missing, the message names
            // ll_mobile.
            id = R.id.ll_login_info;
            LinearLayout loginInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_mobile;
            LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileLayout == null) {
                break missingId;
            }

            id = R.id.ll_version_check;
            LinearLayout versionCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (versionCheckLayout == null) {
                break missingId;
            }

            id = R.id.rl_market_flash;
            RelativeLayout marketFlashLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketFlashLayout == null) {
                break missingId;
            }

            id = R.id.rl_push_setting;
            RelativeLayout pushSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushSettingLayout == null) {
                break missingId;
            }

            id = R.id.rl_security_setting;
            RelativeLayout securitySettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (securitySettingLayout == null) {
                break missingId;
            }

            id = R.id.switch_login_check;
            // findChildViewById is generic, so its result is cast at this assignment. A view with
            // this id but of another class throws ClassCastException here and never reaches the
            // missing-id message.
            SwitchView loginCheckSwitch = ViewBindings.findChildViewById(rootView, id);
            if (loginCheckSwitch == null) {
                break missingId;
            }

            id = R.id.switch_night_mode;
            SwitchView nightModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (nightModeSwitch == null) {
                break missingId;
            }

            id = R.id.switch_sim;
            SwitchView simSwitch = ViewBindings.findChildViewById(rootView, id);
            if (simSwitch == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView mobileText = ViewBindings.findChildViewById(rootView, id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.tv_new_version_red_hot;
            TextView newVersionRedHotText = ViewBindings.findChildViewById(rootView, id);
            if (newVersionRedHotText == null) {
                break missingId;
            }

            id = R.id.tv_version_status;
            TextView versionStatusText = ViewBindings.findChildViewById(rootView, id);
            if (versionStatusText == null) {
                break missingId;
            }

            // All twelve lookups have succeeded by this point. The root cast comes last, so a root
            // of another class fails here with ClassCastException.
            return new ActivitySettingBinding((LinearLayout) rootView, loginInfoLayout,
                    mobileLayout, versionCheckLayout, marketFlashLayout, pushSettingLayout,
                    securitySettingLayout, loginCheckSwitch, nightModeSwitch, simSwitch, mobileText,
                    newVersionRedHotText, versionStatusText);
        }
        // This is reached only through a break, and id then holds the first missing view's id.
        // getResourceName turns that id into package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
