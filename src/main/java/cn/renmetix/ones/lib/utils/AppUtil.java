package cn.renmetix.ones.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * App-level helpers: package name, installing a downloaded APK and quitting the app.
 */
public class AppUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Opens the system installer for apkFile. The file is shared through the app's FileProvider
     * (authority "packageName.fileprovider", see lib.config.OnesFileProvider).
     */
    public static void installApk(Context context, File apkFile) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri. NEW_TASK lets a non-Activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Finishes every task of the app, then ends the process.
     */
    public static void exitApp() {
        ActivityManager am = (ActivityManager) AppProvider.provide().getSystemService(Context.ACTIVITY_SERVICE);
        // finishAndRemoveTask also takes each task out of the recents list before the process
        // ends.
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.finishAndRemoveTask();
        }
        Process.killProcess(Process.myPid());
        // Usually not reached, since killProcess ends the process first.
        System.exit(0);
    }
}
