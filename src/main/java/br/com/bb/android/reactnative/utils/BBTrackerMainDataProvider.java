/*
 * Supplies the analytics tracker with route titles, Adjust event tokens and device details. Titles
 * and tokens come from two Firebase Remote Config JSON strings, which are parsed lazily and cached
 * in fields. The constructor warms both caches, and the route lookups reuse them. The other values
 * are read fresh on each call from the platform, Google Play services, Firebase, Adjust and the
 * app's own id and nickname helpers.
 */
package br.com.bb.android.reactnative.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import br.com.bb.android.analytics.lib.tracker.BBTrackerDataProvider;
import br.com.bb.android.reactnative.id.IdManager;
import br.com.bb.android.util.log.BBLog;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class BBTrackerMainDataProvider implements BBTrackerDataProvider {

    private static final String TAG = BBTrackerMainDataProvider.class.getSimpleName();

    /**
     * Maps route names to screen titles. It stays null until Remote Config yields JSON that
     * parses.
     */
    private Map<String, String> mRemoteTitles;

    private Map<String, String> mAdjustTokens;

    public BBTrackerMainDataProvider(final Context context) {
        getRemoteTitles();
        getAdjustTokens();
    }

    /**
     * Parses once and caches the result. If parsing throws or yields null, the field stays null,
     * so the next call reads Remote Config again.
     */
    private Map<String, String> getRemoteTitles() {
        if (mRemoteTitles == null) {
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            final String stringJson = firebaseRemoteConfig.getString("routeTitles");

            try {
                final Gson gson = new Gson();
                mRemoteTitles = gson.fromJson(stringJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            } catch (final Exception e) {
                BBLog.e(TAG, e.getMessage());
            }
        }

        return mRemoteTitles;
    }

    /**
     * Uses the same lazy parse-and-cache rule as getRemoteTitles, for the adjustEvents key.
     */
    private Map<String, String> getAdjustTokens() {
        if (mAdjustTokens == null) {
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            final String stringJson = firebaseRemoteConfig.getString("adjustEvents");

            try {
                final Gson gson = new Gson();
                mAdjustTokens = gson.fromJson(stringJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            } catch (final Exception e) {
                BBLog.e(TAG, e.getMessage());
            }
        }

        return mAdjustTokens;
    }

    @Override
    public String getTitleForRouteName(String routeName) {
        String title = null;

        // Returns null when the map is missing, is empty or has no entry for the route.
        if (getRemoteTitles() != null && getRemoteTitles().size() != 0) {

            title = getRemoteTitles().get(routeName);
        }

        return title;
    }

    @Override
    public String getDeviceNickname(Context context) {
        return DeviceNicknameManager.getDeviceNickname(context);
    }

    @Override
    public String getVersionName(Context context) {
        String appVersion;

        try {
            // Flag 0 asks for no extra package data, since only versionName is read.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // An unknown version is reported as an empty string rather than null.
            appVersion = "";
        }

        return appVersion;
    }

    @Override
    public String getAdvertisingId(Context context) {
        try {
            // Any failure, such as Play services being unavailable or a call on the main thread,
            // yields an empty string.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getInstanceId(Context context) {
        return FirebaseInstanceId.getInstance().getId();
    }

    @Override
    public String getAdjustId() {
        return Adjust.getAdid();
    }

    @Override
    public String getOperatingSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceIdHash(Context context) {
        // The context is not used; the id comes from the IdManager singleton.
        return IdManager.getInstance().getId();
    }

    @Override
    public String getAdjustTokenForRouteName(String routeName) {
        String adjustToken = null;

        if (getAdjustTokens() != null && getAdjustTokens().size() != 0) {

            adjustToken = getAdjustTokens().get(routeName);
        }

        return adjustToken;
    }

    @Override
    public String getLocationCustomVariable(Context context) {
        // No location is read here; the same fixed text is always returned.
        return "Sem localização";
    }

    @Override
    public String getPlatformName() {
        return "Android";
    }
}
