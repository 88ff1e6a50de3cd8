package br.com.bb.oewallet;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The host's part before the app starts (tests run with a lazily created application): the device
 * has an ANDROID_ID, each start is a fresh process, so the process-wide singletons of Picasso, of
 * Firebase Instance ID's token store and of the Firebase apps are unset again, and an uncaught
 * exception ends the app.
 */
public final class Device {

    private Device() {
    }

    public static void prepare() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3c1a2b7d9e4f60");
        for (Field singleton : new Field[] {Picasso.class.getDeclaredField("singleton"), FirebaseInstanceId.class.getDeclaredField("store")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        FirebaseApp.clearInstancesForTest();
        // As Android's own handler does, an uncaught exception ends the app with its cause (Crashlytics
        // hands it on to this one).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("uncaught in " + thread.getName(), e);
        });
    }

    /**
     * The messaging token Google Play services would have issued to this app (version 1, sender
     * of google_services.xml), kept where Firebase Instance ID caches it; the JVM has no Play
     * services to ask.
     */
    public static void messagingToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0).edit()
                .putString("|T|100000000000|*", "{\"token\":\"" + token + "\",\"appVersion\":\"1\",\"timestamp\":"
                        + System.currentTimeMillis() + "}")
                .commit();
    }

    /** A phone with Google Play services installed: the card screen reads its version to offer Google Pay. */
    public static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.setLongVersionCode(212418000L);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }
}
