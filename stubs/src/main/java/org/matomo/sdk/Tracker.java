// Stand-in for the Matomo tracker library, which no registry serves: completes each TrackMe with
// the site, visitor and user and keeps the resulting tracking request URL in a queue. Sending the
// queue is the analytics server's part, so nothing goes over the network.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final String applicationBaseUrl;
    private final String visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private final List<String> queue = new ArrayList<>();
    private long dispatchInterval;
    private String userId;
    private boolean newSession = true;

    Tracker(TrackerBuilder builder) {
        apiUrl = builder.apiUrl;
        siteId = builder.siteId;
        applicationBaseUrl = builder.applicationBaseUrl;
    }

    public synchronized Tracker setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
        return this;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized void startNewSession() {
        newSession = true;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        TrackMe request = new TrackMe(trackMe)
                .set("idsite", String.valueOf(siteId))
                .set("rec", "1")
                .set("apiv", "1")
                .set("_id", visitorId)
                .set("uid", userId)
                .set("url", absoluteUrl(trackMe.get("url")));
        if (newSession) {
            request.set("new_visit", "1");
            newSession = false;
        }
        queue.add(apiUrl + "?" + request.toQuery());
        return this;
    }

    // Screen paths are relative to the application base URL; events carry no path of their own.
    private String absoluteUrl(String path) {
        String base = applicationBaseUrl.endsWith("/")
                ? applicationBaseUrl.substring(0, applicationBaseUrl.length() - 1) : applicationBaseUrl;
        if (path == null) {
            return base + "/";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
