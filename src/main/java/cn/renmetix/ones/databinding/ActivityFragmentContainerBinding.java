/*
 * Binds the activity_fragment_container layout, whose root is itself a FragmentContainerView. bind
 * therefore does no id lookups and can fail only on a null or wrongly typed root. The rootView and
 * fragmentContainerView fields both refer to that one view.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    public ActivityFragmentContainerBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it;
     * otherwise parent only supplies layout params for the inflated root.
     */
    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check makes a null root fail here with the
        // message rootView instead of later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is any other view type.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityFragmentContainerBinding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
