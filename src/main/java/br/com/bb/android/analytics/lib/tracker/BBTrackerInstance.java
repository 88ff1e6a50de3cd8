package br.com.bb.android.analytics.lib.tracker;

import android.content.Context;

import br.com.bb.android.analytics.lib.tracker.dispatchers.BBTrackerDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fans each route and visitor out to every dispatcher, in the order they were added, after merging
 * provider defaults with the caller's params.
 */
public class BBTrackerInstance {
    //The list of dispatchers that will be used by the instance, that are used to dispatch the events to specific analytics providers
    private List<BBTrackerDispatcher> mDispatchers = new ArrayList<>();
    private BBTrackerDataProvider mProvider;
    private Context mContext;

    public void setProvider(BBTrackerDataProvider provider) {
        mProvider = provider;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void addDispatcher(BBTrackerDispatcher dispatcher) {
        mDispatchers.add(dispatcher);
    }

    /**
     * Method that tracks a certain route of the application. Should be called right after the
     * route has been presented to the user, to track the behavior correctly.
     * The configuration should be done through the provider in order to ensure uniformity
     * (changes in naming can make different items appear as different routes by mistake).
     *
     * @param route the route that will be tracked
     */
    public void trackReactRoute(BBTrackerRoute route) {
        //Retrieve the title
        String title = (mProvider == null ? null : mProvider.getTitleForRouteName(route.getRouteName()));
        // The title falls back to the route name when there is no provider or it has no title for
        // this name.
        if (title == null) {
            title = route.getRouteName();
        }

        //Add the default params
        Map<String, String> params = getDefaultReactRouteParams();

        //Add the custom params
        if (route.getParams() != null) {
            // Custom params go in after the defaults, so a caller key such as "Latitude/Longitude"
            // replaces the provider value.
            params.putAll(route.getParams());
        }

        //Update the route, with the existing information
        route = new BBTrackerRoute(route.getRouteName(), title, params);
        // The caller's route object is left unchanged; the dispatchers get a new route holding the
        // merged params.
        trackRoute(route);
    }

    private void trackRoute(BBTrackerRoute route) {
        for (BBTrackerDispatcher dispatcher : mDispatchers) {
            dispatcher.trackRoute(route);
        }
    }

    /**
     * Method that tracks information concerning the current visitor of the application. The
     * configuration should be done through the provider in order to ensure uniformity (changes in
     * naming can make different items appear as different visitors by mistake)
     *
     * @param visitor the visitor to be tracked, along with the information about him
     */
    public void setVisitor(BBTrackerVisitor visitor) {
        //Update the last visitor saved
        BBTrackerUtils.updateLastVisitor(mContext, visitor);

        //Add the default params
        HashMap<String, String> params = getDefaultVisitParams();

        //Add the custom params
        if (visitor.getParams() != null) {
            params.putAll(visitor.getParams());
        }

        //Update the visitor, with the existing information
        visitor = new BBTrackerVisitor(visitor.getUserId(), params);
        // The visitor is persisted above with only its own params; the defaults are added for the
        // dispatchers alone.
        for (BBTrackerDispatcher dispatcher : mDispatchers) {
            dispatcher.setVisitor(visitor);
        }
    }

    /**
     * The value may be null when the provider has no location. HashMap accepts it, and the Matomo
     * dispatcher skips null values.
     */
    private Map<String, String> getDefaultReactRouteParams() {
        Map<String, String> params = new HashMap<>();

        //Location
        if (mProvider != null) {
            params.put("Latitude/Longitude", mProvider.getLocationCustomVariable(mContext));
        }

        return params;
    }

    private HashMap<String, String> getDefaultVisitParams() {
        HashMap<String, String> params = new HashMap<>();

        if (mProvider != null) {
            params.put("Platform", mProvider.getPlatformName());
            params.put("OS version", mProvider.getOperatingSystemVersion());
            params.put("App version", mProvider.getVersionName(mContext));
            // Plain string concatenation, so a missing part is written as "null", e.g.
            // "abc/null/xyz".
            params.put("ID/AdjustID/InstanceID", mProvider.getAdvertisingId(mContext) + "/" + mProvider.getAdjustId() + "/" + mProvider.getInstanceId(mContext));
            params.put("Nickname", mProvider.getDeviceNickname(mContext));
            params.put("DeviceID Hash", mProvider.getDeviceIdHash(mContext));
        }

        return params;
    }
}
