/*
 * Binds the fragment_market layout, whose root must be a LinearLayout, to typed references for its
 * TabLayout and ViewPager2. The inflate overloads inflate the layout and hand the root to bind.
 * bind requires both children and throws a NullPointerException that names the first one it cannot
 * find.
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

import com.google.android.material.tabs.TabLayout;

public final class FragmentMarketBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Accepts the views unchecked; bind is the path that makes sure neither child is null.
     */
    public FragmentMarketBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so that the layout root is returned. If attachToParent is
        // true, the root is added to parent afterwards, and parent then must not be null.
        View root = inflater.inflate(R.layout.fragment_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id left in `id`.
        int id;
        missingId: {
            // tab_layout is checked before view_pager, so if both are missing the error names
            // tab_layout.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentMarketBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Turns the id left by the failed lookup into a name such as package:id/view_pager for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
