/*
 * Keeps a single static ReactContext, which each setReactContext call overwrites for every caller.
 */
package br.com.bb.android.reactnative;

import com.facebook.react.bridge.ReactContext;

public class ReactNativeEventEmitter {

    private static ReactContext reactContext;

    public static void setReactContext(ReactContext reactContext) {
        ReactNativeEventEmitter.reactContext = reactContext;
    }

}
