package cn.renmetix.ones.uikit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean;
import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.databinding.DialogFuturesOrderBinding;
import cn.renmetix.ones.uikit.dialog.DialogUtil;
import cn.renmetix.ones.uikit.widget.dialog.TradeImproveDialog;
import cn.renmetix.ones.uikit.widget.pop.ListPopView;

/**
 * Message, order-confirmation and list dialogs for the trade screens. The plain message dialogs
 * are DialogUtil's; the returned dialog is already showing, so a later show() only brings it to
 * the front. The confirmation dialogs are returned unshown.
 */
public class DialogUtils {

    /**
     * Informational message with one 确定 button that closes it.
     */
    public static Dialog showMessage(Activity activity, String message) {
        return DialogUtil.showDialog(activity, null, message, "确定");
    }

    /**
     * Message with 取消 and 确定; only 确定 calls the callback, with which 0. 取消 and back just close.
     */
    public static Dialog showMessage(Activity activity, String message, DialogClickCallBack callBack) {
        return DialogUtil.showDialog(activity, null, message, "取消", "确定",
                (dialog, v) -> callBack.onClick(0));
    }

    /**
     * Message with 取消 and the first entry of buttons. The callback gets 0 for that button and -1
     * for 取消; closing with back calls nothing.
     */
    public static Dialog showMessage(Activity activity, String message, String[] buttons, DialogClickCallBack callBack) {
        return DialogUtil.showDialog(activity, null, message,
                "取消", (dialog, v) -> callBack.onClick(-1),
                buttons[0], (dialog, v) -> callBack.onClick(0));
    }

    /**
     * Futures order confirmation: contract, hands, direction, price and frozen funds. A null or
     * empty direction or frozen-funds value hides its row. The price is the order's description
     * (e.g. 市价) for a market-price order and its limit price otherwise. 确定 calls the callback
     * and leaves closing to it; 取消 closes. Touching outside does not close it.
     */
    public static Dialog getFuturesOrderDialog(Context context, String title, String prodName, String num,
                                               String declarationText, String freezeMoney,
                                               MarketPriceOrderBean marketPriceOrder, DialogSureCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        DialogFuturesOrderBinding binding = DialogFuturesOrderBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvProdCode.setText(prodName);
        binding.tvCount.setText(num);
        setRow(binding.llDirection, binding.tvDirection, declarationText);
        String price = marketPriceOrder == null ? null
                : marketPriceOrder.getPlaceOrderPriceType() == 1 ? marketPriceOrder.getDesc()
                : marketPriceOrder.getLimitPrice();
        setRow(binding.llPrice, binding.tvPrice, price);
        setRow(binding.llTotalPrice, binding.tvTotalPrice, freezeMoney);
        binding.tvSure.setOnClickListener(v -> callBack.onSure());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dialog_width_margin);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - margin * 2;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    private static void setRow(View row, TextView value, String text) {
        if (TextUtils.isEmpty(text)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            value.setText(text);
        }
    }

    /**
     * Order confirmation listing names[i]: values[i] (up to five rows) in a TradeImproveDialog.
     * 确定 calls the callback and leaves closing to it; 取消 closes.
     */
    public static Dialog getTradeImproveDialog(Context context, String title, String[] names, String[] values,
                                               DialogSureCallBack callBack) {
        return new TradeImproveDialog.Builder(context)
                .setTitle(title)
                .setLabels(names)
                .setContents(values)
                .setPositiveButton("确定", (dialog, which) -> callBack.onSure())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Slides up a list of items with a 取消 button, at the bottom of anchor's window. The listener
     * gets the tapped item's index, or -1 for 取消 or a tap outside the list.
     */
    public static void showListMessage(Activity activity, View anchor, List<String> items,
                                       ListPopView.OnPopItemClickListener listener) {
        new ListPopView(activity, items, "取消", listener).showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The tapped button of a showMessage dialog: 0 for its confirm button, -1 for 取消.
     */
    public interface DialogClickCallBack {
        void onClick(int which);
    }

    /**
     * The confirm button of an order dialog was tapped.
     */
    public interface DialogSureCallBack {
        void onSure();
    }
}
