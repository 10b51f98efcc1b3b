package cn.renmetix.ones.uikit.utils;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * dp and px conversions at the app's screen density.
 */
public class SizeUtils {

    /**
     * Rounds to the nearest pixel, e.g. 2.5 dp at density 3 gives 8 px.
     */
    public static int dp2px(float dpValue) {
        return (int) (dp2pxF(dpValue) + 0.5f);
    }

    public static float dp2pxF(float dpValue) {
        return dpValue * density();
    }

    public static float px2dpF(float pxValue) {
        return pxValue / density();
    }

    private static float density() {
        return AppProvider.provide().getResources().getDisplayMetrics().density;
    }
}
