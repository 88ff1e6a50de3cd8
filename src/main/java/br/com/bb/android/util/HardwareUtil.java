package br.com.bb.android.util;

import android.content.Context;

import java.io.File;

public class HardwareUtil {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/su", "/system/bin/.ext/.su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"};

    /**
     * True when a su binary or the Superuser app is found on the device.
     */
    public static boolean isRooted(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
