// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry serves.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions: XXPermissions.with(activity).permission(...).request(callback).
 * Permissions already granted are not asked for again; the missing ones are requested through
 * the activity (a ComponentActivity, whose result registry hands back the answer).
 */
public class XXPermissions {

    private static final AtomicInteger nextRequestKey = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /**
     * Reports at once when every permission is granted; otherwise asks for the missing ones and
     * reports when the user has answered: onGranted with those granted (if any), then onDenied
     * with those refused.
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }

        PermissionRequest request = new PermissionRequest(missing, granted, callback);
        // An activity that is not a ComponentActivity throws ClassCastException here; the library
        // works from any activity through a fragment it adds.
        request.launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + nextRequestKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), request);
        // Special permissions such as all-files access go through the runtime dialog too, which
        // does not grant them; the library opens their settings pages instead.
        request.launcher.launch(missing.toArray(new String[0]));
    }

    /**
     * Opens the settings page where the user can grant the permissions by hand: the all-files
     * access page when that is the only one asked for (Android 11 and later), else the app's page.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Uri app = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && permissions.equals(Collections.singletonList(Manifest.permission.MANAGE_EXTERNAL_STORAGE))) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
        }
        activity.startActivity(intent);
    }

    /**
     * One round of asking: sorts the answers into granted and refused and reports them.
     */
    private final class PermissionRequest implements ActivityResultCallback<Map<String, Boolean>> {

        private final List<String> asked;
        private final List<String> granted;
        private final OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> launcher;

        PermissionRequest(List<String> asked, List<String> granted, OnPermissionCallback callback) {
            this.asked = asked;
            this.granted = granted;
            this.callback = callback;
        }

        /**
         * A permission missing from the answer (the request was interrupted) counts as refused.
         */
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            launcher.unregister();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : asked) {
                if (Boolean.TRUE.equals(result.get(permission))) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
