package cn.renmetix.ones.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    /**
     * True only when every permission in the list is already granted.
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        // An empty list gives true. The check stops at the first permission not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
