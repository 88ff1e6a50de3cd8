/*
 * Reports whether the device appears rooted, using the Crashlytics common utilities' check.
 */
package br.com.bb.android.reactnative.utils;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.Random;

public class SecurityUtils {

    private static Random random = new Random();

    public static boolean isDeviceRooted() {
        return CommonUtils.isRooted();
    }
}
