// Stand-in for the AppDynamics agent, which no registry serves: a session frame as returned by
// Instrumentation.startSessionFrame; ending it reports nothing.
package com.appdynamics.eumagent.runtime;

public class SessionFrame {

    SessionFrame() {
    }

    public void end() {
    }
}
