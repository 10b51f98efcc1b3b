/*
 * Builds a dialog that shows up to five label and value rows plus a confirm and a cancel button.
 * The Builder collects text and listeners through chained setters, and its int overloads resolve
 * string resources through the stored Context. create() then inflates the layout, fills the rows
 * and wires the buttons. Rows come from the parallel contents and labels arrays when contents is
 * set; otherwise they come from the named product and entrust fields, with empty price and total
 * rows hidden. Button taps reach the stored listeners as BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package cn.renmetix.ones.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import cn.renmetix.ones.uikit.R;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog subclass with no behaviour of its own; Builder.create uses the themed constructor.
 */
public class TradeImproveDialog extends Dialog {

    public TradeImproveDialog(@NonNull Context context) {
        super(context);
    }

    public TradeImproveDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Nothing is shown until create() reads these fields, and each call to create() builds a new
     * dialog from their current values.
     */
    public static class Builder {
        public Context context;
        public String positiveText, negativeText;
        public String title, message;
        public DialogInterface.OnClickListener positiveListener,negativeListener;
        public View contentView;
        /**
         * Read only when contents is null; entrustAmountLabel, when non-empty, replaces the count
         * row's label.
         */
        public String productCode, productName, entrustPrice, entrustAmount, totalPrice,entrustAmountLabel;
        /**
         * Read by index when contents is non-null; labels must be non-null and hold at least
         * min(contents.length, 5) entries, or create() fails while indexing it.
         */
        public String[] contents, labels;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setContents(String[] contents) {
            this.contents = contents;
            return this;
        }

        public Builder setLabels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Builder setProductCode(int value) {
            // Context.getText returns a CharSequence, and this cast holds for plain string
            // resources, which come back as String; a styled resource comes back as another
            // CharSequence type and throws ClassCastException.
            this.productCode = (String) context.getText(value);
            return this;
        }

        public Builder setProducrCode(String value) {
            this.productCode = value;
            return this;
        }

        public Builder setProductName(int value) {
            this.productName = (String) context.getText(value);
            return this;
        }

        public Builder setProcuctName(String value) {
            this.productName = value;
            return this;
        }

        public Builder setEntrustPrice(int value) {
            this.entrustPrice = (String) context.getText(value);
            return this;
        }

        public Builder setEntrustPrice(String value) {
            this.entrustPrice = value;
            return this;
        }

        public Builder setEntrustAmount(int value) {
            this.entrustAmount = (String) context.getText(value);
            return this;
        }

        public Builder setEntrustAmount(String value) {
            this.entrustAmount = value;
            return this;
        }

        public Builder setEntrustAmountLabel(String value) {
            this.entrustAmountLabel = value;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the positive button resource and it's OnClickListener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            // create() reads the text and the listener together: the text decides whether the
            // confirm button is set up at all, and the listener decides whether it stays visible.
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's OnClickListener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context
                    .getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }


        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Attached only when positiveListener is non-null. The builder never dismisses the dialog
         * itself, so the listener must call dismiss if the dialog should close.
         */
        private void onPositiveClick(TradeImproveDialog dialog, View view) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }

        /**
         * Attached only when negativeListener is non-null; dismissal is likewise left to the
         * listener.
         */
        private void onNegativeClick(TradeImproveDialog dialog, View view) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

        /**
         * Create the custom dialog
         */
        public TradeImproveDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final TradeImproveDialog dialog = new TradeImproveDialog(context,R.style.Dialog);
            // Inflated with no parent, so the root's XML layout params are not applied; the
            // MATCH_PARENT width and WRAP_CONTENT height passed next supply them instead.
            View layout = inflater.inflate(R.layout.fragment_trade_improve_dailog, null);
            dialog.addContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            TextView tvProdCode = layout.findViewById(R.id.tv_prod_code);
            TextView tvCount = layout.findViewById(R.id.tv_count);
            TextView tvDirection = layout.findViewById(R.id.tv_direction);
            TextView tvPrice = layout.findViewById(R.id.tv_price);
            TextView tvTotalPrice = layout.findViewById(R.id.tv_total_price);
            if (contents != null) {
                int showNums = 5;
                // The lists are index-aligned, so entry i of contents and labels fills row i in
                // the order code, count, direction, price, total.
                List<TextView> contentViews = Arrays.asList(tvProdCode, tvCount, tvDirection, tvPrice, tvTotalPrice);
                List<View> layouts = Arrays.asList(layout.findViewById(R.id.ll_prod_code), layout.findViewById(R.id.ll_count), layout.findViewById(R.id.ll_direction),
                        layout.findViewById(R.id.ll_price), layout.findViewById(R.id.ll_total_price));
                List<TextView> labelViews = Arrays.asList((TextView) layout.findViewById(R.id.tv_label_prod_code),
                        (TextView) layout.findViewById(R.id.label_count), (TextView) layout.findViewById(R.id.label_direction),
                        (TextView) layout.findViewById(R.id.label_price), (TextView) layout.findViewById(R.id.label_total_price));
                // Caps the shown rows at five. Example: three contents fill rows 0 to 2 and hide
                // the price and total rows, while seven contents fill all five rows and ignore the
                // last two entries.
                showNums = contents.length > showNums ? showNums : contents.length;
                for (int i = 0, length = contentViews.size(); i < length; i++) {
                    if (i < showNums) {
                        contentViews.get(i).setText(contents[i]);
                        labelViews.get(i).setText(labels[i]);
                        layouts.get(i).setVisibility(View.VISIBLE);
                    } else {
                        layouts.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                // In this branch the code, count and direction rows are always shown, and
                // productName goes into the direction row.
                LinearLayout ll_total_price = layout.findViewById(R.id.ll_total_price);
                tvProdCode.setText(productCode);
                tvDirection.setText(productName);
                if (TextUtils.isEmpty(totalPrice)) {
                    ll_total_price.setVisibility(View.GONE);
                } else {
                    ((TextView) layout.findViewById(R.id.tv_total_price)).setText(totalPrice);
                }
                if (TextUtils.isEmpty(entrustPrice)) {
                    layout.findViewById(R.id.ll_price).setVisibility(View.GONE);
                } else {
                    ((TextView) layout.findViewById(R.id.tv_price)).setText(entrustPrice);
                }

                tvCount.setText(entrustAmount);
                if (!TextUtils.isEmpty(entrustAmountLabel)) {
                    ((TextView) layout.findViewById(R.id.label_count)).setText(entrustAmountLabel);
                }
            }
            // set the confirm button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_sure)).setText(positiveText);
                // With text but no listener, the whole confirm area and the divider are hidden.
                if (positiveListener != null) {
                    layout.findViewById(R.id.tv_sure).setOnClickListener(
                            v -> onPositiveClick(dialog, v));
                } else {
                    layout.findViewById(R.id.ll_sure).setVisibility(View.GONE);
                    layout.findViewById(R.id.view_line).setVisibility(View.GONE);
                }
                // set the cancel button
                if (negativeText != null) {
                    ((TextView) layout.findViewById(R.id.tv_cancel)).setText(negativeText);
                    if (negativeListener != null) {
                        layout.findViewById(R.id.tv_cancel).setOnClickListener(
                                v -> onNegativeClick(dialog, v));
                    }
                } else {
                    // This branch sits inside the positiveText check, so when positiveText is null
                    // the cancel button keeps its layout text and gets no handler.
                    layout.findViewById(R.id.ll_cance).setVisibility(View.GONE);
                    layout.findViewById(R.id.view_line).setVisibility(View.GONE);
                }
            }

            dialog.setContentView(layout);
            // Only outside taps are blocked; the cancelable flag keeps its default, so the back
            // key can still cancel.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
