/*
 * Lets JavaScript open a native Activity by screen name. showScreen upper-cases the name, looks it
 * up in the static activitiesMap that the host app installs through setActivitiesMap, and starts
 * the class it finds.
 */
package br.com.bb.android.reactnative;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public class BBRNNativeScreen extends ReactContextBaseJavaModule {

    public static final String PARAM_BUNDLE_NAME = "param_bundle_name";
    /**
     * Replaced as a whole by setActivitiesMap. Keys must be upper case, because showScreen
     * upper-cases names before the lookup.
     */
    public static Map<String, Class> activitiesMap = new HashMap<>();

    public static void setActivitiesMap(Map<String, Class> map) {
        activitiesMap = map;
    }

    public BBRNNativeScreen(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void showScreen(String name) {
        // For example, "home" becomes "HOME"; a name without an entry does nothing. NEW_TASK is
        // set because the start goes through the application context rather than an Activity.
        String screenName = name.toUpperCase();
        Intent intent;
        Class clazz = activitiesMap.get(screenName);
        Bundle bundle = new Bundle();
        if (clazz != null) {
            intent = new Intent(getReactApplicationContext(), clazz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(PARAM_BUNDLE_NAME, bundle);
            getReactApplicationContext().startActivity(intent);
        }
    }

    @ReactMethod
    public void openContainerScreen(String url, ReadableMap viewParams){
    }

    @Override
    public String getName() {
        return "BBRNNativeScreen";
    }

}
