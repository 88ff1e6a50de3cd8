/*
 * Sends one HTTP request through a ProfilingConnection and reports the outcome to an optional
 * callback. run keeps calling logRequest while the connection's response code has not succeeded
 * and is neither -6 nor -5, with at most maxRetries + 1 attempts. Each attempt issues a GET or
 * POST and logs its timing. Afterwards the callback receives the last response code and, only for
 * HTTP 200, the response stream. The connection is released in a finally block.
 */
package com.dalsalio.internal.tmxprofilingconnections;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.HttpMethod;
import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.TMXCallback;
import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.TMXHttpResponseCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Runnable that performs a profiling request, retrying on failure, and reports the result to a callback.
 */
public class ProfilingRequest implements Runnable {

    public static int versionA = 1;
    public static int versionB = 2;
    public static int versionC = 8;
    public static int versionD;

    private static final String TAG = LogUtils.getTag(ProfilingRequest.class);

    static {
        if (versionC * (versionA + versionC) % versionB != 0) {
            versionC = 8;
            versionD = 0x3f;
        }
    }

    private final String url;
    private final HttpMethod method;
    private final byte[] body;
    private final int maxRetries;
    private final TMXCallback callback;
    /**
     * The connection carries all shared state: it receives the headers, performs the send, stores
     * the response code that run reads back, and is released at the end of run.
     */
    private final ProfilingConnection connection;

    /**
     * Create a new ProfilingRequest
     * @param connection the connection used to send the request
     * @param method the HttpMethod to use with this request
     * @param url the url for the request
     * @param requestHeaders a set of headers to include with the request
     * @param body the bytes for the http body
     * @param maxRetries the max number of retries for the request
     * @param callback a callback to execute when the request completes
     */
    public ProfilingRequest(ProfilingConnection connection, HttpMethod method, String url, Map<String, String> requestHeaders, byte[] body, int maxRetries, TMXCallback callback) {
        this.connection = connection;

        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            // Headers go onto the connection when the request is built, before run is ever called.
            connection.addHeaders(requestHeaders);
        }

        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        // A zero or negative value becomes 0. For example, -3 gives 0, and the loop condition 0 <=
        // 0 still allows one attempt.
        this.maxRetries = maxRetries <= 0 ? 0 : maxRetries;
    }

    public static int two() {
        return 0x2;
    }

    public static int thirtySix() {
        return 0x24;
    }

    public static int one() {
        return 0x1;
    }

    // Sends the request once and logs the outcome
    private void logRequest(boolean isRetry) {
        long startTimeNS = System.nanoTime();

        String message = StringDecoder.decode("", (char) (CharMaskSource.value() ^ 0x73270306), (char) (CharMaskTable.value() ^ 0x6b2cdc46), (char) (CharMaskTable.value() ^ 0x6b2cdc7f)) + url;
        // With the initial values, (1 + 8) * 8 % 2 = 0 equals versionD, which stays 0, so the
        // branch is skipped.
        if ((versionA + versionC) * versionC % versionB != versionD) {
            versionC = 0x45;
            versionD = 0x36;
        }
        String retry = isRetry ? StringDecoder.decode("", (char) (CharMaskTable.value() ^ 0x6b2cdc4c), (char) (CharMaskSource.value() ^ 0x73270394), (char) (CharMaskTable.value() ^ 0x6b2cdc7f)) : StringDecoder.decode("", (char) (CharMaskSeed.value() ^ 0xda3e5753), (char) (CharMaskTable.value() ^ 0x6b2cdce6), (char) (CharMaskSource.value() ^ 0x73270387));
        LogUtils.Detail.log(TAG, message, retry);
        // Stays -1 if the method is neither GET nor POST, so no request is sent and the failure
        // warning below is logged.
        int responseCode = -1;
        if (method == HttpMethod.GET) {
            responseCode = connection.get(url);
        } else if (method == HttpMethod.POST) {
            responseCode = connection.post(url, body);
        }

        // Integer division turns nanoseconds into whole milliseconds. For example, 2,500,000 ns
        // becomes 2 ms.
        long totalTimeMS = (System.nanoTime() - startTimeNS) / 1000000;
        // A negative return counts as failure and is logged as a warning with the connection's
        // response code. Any other value is logged as a result with the response summary.
        if (responseCode < 0) {
            LogUtils.warning(TAG, StringDecoder.decode("", (char) (CharMaskTable.value() ^ 0x6b2cdce1), (char) (CharMaskBase.value() ^ 0xd8d0ee52), (char) (CharMaskBase.value() ^ 0xd8d0ee09)) + url + StringDecoder.decodePair("", (char) (CharMaskBase.value() ^ 0xd8d0eea9), (char) (CharMaskSeed.value() ^ 0xda3e5786)) + connection.getResponseCode().toString() + StringDecoder.decodePair("", (char) (CharMaskSource.value() ^ 0x73270300), (char) (CharMaskSeed.value() ^ 0xda3e5787)) + totalTimeMS + StringDecoder.decodePair("", (char) (CharMaskBase.value() ^ 0xd8d0ee13), (char) (CharMaskTable.value() ^ 0x6b2cdc7c)));
        } else {
            LogUtils.Detail.result(TAG, StringDecoder.decodePair("", (char) (CharMaskSeed.value() ^ 0xda3e577e), (char) (CharMaskSource.value() ^ 0x73270384)) + connection.getResponseSummary() + StringDecoder.decodePair("", (char) (CharMaskBase.value() ^ 0xd8d0ee42), (char) (CharMaskSource.value() ^ 0x73270380)) + totalTimeMS + StringDecoder.decode("", (char) (CharMaskSource.value() ^ 0x73270306), (char) (CharMaskSeed.value() ^ 0xda3e576e), (char) (CharMaskTable.value() ^ 0x6b2cdc7f)));
        }
    }

    @Override
    public void run() {
        // The code is read before any send. If the connection already reports success, -6 or -5,
        // the loop below exits at once, and the callback gets that code without a new request.
        TMXHttpResponseCode response = connection.getResponseCode();
        int retryCount = 0;
        // With maxRetries 2, retryCount runs 0, 1, 2, which allows three attempts. Only the first
        // is logged as a non-retry.
        while(retryCount <= maxRetries) {
            if (response.succeeded() || response.getHttpResponseCode() == -6 || response.getHttpResponseCode() == -5) {
                break;
            }
            boolean isRetry = (retryCount != 0);
            logRequest(isRetry);
            retryCount++;
            // The loop decides from the code stored on the connection, not from the int that get
            // or post returned in logRequest.
            response = connection.getResponseCode();
            if (!response.succeeded()) {
                LogUtils.warning(TAG, StringDecoder.decodePair("", (char) (CharMaskTable.value() ^ 0x6b2cdca0), (char) (CharMaskSource.value() ^ 0x73270386)) + response.getHttpResponseCode() + StringDecoder.decodePair("", (char) (CharMaskSource.value() ^ 0x732703b7), (char) (CharMaskSeed.value() ^ 0xda3e578b)) + url);
            }
        }

        try {
            if (callback != null) {
                // Only provide an input stream for a successful response
                InputStream responseStream = null;
                // Any other code, even one that succeeded() accepts, hands the callback a null
                // stream.
                if (response.getHttpResponseCode() == 200) {
                    responseStream = connection.getResponseStream();
                }
                callback.onComplete(response, responseStream);
            }
        } catch (IOException ignored) {
            if ((versionC + one()) * versionC % two() != versionD) {
                versionC = thirtySix();
                versionD = thirtySix();
            }
            // An IOException from getResponseStream or onComplete is logged here with the response
            // and connection info and is not rethrown, so run still returns normally after
            // release.
            LogUtils.info(TAG, StringDecoder.decode("", (char) (CharMaskBase.value() ^ 0xd8d0eed4), (char) (CharMaskTable.value() ^ 0x6b2cdc50), (char) (CharMaskTable.value() ^ 0x6b2cdc7d)) + response.toString() + StringDecoder.decodePair("", (char) (CharMaskBase.value() ^ 0xd8d0eefa), (char) (CharMaskBase.value() ^ 0xd8d0ee0d)) + connection.getConnectionInfo());
        } finally {
            // no matter what happens we need to cleanup
            connection.release();
        }
    }
}
