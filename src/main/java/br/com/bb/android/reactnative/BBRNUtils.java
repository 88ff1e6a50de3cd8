/*
 * Exposes native helpers to React Native JavaScript under the module name "BBRNUtils":
 * initialising and invalidating the GCS SDK keys, getting a GCS profiling session id (with the
 * last known location when location permissions allow), and returning the device nickname and id,
 * the manufacturer and model, and the user agent. Each bridge method answers through a JavaScript
 * Callback. Each GCS step reports its stage and errors through AnalyticsManager. The SDK api is
 * fetched on each call with the application context cast to Application, and both the key service
 * URL and the environment choice come from the "{centralizador}" entry of
 * RetrofitConfigureService's server config map.
 */
package br.com.bb.android.reactnative;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import br.com.bb.android.analytics.lib.managers.AnalyticsManager;
import br.com.bb.android.connector.lib.RetrofitConfigureService;
import br.com.bb.android.connector.lib.configurations.DefaultServerConfig;
import br.com.bb.android.connector.lib.useragent.UserAgent;
import br.com.bb.android.reactnative.id.IdManager;
import br.com.bb.android.reactnative.utils.DeviceNicknameManager;
import br.com.bb.android.util.AndroidUtil;
import br.com.bb.android.util.log.BBLog;
import br.com.bb.gcs.sdk.Environment;
import br.com.bb.gcs.sdk.GcsMovInitCallback;
import br.com.bb.gcs.sdk.GcsMovInitError;
import br.com.bb.gcs.sdk.GcsMovSdk;
import br.com.bb.gcs.sdk.GcsMovSdkApi;
import br.com.bb.gcs.sdk.GcsSdkProfileCallback;
import br.com.bb.gcs.sdk.GcsSdkProfilingResult;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;
import java.util.Map;

public class BBRNUtils extends ReactContextBaseJavaModule {

    /**
     * Category and action labels passed to every sendPiwikEvent call in this class.
     */
    public static final String GCS_SDK = "GCS_SDK";
    public static final String INTERNAL = "internal";

    public BBRNUtils(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * The callback is invoked with no arguments in the finally block whether invalidation succeeds
     * or throws, so JavaScript learns only that the call finished, not its outcome.
     */
    @ReactMethod
    public void invalidateGcsSdkKeys(final String agencia, final String conta, final Callback callback) {
        final Context context = getReactApplicationContext().getApplicationContext();
        // Built before the try block; createInvalidateParameters catches its own exceptions, so at
        // worst this is an empty map.
        Map<String, String> params = createInvalidateParameters(agencia, conta, context);
        try {
            GcsMovSdkApi api = GcsMovSdk.getApi((Application) context);
            api.invalidateKeys();
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INVALIDATE", params, context);
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsManager.sendPiwikEvent(GCS_SDK, INTERNAL, "GCS_SDK_INVALIDATE_ERROR", context);
            // The error screen event carries no parameters, unlike the success event that carries
            // the "data" entry.
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INVALIDATE_ERROR", null, context);
        } finally {
            callback.invoke();
        }
    }

    /**
     * Puts one "data" entry such as "1/2-<app version>-<Android release>" for agencia "1" and
     * conta "2"; a null argument is concatenated as "null". If getAppVersion throws, the message
     * is logged at debug level and the map is returned without "data".
     */
    private Map<String, String> createInvalidateParameters(String agencia, String conta, Context context) {
        Map<String, String> parameters = new HashMap<>();
        try {
            String info = agencia + "/" + conta + "-" + AndroidUtil.getAppVersion(context) + "-" + Build.VERSION.RELEASE;
            parameters.put("data", info);
        } catch (Exception e) {
            BBLog.d("createInvalidateParameters", e.getMessage());
        }
        return parameters;
    }

    @ReactMethod
    public void initializeGcsSdk(final Callback callback) {
        final Context context = getReactApplicationContext().getApplicationContext();

        // Set before the try block, so the flag is recorded even when SDK initialisation throws.
        IdManager.getInstance().setGcsSdk(true, context);

        try {
            final GcsMovSdkApi api = GcsMovSdk.getApi((Application) context);
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INIT", null, context);

            DefaultServerConfig serverConfig = (DefaultServerConfig) RetrofitConfigureService.getInstance().getServerConfigMap().get("{centralizador}");
            // The path is appended directly, so any separator must already end the configured URL.
            api.setKeyServiceUrl(serverConfig.getUrl() + "cfe-seguranca-sdk/api");

            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INIT_KEYS", null, context);
            // The outcome of initKeys is reported only to analytics; the JavaScript callback below
            // gets true regardless of which GcsMovInitCallback method runs.
            api.initKeys(new GcsMovInitCallback() {
                @Override
                public void success() {
                    AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INIT_KEYS_SUCCESS", null, context);
                }

                @Override
                public void error(final GcsMovInitError error) {
                    // Maps the SDK error's code, message and detail onto the "codigo", "mensagem"
                    // and "detalhes" keys.
                    Map<String, String> params = new HashMap<>();
                    params.put("codigo", error.errorCode);
                    params.put("mensagem", error.errorMessage);
                    params.put("detalhes", error.errorDetail);
                    AnalyticsManager.sendPiwikEvent(GCS_SDK, INTERNAL, "GCS_SDK_INIT_KEYS_ERROR", context);
                    AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INIT_KEYS_ERROR", params, context);
                }
            });

            // JavaScript may pass no callback, so the call is skipped when it is null.
            if (callback != null) {
                callback.invoke(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            Map<String, String> parameters = new HashMap<>();
            // getCanonicalName returns null for anonymous and local classes, so an empty string is
            // sent instead.
            parameters.put("exception", ex.getClass().getCanonicalName() != null ? ex.getClass().getCanonicalName() : "");

            AnalyticsManager.sendPiwikEvent(GCS_SDK, INTERNAL, "GCS_SDK_INIT_EXCEPTION", context);
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_INIT_EXCEPTION", parameters, context);

            if (callback != null) {
                callback.invoke(false);
            }
        }
    }

    @ReactMethod
    public void getIdSessionGcs(Callback sessionCallback) {
        final Context context = getReactApplicationContext().getApplicationContext();
        final GcsMovSdkApi api = GcsMovSdk.getApi((Application) context);

        // PRODUCTION is the default; it is replaced below only when the configured URL contains
        // ".desenv" or ".hm".
        api.setGcsSdkEnvironment(Environment.PRODUCTION);
        DefaultServerConfig serverConfig = (DefaultServerConfig) RetrofitConfigureService.getInstance().getServerConfigMap().get("{centralizador}");
        String url = serverConfig.getUrl();

        if (url.contains(".desenv") || url.contains(".hm")){
            api.setGcsSdkEnvironment(Environment.DEVELOPMENT);
            Log.i(GCS_SDK, "GCS_SDK TMX DESENV/HOMOL");
            AnalyticsManager.sendPiwikEvent(GCS_SDK, INTERNAL, "GCS_SDK_TMX_DEVELOPMENT", context);
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_TMX_DEVELOPMENT", null, context);
        } else {
            Log.i(GCS_SDK, "GCS_SDK TMX PRODUCAO");
            AnalyticsManager.sendPiwikEvent(GCS_SDK, INTERNAL, "GCS_SDK_TMX_PRODUCTION", context);
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_TMX_PRODUCTION", null, context);
        }

        // Both fine and coarse location must be granted to profile with a location; otherwise the
        // session id comes from profiling without one.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        String sessionId = null;
                        // The task's result can be null when the device has no last known
                        // location; it is passed to doProfile as it is.
                        if (task.isSuccessful()) {
                            if (api != null) {
                                sessionId = api.doProfile(new GcsSdkProfileCallback() {
                                    @Override
                                    public void onComplete(GcsSdkProfilingResult result) {
                                        BBLog.d("", "captura geo" + result.toString());
                                    }
                                }, task.getResult());
                            }
                        } else {
                            // A failed location lookup falls back to profiling without location.
                            sessionId = getSessionID(api, null);
                        }
                        sessionCallback.invoke(sessionId);
                    });
        } else {
            sessionCallback.invoke(getSessionID(api, null));
        }
    }

    /**
     * Returns the session id from doProfile without location; when api is null it returns the
     * geolocation argument, which every caller here passes as null.
     */
    private String getSessionID(GcsMovSdkApi api, String geolocation) {
        return api != null ? api.doProfile(new GcsSdkProfileCallback() {
            @Override
            public void onComplete(GcsSdkProfilingResult result) {
                BBLog.d("", result.toString());
            }
        }) : geolocation;
    }

    @ReactMethod
    public void getCompleteURL(String url, Callback urlCallback) {
        // Returns the url unchanged to JavaScript.
        urlCallback.invoke(url);
    }

    @ReactMethod
    public void getNicknameAndDeviceId(Callback nicknameCallback) {
        // The callback receives two arguments: the device nickname first, then the id from
        // IdManager.
        nicknameCallback.invoke(DeviceNicknameManager.getDeviceNickname(getReactApplicationContext()), IdManager.getInstance().getId());
    }

    @ReactMethod
    public void getManufactoryName(Callback manufactoryCallback) {
        // Joins manufacturer and model with one space, e.g. "Maker Model".
        manufactoryCallback.invoke(Build.MANUFACTURER + " " + Build.MODEL);
    }

    @ReactMethod
    public void getUserAgent(Callback userAgentCallback) {
        userAgentCallback.invoke(UserAgent.getUserAgent(getReactApplicationContext()).toString());
    }

    /**
     * The name JavaScript uses to look this module up in NativeModules.
     */
    @Override
    public String getName() {
        return "BBRNUtils";
    }
}
