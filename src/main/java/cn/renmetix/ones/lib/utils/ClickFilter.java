package cn.renmetix.ones.lib.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Guards against repeated taps: a call within INTERVAL ms of the previous one counts as a double
 * click. Every call, whether or not it counts, becomes the new previous one.
 */
public class ClickFilter {

    private static final long INTERVAL = 500;

    /**
     * Starts at 0, and elapsedRealtime counts from boot, so the first call normally passes.
     */
    private static long lastClickTime;

    /**
     * Last call time per view; weak keys, so views that are gone drop out.
     */
    private static final Map<View, Long> viewClickTimes = new WeakHashMap<>();

    /**
     * Any two calls share one timer, whatever was clicked.
     */
    public static boolean isDoubleClick() {
        // elapsedRealtime is monotonic, so changing the wall clock does not affect intervals.
        long now = SystemClock.elapsedRealtime();
        boolean doubleClick = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return doubleClick;
    }

    /**
     * Each view has its own timer, so quick taps on two different views both pass.
     */
    public static boolean isDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = viewClickTimes.put(view, now);
        // The first tap on a view always passes. Taps at 1000 and 1400 ms make the second one a
        // double click.
        return last != null && now - last < INTERVAL;
    }
}
