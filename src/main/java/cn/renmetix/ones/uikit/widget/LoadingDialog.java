/*
 * Dialog built only through its Builder, which collects a message and whether the back key may
 * cancel. In onCreate the dialog inflates its layout, shows or hides the message line and clears
 * the window background. Touches outside the dialog never close it.
 */
package cn.renmetix.ones.uikit.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import cn.renmetix.ones.uikit.databinding.DialogLoadingBinding;

/**
 * Busy dialog: a spinner over an optional message on a dark rounded panel. Build it with
 * {@link Builder}.
 */
public class LoadingDialog extends Dialog {

    private final String message;

    private LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        this.message = message;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        binding.message.setText(message);
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the inflated panel show, without the
            // platform's dialog frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults to false, so the back key does not close the dialog unless cancelable(true) is
         * called.
         */
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        /** Text under the spinner; null or empty shows the spinner alone. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            return new LoadingDialog(context, message, cancelable);
        }
    }
}
