/*
 * Sets up the activity's status bar through ImmersionBar in one call. It applies a status bar
 * color and fitted system windows, uses dark icons only outside night mode, and sets pan-mode
 * keyboard handling.
 */
package cn.renmetix.ones.uikit.base.utils

import android.app.Activity
import android.view.WindowManager

import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.uikit.R

import com.gyf.immersionbar.ImmersionBar

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object StatusBarUtil {

    @JvmOverloads
    @JvmStatic
     fun initStatusBar(activity: Activity, colorInt: Int=R.color.baseui_bg_white_FFFFFF_4): ImmersionBar {
        return ImmersionBar.with(activity).statusBarColor(colorInt).statusBarDarkFont(!NightModeManager.isNightMode()).fitsSystemWindows(true)
            .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).let {
                // init() applies the chained settings, and the same instance is then returned to
                // the caller.
                it.init()
                it
            }
    }

    @JvmStatic
    fun destroy(immersionBar:ImmersionBar?){

    }
}
