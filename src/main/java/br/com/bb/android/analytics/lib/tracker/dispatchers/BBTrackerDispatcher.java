/*
 * Contract every analytics backend implements. BBTrackerInstance forwards each enriched route and
 * visitor to it.
 */
package br.com.bb.android.analytics.lib.tracker.dispatchers;

import br.com.bb.android.analytics.lib.tracker.BBTrackerRoute;
import br.com.bb.android.analytics.lib.tracker.BBTrackerVisitor;

public interface BBTrackerDispatcher {
    void trackRoute(BBTrackerRoute route);

    void setVisitor(BBTrackerVisitor visitor);
}
