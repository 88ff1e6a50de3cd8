package br.com.bb.android.analytics.lib.tracker.dispatchers;

import android.content.Context;

import br.com.bb.android.analytics.lib.managers.AppDynamicsManager;
import br.com.bb.android.analytics.lib.managers.PiwikManager;
import br.com.bb.android.analytics.lib.tracker.BBTrackerRoute;
import br.com.bb.android.analytics.lib.tracker.BBTrackerVisitor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.CustomVariables;
import org.matomo.sdk.extra.TrackHelper;

/**
 * Sends screens and visits to Matomo through the Piwik tracker. Each route also starts an
 * AppDynamics session named after the route title.
 */
public class BBTrackerMatomoDispatcher implements BBTrackerDispatcher {
    private Context mContext;

    public BBTrackerMatomoDispatcher(Context context) {
        this.mContext = context;
    }

    @Override
    public void trackRoute(BBTrackerRoute route) {
        Tracker tracker = PiwikManager.getInstance(mContext).getPiwikTracker();
        // The route name is the screen path and the title is the screen title. A null title comes
        // through when the route was built without one.
        TrackHelper.Screen screen = TrackHelper.track().screen(route.getRouteName()).title(route.getTitle());

        configureRouteCustomVariables(screen, route.getParams()).with(tracker);
        AppDynamicsManager.getInstance(mContext).startSession(route.getTitle());
    }


    @Override
    public void setVisitor(BBTrackerVisitor visitor) {
        if (visitor == null || visitor.getUserId() == null ) {
            return;
        }

        Tracker tracker = PiwikManager.getInstance(mContext).getPiwikTracker();

        //New session needed if the user changed
        String currentUserId = tracker.getUserId();
        // A new session is started only when a user was already set and the id differs ignoring
        // case. The stored id is the zero-padded form, so the incoming id is padded the same way first.
        if (currentUserId != null && !currentUserId.equalsIgnoreCase(String.format("%9s", visitor.getUserId()).replace(' ', '0'))) {
            tracker.startNewSession();
        }

        //Set current user as the visitor, left-padded with zeros to 9 characters
        tracker.setUserId(String.format("%9s", visitor.getUserId()).replace(' ', '0'));

        //Configure and send the custom variables
        tracker.track(configureVisitCustomVariables(visitor.getParams()).toVisitVariables());
    }

    //Configures the custom variables for routes needed for Piwik
    private TrackHelper.Screen configureRouteCustomVariables(TrackHelper.Screen screen, Map<String, String> params) {
        // Params are copied before entries are removed, so the caller's map is not changed.
        if (params == null || params.size() == 0) {
            //Nothing to do - exit
            return screen;
        }

        //Configure the custom variables in the listed order, starting with position 1
        HashMap<String, String> paramsHashMap = new HashMap<>(params);
        int index = 1;
        for (String key : getRouteVariableNamesOrdering()) {
            String value = paramsHashMap.get(key);
            if (value != null) {
                // Slots are numbered only for keys that have a value, so gaps are closed. For
                // example, with no location, "module" takes slot 1 and other keys start at 2.
                screen = screen.variable(index, key, value);
                index++;
                paramsHashMap.remove(key);
            }
        }

        //Add other variables (not listed in the ordering list)
        for (HashMap.Entry<String, String> entry : paramsHashMap.entrySet()) {
            // The remaining keys follow the listed ones in HashMap iteration order, so their slots
            // can change between runs.
            screen = screen.variable(index, entry.getKey(), entry.getValue());
            index++;
        }

        return screen;
    }

    //Configures the custom variables for visits needed for Piwik
    private CustomVariables configureVisitCustomVariables(Map<String, String> params) {
        CustomVariables customVariables = new CustomVariables();

        if (params == null || params.size() == 0) {
            //Nothing to do - exit
            return customVariables;
        }

        //Configure the custom variables in the listed order, starting with position 1
        HashMap<String, String> paramsHashMap = new HashMap<>(params);
        int index = 1;
        for (String key : getVisitVariableNamesOrdering()) {
            String value = paramsHashMap.get(key);
            if (value != null) {
                // With all seven listed keys present they take slots 1 to 7, and any extra key
                // starts at 8. "Status" is placed only when a caller supplies it.
                customVariables.put(index, key, value);
                index++;
                paramsHashMap.remove(key);
            }
        }

        //Add other variables (not listed in the ordering list)
        for (HashMap.Entry<String, String> entry : paramsHashMap.entrySet()) {
            customVariables.put(index, entry.getKey(), entry.getValue());
            index++;
        }

        return customVariables;
    }

    //Returns an ordering for the custom variables to be shown on route tracks
    //Variables not listed here are added afterwards, in no particular order
    private List<String> getRouteVariableNamesOrdering() {
        return Arrays.asList(
                "Latitude/Longitude",
                "module"
        );
    }

    //Returns an ordering for the custom variables to be shown on visits
    private List<String> getVisitVariableNamesOrdering() {
        return Arrays.asList(
                "Platform",
                "OS version",
                "App version",
                "ID/AdjustID/InstanceID",
                "Status",
                "Nickname",
                "DeviceID Hash"
        );
    }
}
