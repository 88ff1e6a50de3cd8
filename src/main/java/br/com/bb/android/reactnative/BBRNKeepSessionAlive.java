/*
 * Registers a React Native module with a single JS method that does nothing, so JS can call it
 * with no native effect.
 */
package br.com.bb.android.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class BBRNKeepSessionAlive extends ReactContextBaseJavaModule {

    public BBRNKeepSessionAlive(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * JS finds the module under this name.
     */
    @Override
    public String getName() {
        return "BBRNKeepSessionAlive";
    }

    /**
     * Método sem operação, exposto ao JS.
     */
    @ReactMethod
    public void keepSessionAlive() {}
}
