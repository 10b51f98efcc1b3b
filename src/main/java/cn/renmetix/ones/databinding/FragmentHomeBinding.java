/*
 * Binds the home layout, whose RelativeLayout root holds a refresh layout, a scroll view and a
 * content column. inflate produces the root and passes it to bind. bind finds three child views by
 * ID and throws if any is missing. It reuses the root itself for the homeContainer field, so that
 * field and getRoot() return the same object. The constructor only stores these references in
 * final fields.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.BetterNestScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout homeContainer;

    @NonNull
    public final BetterNestScrollView scrollView;

    /**
     * rootView and homeContainer are both set from the same view by bind, so changing one changes
     * what the other shows.
     */
    public FragmentHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout homeContainer, @NonNull BetterNestScrollView scrollView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.homeContainer = homeContainer;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters for that container while
        // returning the layout root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves id holding the first of ll_content, refresh_layout or scroll_view that
        // could not be found.
        missingId: {
            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root layout itself doubles as the home container
            RelativeLayout homeContainer = (RelativeLayout) rootView;

            // homeContainer needs no lookup and cannot fail. id only changes here, so a missing
            // scroll_view is reported under its own ID.
            id = R.id.scroll_view;
            BetterNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as homeContainer. Both casts
            // require the layout root to be a RelativeLayout.
            return new FragmentHomeBinding((RelativeLayout) rootView, contentLayout, refreshLayout,
                    homeContainer, scrollView);
        }
        // id holds the failing lookup's ID, which is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
