/*
 * Wraps XXPermissions runtime requests for phone and location, camera, all-files storage and phone
 * state, and turns each outcome into optional caller callbacks plus a hint dialog. Every request
 * method forwards a full grant to an OnPermissionGrantedListener. A denial is routed through thin
 * show/handle wrappers to one of four hint dialogs, or straight to the denial listener. Each hint
 * dialog first calls the denial listener through invokeDeniedListener. It then offers a button
 * that opens the XXPermissions settings page for only the permissions that were refused. All
 * methods are static and keep no state between calls.
 */
package cn.renmetix.ones.uikit.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.renmetix.ones.lib.R;
import cn.renmetix.ones.lib.utils.PermissionUtil;
import cn.renmetix.ones.uikit.dialog.DialogUtil;
import cn.renmetix.ones.uikit.listener.OnDialogClickListener;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述：APP申请权限帮助类</p>
 */

public class PermissionHelper {
    /**
     * The pair that requestAllPermissions checks and, if any is missing, asks for in a single
     * batch.
     */
    public final static String[] phoneAndLocationPermissions = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public final static String[] cameraAndStoragePermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera plus all-files access; this is the set requestCameraAndExternalStorage actually
     * requests, so a storage refusal there concerns MANAGE_EXTERNAL_STORAGE rather than
     * WRITE_EXTERNAL_STORAGE.
     */
    public final static String[] cameraAndManageStoragePermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
    public final static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public final static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds only the all-files access permission; requestFingerprintAndExternalStorage requests
     * exactly this and nothing fingerprint-related.
     */
    public final static String[] manageStoragePermissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};

    /**
     * 权限被授权时回调接口
     */
    public interface OnPermissionGrantedListener {
        /**
         * Called only when every permission in one request is granted; a partial grant never
         * reaches it.
         */
        void onPermissionGranted();
    }

    /**
     * 权限被拒绝时回调接口
     */
    public interface OnPermissionDeniedListener {
        /**
         * Fired before the hint dialog is shown, so it runs even if the user then opens settings
         * and grants the permission there.
         */
        void onPermissionDenied();
    }

    /**
     * Requests phone state and fine location only when the PermissionUtil check reports them
     * missing. Both callbacks are empty, so the caller never learns the outcome and a denial shows
     * no hint dialog.
     */
    public static void requestAllPermissions(Activity activity) {
        // Copied into a List so the same collection can be passed both to the check and to the
        // request.
        List<String> permissions = new ArrayList<>();
        for (String p : phoneAndLocationPermissions) {
            permissions.add(p);
        }
        boolean hasPermission = PermissionUtil.hasPermissions(activity, permissions);
        if (!hasPermission) {
            XXPermissions.with(activity)
                    .permission(permissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        }
                    });

        }
    }

    /**
     * Overload without a denial listener: hint dialogs still appear on denial, but a lone camera
     * denial then has no visible effect because handleCameraDenied only calls the listener.
     */
    public static void requestCameraAndExternalStorage(Activity activity, OnPermissionGrantedListener granted) {
        requestCameraAndExternalStorage(activity, granted, null);
    }

    public static void requestCameraAndExternalStorage(final Activity activity, final OnPermissionGrantedListener granted, final OnPermissionDeniedListener denied) {
        XXPermissions.with(activity)
                .permission(cameraAndManageStoragePermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant arrives here with allGranted false and is ignored; the
                        // refused permissions are delivered separately to onDenied.
                        if(allGranted && granted != null) {
                            granted.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain){
                        // Branching on the refused list, for example: only CAMERA refused gives a
                        // one-element list and handleCameraDenied with no dialog; only storage
                        // refused shows the storage hint; both refused, or a null list, shows the
                        // combined camera and storage hint.
                        if(permissions != null && permissions.size() == 1){
                            if (TextUtils.equals(permissions.get(0), Manifest.permission.CAMERA)) {
                                handleCameraDenied(activity, denied);
                            } else {
                                showExternalStorageDenied(activity, denied, permissions);
                            }
                        } else {
                            showCameraAndStorageDenied(activity, denied, permissions);
                        }
                    }
                });
    }

    public static void requestExternalStorage(Activity activity, OnPermissionGrantedListener granted) {
        requestExternalStorage(activity, granted, null);
    }

    /**
     * Requests all-files access alone; every denial, whatever the list holds, goes to the storage
     * hint dialog after the denial listener runs.
     */
    public static void requestExternalStorage(final Activity activity, final OnPermissionGrantedListener granted, final OnPermissionDeniedListener denied) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if(allGranted && granted != null) {
                            granted.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain){
                        showExternalStorageDenied(activity, denied, permissions);
                    }
                });
    }

    public static void showExternalStorageDenied(Activity activity, final OnPermissionDeniedListener denied,
                                                  List<String> permissions) {
        showExternalStorageHintDialog(activity, denied, permissions);
    }

    /**
     * Unlike the storage paths, a lone camera denial shows no dialog and only notifies the
     * listener, which may be null.
     */
    public static void handleCameraDenied(Activity activity, OnPermissionDeniedListener denied) {
        invokeDeniedListener(activity, denied);
    }

    /**
     * The combined dialog is also the fallback for a null or empty refused list and for two or
     * more refused permissions.
     */
    public static void showCameraAndStorageDenied(Activity activity, OnPermissionDeniedListener denied, List<String> permissions) {
        showCameraStorageHintDialog(activity, denied, permissions);
    }

    public static void showFingerprintStorageDenied(Activity activity, OnPermissionDeniedListener denied,
                                                  List<String> permissions) {
        showFingerprintStorageHintDialog(activity, denied, permissions);
    }

    public static void showReadPhoneStateDenied(Activity activity, OnPermissionDeniedListener denied,
                                                  List<String> permissions) {
        showReadPhoneStateHintDialog(activity, denied, permissions);
    }

    /**
     * Requests only CAMERA but reuses the same denial branching as the camera and storage request.
     * A single refused CAMERA therefore just notifies the listener, while a null or empty list
     * falls through to the combined camera and storage dialog.
     */
    public static void requestCamera(final Activity activity, final OnPermissionGrantedListener granted, final OnPermissionDeniedListener denied) {
        XXPermissions.with(activity)
                .permission(cameraPermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if(allGranted && granted != null) {
                            granted.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain){
                        if(permissions != null && permissions.size() == 1){
                            if (TextUtils.equals(permissions.get(0), Manifest.permission.CAMERA)) {
                                handleCameraDenied(activity, denied);
                            } else {
                                showExternalStorageDenied(activity, denied, permissions);
                            }
                        } else {
                            showCameraAndStorageDenied(activity, denied, permissions);
                        }
                    }
                });
    }

    /**
     * The request holds only manageStoragePermissions; a denial shows the fingerprint and storage
     * hint text.
     */
    public static void requestFingerprintAndExternalStorage(final Activity activity, final OnPermissionGrantedListener granted, final OnPermissionDeniedListener denied) {
        XXPermissions.with(activity)
                .permission(manageStoragePermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if(allGranted && granted != null) {
                            granted.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain){
                        showFingerprintStorageDenied(activity, denied, permissions);
                    }
                });
    }

    /**
     * Asks for READ_PHONE_STATE alone and reports a full grant or shows the phone-state hint
     * dialog on denial.
     */
    public static void requestReadPhoneState(final Activity activity, final OnPermissionGrantedListener granted, final OnPermissionDeniedListener denied) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if(allGranted && granted != null) {
                            granted.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain){
                        showReadPhoneStateDenied(activity, denied, permissions);
                    }
                });
    }

    /**
     * Calls the denial listener first, then shows a two-button dialog titled from
     * permission_apply. Its message is a format string filled with one fixed literal. Only the
     * confirm button gets a click handler; the other three hint dialogs below repeat this pattern
     * and differ only in the hint string resource.
     */
    public static void showCameraStorageHintDialog(final Activity activity, final OnPermissionDeniedListener denied,
                                                    final List<String> permissions) {
        invokeDeniedListener(activity, denied);
        DialogUtil.showDialog(activity, activity.getString(R.string.permission_apply),
                String.format(activity.getString(R.string.permission_camera_external_storage_hint), "app\u540d"),
                activity.getString(R.string.title_cancel),
                activity.getString(R.string.go_setting),
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        // Passing the refused list rather than the full request scopes the
                        // settings page to the permissions that are still missing.
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                });
    }

    /**
     * Null-safe, so every request method accepts a null denial listener.
     */
    public static void invokeDeniedListener(Activity activity, OnPermissionDeniedListener listener) {
        if (listener != null) {
            listener.onPermissionDenied();
        }
    }

    /**
     * Reached when storage alone is refused in requestCameraAndExternalStorage or requestCamera,
     * and for every denial in requestExternalStorage.
     */
    public static void showExternalStorageHintDialog(final Activity activity, final OnPermissionDeniedListener denied,
                                                      final List<String> permissions) {
        invokeDeniedListener(activity, denied);
        DialogUtil.showDialog(activity, activity.getString(R.string.permission_apply),
                String.format(activity.getString(R.string.permission_external_storage_hint), "app\u540d"),
                activity.getString(R.string.title_cancel),
                activity.getString(R.string.go_setting),
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                });
    }

    /**
     * Reached only from requestFingerprintAndExternalStorage, whose request contains just
     * all-files access.
     */
    public static void showFingerprintStorageHintDialog(final Activity activity, final OnPermissionDeniedListener denied,
                                                      final List<String> permissions) {
        invokeDeniedListener(activity, denied);
        DialogUtil.showDialog(activity, activity.getString(R.string.permission_apply),
                String.format(activity.getString(R.string.permission_fingerprint_external_storage_hint), "app\u540d"),
                activity.getString(R.string.title_cancel),
                activity.getString(R.string.go_setting),
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                });
    }

    /**
     * Reached only from the denial callback of requestReadPhoneState.
     */
    public static void showReadPhoneStateHintDialog(final Activity activity, final OnPermissionDeniedListener denied,
                                                         final List<String> permissions) {
        invokeDeniedListener(activity, denied);
        DialogUtil.showDialog(activity, activity.getString(R.string.permission_apply),
                String.format(activity.getString(R.string.permission_read_phone_state_hint), "app\u540d"),
                activity.getString(R.string.title_cancel),
                activity.getString(R.string.go_setting),
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                });
    }
}
