package br.com.bb.oewallet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import br.com.bb.oewallet.ui.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import androidkeystore.AndroidKeyStoreProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The host's part before the app starts (tests run with a lazily created application): the device
 * has an ANDROID_ID, each start is a fresh process, so the process-wide singletons of Picasso, of
 * Firebase Instance ID's token store and of the Firebase apps, and the login a device release keeps
 * for its repetition, are unset again and FileProvider
 * forgets the folders it resolved for the previous start, an uncaught exception ends the app, and
 * the process gets its Android key store (a fresh one) and the device its cameras.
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
        LoginActivity.Companion.setLoginCardAppToApp(null);
        LoginActivity.Companion.setLoginAccountAppToApp(null);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // As Android's own handler does, an uncaught exception ends the app with its cause (Crashlytics
        // hands it on to this one).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("uncaught in " + thread.getName(), e);
        });
        AndroidKeyStoreProvider.install();
        DeviceCamera.install();
        trustBackendCa();
    }

    /**
     * The device trusts the CA that signs the backend stand-in's certificate, as a device trusts the
     * real servers' CAs: for connections that don't take the app's own trust store.
     */
    private static void trustBackendCa() throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null);
        try (InputStream ca = new FileInputStream("../src/main/assets/AC_Sectigo_Raiz.cer")) {
            trusted.setCertificateEntry("backend", CertificateFactory.getInstance("X.509").generateCertificate(ca));
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /**
     * The messaging token Google Play services would have issued to this app (version 1, sender
     * of google_services.xml), kept where Firebase Instance ID caches it; the JVM has no Play
     * services to ask.
     */
    public static void messagingToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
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
