/*
 * Holds typed references to the views of the item_trading_improve_prod_code layout: a LinearLayout
 * root with the ll_bg container and two TextViews. Either inflate creates the view tree and hands
 * it to bind, or a caller passes an existing tree to bind directly. bind looks up each child by id
 * and either returns a filled instance or throws naming the first id it could not find.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemTradingImproveProdCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final TextView tvProdCode;

    @NonNull
    public final TextView tvProdCodeName;

    public ItemTradingImproveProdCodeBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout llBg,
                                              @NonNull TextView tvProdCode,
                                              @NonNull TextView tvProdCodeName) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.tvProdCode = tvProdCode;
        this.tvProdCodeName = tvProdCodeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTradingImproveProdCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradingImproveProdCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching happens in the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_trading_improve_prod_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradingImproveProdCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves id on the first missing view.
        // For example, with tv_prod_code and tv_prod_code_name both absent, the message names
        // tv_prod_code.
        missingId:
        {
            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.tv_prod_code;
            TextView tvProdCode = ViewBindings.findChildViewById(rootView, id);
            if (tvProdCode == null) {
                break missingId;
            }

            id = R.id.tv_prod_code_name;
            TextView tvProdCodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvProdCodeName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a LinearLayout, even
            // after every child was found.
            return new ItemTradingImproveProdCodeBinding((LinearLayout) rootView, llBg, tvProdCode,
                    tvProdCodeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
