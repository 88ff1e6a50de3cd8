/*
 * Sends a route to Adjust as an event only when the provider maps the route's module-qualified
 * name to a token. Visitor updates are ignored.
 */
package br.com.bb.android.analytics.lib.tracker.dispatchers;

import android.content.Context;

import br.com.bb.android.analytics.lib.tracker.BBTrackerDataProvider;
import br.com.bb.android.analytics.lib.tracker.BBTrackerRoute;
import br.com.bb.android.analytics.lib.tracker.BBTrackerUtils;
import br.com.bb.android.analytics.lib.tracker.BBTrackerVisitor;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class BBTrackerAdjustDispatcher implements BBTrackerDispatcher {
    private BBTrackerDataProvider mProvider;
    private Context mContext;

    public BBTrackerAdjustDispatcher(Context context, BBTrackerDataProvider provider) {
        this.mContext = context;
        this.mProvider = provider;
    }

    @Override
    public void trackRoute(BBTrackerRoute route) {
        // The provider must be non-null here. The lookup key is "module/routeName" when the params
        // carry a module, otherwise the bare name. A null token means Adjust does not track this
        // route.
        String adjustToken = mProvider.getAdjustTokenForRouteName(BBTrackerUtils.getFullRouteName(route.getRouteName(), route.getParams()));
        if (adjustToken != null) {
            AdjustEvent event = new AdjustEvent(adjustToken);
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void setVisitor(BBTrackerVisitor visitor) {
        //Nothing to do
    }
}
