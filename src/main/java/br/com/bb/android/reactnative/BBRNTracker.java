package br.com.bb.android.reactnative;

import androidx.annotation.NonNull;

import br.com.bb.android.analytics.lib.tracker.BBTracker;
import br.com.bb.android.analytics.lib.tracker.BBTrackerRoute;
import br.com.bb.android.reactnative.utils.ReactNativeUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

/**
 * React Native bridge module that lets JavaScript report route views to BBTracker.
 */
public class BBRNTracker extends ReactContextBaseJavaModule {

    public BBRNTracker(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Register that the user is currently viewing a specific page in this app.<br>
     * <p>
     * For example, <code>route</code> could be {@code "/shopping-cart"} <br>
     * and <code>params</code> could be {@code {key:"value"}}
     *
     * @param route  The route to be tracked
     */
    @ReactMethod
    public void trackRoute(String route, ReadableMap params, Promise promise) {
        // A null route rejects the promise and tracks nothing. Params are converted only when a
        // route is given.
        if (route == null) {
            promise.reject("BBRNTracker could not track route", new Throwable("routeName must be specified"));
        } else {
            Map<String, String> reactMap = ReactNativeUtils.convertReadableMapToMap(params);
            BBTrackerRoute bbTrackerRoute = new BBTrackerRoute(route, reactMap);
            BBTracker.trackReactRoute(bbTrackerRoute);
            // Resolves with true once the route has been handed to BBTracker.
            promise.resolve(true);
        }
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this exact string, so renaming it breaks every caller.
        return "BBRNTracker";
    }
}
