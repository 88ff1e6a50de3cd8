/*
 * Static helpers that query the package manager, resources, telephony, accessibility, connectivity
 * and secure settings through a caller-supplied Context, and encode a file to Base64. No state is
 * kept between calls. The version and file helpers turn failures into fallback values instead of
 * throwing.
 */
package br.com.bb.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.accessibility.AccessibilityManager;

import br.com.bb.android.util.log.BBLog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndroidUtil {

    public static int getAppVersion(Context context) {
        // Stays -1 when the package manager does not know this package name.
        int appVersion = -1;

        try {
            appVersion =  context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            BBLog.i("AndroidUtil",  e.getMessage() + "");
        }

        return appVersion;
    }

    public static float getScreenScale(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static String encodeFileToBase64(String fileName) {
        try (InputStream inputStream = new FileInputStream(fileName)) {

            // The file is copied in 8 KB chunks into memory, so its whole content and its Base64
            // text are held at once.
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            //Return base64 string
            return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        } catch (IOException e ){
            // On a read failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return null;
    }

    public static String getNetworkOperatorName(Context context){
        TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
        String networkOperatorName = telephonyManager.getNetworkOperatorName();

        // Drops the last space-separated word: for example 'Alpha Beta Gamma' becomes 'Alpha
        // Beta', while a single word or an empty name is returned unchanged.
        if(!"".equals(networkOperatorName)){
            if(networkOperatorName.contains(" ")){
                int indexOfLastSpace = networkOperatorName.lastIndexOf(" ");
                networkOperatorName= networkOperatorName.substring(0, indexOfLastSpace);
            }
        }

        return networkOperatorName;
    }

    public static boolean isAccessibilityEnabled(Context context){
        AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only touch exploration is tested, so other accessibility services being on still gives
        // false.
        return accessibilityManager.isTouchExplorationEnabled();
    }

    public static boolean isSmartphone(Context context) {

        return true;
    }

    public static String getNetworkType(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Any connected type other than Wi-Fi or mobile yields 'Undefined'; no active network, or
        // one not yet connected, yields 'Nao Conectado'.
        if(activeNetwork != null && activeNetwork.isConnected()){
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                return "Wi-fi";  // Conexão via rede Wi-Fi
            }else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                return "Mobile"; // Conexão via rede móvel
            }
            return "Undefined";
        }else {
            return "Nao Conectado"; // Não está conectado a rede
        }
    }

    public static String getAndroidID(Context context){
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean supportsNewAndroidID() {
        return true;
    }

    public static boolean verifyInstallerId(Context context) {

        List<String> validInstallers = new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // getInstallerPackageName returns null when the installer is unknown, such as for an app
        // installed from a file, and that case gives false.
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        return installer != null && validInstallers.contains(installer);
    }
}
