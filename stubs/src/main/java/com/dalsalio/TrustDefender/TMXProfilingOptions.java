// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: the options of
// one profiling request, unused since profiling does not run here.
package com.dalsalio.TrustDefender;

import android.location.Location;

import java.util.List;

public class TMXProfilingOptions {

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        return this;
    }

    public TMXProfilingOptions setLocation(Location location) {
        return this;
    }
}
