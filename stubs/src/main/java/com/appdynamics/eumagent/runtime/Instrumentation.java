// Stand-in for the AppDynamics agent, which no registry serves: its entry point. The agent only
// reports to the monitoring service, so here every call is accepted and nothing is recorded.
package com.appdynamics.eumagent.runtime;

public class Instrumentation {

    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
    }

    public static void setUserData(String key, String value) {
    }

    public static SessionFrame startSessionFrame(String name) {
        return new SessionFrame();
    }

    public static void leaveBreadcrumb(String breadcrumb, int mode) {
    }

    public static void startTimer(String name) {
    }

    public static void stopTimer(String name) {
    }
}
