// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: the contract of
// the connections profiling sends its requests through, with the types the vendor's request code
// uses.
package com.dalsalio.TrustDefender;

import java.io.IOException;
import java.io.InputStream;

public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    interface TMXCallback {
        void onComplete(TMXHttpResponseCode responseCode, InputStream response) throws IOException;
    }

    interface TMXHttpResponseCode {
        boolean succeeded();

        int getHttpResponseCode();
    }
}
