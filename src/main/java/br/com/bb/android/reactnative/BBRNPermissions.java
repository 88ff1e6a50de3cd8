/*
 * Asks the user, in one batch, for the app's default runtime permissions when JavaScript calls
 * requestDefaultPermissions. The current Activity and the fixed request code
 * DEFAULT_PERMISSION_CODE go to PermissionUtils. getConstants returns a new empty map, so the
 * module exports no constants.
 */
package br.com.bb.android.reactnative;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import br.com.bb.android.analytics.lib.managers.FirebaseManager;
import br.com.bb.android.reactnative.utils.PermissionUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBRNPermissions extends ReactContextBaseJavaModule {

    public static final int DEFAULT_PERMISSION_CODE = 1234;
    protected static final int OVERLAY_PERMISSION_REQ_CODE = 15741;

    public BBRNPermissions(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }

    @ReactMethod
    public void requestDefaultPermissions() {
        requestPermissions(getCurrentActivity());
        requestDebugOnlyPermissions();
    }

    /**
     * POST_NOTIFICATIONS is newer than some API levels the app can run on, which is why the
     * InlinedApi lint warning is suppressed.
     */
    @SuppressLint("InlinedApi")
    public void requestPermissions(Activity activity) {

        // Without an Activity nothing is requested; the case is only logged through
        // FirebaseManager.
        if (activity == null) {
            FirebaseManager.log(BBRNPermissions.class.getCanonicalName() + " activity null");
            return;
        }

        List<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.READ_PHONE_STATE);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        permission.add(Manifest.permission.POST_NOTIFICATIONS);

        // The list is copied into a String array because PermissionUtils takes the permissions in
        // that form.
        String[] strings = new String[permission.size()];
        strings = permission.toArray(strings);
        PermissionUtils.requestPermissions(activity, DEFAULT_PERMISSION_CODE, strings);
    }

    private void requestDebugOnlyPermissions() {
    }

    @Override
    public String getName() {
        return "BBRNPermissions";
    }
}
