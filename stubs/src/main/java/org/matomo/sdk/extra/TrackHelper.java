// Stand-in for the Matomo tracker library, which no registry serves: the fluent helper that
// builds a screen view or an event (with visit and page custom variables) into a TrackMe and
// hands it to a Tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * Builds each tracking request as a TrackMe copied from the helper's base, so a screen or event
 * never changes the base it came from. Visit variables are written under "_cvar" on a copied base,
 * and page or event variables are written under "cvar". The with call hands the finished TrackMe
 * to Tracker.track.
 */
public class TrackHelper {

    protected final TrackMe baseTrackMe;

    private TrackHelper(TrackMe baseTrackMe) {
        this.baseTrackMe = baseTrackMe;
    }

    public static TrackHelper track() {
        return new TrackHelper(new TrackMe());
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public VisitVariables visitVariables(int index, String name, String value) {
        return new VisitVariables(this).visitVariables(index, name, value);
    }

    public static class VisitVariables extends TrackHelper {

        private final CustomVariables variables = new CustomVariables();

        VisitVariables(TrackHelper base) {
            super(new TrackMe(base.baseTrackMe));
        }

        @Override
        public VisitVariables visitVariables(int index, String name, String value) {
            variables.put(index, name, value);
            baseTrackMe.set("_cvar", variables.toString());
            return this;
        }
    }

    public static class Screen {

        private final TrackMe trackMe;
        private final CustomVariables variables = new CustomVariables();

        Screen(TrackHelper base, String path) {
            trackMe = new TrackMe(base.baseTrackMe).set("url", path);
        }

        public Screen title(String title) {
            trackMe.set("action_name", title);
            return this;
        }

        public Screen variable(int index, String name, String value) {
            variables.put(index, name, value);
            trackMe.set("cvar", variables.toString());
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }

    public static class EventBuilder {

        private final TrackMe trackMe;
        private final CustomVariables variables = new CustomVariables();

        EventBuilder(TrackHelper base, String category, String action) {
            trackMe = new TrackMe(base.baseTrackMe).set("e_c", category).set("e_a", action);
        }

        public EventBuilder name(String name) {
            trackMe.set("e_n", name);
            return this;
        }

        public EventBuilder variable(int index, String name, String value) {
            variables.put(index, name, value);
            trackMe.set("cvar", variables.toString());
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }
}
