/*
 * Binds the fragment_market_v2 layout, rooted in a LinearLayout, to typed references for its
 * MagicIndicator and ViewPager2. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds both children by id and throws a NullPointerException naming the first
 * missing one.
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

public final class FragmentMarketV2Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final MagicIndicator magicIndicator;

    public final ViewPager2 viewPager;

    /**
     * Does no null checks; going through bind makes sure both fields are set.
     */
    public FragmentMarketV2Binding(LinearLayout rootView, MagicIndicator magicIndicator,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not parent, because attaching is done by hand with addView
        // when attachToParent is true. parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_market_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketV2Binding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id left in `id`.
        int id;
        missingId: {
            // The id magicIndicator is looked up first, so if both views are missing the message
            // names magicIndicator, not view_pager.
            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new FragmentMarketV2Binding((LinearLayout) rootView, magicIndicator, viewPager);
        }
        // Converts the id left by the failed lookup into a name such as package:id/view_pager;
        // getResourceName throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
