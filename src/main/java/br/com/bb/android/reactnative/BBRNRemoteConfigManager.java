/*
 * Forwards remote configuration calls from JavaScript to the static RemoteConfigManager: loading
 * default values, fetching cloud values and reading a single value by key.
 */
package br.com.bb.android.reactnative;

import br.com.bb.android.reactnative.utils.ReactNativeUtils;
import br.com.bb.oewallet.api.remoteconfig.RemoteConfigManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class BBRNRemoteConfigManager extends ReactContextBaseJavaModule {

    public BBRNRemoteConfigManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void loadDefaultValues(final ReadableMap defaultValues) {
        // A null map is ignored. Otherwise the ReadableMap is converted and copied into a HashMap
        // before it is handed over.
        if(defaultValues != null) {
            RemoteConfigManager.loadDefaultValues(new HashMap<>(ReactNativeUtils.convertReadableMapToMap(defaultValues)));
        }
    }

    @ReactMethod
    public void fetchCloudValues() {
        RemoteConfigManager.fetchCloudValues();
    }

    @ReactMethod
    public void getValueWithKey(final String key, Callback callback) {
        // Whatever getValueWithKey returns is passed straight to the callback, with no type check
        // or conversion.
        callback.invoke(RemoteConfigManager.getValueWithKey(key));
    }

    @Override
    public String getName() {
        return "BBRNRemoteConfigManager";
    }
}
