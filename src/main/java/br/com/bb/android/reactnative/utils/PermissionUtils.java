package br.com.bb.android.reactnative.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static boolean shouldRequestOnLoading = false;

    public static List<String> sPermissionsInRequest = new ArrayList<>();

    /**
     * Este metodo requisita as permissoes que ainda nao foram concedidas.
     *
     * @param activity
     * @param requestCode
     * @param permissions
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> permissionsList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }

        // Only ungranted permissions are requested. When all are granted and the activity class
        // name ends in ReactNativeActivity, a flag is set instead, since no permission result will
        // arrive.
        if (permissionsList.size() > 0) {
            String[] permissionsArray = new String[permissionsList.size()];
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(permissionsArray), requestCode);
        } else if (activity != null && activity.getClass().getName().endsWith("ReactNativeActivity")) {
            // verifica se o contexto existe e se a Activity ativa no momento é a ReactNativeActivity
            shouldRequestOnLoading = true;
        }
    }
}
