// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions), which no registry serves.
package com.hjq.permissions;

import java.util.List;

/**
 * The outcome of one XXPermissions request.
 */
public interface OnPermissionCallback {

    /**
     * The permissions that are granted; allGranted says whether that is every one asked for.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * The permissions that were refused; doNotAskAgain says whether the system will no longer ask
     * for at least one of them, so only the settings page can grant it.
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
