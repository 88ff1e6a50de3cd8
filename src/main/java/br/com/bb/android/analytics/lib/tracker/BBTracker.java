package br.com.bb.android.analytics.lib.tracker;

import android.content.Context;

import br.com.bb.android.analytics.lib.tracker.dispatchers.BBTrackerAdjustDispatcher;
import br.com.bb.android.analytics.lib.tracker.dispatchers.BBTrackerFirebaseDispatcher;
import br.com.bb.android.analytics.lib.tracker.dispatchers.BBTrackerMatomoDispatcher;

/**
 * Main class to interact with the BB Tracker library. Initialize by calling {@link
 * #configure(Context, BBTrackerDataProvider)}. Implements the singleton pattern.
 */
public class BBTracker {
    /**
     * Created lazily on first use and never reset, so every static call shares this one instance.
     */
    private static BBTrackerInstance sharedInstance = null;

    /**
     * Retrieves the instance (if it exists) or creates a new instance for the tracker
     *
     * @return the current tracker instance (or a new instance if the tracker has not been
     * initialized)
     */
    private synchronized static BBTrackerInstance getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new BBTrackerInstance();
        }

        return sharedInstance;
    }

    /**
     * Method that configures the tracker. Should be called before any track method, preferably
     * right after the app launches.
     *
     * @param context  the context of the application
     * @param provider the tracker data provider, which is responsible by the application-specific
     *                 tracking logic that isn't general enough to be in the tracker
     */
    public static void configure(Context context, BBTrackerDataProvider provider) {
        // Context and provider are set first because the dispatchers and the visitor restore below
        // read them.
        getInstance().setContext(context);
        getInstance().setProvider(provider);

        //Add the default dispatchers
        getInstance().addDispatcher(new BBTrackerMatomoDispatcher(context));
        // Each call to configure appends another set of dispatchers; with two calls, every event
        // is sent once per set.
        getInstance().addDispatcher(new BBTrackerFirebaseDispatcher(context, provider));
        getInstance().addDispatcher(new BBTrackerAdjustDispatcher(context, provider));

        //Retrieve the last visitor (if it exists) and set it
        BBTrackerVisitor visitor = BBTrackerUtils.getLastVisitor(context);
        // Restored only after the dispatchers exist, so all of them receive it. The visitor is
        // also saved again, and the default visit params are merged in.
        if (visitor != null) {
            BBTracker.setVisitor(visitor);
        }
    }

    /**
     * Method that tracks a certain route of the application. Should be called right after the
     * route has been presented to the user, to track the behavior correctly.
     * The configuration should be done through the provider in order to ensure uniformity
     * (changes in naming can make different items appear as different routes by mistake).
     *
     * @param route the route that will be tracked
     */
    public static void trackReactRoute(BBTrackerRoute route) {
        getInstance().trackReactRoute(route);
    }

    /**
     * Method that tracks information concerning the current visitor of the application. The
     * configuration should be done through the provider in order to ensure uniformity (changes in
     * naming can make different items appear as different visitors by mistake)
     *
     * @param visitor the visitor to be tracked, along with the information about him
     */
    public static void setVisitor(BBTrackerVisitor visitor) {
        getInstance().setVisitor(visitor);
    }
}
