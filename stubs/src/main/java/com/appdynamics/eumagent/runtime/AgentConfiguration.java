// Stand-in for the AppDynamics agent, which no registry serves: the agent's configuration, built
// the way AppDynamicsManager builds it; the stand-in agent reads none of it.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public class AgentConfiguration {

    private AgentConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withContext(Context context) {
            return this;
        }

        public Builder withCollectorURL(String collectorUrl) {
            return this;
        }

        public Builder withInteractionCaptureMode(int mode) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration();
        }
    }
}
