/*
 * Reports analytics events to a Matomo server through one Tracker built on the first getInstance
 * call. The tracker uses the server URL from EnvironmentConfigDevice and a base URL made from the
 * app label. sendEvent tracks a category and action event named by the label and tags it with the
 * device id as custom variable 1. That id is fetched once from GcsMovSdk and cached in a static
 * field shared by later calls.
 */
package br.com.bb.gcs.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

/**
 * Manages a Tracker instance for Piwik.
 */
public class MatomoManager {
    private static final String TAG = MatomoManager.class.getSimpleName();
    private static MatomoManager instance = null;
    private static int sPiwikSiteId = 59;
    private String sPiwikUrl;
    private String piwikPath = "";
    private final Tracker mPiwikTracker;
    private static Application application;
    private static String deviceId;

    private MatomoManager(Context context, boolean dryRun, Application application) {
        MatomoManager.application = application;
        sPiwikUrl = EnvironmentConfigDevice.sPiwikUrl;

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        final String clientApp = packageManager.getApplicationLabel(applicationInfo).toString();

        mPiwikTracker = TrackerBuilder.createDefault(sPiwikUrl, sPiwikSiteId)
                .setApplicationBaseUrl("https://" + clientApp + "/sdk")
                .build(Matomo.getInstance(context)).setDispatchInterval(5000);
    }

    public static synchronized MatomoManager getInstance(Context context) {
        if (instance == null) {
            try {
                // If construction throws, the error is logged and null is returned; the next call
                // tries again.
                instance = new MatomoManager(context, false, application);
            } catch (Exception exc) {
                Log.e(TAG, String.valueOf(exc.getMessage()), exc);
            }
        }
        return instance;
    }

    /**
     * Sends an event to Piwik.
     *
     * @param label Piwik event name.
     */
    public void sendEvent(String category, String action, String label) {
        // Refreshed only for the log line below; events still go to the URL the tracker was built
        // with.
        sPiwikUrl = EnvironmentConfigDevice.sPiwikUrl;

        if (deviceId == null) {
            deviceId = GcsMovSdk.getApi(application).getDeviceId();
        }

        TrackHelper.track()
                .event(category, action)
                .name(label).variable(1, "deviceId", deviceId)
                .with(mPiwikTracker);

        Log.d(TAG, "@MATOMO.URL->> " + sPiwikUrl);
    }
}
