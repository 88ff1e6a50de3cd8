/*
 * Exposes analytics calls to JavaScript as a React Native bridge module. Each bridge method turns
 * the JS-side ReadableMap or ReadableArray arguments into Java maps through ReactNativeUtils. It
 * then forwards them, with the application context, either to static AnalyticsManager methods or
 * to the AppDynamicsManager instance for named timers and breadcrumbs.
 */
package br.com.bb.android.reactnative;

import android.util.Log;

import br.com.bb.android.analytics.lib.managers.AnalyticsManager;
import br.com.bb.android.analytics.lib.managers.AppDynamicsManager;
import br.com.bb.android.reactnative.utils.ReactNativeUtils;

import com.appdynamics.eumagent.runtime.SessionFrame;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class BBRNAnalyticsCentral extends ReactContextBaseJavaModule{
    SessionFrame checkoutSessionFrame;

    public BBRNAnalyticsCentral(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @ReactMethod
    public void sendEventWithPersonalizedVariablesOrdered(String eventName, String className, String action, ReadableMap map, ReadableArray readableArray){
        // The array is passed along with the map so the conversion can build a LinkedHashMap,
        // which keeps insertion order, unlike the plain map built in
        // sendEventWithPersonalizedVariables.
        AnalyticsManager.sendEventWithPersonalizedVariablesOrdered(eventName, className,action, ReactNativeUtils.convertToLinkedHashMap(map, readableArray), getReactApplicationContext());
    }

    @ReactMethod
    public void sendEventWithPersonalizedVariables(String eventName, String className, String action, ReadableMap params) {
        AnalyticsManager.sendEventWithPersonalizedVariables(eventName, className, action, ReactNativeUtils.convertReadableMapToMap(params), getReactApplicationContext());
    }

    @ReactMethod
    public void sendFirebaseEvent(String eventName, ReadableMap params) {
        // A null params is forwarded as a null map instead of going through the converter, so JS
        // may omit the map entirely.
        if (params != null)
            AnalyticsManager.sendScreenGoogleAnalytics(eventName, ReactNativeUtils.convertReadableMapToMap(params), getReactApplicationContext());
        else
            AnalyticsManager.sendScreenGoogleAnalytics(eventName, null, getReactApplicationContext());
    }

    /*
     * Apenas registra o nome do evento no log.
    */
    @ReactMethod
    public void sendEvent(String eventName, ReadableMap params) {
        // Only the event name is written; params is ignored.
        Log.i("BBRNAnalyticsCentral", eventName);
    }

    @ReactMethod
    public void sendPiwikEvent(String category, String action, String name) {
        AnalyticsManager.sendPiwikEvent(category, action, name, getReactApplicationContext());
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string, so renaming it breaks every JS
        // caller.
        return "BBRNAnalyticsCentral";
    }

    /*
     * Sem efeito.
    */
    @ReactMethod
    public void infoPointsBeginCall(String arg) {

    }

    /*
     * Sem efeito.
     */
    @ReactMethod
    public void infoPointsEndCall(String arg) {

    }
    /*
     Sem efeito.
      */
    @ReactMethod
    public void sendFabricEvent(String eventName, ReadableMap map) {

    }

    /*
    Sem efeito.
     */
    @ReactMethod
    public void sendGoogleAnalyticsEvent(String eventName, ReadableMap map) {
    }

    @ReactMethod
    public void sendPiwikUserErrorEvent(String message){

    }

//    =============== FUNCIONALIDADES DO APPDYNAMICS PARA VERIFICACAO DE FLUXOS ==================


    @ReactMethod
    public void startTimerWithName(String name) {
         // The manager instance is fetched for the application context on every call, and this
         // module keeps no timer state of its own; the timer is identified only by the name string
         // JS passes.
         AppDynamicsManager.getInstance(getReactApplicationContext()).startTimerWithName(name);
    }

    @ReactMethod
    public void stopTimerWithName(String name){
        AppDynamicsManager.getInstance(getReactApplicationContext()).stopTimerWithName(name);
    }

    @ReactMethod
    public void leaveBreadCrumb(String message){
        AppDynamicsManager.getInstance(getReactApplicationContext()).leaveBreadCrumb(message);
    }
}
