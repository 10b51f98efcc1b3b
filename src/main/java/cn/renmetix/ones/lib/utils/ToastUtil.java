package cn.renmetix.ones.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * Short toasts on the application context. Calls from a background thread are posted to the
 * main thread, so network error handlers can call these directly.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        // Only the main thread may show the toast here. Every other thread goes through the main
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppProvider.provide(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // This runs showToast again on the main thread, where the first branch applies.
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }

    public static void showToast(@StringRes int resId) {
        showToast(AppProvider.provide().getString(resId));
    }
}
