// Stand-in for NewbieGuide's LogUtil (com.github.huburt-Hu:NewbieGuide), which no registry serves.
package com.app.hubert.guide.util;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogUtil {

    private static final String TAG = "NewbieGuide";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
