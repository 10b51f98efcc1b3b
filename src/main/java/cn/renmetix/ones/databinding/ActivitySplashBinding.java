package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

/**
 * Binding for activity_splash, an empty screen under the system splash; it binds only the root.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Assigns without a check. The NonNull mark is not enforced, so only bind rejects a null root.
     */
    public ActivitySplashBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes give no layout params until a container adds it.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is no child to look up, so the only failures are a null root and a root that is not a
     * LinearLayout, which throws ClassCastException.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored and fail
        // only later, away from its cause.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySplashBinding((LinearLayout) rootView);
    }
}
