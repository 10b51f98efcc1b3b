/*
 * Holds typed references to the layout_deferred_direction views: a ConstraintLayout root holding a
 * RoundLinearLayout, a LinearLayout and four TextViews. bind looks up the six children by id in a
 * fixed order and builds the instance only when all are present; otherwise it throws with the
 * first absent id. The inflate overloads create the tree and then call bind.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.flyco.roundview.RoundLinearLayout;

public final class LayoutDeferredDirectionBinding implements ViewBinding {
    /**
     * getRoot returns this field, typed as ConstraintLayout, so callers get the root without a
     * cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundLinearLayout llDeferredDirection;

    @NonNull
    public final LinearLayout llDeferredDirectionMore;

    @NonNull
    public final TextView tvAgTd;

    @NonNull
    public final TextView tvAuTd;

    @NonNull
    public final TextView tvDeferredDirectionTime;

    @NonNull
    public final TextView tvMAuTd;

    public LayoutDeferredDirectionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RoundLinearLayout llDeferredDirection,
                                           @NonNull LinearLayout llDeferredDirectionMore,
                                           @NonNull TextView tvAgTd, @NonNull TextView tvAuTd,
                                           @NonNull TextView tvDeferredDirectionTime,
                                           @NonNull TextView tvMAuTd) {
        this.rootView = rootView;
        this.llDeferredDirection = llDeferredDirection;
        this.llDeferredDirectionMore = llDeferredDirectionMore;
        this.tvAgTd = tvAgTd;
        this.tvAuTd = tvAuTd;
        this.tvDeferredDirectionTime = tvDeferredDirectionTime;
        this.tvMAuTd = tvMAuTd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeferredDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned on its own with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeferredDirectionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added by addView
        // below, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_deferred_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeferredDirectionBinding bind(@NonNull View rootView) {
        int id;
        // id changes before each lookup, so a break leaves it on the first missing child; with
        // tv_au_td and tv_m_au_td both absent, tv_au_td is reported.
        missingId:
        {
            id = R.id.ll_deferred_direction;
            // A view with this id that is not a RoundLinearLayout throws ClassCastException at
            // this assignment.
            RoundLinearLayout llDeferredDirection = ViewBindings.findChildViewById(rootView, id);
            if (llDeferredDirection == null) {
                break missingId;
            }

            id = R.id.ll_deferred_direction_more;
            LinearLayout llDeferredDirectionMore = ViewBindings.findChildViewById(rootView, id);
            if (llDeferredDirectionMore == null) {
                break missingId;
            }

            id = R.id.tv_ag_td;
            TextView tvAgTd = ViewBindings.findChildViewById(rootView, id);
            if (tvAgTd == null) {
                break missingId;
            }

            id = R.id.tv_au_td;
            TextView tvAuTd = ViewBindings.findChildViewById(rootView, id);
            if (tvAuTd == null) {
                break missingId;
            }

            id = R.id.tv_deferred_direction_time;
            TextView tvDeferredDirectionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeferredDirectionTime == null) {
                break missingId;
            }

            id = R.id.tv_m_au_td;
            TextView tvMAuTd = ViewBindings.findChildViewById(rootView, id);
            if (tvMAuTd == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type throws
            // ClassCastException only after all six lookups succeed. The four TextViews share a
            // type, so their argument order must match the constructor.
            return new LayoutDeferredDirectionBinding((ConstraintLayout) rootView,
                    llDeferredDirection, llDeferredDirectionMore, tvAgTd, tvAuTd,
                    tvDeferredDirectionTime, tvMAuTd);
        }
        // getResourceName gives the id's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
