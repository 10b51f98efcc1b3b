package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * Binding for activity_sim_asset, the shell that the asset screens show their fragment in.
 */
public final class ActivitySimAssetBinding implements ViewBinding {
    /**
     * bind casts the root view to LinearLayout, so the layout's root element must be one or bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Fields are assigned without checks. The NonNull marks are not enforced at run time, so only
     * bind ensures both are set.
     */
    public ActivitySimAssetBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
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
    public static ActivitySimAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.activity_sim_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimAssetBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id kept for the message.
        int id;
        missingId: {
            // fragment_container is the only required child. findChildViewById looks below the
            // root only, so this id cannot sit on the root itself.
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivitySimAssetBinding((LinearLayout) rootView, fragmentContainer);
        }
        // The name has the form package:id/entry, for example ending in id/fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
