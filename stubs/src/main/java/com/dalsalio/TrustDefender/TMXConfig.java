// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: the settings
// given to TMXProfiling.init. Profiling never runs here, so none of them is used.
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class TMXConfig {

    public TMXConfig setOrgId(String orgId) {
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        return this;
    }

    public TMXConfig setContext(Context context) {
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnectionsInterface profilingConnections) {
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean registerForLocationServices) {
        return this;
    }
}
