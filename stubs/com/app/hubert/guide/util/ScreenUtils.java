// Stand-in for NewbieGuide's ScreenUtils (com.github.huburt-Hu:NewbieGuide), which no registry serves.
package com.app.hubert.guide.util;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * dp in pixels at the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
