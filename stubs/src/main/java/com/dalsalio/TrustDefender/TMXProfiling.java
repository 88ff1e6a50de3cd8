// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: its entry point.
// Profiling needs the vendor's service, so profile() completes the notifier at once, before it
// returns, with TMXStatusCode.TMX_NOT_AVAILABLE and a new session id.
package com.dalsalio.TrustDefender;

import java.util.UUID;

public class TMXProfiling {

    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        notifier.complete(new TMXProfilingHandle.Result(sessionId, TMXStatusCode.TMX_NOT_AVAILABLE));
        return new TMXProfilingHandle(sessionId);
    }
}
