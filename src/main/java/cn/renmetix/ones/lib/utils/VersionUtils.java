package cn.renmetix.ones.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * App version information.
 */
public class VersionUtils {

    /**
     * The installed app's versionName, e.g. "1.2.0"; "" if the package cannot be read.
     */
    public static String getVersionName() {
        Context context = AppProvider.provide();
        try {
            // Flag 0 asks for the basic PackageInfo only. versionName can be null when the
            // manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
