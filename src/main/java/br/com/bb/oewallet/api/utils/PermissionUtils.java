/*
 * Permission helpers over the AndroidX compat APIs. requestPermissions asks the system only for
 * the permissions not yet granted. When none are missing and the caller's class name ends with
 * ReactLoginActivity, it sets the static flag shouldRequestOnLoading instead.
 */
package br.com.bb.oewallet.api.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    /**
     * Only ever set to true in this class, and readable process-wide.
     */
    public static boolean shouldRequestOnLoading = false;

    public static List<String> sPermissionsInRequest = new ArrayList<>();

    public static boolean checkPermission(Context context, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> permissionsToRequest = new ArrayList<>();

        for (String permission: permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            boolean permissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED;

            if (!permissionGranted) {
                permissionsToRequest.add(permission);
            }
        }

        // Results arrive through the activity's permission-result callback with requestCode. An
        // empty permissions list takes the else branch.
        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[permissionsToRequest.size()]),  requestCode);
        } else {
            if (activity != null &&  activity.getClass().getName().endsWith("ReactLoginActivity")) {
                PermissionUtils.shouldRequestOnLoading = true;
            }
        }
    }
}
