// Local stand-in for the crash-reporting SDK: nothing is sent to any outside service, all goes to logcat.
package cn.renmetix.ones.lib.help;

import android.util.Log;

/**
 * 崩溃统计
 */
public class CrashHelper {

    private static final String TAG = "CrashHelper";

    /**
     * This only writes to logcat. appId and isDebug appear in the log line and nothing else.
     */
    public static void init(boolean isDebug, String appId) {
        Log.i(TAG, "init appId:" + appId + ", debug:" + isDebug);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "userId:" + userId);
    }

    /**
     * Breadcrumb log line.
     */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * An exception that was caught but is still worth reporting.
     */
    public static void postCatchedException(Throwable throwable) {
        // Logged at error level with the stack trace, so it stands apart from the info-level
        // breadcrumbs.
        Log.e(TAG, "caught exception", throwable);
    }
}
