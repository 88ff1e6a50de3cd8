/*
 * Carries out, for the React Native side, the native steps around a user session and a few related
 * tasks. login starts the SessionObserver timer, settles a pending device-id migration in shared
 * preferences, and hands mci, agencia, conta and the authorization status to BBTracker and
 * AppDynamicsManager. logout works through IdManager and SessionObserver. The other bridge calls
 * encrypt a password with the GcsMovSdk API, read the centralizador server URL, wipe app data,
 * drive RatingEncourageManager prompts and initialise AppDynamicsManager. The module has no
 * fields, so all shared state lives in those singletons.
 */
package br.com.bb.android.reactnative;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.analytics.lib.managers.AnalyticsManager;
import br.com.bb.android.analytics.lib.managers.AppDynamicsManager;
import br.com.bb.android.analytics.lib.tracker.BBTracker;
import br.com.bb.android.analytics.lib.tracker.BBTrackerVisitor;
import br.com.bb.android.connector.lib.RetrofitConfigureService;
import br.com.bb.android.connector.lib.configurations.DefaultServerConfig;
import br.com.bb.android.reactnative.id.IdManager;
import br.com.bb.android.reactnative.migrate.MigrateModule;
import br.com.bb.android.reactnative.rating.RatingEncourageManager;
import br.com.bb.android.reactnative.session.SessionObserver;
import br.com.bb.android.reactnative.utils.DeviceNicknameManager;
import br.com.bb.android.reactnative.utils.ReactNativeUtils;
import br.com.bb.android.util.AndroidUtil;
import br.com.bb.android.util.StringUtil;
import br.com.bb.android.util.log.BBLog;
import br.com.bb.gcs.sdk.GcsMovSdk;
import br.com.bb.gcs.sdk.GcsMovSdkApi;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public class BBRNLoginManager extends ReactContextBaseJavaModule {

    public BBRNLoginManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Resolves true at once without any check, so a JavaScript await on it never waits or rejects.
     */
    @ReactMethod
    public void isHeaderInterceptorReady(Promise promise) {
        promise.resolve(true);
    }

    @ReactMethod
    public void logout() {
        // Saves false through IdManager, then kills the SessionObserver instance; nothing is
        // returned to JavaScript.
        IdManager.getInstance().saveInfo(false);
        SessionObserver.getInstance().killInstance();
    }

    @ReactMethod
    public void login(ReadableMap data, Callback callback) {

        // The timer starts first and outside the try block, so it runs even when reading the login
        // data fails.
        SessionObserver.getInstance().startSessionTimer();
        if (MigrateModule.INSTANCE.getHasIdToChange()){

            // Marks in the private "migration_preferences" file that an update took place and
            // drops the old device id. commit writes synchronously, so the change is stored before
            // the callback fires. This branch needs a current Activity to reach the preferences.
            SharedPreferences prefs = getCurrentActivity().getSharedPreferences("migration_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("update", true);
            ed.remove("oldDeviceId");
            ed.commit();
        }

        // A failure while reading the map or filling analytics is only logged, so the callback at
        // the end still runs and JavaScript continues its login.
        try {
            String mci = ReactNativeUtils.getValue(data, "mci");
            String agencia = ReactNativeUtils.getValue(data, "agencia");
            String conta = ReactNativeUtils.getValue(data, "conta");

            String statusAutorizacao = ReactNativeUtils.getValue(data, "statusAutorizacaoTransacoesFinanceiras");
            HashMap<String, String> userLocalData = new HashMap();
            // The Status entry and the device status are set only for a non-empty value, so "X"
            // gives {Status=X}, while an empty value leaves the visitor with an empty map.
            if (!StringUtil.isEmptyString(statusAutorizacao)){
                userLocalData.put("Status", statusAutorizacao);
                AppDynamicsManager.getInstance(getReactApplicationContext()).setStatusDispositivo(statusAutorizacao);

            }

            BBTracker.setVisitor(new BBTrackerVisitor(mci, userLocalData));
            AppDynamicsManager.getInstance(getReactApplicationContext()).setUserDataMCILogado(mci); //seta MCI do usuário logado
            AppDynamicsManager.getInstance(getReactApplicationContext()).setUserDataAgenciaContaLogada(agencia, conta); //seta Agencia+Conta do usuário logado
            AppDynamicsManager.getInstance(getReactApplicationContext()).setInstallation(AndroidUtil.verifyInstallerId(getReactApplicationContext()) ? "GPlay" : "Manual ou Debug");
            AppDynamicsManager.getInstance(getReactApplicationContext()).setDeviceName(DeviceNicknameManager.getDeviceNickname(getReactApplicationContext()));
            AppDynamicsManager.getInstance(getReactApplicationContext()).setVersaoNaVisita();
        } catch (Exception e) {
            BBLog.e(BBRNLoginManager.class.getSimpleName(), "Erro ao criar a sessão" + e);
        }

        // Invoked with no arguments after both the success path and the logged-failure path.
        callback.invoke();
    }

    @ReactMethod
    public void clearApplicationData() {
        // Clears all of this app's user data through ActivityManager; a current Activity is needed
        // to obtain the service.
        ActivityManager am = (ActivityManager) getCurrentActivity().getSystemService(Context.ACTIVITY_SERVICE);
        am.clearApplicationUserData();
    }

    @ReactMethod
    public void getUrl(Callback callback) {
        // Reads the config registered under "{centralizador}", the same value that
        // BBRNNativeConstants exports as CENTRALIZADOR_SERVER, and passes its URL to the callback.
        DefaultServerConfig config = (DefaultServerConfig) RetrofitConfigureService.getInstance().getServerConfigMap().get("{centralizador}");
        String messageError = config.getUrl();
        callback.invoke(messageError);
    }

    /**
     * The promise always resolves and never rejects. It gets the encrypt output when the SDK
     * reports keys, the unchanged input when it reports none, and the unchanged input again if
     * anything throws. Analytics events mark each outcome.
     */
    @ReactMethod
    public void encryptPassword(String password, Promise promise) {
        AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_ENCRYPT", null, getReactApplicationContext());
        Application appContext = (Application) getReactApplicationContext().getApplicationContext();
        GcsMovSdkApi gcsMovSdkApi = GcsMovSdk.getApi(appContext);
        try {
            String encryptedPassword = password;
            boolean hasKeys = gcsMovSdkApi.hasKeys();
            if (hasKeys) {
                encryptedPassword = gcsMovSdkApi.encrypt(password);
            }
            // This success event is sent whether or not keys were present, and before the no-keys
            // events below.
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_ENCRYPT_SUCCESS", null, getReactApplicationContext());
            if (!hasKeys) {
                Map<String, String> anosysAttributes = new HashMap<>(1);
                // hasKeys is queried a second time, so the attribute shows the SDK state after
                // encryption was skipped.
                anosysAttributes.put("keysForamInicializadas", gcsMovSdkApi.hasKeys() ? "true" : "false");
                AnalyticsManager.sendPiwikEvent("GCS_SDK", "internal", "GCS_SDK_ENCRYPTED_PASSWORD_IS_NULL", getReactApplicationContext());
                AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_ENCRYPTED_PASSWORD_IS_NULL", anosysAttributes, getReactApplicationContext());
            }
            promise.resolve(encryptedPassword);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, String> exceptionAttribute = new HashMap<>(1);
            // getCanonicalName returns null for anonymous and local classes, so an empty string is
            // recorded in that case.
            exceptionAttribute.put("exception", e.getClass().getCanonicalName() != null ? e.getClass().getCanonicalName() : "");
            AnalyticsManager.sendPiwikEvent("GCS_SDK", "internal", "GCS_SDK_ENCRYPT_EXCEPTION", getReactApplicationContext());
            AnalyticsManager.sendScreenGoogleAnalytics("GCS_SDK_ENCRYPT_EXCEPTION", exceptionAttribute, getReactApplicationContext());
            promise.resolve(password);
        }
    }

    @Override
    public String getName() {
        return "BBRNLoginManager";
    }

    @ReactMethod
    public void encouragesEvaluationAfterTransaction() {
        // Each rating method does nothing without a current Activity. This one records three
        // clicks, runs the exit-button handling and then shows the rating options.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            RatingEncourageManager ratingEncourageManager = new RatingEncourageManager(getCurrentActivity());
            ratingEncourageManager.saveClicks(3);
            ratingEncourageManager.onExitButtonClick();
            ratingEncourageManager.showRatingOptions();
        }
    }

    @ReactMethod
    public void encouragesEvaluation(boolean userWillRateOlxApp) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            RatingEncourageManager ratingEncourageManager = new RatingEncourageManager(getCurrentActivity());
            // The exit-button handling always runs; the rating options appear only when the flag
            // is true.
            ratingEncourageManager.onExitButtonClick();
            if (userWillRateOlxApp) {
                ratingEncourageManager.showRatingOptions();
            }
        }
    }

    @ReactMethod
    public void encouragesInAppEvaluation(boolean userWillRateOlxApp) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            RatingEncourageManager ratingEncourageManager = new RatingEncourageManager(getCurrentActivity());
            ratingEncourageManager.onExitButtonClick();
            if (userWillRateOlxApp) {
                // Same flow as encouragesEvaluation, except that a true flag requests the in-app
                // review instead.
                ratingEncourageManager.requestInAppReview();
            }
        }
    }

    @ReactMethod
    public void configureAppDinamics() {
        AppDynamicsManager.getInstance(getCurrentActivity()).init();
    }
}
