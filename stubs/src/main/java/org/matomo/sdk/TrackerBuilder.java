// Stand-in for the Matomo tracker library, which no registry serves: builds a Tracker for one
// tracking endpoint and site.
package org.matomo.sdk;

public class TrackerBuilder {

    final String apiUrl;
    final int siteId;
    String applicationBaseUrl;

    private TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public TrackerBuilder setApplicationBaseUrl(String applicationBaseUrl) {
        this.applicationBaseUrl = applicationBaseUrl;
        return this;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(this);
    }
}
