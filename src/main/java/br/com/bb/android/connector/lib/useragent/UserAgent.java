/*
 * Reads device, system, app, network, screen and hardware facts from a Context once, in the
 * constructor, and keeps them in final fields; the constructor is private, so instances come from
 * getUserAgent. toString joins a subset of these fields with ';'. getDeviceInfo passes this object
 * and the stored context to DeviceInfo and serializes the result. The static getCfeDeviceInfo
 * overloads need no instance. getCpu, getRam and getEspacoSDInterno are read at call time rather
 * than stored, so they can change between calls on the same object.
 */
package br.com.bb.android.connector.lib.useragent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;

import br.com.bb.android.util.AndroidUtil;
import br.com.bb.android.util.HardwareUtil;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Locale;

/**
 * Describes the device and the app: toString gives the User-Agent header, getDeviceInfo the
 * Device-Info header (Base64 of the DeviceInfo JSON) and getCfeDeviceInfo the X-CFE-Deviceinfo one.
 */
public class UserAgent {

    private final String brand;
    private final String model;
    private final String operationalSystem;
    private final String operationalSystemVersion;
    private final String operationalSystemBuild;
    private final String application;
    private final String applicationVersion;
    private final Locale locale;
    private final String operadora;
    private final String codigoArea;
    private final String tipoConexao;
    private final String temaAplicativo;
    private final boolean smartphone;
    private final boolean nfc;
    private final boolean cameraTraseira;
    private final boolean cameraFrontal;
    private final boolean root;
    private final boolean reconhecimentoVoz;
    private final String resolucao;
    private final String densidade;
    private final String soID;
    /**
     * Kept after construction because getDeviceInfo and getEspacoSDInterno still read from it.
     */
    private final Context context;

    /**
     * Every lookup runs here, once per instance, including the file checks behind
     * HardwareUtil.isRooted.
     */
    private UserAgent(Context context) {
        this.context = context;
        PackageManager packageManager = context.getPackageManager();
        brand = Build.BRAND;
        model = Build.MODEL;
        operationalSystem = "Android";
        operationalSystemVersion = Build.VERSION.RELEASE;
        operationalSystemBuild = String.valueOf(Build.VERSION.SDK_INT);
        application = context.getPackageName();
        String versionName = null;
        // Uses the versionName from the package manager. If the app's own package is not found, it
        // falls back to AndroidUtil.getAppVersion turned into text.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = String.valueOf(AndroidUtil.getAppVersion(context));
        }
        applicationVersion = versionName;
        locale = Locale.getDefault();
        operadora = AndroidUtil.getNetworkOperatorName(context);
        // Comes from the default locale's country, not from the network operator, so pt_BR gives
        // "BR".
        codigoArea = locale.getCountry();
        tipoConexao = AndroidUtil.getNetworkType(context);
        // The mask keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES gives DARK;
        // NIGHT_NO and NIGHT_UNDEFINED both give LIGHT.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        temaAplicativo = nightMode == Configuration.UI_MODE_NIGHT_YES ? "DARK" : "LIGHT";
        smartphone = AndroidUtil.isSmartphone(context);
        nfc = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
        // FEATURE_CAMERA is the platform's rear-facing camera feature.
        cameraTraseira = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        cameraFrontal = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        root = HardwareUtil.isRooted(context);
        // Voice recognition is judged only by whether the device declares a microphone.
        reconhecimentoVoz = packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width then height in pixels, as the resources' metrics report them when the object is
        // built, for example "1080x2340".
        resolucao = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
        // The density bucket in dpi, as text, for example "420".
        densidade = String.valueOf(displayMetrics.densityDpi);
        soID = AndroidUtil.getAndroidID(context);
    }

    /**
     * Each call builds a fresh instance and repeats every lookup in the constructor.
     */
    public static UserAgent getUserAgent(Context context) {
        return new UserAgent(context);
    }

    /**
     * Static, so the header can be built without reading any device facts.
     */
    public static String getCfeDeviceInfo(String idDispositivo, String apelido) {
        return new CfeDeviceInfo(idDispositivo, apelido).toString();
    }

    /**
     * Same as the two-argument form, but also passes idAnterior to CfeDeviceInfo.
     */
    public static String getCfeDeviceInfo(String idDispositivo, String apelido, String idAnterior) {
        return new CfeDeviceInfo(idDispositivo, apelido, idAnterior).toString();
    }

    /**
     * Base64 (one line) of the DeviceInfo JSON; empty when it cannot be written.
     */
    public String getDeviceInfo() {
        try {
            String json = new ObjectMapper().writeValueAsString(new DeviceInfo(this, context));
            // String.getBytes() uses the default charset, which is UTF-8 on Android.
            return Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including one inside DeviceInfo's constructor, ends up as an empty
            // string, so callers must accept an empty header value.
            return "";
        }
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOperationalSystem() {
        return operationalSystem;
    }

    public String getOperationalSystemVersion() {
        return operationalSystemVersion;
    }

    public String getOperationalSystemBuild() {
        return operationalSystemBuild;
    }

    public String getApplication() {
        return application;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getOperadora() {
        return operadora;
    }

    public String getCodigoArea() {
        return codigoArea;
    }

    public String getTipoConexao() {
        return tipoConexao;
    }

    public String getTemaAplicativo() {
        return temaAplicativo;
    }

    /**
     * The first supported ABI is the device's preferred one, for example "arm64-v8a". It is null
     * only if the list is empty.
     */
    public String getCpu() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    public String getClock() {
        return null;
    }

    /**
     * Runtime.maxMemory is the heap limit of this VM in bytes, not the device's physical RAM.
     */
    public String getRam() {
        return String.valueOf(Runtime.getRuntime().maxMemory());
    }

    /**
     * Free bytes on the partition that holds the app's files directory, read again on every call.
     */
    public String getEspacoSDInterno() {
        return String.valueOf(context.getFilesDir().getFreeSpace());
    }

    public String getEspacoSDExterno() {
        return null;
    }

    public boolean isSmartphone() {
        return smartphone;
    }

    public boolean isNfc() {
        return nfc;
    }

    public boolean isCameraTraseira() {
        return cameraTraseira;
    }

    public boolean isCameraFrontal() {
        return cameraFrontal;
    }

    public boolean isRoot() {
        return root;
    }

    public boolean isReconhecimentoVoz() {
        return reconhecimentoVoz;
    }

    public String getResolucao() {
        return resolucao;
    }

    public String getDensidade() {
        return densidade;
    }

    public String getImei() {
        return null;
    }

    public String getSoID() {
        return soID;
    }

    /**
     * The User-Agent header: the properties joined by ';'.
     */
    @Override
    public String toString() {
        // Fields go in a fixed order; the locale prints through Locale.toString, so the start
        // looks like "Android;13;33;" and pt_BR appears as "pt_BR".
        return operationalSystem + ";" + operationalSystemVersion + ";" + operationalSystemBuild + ";"
                + brand + ";" + model + ";" + application + ";" + applicationVersion + ";" + locale + ";"
                + tipoConexao;
    }
}
