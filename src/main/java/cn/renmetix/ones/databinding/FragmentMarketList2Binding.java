/*
 * Binds the fragment_market_list2 layout to typed fields for its list, refresh layout, indicator,
 * two slide images and a nested header. inflate inflates the layout and passes the root to bind.
 * bind looks up seven children in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. The header child is not stored as a raw view: bind wraps it
 * in LayoutMarketListHeaderBinding, so the header's own views are reached through that binding.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMarketList2Binding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView ivSlideLeft;

    public final ImageView ivSlideRight;

    /**
     * A nested binding made by LayoutMarketListHeaderBinding.bind from the view with id
     * list_header, not the View itself.
     */
    public final LayoutMarketListHeaderBinding listHeader;

    public final ListView listView;

    public final LinearLayout llMarketType;

    public final MagicIndicator miProductType;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the arguments unchecked; only bind makes sure they are all non-null.
     */
    public FragmentMarketList2Binding(FrameLayout rootView, ImageView ivSlideLeft,
            ImageView ivSlideRight, LayoutMarketListHeaderBinding listHeader, ListView listView,
            LinearLayout llMarketType, MagicIndicator miProductType,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.ivSlideLeft = ivSlideLeft;
        this.ivSlideRight = ivSlideRight;
        this.listHeader = listHeader;
        this.listView = listView;
        this.llMarketType = llMarketType;
        this.miProductType = miProductType;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the root is returned. When attachToParent is true, addView
        // attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_market_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketList2Binding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id left in `id`.
        int id;
        missingId: {
            id = R.id.iv_slide_left;
            ImageView ivSlideLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivSlideLeft == null) {
                break missingId;
            }

            id = R.id.iv_slide_right;
            ImageView ivSlideRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSlideRight == null) {
                break missingId;
            }

            id = R.id.list_header;
            // The header is first found as a plain View so that the null check can run before the
            // nested binding is built.
            View listHeader = ViewBindings.findChildViewById(rootView, id);
            if (listHeader == null) {
                break missingId;
            }
            // The nested bind runs before list_view and the later ids are checked. It therefore
            // happens even when a later lookup fails and this binding is never built.
            LayoutMarketListHeaderBinding binding_listHeader = LayoutMarketListHeaderBinding.bind(listHeader);

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_market_type;
            LinearLayout llMarketType = ViewBindings.findChildViewById(rootView, id);
            if (llMarketType == null) {
                break missingId;
            }

            id = R.id.mi_product_type;
            MagicIndicator miProductType = ViewBindings.findChildViewById(rootView, id);
            if (miProductType == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a layout with any other root type fails here with
            // ClassCastException.
            return new FragmentMarketList2Binding((FrameLayout) rootView, ivSlideLeft, ivSlideRight,
                    binding_listHeader, listView, llMarketType, miProductType, refreshLayout);
        }
        // id still holds the failed lookup. For example, if only refresh_layout is absent, id is
        // R.id.refresh_layout and the message ends in id/refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
