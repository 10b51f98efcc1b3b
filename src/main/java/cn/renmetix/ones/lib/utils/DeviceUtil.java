package cn.renmetix.ones.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * App version and device id, read through the application context.
 */
public class DeviceUtil {

    /**
     * versionName of the installed app, or "" if the package manager cannot find it.
     */
    public static String getAppVersion() {
        Context context = AppProvider.provide();
        try {
            // versionName can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Settings.Secure.ANDROID_ID: stable per device, app signing key and user; needs no
     * permission.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // This can change after a factory reset, so it is not a permanent hardware id.
        return Settings.Secure.getString(AppProvider.provide().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
