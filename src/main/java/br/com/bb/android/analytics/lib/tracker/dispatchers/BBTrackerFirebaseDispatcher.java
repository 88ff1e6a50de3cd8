/*
 * Logs each route as a Firebase Analytics "Navigation" event. For a visitor with a user id, it
 * sets the Crashlytics user id to the provider's device id hash.
 */
package br.com.bb.android.analytics.lib.tracker.dispatchers;

import android.content.Context;
import android.os.Bundle;

import br.com.bb.android.analytics.lib.tracker.BBTrackerDataProvider;
import br.com.bb.android.analytics.lib.tracker.BBTrackerRoute;
import br.com.bb.android.analytics.lib.tracker.BBTrackerVisitor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BBTrackerFirebaseDispatcher implements BBTrackerDispatcher {
    private BBTrackerDataProvider mProvider;
    private Context mContext;

    public BBTrackerFirebaseDispatcher(Context context, BBTrackerDataProvider provider) {
        this.mContext = context;
        this.mProvider = provider;
    }

    @Override
    public void trackRoute(BBTrackerRoute route) {
        Bundle bundle = new Bundle();
        // The title is never empty after BBTrackerInstance: it holds either the provider's title
        // or the route name.
        bundle.putString("screen_name", route.getTitle());
        bundle.putString("screen_class", route.getRouteName());
        FirebaseAnalytics.getInstance(mContext).logEvent("Navigation", bundle);
    }

    @Override
    public void setVisitor(BBTrackerVisitor visitor) {
        // Visitors without a user id are skipped. The Crashlytics id is the device id hash, not
        // the visitor's user id, so a non-null provider is required.
        if (visitor == null || visitor.getUserId() == null ) {
            return;
        }
        FirebaseCrashlytics.getInstance().setUserId(mProvider.getDeviceIdHash(mContext));
    }
}
