/*
 * Registers a React Native bridge module named "BBRNWidgetUpdater" that declares no @ReactMethod,
 * so JavaScript can find it but call nothing on it.
 */
package br.com.bb.android.reactnative;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BBRNWidgetUpdater extends ReactContextBaseJavaModule {

    public BBRNWidgetUpdater(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BBRNWidgetUpdater";
    }
}
