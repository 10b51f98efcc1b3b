/*
 * Binds the activity_funds_transfer layout, a LinearLayout root holding a MagicIndicator and a
 * ViewPager2. inflate creates the view tree and passes it to bind. bind looks up the two children
 * by id in that order and returns the binding only if both are present; otherwise it throws,
 * naming the missing one.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.renmetix.ones.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFundsTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityFundsTransferBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Returns the concrete LinearLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFundsTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only during inflation; attaching happens afterward and needs a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityFundsTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_funds_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundsTransferBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out to the throw below, with id holding the id just searched.
        // magic_indicator is checked first, so if both views are missing it is the one reported.
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, and it is
            // reached only after both lookups succeed.
            return new ActivityFundsTransferBinding((LinearLayout) rootView, magicIndicator,
                    viewPager);
        }
        // Reports the missing view by resource name, for example "cn.renmetix.ones:id/view_pager"
        // when the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
