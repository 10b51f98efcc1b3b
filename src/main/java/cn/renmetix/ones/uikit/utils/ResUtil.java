package cn.renmetix.ones.uikit.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.renmetix.ones.lib.manage.AppProvider;
import cn.renmetix.ones.lib.utils.StringUtil;

/**
 * App resources read through the application context, for code that has no context at hand.
 */
public class ResUtil {

    /**
     * The color as an ARGB int, taken from the current (day or night) resources.
     */
    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(AppProvider.provide(), resId);
    }

    public static String getString(@StringRes int resId) {
        return StringUtil.getString(resId);
    }
}
