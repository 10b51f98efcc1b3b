// Stand-in for the chart library's Utils (MPAndroidChart 3.0 renamed into cn.renmetix.ones.chart.charting, with in-house additions; not served).
package cn.renmetix.ones.chart.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts between dp and pixels with the display metrics given to init (the system ones before
 * init runs).
 */
public final class Utils {

    private static DisplayMetrics metrics;

    private Utils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / metrics().density;
    }

    private static DisplayMetrics metrics() {
        // Before init the library returns dp unchanged; this stub falls back to the system
        // metrics.
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }
}
