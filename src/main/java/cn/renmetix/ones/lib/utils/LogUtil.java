/*
 * Sends debug and error text to android.util.Log, under the "ones" tag or a caller's own tag; the
 * one-argument overloads delegate to the two-argument ones.
 */
package cn.renmetix.ones.lib.utils;

import android.util.Log;

/**
 * android.util.Log behind a switch: nothing is logged until init(true).
 */
public class LogUtil {

    private static final String TAG = "ones";

    /**
     * Calls made while this is false are dropped, not kept for later.
     */
    private static boolean enabled;

    public static void init(boolean debug) {
        enabled = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
