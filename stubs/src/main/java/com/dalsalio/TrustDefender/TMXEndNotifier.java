// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: receives the
// outcome of a profiling request.
package com.dalsalio.TrustDefender;

public interface TMXEndNotifier {

    void complete(TMXProfilingHandle.Result result);
}
