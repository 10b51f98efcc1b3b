/*
 * Binds the activity_day_statement_detail layout to typed fields. inflate loads the layout
 * detached, adds it to the parent if asked, and passes the root to bind. bind looks up each child
 * view by id in a fixed order and builds the binding only once all of them are found, so a
 * constructed binding holds no null view. If an id is not found, bind throws a
 * NullPointerException naming that id, and the later ids are never looked up. Every field is final
 * and set once, in the constructor.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_day_statement_detail: the date bar, the account, profit and transfer
 * figures of the day, and the position, profit and transaction lists.
 */
public final class ActivityDayStatementDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, so the layout's root element must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutDateBar;

    @NonNull
    public final LinearLayout layoutSelectDate;

    /**
     * A SmartRefreshLayout from the scwang refresh library, found under the id refresh_layout like
     * the other children.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPosition;

    @NonNull
    public final RecyclerView rvProfit;

    @NonNull
    public final RecyclerView rvTransaction;

    @NonNull
    public final TextView tvAfterwardsMoney;

    @NonNull
    public final TextView tvCanGetMoney;

    @NonNull
    public final TextView tvCanUseMoney;

    @NonNull
    public final TextView tvDate;

    /**
     * Bound to R.id.tv_deferred_fees; the field name and the id name differ.
     */
    @NonNull
    public final TextView tvDeferFee;

    @NonNull
    public final TextView tvEarnestMoney;

    @NonNull
    public final TextView tvEarnings;

    @NonNull
    public final TextView tvNetAsset;

    /**
     * Bound to R.id.tv_net_transfer, without the "money" of the field name.
     */
    @NonNull
    public final TextView tvNetTransferMoney;

    /**
     * Bound to R.id.tv_other_fees, plural in the id.
     */
    @NonNull
    public final TextView tvOtherFee;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvServiceCharge;

    @NonNull
    public final TextView tvTradeCode;

    @NonNull
    public final TextView tvTransferInMoney;

    @NonNull
    public final TextView tvTransferOutMoney;

    /**
     * Stores the views as given, with no checks of its own; the non-null guarantee comes only from
     * bind, which calls this after every lookup has succeeded.
     */
    public ActivityDayStatementDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutDateBar, @NonNull LinearLayout layoutSelectDate,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPosition,
            @NonNull RecyclerView rvProfit, @NonNull RecyclerView rvTransaction,
            @NonNull TextView tvAfterwardsMoney, @NonNull TextView tvCanGetMoney,
            @NonNull TextView tvCanUseMoney, @NonNull TextView tvDate, @NonNull TextView tvDeferFee,
            @NonNull TextView tvEarnestMoney, @NonNull TextView tvEarnings,
            @NonNull TextView tvNetAsset, @NonNull TextView tvNetTransferMoney,
            @NonNull TextView tvOtherFee, @NonNull TextView tvProfit,
            @NonNull TextView tvServiceCharge, @NonNull TextView tvTradeCode,
            @NonNull TextView tvTransferInMoney, @NonNull TextView tvTransferOutMoney) {
        this.rootView = rootView;
        this.layoutDateBar = layoutDateBar;
        this.layoutSelectDate = layoutSelectDate;
        this.refreshLayout = refreshLayout;
        this.rvPosition = rvPosition;
        this.rvProfit = rvProfit;
        this.rvTransaction = rvTransaction;
        this.tvAfterwardsMoney = tvAfterwardsMoney;
        this.tvCanGetMoney = tvCanGetMoney;
        this.tvCanUseMoney = tvCanUseMoney;
        this.tvDate = tvDate;
        this.tvDeferFee = tvDeferFee;
        this.tvEarnestMoney = tvEarnestMoney;
        this.tvEarnings = tvEarnings;
        this.tvNetAsset = tvNetAsset;
        this.tvNetTransferMoney = tvNetTransferMoney;
        this.tvOtherFee = tvOtherFee;
        this.tvProfit = tvProfit;
        this.tvServiceCharge = tvServiceCharge;
        this.tvTradeCode = tvTradeCode;
        this.tvTransferInMoney = tvTransferInMoney;
        this.tvTransferOutMoney = tvTransferOutMoney;
    }

    /**
     * Returns the same root view that bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a parent; this is the same as
     * inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityDayStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDayStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.activity_day_statement_detail, parent, false);
        // The root is added to the parent before bind runs. If a child id is missing, the parent
        // already holds the root when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups and the missing-view error happen in bind, so both inflate paths fail
        // the same way.
        return bind(root);
    }

    @NonNull
    public static ActivityDayStatementDetailBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id kept for the message.
        int id;
        // Each break goes to the first statement after this block, which skips the return and
        // reaches the throw with id still set.
        missingId: {
            // id is assigned before each lookup, so after a break it holds the id whose view was
            // not found.
            id = R.id.layout_date_bar;
            // ViewBindings.findChildViewById returns null when no view with this id is found under
            // rootView. That null is the only failure this lookup checks for.
            LinearLayout layoutDateBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutDateBar == null) {
                break missingId;
            }

            id = R.id.layout_select_date;
            LinearLayout layoutSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectDate == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_position;
            RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
            if (rvPosition == null) {
                break missingId;
            }

            id = R.id.rv_profit;
            RecyclerView rvProfit = ViewBindings.findChildViewById(rootView, id);
            if (rvProfit == null) {
                break missingId;
            }

            id = R.id.rv_transaction;
            RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
            if (rvTransaction == null) {
                break missingId;
            }

            id = R.id.tv_afterwards_money;
            TextView tvAfterwardsMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterwardsMoney == null) {
                break missingId;
            }

            id = R.id.tv_can_get_money;
            TextView tvCanGetMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCanGetMoney == null) {
                break missingId;
            }

            id = R.id.tv_can_use_money;
            TextView tvCanUseMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCanUseMoney == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The lookup order follows the field order. Reordering only changes which id is
            // reported when several are missing, because the first one not found stops the block.
            id = R.id.tv_deferred_fees;
            TextView tvDeferFee = ViewBindings.findChildViewById(rootView, id);
            if (tvDeferFee == null) {
                break missingId;
            }

            id = R.id.tv_earnest_money;
            TextView tvEarnestMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnestMoney == null) {
                break missingId;
            }

            id = R.id.tv_earnings;
            TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnings == null) {
                break missingId;
            }

            id = R.id.tv_net_asset;
            TextView tvNetAsset = ViewBindings.findChildViewById(rootView, id);
            if (tvNetAsset == null) {
                break missingId;
            }

            id = R.id.tv_net_transfer;
            TextView tvNetTransferMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvNetTransferMoney == null) {
                break missingId;
            }

            id = R.id.tv_other_fees;
            TextView tvOtherFee = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherFee == null) {
                break missingId;
            }

            id = R.id.tv_profit;
            TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvProfit == null) {
                break missingId;
            }

            id = R.id.tv_service_charge;
            TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCharge == null) {
                break missingId;
            }

            id = R.id.tv_trade_code;
            TextView tvTradeCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeCode == null) {
                break missingId;
            }

            id = R.id.tv_transfer_in_money;
            TextView tvTransferInMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferInMoney == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.tv_transfer_out_money;
            TextView tvTransferOutMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferOutMoney == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. A root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityDayStatementDetailBinding((LinearLayout) rootView, layoutDateBar,
                    layoutSelectDate, refreshLayout, rvPosition, rvProfit, rvTransaction,
                    tvAfterwardsMoney, tvCanGetMoney, tvCanUseMoney, tvDate, tvDeferFee,
                    tvEarnestMoney, tvEarnings, tvNetAsset, tvNetTransferMoney, tvOtherFee,
                    tvProfit, tvServiceCharge, tvTradeCode, tvTransferInMoney, tvTransferOutMoney);
        }
        // getResourceName returns the full package:type/entry name of the id (for example the id
        // of tv_date under the app's package). It throws Resources.NotFoundException if the id is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view as a NullPointerException whose message ends with that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
