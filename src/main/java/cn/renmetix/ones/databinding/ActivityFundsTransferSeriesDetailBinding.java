/*
 * Binds the activity_funds_transfer_series_detail layout: a NestedScrollView root with nine
 * TextViews addressed by id. inflate builds the tree from the layout resource and passes it to
 * bind. bind resolves the nine ids one by one and either returns a binding holding all of them or
 * throws, naming the first id it could not find. All fields are final and set once, so each
 * binding belongs to the one tree it was built from.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * Each field is a read-only reference into the tree under rootView; every new inflation needs a
 * new binding.
 */
public final class ActivityFundsTransferSeriesDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final TextView tvAccessWay;
    @NonNull
    public final TextView tvBkPlatDate;
    @NonNull
    public final TextView tvBkRspMsg;
    @NonNull
    public final TextView tvBkSeqNo;
    @NonNull
    public final TextView tvExchBal;
    @NonNull
    public final TextView tvExchDate;
    @NonNull
    public final TextView tvInAccountFlag;
    @NonNull
    public final TextView tvOperationTime;
    @NonNull
    public final TextView tvSerialNo;

    /**
     * Stores its arguments as given; bind is what ensures each one is a non-null view from the
     * same tree. The parameter order matches the call in bind, and because all nine are TextViews,
     * swapping two would still compile.
     */
    public ActivityFundsTransferSeriesDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView tvAccessWay, @NonNull TextView tvBkPlatDate,
            @NonNull TextView tvBkRspMsg, @NonNull TextView tvBkSeqNo, @NonNull TextView tvExchBal,
            @NonNull TextView tvExchDate, @NonNull TextView tvInAccountFlag,
            @NonNull TextView tvOperationTime, @NonNull TextView tvSerialNo) {
        this.rootView = rootView;
        this.tvAccessWay = tvAccessWay;
        this.tvBkPlatDate = tvBkPlatDate;
        this.tvBkRspMsg = tvBkRspMsg;
        this.tvBkSeqNo = tvBkSeqNo;
        this.tvExchBal = tvExchBal;
        this.tvExchDate = tvExchDate;
        this.tvInAccountFlag = tvInAccountFlag;
        this.tvOperationTime = tvOperationTime;
        this.tvSerialNo = tvSerialNo;
    }

    /**
     * Narrows the return type to NestedScrollView so the scroll container can be used without a
     * cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFundsTransferSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundsTransferSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params; the optional
        // addView afterward needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_funds_transfer_series_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundsTransferSeriesDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups follow the field order, and each failure breaks here and reaches the throw with
        // id still set. For example, if tv_access_way through tv_exch_bal are found but
        // tv_exch_date is not, the exception names tv_exch_date and the last three ids are never
        // searched.
        missingId: {
            id = R.id.tv_access_way;
            // findChildViewById returns its generic type through an unchecked cast, so a view with
            // this id that is not a TextView fails here with ClassCastException, not with the
            // missing-view message.
            TextView tvAccessWay = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessWay == null) {
                break missingId;
            }

            id = R.id.tv_bk_plat_date;
            TextView tvBkPlatDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBkPlatDate == null) {
                break missingId;
            }

            id = R.id.tv_bk_rsp_msg;
            TextView tvBkRspMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBkRspMsg == null) {
                break missingId;
            }

            id = R.id.tv_bk_seq_no;
            TextView tvBkSeqNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBkSeqNo == null) {
                break missingId;
            }

            id = R.id.tv_exch_bal;
            TextView tvExchBal = ViewBindings.findChildViewById(rootView, id);
            if (tvExchBal == null) {
                break missingId;
            }

            id = R.id.tv_exch_date;
            TextView tvExchDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExchDate == null) {
                break missingId;
            }

            id = R.id.tv_in_account_flag;
            TextView tvInAccountFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvInAccountFlag == null) {
                break missingId;
            }

            id = R.id.tv_operation_time;
            TextView tvOperationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationTime == null) {
                break missingId;
            }

            id = R.id.tv_serial_no;
            TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a NestedScrollView, and
            // it is reached only after all nine lookups succeed.
            return new ActivityFundsTransferSeriesDetailBinding((NestedScrollView) rootView,
                    tvAccessWay, tvBkPlatDate, tvBkRspMsg, tvBkSeqNo, tvExchBal, tvExchDate,
                    tvInAccountFlag, tvOperationTime, tvSerialNo);
        }
        // Converts the numeric id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
