// Stand-in for a React Native community package, which no registry serves (npm ships it only as
// sources for React Native's Gradle build; it runs only inside the React Native host): its
// native module "RNFetchBlob", with no methods. ReactNativeActivity sets mClient by reflection to
// the app's pinned OkHttp client.
package com.RNFetchBlob;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import okhttp3.OkHttpClient;

public class RNFetchBlob extends ReactContextBaseJavaModule {

    private OkHttpClient mClient;

    public RNFetchBlob(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFetchBlob";
    }
}
