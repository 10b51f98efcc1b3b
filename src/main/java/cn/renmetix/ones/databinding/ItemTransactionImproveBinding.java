/*
 * Holds typed references to the views of the item_transaction_improve layout: a LinearLayout root,
 * an ImageView, an inner LinearLayout, and a mix of TextView and AutoTextView fields. The inflate
 * overloads build the view tree and pass it to bind. bind searches the tree for ten required
 * children in a fixed order and builds the instance only when all are present. The root is stored
 * twice, as rootView and as llContainer, so both fields point at the same object. A missing child
 * ends bind with an exception that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ItemTransactionImproveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivState;

    /**
     * Not looked up by id: bind fills this with the root itself, so it equals rootView.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llTransactionContent;

    @NonNull
    public final AutoTextView tvCanUseAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final AutoTextView tvDirection;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final AutoTextView tvProdCodeName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final AutoTextView tvTotalAmount;

    public ItemTransactionImproveBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivState,
                                          @NonNull LinearLayout llContainer,
                                          @NonNull LinearLayout llTransactionContent,
                                          @NonNull AutoTextView tvCanUseAmount,
                                          @NonNull TextView tvDate,
                                          @NonNull AutoTextView tvDirection,
                                          @NonNull TextView tvPrice,
                                          @NonNull AutoTextView tvProdCodeName,
                                          @NonNull TextView tvState,
                                          @NonNull TextView tvTime,
                                          @NonNull AutoTextView tvTotalAmount) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.llContainer = llContainer;
        this.llTransactionContent = llTransactionContent;
        this.tvCanUseAmount = tvCanUseAmount;
        this.tvDate = tvDate;
        this.tvDirection = tvDirection;
        this.tvPrice = tvPrice;
        this.tvProdCodeName = tvProdCodeName;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionImproveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned unattached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionImproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call and is done by addView below when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_transaction_improve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionImproveBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after any break it still holds the id that was not
        // found, which the code after the block reports.
        missingId:
        {
            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            // This is the root view itself, cast rather than searched for; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.ll_transaction_content;
            LinearLayout llTransactionContent = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionContent == null) {
                break missingId;
            }

            id = R.id.tv_can_use_amount;
            // The lookup's result type is inferred from the variable, so a view with this id that
            // is not an AutoTextView throws ClassCastException instead of coming back null.
            AutoTextView tvCanUseAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCanUseAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_direction;
            AutoTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvDirection == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_prod_code_name;
            AutoTextView tvProdCodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvProdCodeName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            AutoTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; swapping two of the same type,
            // such as tvDate and tvPrice, would compile but bind the wrong views.
            return new ItemTransactionImproveBinding((LinearLayout) rootView, ivState, llContainer,
                    llTransactionContent, tvCanUseAmount, tvDate, tvDirection, tvPrice,
                    tvProdCodeName, tvState, tvTime, tvTotalAmount);
        }
        // getResourceName turns the numeric id into its resource name so the message identifies
        // the view, for example the tv_total_amount entry when only that child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
