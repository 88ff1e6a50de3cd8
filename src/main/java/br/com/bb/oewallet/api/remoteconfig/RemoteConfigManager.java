/*
 * Static wrappers over the FirebaseRemoteConfig singleton: installing default values, fetching and
 * activating cloud values, and reading a value as a string.
 */
package br.com.bb.oewallet.api.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

public class RemoteConfigManager {

    public static void loadDefaultValues(Map<String, Object> cacheMap) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(cacheMap);
    }

    public static void fetchCloudValues() {
        // fetch(0) allows no cached age. Only after it succeeds does fetchAndActivate run, which
        // makes the fetched values visible to getValueWithKey.
        FirebaseRemoteConfig.getInstance().fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()) {
                    FirebaseRemoteConfig.getInstance().fetchAndActivate();
                }
            }
        });
    }

    public static String getValueWithKey(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

}
