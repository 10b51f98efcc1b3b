/*
 * Holds typed references to the views of the funds transfer series layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind looks up nine views by
 * ID under the root in a fixed order and stops at the first one it cannot find. The root view must
 * be a LinearLayout, because bind casts it before building the binding. Every field is final and
 * is set once, so a binding always points at the view tree it was built from.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFundsTransferSeriesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final LinearLayout screenLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView timeDuration;

    @NonNull
    public final TextView transferInMoney;

    @NonNull
    public final TextView transferOutMoney;

    /**
     * Only stores the given views and does no lookup or null check of its own, so bind is the path
     * that makes sure every required ID exists in the layout.
     */
    public FragmentFundsTransferSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
            @NonNull LinearLayout screenLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView38,
            @NonNull TextView textView43, @NonNull TextView timeDuration, @NonNull TextView transferInMoney,
            @NonNull TextView transferOutMoney) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.screenLayout = screenLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView38 = textView38;
        this.textView43 = textView43;
        this.timeDuration = timeDuration;
        this.transferInMoney = transferInMoney;
        this.transferOutMoney = transferOutMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFundsTransferSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_* attributes on the layout's root element are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFundsTransferSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters that suit that container.
        // Passing false makes inflate return the layout's own root rather than parent, so bind
        // receives the right view, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_funds_transfer_series, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFundsTransferSeriesBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so breaking out of this labeled block
        // leaves id holding the first missing view in the order below. For example, if iv_arrow is
        // found but ll_screen is not, id equals R.id.ll_screen when control reaches the throw.
        missingId: {
            id = R.id.iv_arrow;
            // findChildViewById is generic and the result is assigned to an ImageView. If the view
            // under this ID is of another class, a ClassCastException is thrown instead of the
            // missing-view error.
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.ll_screen;
            LinearLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
            if (screenLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView43;
            TextView textView43 = ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) {
                break missingId;
            }

            id = R.id.tv_time_duration;
            TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
            if (timeDuration == null) {
                break missingId;
            }

            id = R.id.tv_transfer_in_money;
            TextView transferInMoney = ViewBindings.findChildViewById(rootView, id);
            if (transferInMoney == null) {
                break missingId;
            }

            id = R.id.tv_transfer_out_money;
            TextView transferOutMoney = ViewBindings.findChildViewById(rootView, id);
            if (transferOutMoney == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view. The cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentFundsTransferSeriesBinding((LinearLayout) rootView, arrowImage, screenLayout,
                    recyclerView, refreshLayout, textView38, textView43, timeDuration, transferInMoney,
                    transferOutMoney);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message points at the exact element in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception rather than a partly filled binding, so callers
        // never get an object with absent fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
