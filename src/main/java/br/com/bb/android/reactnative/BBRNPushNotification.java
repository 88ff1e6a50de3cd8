/*
 * Fetches the current Firebase Cloud Messaging registration token asynchronously and hands it to a
 * JavaScript callback once the fetch completes.
 */
package br.com.bb.android.reactnative;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class BBRNPushNotification extends ReactContextBaseJavaModule {

    private ReactApplicationContext context;

    public BBRNPushNotification(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @ReactMethod
    public void getPushNotificationToken(Callback callback) {

        // The listener runs later on task completion. The callback is invoked only after a
        // successful fetch; after a failure only a warning is logged and JavaScript receives
        // nothing. React Native callbacks may be invoked once, and this path invokes it at most
        // once.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {

            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("Texto", "getInstanceId failed", task.getException());
                    return;
                }

                // Get the registration token
                String newToken = task.getResult();
                String msg = "Push Token received";
                Log.d("Texto", msg);
                callback.invoke(newToken);
            }
        });
    }

    @Override
    public String getName() {
        return "BBRNPushNotification";
    }
}
