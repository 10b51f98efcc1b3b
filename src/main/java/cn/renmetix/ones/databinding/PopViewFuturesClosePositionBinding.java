/*
 * Binds the futures close-position popup layout (R.layout.pop_view_futures_close_position) to an
 * immutable set of view references. It holds the same controls as the plain close-position popup,
 * plus views for order, fak, fok, market price with its label and arrow, and margin rate. inflate
 * produces the view tree and delegates to bind. bind resolves each required child by ID, aborts on
 * the first one missing, and passes the views it found to the constructor. Callers read the public
 * fields to fill in text and attach listeners, and use getRoot to place the tree in a window.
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
 * 期货平仓界面, 弹出窗口
 */
public final class PopViewFuturesClosePositionBinding implements ViewBinding {
    /**
     * bind supplies the root view both here and as rootLayout, so in a binding from bind these two
     * fields are the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The fields are matched to layout IDs only inside bind, and several names differ: inputPrice
     * comes from et_input_price, marketPriceArrow from iv_market_price_arrow, closeWindow from
     * ll_close_window.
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
     * Not looked up by ID: bind casts the root view to RelativeLayout and uses it here.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView upDown;

    @NonNull
    public final TextView upDownRate;

    /**
     * LinearLayout looked up from ll_order; orderLabel, just below, is a separate TextView from
     * tv_order, so the two fields are not interchangeable.
     */
    @NonNull
    public final LinearLayout order;

    @NonNull
    public final TextView orderLabel;

    @NonNull
    public final TextView fak;

    @NonNull
    public final TextView fok;

    @NonNull
    public final TextView marketPriceLabel;

    @NonNull
    public final TextView marketPrice;

    @NonNull
    public final ImageView marketPriceArrow;

    @NonNull
    public final TextView marginRate;

    /**
     * Takes 30 views in a parameter order unrelated to the field order; any new view must be added
     * to the parameter list, the assignments and the call in bind in matching positions, since
     * swapping two same-typed arguments compiles silently.
     */
    public PopViewFuturesClosePositionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
                                              @NonNull EditText inputNum, @NonNull EditText inputPrice,
                                              @NonNull ImageView closeButton, @NonNull ImageView marketPriceArrow,
                                              @NonNull LinearLayout closePosition, @NonNull RelativeLayout closeWindow,
                                              @NonNull LinearLayout numAdd, @NonNull LinearLayout numReduce,
                                              @NonNull LinearLayout order, @NonNull LinearLayout priceAdd,
                                              @NonNull LinearLayout priceReduce, @NonNull RelativeLayout rootLayout,
                                              @NonNull TextView canCloseAmount, @NonNull TextView closePrice,
                                              @NonNull TextView closeType, @NonNull TextView fak,
                                              @NonNull TextView fok, @NonNull TextView marginRate,
                                              @NonNull TextView marketPrice, @NonNull TextView marketPriceLabel,
                                              @NonNull TextView newPrice, @NonNull TextView numAll,
                                              @NonNull TextView numHalf, @NonNull TextView numQuarter,
                                              @NonNull TextView orderLabel, @NonNull TextView prodCode,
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
        this.order = order;
        this.orderLabel = orderLabel;
        this.fak = fak;
        this.fok = fok;
        this.marketPriceLabel = marketPriceLabel;
        this.marketPrice = marketPrice;
        this.marketPriceArrow = marketPriceArrow;
        this.marginRate = marginRate;
    }

    /**
     * Implements ViewBinding with the narrower RelativeLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attachment; the root then gets
     * no layout params from a parent.
     */
    @NonNull
    public static PopViewFuturesClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null: addView is called on it without a
     * check, so a null parent throws NullPointerException.
     */
    @NonNull
    public static PopViewFuturesClosePositionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent;
        // parent, if given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.pop_view_futures_close_position, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root as the view passed to bind; it is appended as
            // the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes 28 ID lookups plus one cast of the root, in alphabetical order of the ID names, and
     * returns a binding only when every lookup succeeds; that order decides which ID is reported
     * when several are absent, e.g. with both tv_fak and tv_fok missing the error names tv_fak.
     */
    @NonNull
    public static PopViewFuturesClosePositionBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so at a break it still holds the ID that failed, which the
        // error message needs.
        int id;
        // Labeled block used for an early exit: success returns from inside it, and every missing
        // view breaks to the error path after the block.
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

            id = R.id.iv_market_price_arrow;
            ImageView marketPriceArrow = ViewBindings.findChildViewById(rootView, id);
            if (marketPriceArrow == null) {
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

            id = R.id.ll_order;
            LinearLayout order = ViewBindings.findChildViewById(rootView, id);
            if (order == null) {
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

            // The root itself must be a RelativeLayout; otherwise this unchecked cast throws
            // ClassCastException and the missing-ID message is never produced, because id is not
            // set for this step.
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

            id = R.id.tv_fak;
            TextView fak = ViewBindings.findChildViewById(rootView, id);
            if (fak == null) {
                break missingId;
            }

            id = R.id.tv_fok;
            TextView fok = ViewBindings.findChildViewById(rootView, id);
            if (fok == null) {
                break missingId;
            }

            id = R.id.tv_margin_rate;
            TextView marginRate = ViewBindings.findChildViewById(rootView, id);
            if (marginRate == null) {
                break missingId;
            }

            id = R.id.tv_market_price;
            TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
            if (marketPrice == null) {
                break missingId;
            }

            id = R.id.tv_market_price_label;
            TextView marketPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (marketPriceLabel == null) {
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

            id = R.id.tv_order;
            TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderLabel == null) {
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

            // rootLayout fills both the rootView and the rootLayout parameters; the argument order
            // matches the constructor, not the lookup order above.
            return new PopViewFuturesClosePositionBinding(rootLayout, bottomView, inputNum, inputPrice,
                    closeButton, marketPriceArrow, closePosition, closeWindow, numAdd, numReduce, order,
                    priceAdd, priceReduce, rootLayout, canCloseAmount, closePrice, closeType, fak, fok,
                    marginRate, marketPrice, marketPriceLabel, newPrice, numAll, numHalf, numQuarter,
                    orderLabel, prodCode, upDown, upDownRate);
        }
        // Reached only after a break; getResourceName gives the ID's full package:type/entry name,
        // e.g. a missing tv_margin_rate yields "Missing required view with ID: " followed by that
        // full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
