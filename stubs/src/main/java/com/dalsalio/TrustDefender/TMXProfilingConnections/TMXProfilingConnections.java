// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: the SDK's own
// connections profiling would send through. Profiling sends nothing here, so the settings go
// unused.
package com.dalsalio.TrustDefender.TMXProfilingConnections;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface;

import java.util.concurrent.TimeUnit;

public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        return this;
    }
}
