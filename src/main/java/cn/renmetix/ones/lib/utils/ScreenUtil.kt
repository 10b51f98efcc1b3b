package cn.renmetix.ones.lib.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import cn.renmetix.ones.lib.manage.AppProvider

/**
 * Screen sizes in pixels, read from the application context each time so a rotation is seen.
 */
object ScreenUtil {

    /**
     * Width of the app's usable display area.
     */
    fun getScreenWidth(): Int = AppProvider.provide().resources.displayMetrics.widthPixels

    /**
     * Height of the app's usable display area; system bars may be left out.
     */
    fun getScreenHeight(): Int = AppProvider.provide().resources.displayMetrics.heightPixels

    /**
     * Full physical height of the display, system bars included.
     */
    val screenRealHeight: Int
        get() {
            // The default display is the main one. It is read on every access, like the sizes
            // above.
            val windowManager = AppProvider.provide().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            return metrics.heightPixels
        }

    /**
     * The system's navigation bar height dimen, or 0 when the platform defines none.
     */
    val navigationBarHeight: Int
        get() {
            val resources = AppProvider.provide().resources
            // Only the dimen's existence is checked, so the value comes back whether or not a bar
            // is currently shown.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }
}
