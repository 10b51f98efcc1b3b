/*
 * Wraps the close-position popup layout (R.layout.pop_view_close_position) in an object whose
 * final fields hold each required child view, ready for a popup window to show. Callers either
 * call inflate, which builds the view tree and then hands it to bind, or call bind directly on a
 * tree they already have. bind looks up every child by resource ID, stops at the first one that is
 * absent, and passes the views it found to the constructor. After construction the binding holds
 * only view references. getRoot exposes the top-level RelativeLayout so the caller can place it in
 * a window.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * 平仓界面, 弹出窗口
 */
public final class PopViewClosePositionBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind passes the same object here and as rootLayout, so in a
     * binding from bind both fields refer to one view.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The child fields below are filled from IDs whose names differ from the field names, e.g.
     * inputNum from et_input_num, closeButton from iv_close and canCloseAmount from
     * tv_can_close_amount; that mapping exists only in bind.
     */
    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView canCloseAmount;

    @NonNull
    public final TextView closePrice;

    @NonNull
    public final LinearLayout closePosition;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout closeWindow;

    @NonNull
    public final TextView closeType;

    @NonNull
    public final EditText inputNum;

    @NonNull
    public final EditText inputPrice;

    @NonNull
    public final LinearLayout numAdd;

    @NonNull
    public final TextView numAll;

    @NonNull
    public final TextView numHalf;

    @NonNull
    public final TextView numQuarter;

    @NonNull
    public final LinearLayout numReduce;

    @NonNull
    public final TextView newPrice;

    @NonNull
    public final LinearLayout priceAdd;

    @NonNull
    public final LinearLayout priceReduce;

    @NonNull
    public final TextView prodCode;

    /**
     * Same object as rootView when built by bind, obtained there by casting the root itself rather
     * than by an ID lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView upDown;

    @NonNull
    public final TextView upDownRate;

    /**
     * The 22 parameters come in an order that differs from the field order, so callers must follow
     * the parameter list; swapping two parameters of the same view type still compiles but wires
     * the wrong view into a field.
     */
    public PopViewClosePositionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
                                       @NonNull EditText inputNum, @NonNull EditText inputPrice,
                                       @NonNull ImageView closeButton, @NonNull LinearLayout closePosition,
                                       @NonNull RelativeLayout closeWindow, @NonNull LinearLayout numAdd,
                                       @NonNull LinearLayout numReduce, @NonNull LinearLayout priceAdd,
                                       @NonNull LinearLayout priceReduce, @NonNull RelativeLayout rootLayout,
                                       @NonNull TextView canCloseAmount, @NonNull TextView closePrice,
                                       @NonNull TextView closeType, @NonNull TextView newPrice,
                                       @NonNull TextView numAll, @NonNull TextView numHalf,
                                       @NonNull TextView numQuarter, @NonNull TextView prodCode,
                                       @NonNull TextView upDown, @NonNull TextView upDownRate) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.canCloseAmount = canCloseAmount;
        this.closePrice = closePrice;
        this.closePosition = closePosition;
        this.closeButton = closeButton;
        this.closeWindow = closeWindow;
        this.closeType = closeType;
        this.inputNum = inputNum;
        this.inputPrice = inputPrice;
        this.numAdd = numAdd;
        this.numAll = numAll;
        this.numHalf = numHalf;
        this.numQuarter = numQuarter;
        this.numReduce = numReduce;
        this.newPrice = newPrice;
        this.priceAdd = priceAdd;
        this.priceReduce = priceReduce;
        this.prodCode = prodCode;
        this.rootLayout = rootLayout;
        this.upDown = upDown;
        this.upDownRate = upDownRate;
    }

    /**
     * Meets the ViewBinding contract; the covariant RelativeLayout return type spares callers a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * For use without a parent: the layout is inflated with no parent layout params and is left
     * detached.
     */
    @NonNull
    public static PopViewClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly; passing null with true throws NullPointerException.
     */
    @NonNull
    public static PopViewClosePositionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // and it makes inflate return the new root instead of parent, which is the view bind must
        // receive.
        View root = inflater.inflate(R.layout.pop_view_close_position, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root as the returned view; it is added as
            // the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs 20 ID lookups plus one cast of the root, and returns a binding only if every lookup
     * finds a view; lookups run in alphabetical order of the ID names, so when several views are
     * missing the error names the first one in that order.
     */
    @NonNull
    public static PopViewClosePositionBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup so that, after a break, it still holds the ID of the
        // view that was not found.
        int id;
        // Labeled block used as an early exit: any missing view breaks out to the error path after
        // the block, while success returns from inside it, so control reaches the code after the
        // block only on failure.
        missingId: {
            id = R.id.bottom_view;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.et_input_num;
            EditText inputNum = ViewBindings.findChildViewById(rootView, id);
            if (inputNum == null) {
                break missingId;
            }

            id = R.id.et_input_price;
            EditText inputPrice = ViewBindings.findChildViewById(rootView, id);
            if (inputPrice == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ll_close_position;
            LinearLayout closePosition = ViewBindings.findChildViewById(rootView, id);
            if (closePosition == null) {
                break missingId;
            }

            id = R.id.ll_close_window;
            RelativeLayout closeWindow = ViewBindings.findChildViewById(rootView, id);
            if (closeWindow == null) {
                break missingId;
            }

            id = R.id.ll_num_add;
            LinearLayout numAdd = ViewBindings.findChildViewById(rootView, id);
            if (numAdd == null) {
                break missingId;
            }

            id = R.id.ll_num_reduce;
            LinearLayout numReduce = ViewBindings.findChildViewById(rootView, id);
            if (numReduce == null) {
                break missingId;
            }

            id = R.id.ll_price_add;
            LinearLayout priceAdd = ViewBindings.findChildViewById(rootView, id);
            if (priceAdd == null) {
                break missingId;
            }

            id = R.id.ll_price_reduce;
            LinearLayout priceReduce = ViewBindings.findChildViewById(rootView, id);
            if (priceReduce == null) {
                break missingId;
            }

            // Unchecked cast of the root itself; a root that is not a RelativeLayout fails here
            // with ClassCastException instead of taking the missing-ID path, and id is left
            // unchanged because no lookup happens.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_can_close_amount;
            TextView canCloseAmount = ViewBindings.findChildViewById(rootView, id);
            if (canCloseAmount == null) {
                break missingId;
            }

            id = R.id.tv_close_price;
            TextView closePrice = ViewBindings.findChildViewById(rootView, id);
            if (closePrice == null) {
                break missingId;
            }

            id = R.id.tv_close_type;
            TextView closeType = ViewBindings.findChildViewById(rootView, id);
            if (closeType == null) {
                break missingId;
            }

            id = R.id.tv_new_price;
            TextView newPrice = ViewBindings.findChildViewById(rootView, id);
            if (newPrice == null) {
                break missingId;
            }

            id = R.id.tv_num_all;
            TextView numAll = ViewBindings.findChildViewById(rootView, id);
            if (numAll == null) {
                break missingId;
            }

            id = R.id.tv_num_half;
            TextView numHalf = ViewBindings.findChildViewById(rootView, id);
            if (numHalf == null) {
                break missingId;
            }

            id = R.id.tv_num_quarter;
            TextView numQuarter = ViewBindings.findChildViewById(rootView, id);
            if (numQuarter == null) {
                break missingId;
            }

            id = R.id.tv_prod_code;
            TextView prodCode = ViewBindings.findChildViewById(rootView, id);
            if (prodCode == null) {
                break missingId;
            }

            id = R.id.tv_up_down;
            TextView upDown = ViewBindings.findChildViewById(rootView, id);
            if (upDown == null) {
                break missingId;
            }

            id = R.id.tv_up_down_rate;
            TextView upDownRate = ViewBindings.findChildViewById(rootView, id);
            if (upDownRate == null) {
                break missingId;
            }

            // rootLayout is passed twice, first for the rootView parameter and again for
            // rootLayout; the arguments follow the constructor's parameter order, not the order of
            // the lookups.
            return new PopViewClosePositionBinding(rootLayout, bottomView, inputNum, inputPrice,
                    closeButton, closePosition, closeWindow, numAdd, numReduce, priceAdd, priceReduce,
                    rootLayout, canCloseAmount, closePrice, closeType, newPrice, numAll, numHalf,
                    numQuarter, prodCode, upDown, upDownRate);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name; e.g. if
        // tv_close_type is absent, id equals R.id.tv_close_type at the break, and the message is
        // "Missing required view with ID: " followed by that ID's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child gives no partial binding: the caller gets this exception and no object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
